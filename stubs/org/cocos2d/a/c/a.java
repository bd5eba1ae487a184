// Stand-in for the obfuscated cocos2d engine (no registry serves it): the action that plays an
// animation.
package org.cocos2d.a.c;

public final class a extends org.cocos2d.a.b.a {
	final org.cocos2d.e.a animation;

	private a(org.cocos2d.e.a animation) {
		this.animation = animation;
	}

	public static a a(org.cocos2d.e.a animation) {
		return new a(animation);
	}
}
