// Stand-in for the obfuscated cocos2d engine (no registry serves it): a label of digits cut from a
// char map image, each itemW by itemH. It draws nothing.
package org.cocos2d.e;

public final class g extends h {
	private String text;
	private final int itemWidth, itemHeight;

	private g(int itemWidth, int itemHeight) {
		this.itemWidth = itemWidth;
		this.itemHeight = itemHeight;
	}

	public static g a(String text, String charMap, int itemW, int itemH, char first) {
		m.a().a(charMap);
		g label = new g(itemW, itemH);
		label.a(text);
		return label;
	}

	public void a(String text) {
		this.text = text;
		size = new org.cocos2d.h.e(text.length() * itemWidth, itemHeight);
	}
}
