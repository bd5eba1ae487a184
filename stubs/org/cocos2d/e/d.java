// Stand-in for the obfuscated cocos2d engine (no registry serves it): a text label. It draws nothing.
package org.cocos2d.e;

public final class d extends h {
	private CharSequence text;
	private org.cocos2d.h.h colour;

	/**
	 * Font and size are ignored and the box stays empty, unlike cocos2d labels.
	 */
	public static d a(String text, String font, float size) {
		d label = new d();
		label.text = text;
		return label;
	}

	public void a(CharSequence text) {
		this.text = text;
	}

	public void a(org.cocos2d.h.h colour) {
		this.colour = colour;
	}
}
