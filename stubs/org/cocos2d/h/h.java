// Stand-in for the obfuscated cocos2d engine (no registry serves it): an RGB colour.
package org.cocos2d.h;

public final class h {
	final int r, g, b;

	public h(int red, int green, int blue) {
		r = red;
		g = green;
		b = blue;
	}
}
