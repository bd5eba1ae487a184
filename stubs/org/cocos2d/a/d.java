// Stand-in for the obfuscated cocos2d engine (no registry serves it): a progress bar over an image.
// It draws nothing.
package org.cocos2d.a;

public final class d extends org.cocos2d.e.h {
	private float percent;

	public static d a(String file) {
		d bar = new d();
		bar.size = org.cocos2d.e.m.a().a(file).g();
		return bar;
	}

	/** Sets the bar's kind; this stand-in has one, filling from the left. */
	public void a() {
	}

	public void a(float percent) {
		this.percent = percent;
	}
}
