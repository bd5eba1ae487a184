// Stand-in for the obfuscated cocos2d engine (no registry serves it): a sprite frame, a rectangle of
// a texture.
package org.cocos2d.e;

public final class j {
	final org.cocos2d.opengl.c texture;
	final org.cocos2d.h.d rect;
	final org.cocos2d.h.c offset;

	private j(org.cocos2d.opengl.c texture, org.cocos2d.h.d rect, org.cocos2d.h.c offset) {
		this.texture = texture;
		this.rect = rect;
		this.offset = offset;
	}

	public static j a(org.cocos2d.opengl.c texture, org.cocos2d.h.d rect, org.cocos2d.h.c offset) {
		return new j(texture, rect, offset);
	}
}
