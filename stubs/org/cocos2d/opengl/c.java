// Stand-in for the obfuscated cocos2d engine (no registry serves it): a texture, known by its size.
package org.cocos2d.opengl;

public final class c {
	private final org.cocos2d.h.e size;

	public c(org.cocos2d.h.e size) {
		this.size = size;
	}

	public org.cocos2d.h.e g() {
		return size;
	}
}
