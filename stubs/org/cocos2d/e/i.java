// Stand-in for the obfuscated cocos2d engine (no registry serves it): a sprite, sized by its texture
// or frame. It draws nothing.
package org.cocos2d.e;

public class i extends h {
	public i(String file) {
		size = m.a().a(file).g();
	}

	private i(j frame) {
		size = frame.rect.b;
	}

	public static i a(String file) {
		return new i(file);
	}

	public static i a(j frame) {
		return new i(frame);
	}
}
