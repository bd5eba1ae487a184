// Stand-in for the obfuscated cocos2d engine (no registry serves it): a layer of one colour. It draws
// nothing.
package org.cocos2d.d;

public class a extends b {
	private final org.cocos2d.h.i colour;

	public a(org.cocos2d.h.i colour) {
		this.colour = colour;
	}
}
