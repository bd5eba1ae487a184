// Stand-in for the obfuscated cocos2d engine (no registry serves it): a layer, a node that takes
// touches from the touch dispatcher while touch is on and it is in the running scene.
package org.cocos2d.d;

import android.view.MotionEvent;

import java.util.List;

public class b extends org.cocos2d.e.h {
	private boolean touch;

	public void a(boolean on) {
		touch = on;
		if (running && on) {
			a();
		} else if (running) {
			org.cocos2d.b.d.b().b(this);
		}
	}

	/** Registers with the touch dispatcher; layers override it to pick a priority. */
	public void a() {
		org.cocos2d.b.d.b().a(this, 0);
	}

	@Override
	public void b() {
		super.b();
		if (touch) {
			a();
		}
	}

	@Override
	public void c() {
		super.c();
		org.cocos2d.b.d.b().b(this);
	}

	public boolean a(MotionEvent event) {
		return false;
	}

	public boolean b(MotionEvent event) {
		return false;
	}

	public boolean c(MotionEvent event) {
		return false;
	}

	/** The index of the first visible node whose box holds the point, else -1. */
	public int a(List nodes, org.cocos2d.h.c point) {
		for (int index = 0; index < nodes.size(); index++) {
			org.cocos2d.e.h node = (org.cocos2d.e.h) nodes.get(index);
			if (node.l() && a(node, point)) {
				return index;
			}
		}
		return -1;
	}

	/** The index of the first rectangle holding the point; -1 for none or no list. */
	public int b(List rects, org.cocos2d.h.c point) {
		for (int index = 0; rects != null && index < rects.size(); index++) {
			if (org.cocos2d.h.d.a((org.cocos2d.h.d) rects.get(index), point)) {
				return index;
			}
		}
		return -1;
	}

	public boolean a(org.cocos2d.e.h node, org.cocos2d.h.c point) {
		return org.cocos2d.h.d.a(node.box(), point);
	}
}
