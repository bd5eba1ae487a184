// Stand-in for the obfuscated cocos2d engine (no registry serves it): the touch dispatcher. Each
// registered layer gets every event, lower priority first, then in the order they came.
package org.cocos2d.b;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public final class d {
	private static final d shared = new d();
	private final List<org.cocos2d.d.b> layers = new ArrayList<>();
	private final Map<org.cocos2d.d.b, Integer> priorities = new IdentityHashMap<>();

	public static d b() {
		return shared;
	}

	public void a(org.cocos2d.d.b layer, int priority) {
		if (priorities.containsKey(layer)) {
			return;
		}
		int at = 0;
		while (at < layers.size() && priorities.get(layers.get(at)) <= priority) {
			at++;
		}
		layers.add(at, layer);
		priorities.put(layer, priority);
	}

	public void b(org.cocos2d.d.b layer) {
		layers.remove(layer);
		priorities.remove(layer);
	}

	/** Hands a touch from the Activity to every registered layer: DOWN, MOVE, UP. */
	public void a(MotionEvent event) {
		for (org.cocos2d.d.b layer : new ArrayList<>(layers)) {
			switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				layer.a(event);
				break;
			case MotionEvent.ACTION_MOVE:
				layer.b(event);
				break;
			case MotionEvent.ACTION_UP:
				layer.c(event);
				break;
			}
		}
	}
}
