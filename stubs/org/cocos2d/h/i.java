// Stand-in for the obfuscated cocos2d engine (no registry serves it): a colour held as one int.
package org.cocos2d.h;

public final class i {
	final int value;

	public i(int colour) {
		value = colour;
	}
}
