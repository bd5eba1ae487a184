// Stand-in for the outside com.tmd.common hook, which no registry serves: it reports the event
// through android.util.Log.
package com.tmd.common;

import android.util.Log;

public final class GameEvents {
	public static void onTimeUp() {
		Log.i("GameEvents", "onTimeUp");
	}
}
