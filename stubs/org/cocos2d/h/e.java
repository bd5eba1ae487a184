// Stand-in for the obfuscated cocos2d engine (no registry serves it): a size.
package org.cocos2d.h;

public final class e {
	public float a, b;

	public e(float width, float height) {
		a = width;
		b = height;
	}
}
