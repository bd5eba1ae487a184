// Stand-in for the obfuscated cocos2d engine (no registry serves it): the director. It runs the
// frames on the main thread (scene replacement, then timers) and maps touches to game points.
package org.cocos2d.e;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;

import java.util.ArrayList;
import java.util.List;

public final class c {
	private static final c shared = new c();
	private Context context;
	private org.cocos2d.h.e size;
	private org.cocos2d.d.c running, next;
	private Handler handler;
	private long lastFrame;
	private final Runnable frame = this::frame;

	public static c g() {
		return shared;
	}

	public org.cocos2d.h.e h() {
		return size;
	}

	public Context b() {
		return context;
	}

	public org.cocos2d.h.c a(org.cocos2d.h.c viewPoint) {
		return org.cocos2d.h.c.a(viewPoint.a, size.b - viewPoint.b);
	}

	public void b(org.cocos2d.d.c scene) {
		next = scene;
	}

	/** Takes the Activity as the game's Context and its display as the window, ends the scene of an
	 * earlier start, and starts the frames. */
	public void a(Activity activity) {
		context = activity;
		DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		size = new org.cocos2d.h.e(metrics.widthPixels, metrics.heightPixels);
		if (running != null) {
			running.c();
			running = null;
		}
		if (handler != null) {
			handler.removeCallbacks(frame);
		}
		handler = new Handler(Looper.getMainLooper());
		lastFrame = SystemClock.uptimeMillis();
		handler.post(frame);
	}

	private void frame() {
		long now = SystemClock.uptimeMillis();
		float dt = (now - lastFrame) / 1000f;
		lastFrame = now;
		if (next != null) {
			org.cocos2d.d.c old = running;
			running = next;
			next = null;
			if (old != null) {
				old.c();
			}
			running.b();
			running.a_();
		}
		if (running != null) {
			List<h> nodes = new ArrayList<>();
			((h) running).collect(nodes);
			for (h node : nodes) {
				node.tick(dt);
			}
		}
		handler.postDelayed(frame, 16);
	}
}
