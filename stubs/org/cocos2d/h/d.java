// Stand-in for the obfuscated cocos2d engine (no registry serves it): a rectangle.
package org.cocos2d.h;

public final class d {
	public final c a;
	public final e b;

	private d(c origin, e size) {
		a = origin;
		b = size;
	}

	public static d a(c origin, e size) {
		return new d(origin, size);
	}

	public static boolean a(d rect, c point) {
		return point.a >= rect.a.a && point.a <= rect.a.a + rect.b.a
				&& point.b >= rect.a.b && point.b <= rect.a.b + rect.b.b;
	}
}
