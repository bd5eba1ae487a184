// Stand-in for the obfuscated cocos2d engine (no registry serves it): a point.
package org.cocos2d.h;

public final class c {
	public final float a, b;

	private c(float x, float y) {
		a = x;
		b = y;
	}

	public static c a(float x, float y) {
		return new c(x, y);
	}

	public static c b() {
		return new c(0, 0);
	}

	public static float d(c p, c q) {
		return (float) Math.hypot(p.a - q.a, p.b - q.b);
	}
}
