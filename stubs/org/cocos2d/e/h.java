// Stand-in for the obfuscated cocos2d engine (no registry serves it): a scene-graph node with its
// children, box, timers and actions. It draws nothing.
package org.cocos2d.e;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class h {
	private h parent;
	private final List<h> children = new ArrayList<>();
	private int tag = -1;
	private float x, y, anchorX, anchorY, scaleX = 1, scaleY = 1;
	private boolean visible = true;
	protected boolean running;
	protected org.cocos2d.h.e size = new org.cocos2d.h.e(0, 0);
	/** Method name -> {interval, time since its last call}. */
	private final Map<String, float[]> timers = new LinkedHashMap<>();
	private final List<org.cocos2d.a.b.a> actions = new ArrayList<>();

	public void a(h child) {
		a(child, 0, -1);
	}

	public void a(h child, int z) {
		a(child, z, -1);
	}

	/**
	 * The z argument is ignored and children keep the order they were added in, unlike cocos2d,
	 * where addChild orders children by z.
	 */
	public void a(h child, int z, int tag) {
		child.tag = tag;
		child.parent = this;
		children.add(child);
		if (running) {
			child.b();
			child.a_();
		}
	}

	public h b(int tag) {
		for (h child : children) {
			if (child.tag == tag) {
				return child;
			}
		}
		return null;
	}

	public void b(float ax, float ay) {
		anchorX = ax;
		anchorY = ay;
	}

	public void c(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void b(org.cocos2d.h.c point) {
		c(point.a, point.b);
	}

	public org.cocos2d.h.c j() {
		return org.cocos2d.h.c.a(x, y);
	}

	public void d(float scale) {
		scaleX = scale;
		scaleY = scale;
	}

	public void b(float scale) {
		scaleX = scale;
	}

	public void c(float scale) {
		scaleY = scale;
	}

	public void c(boolean visible) {
		this.visible = visible;
	}

	public boolean l() {
		return visible;
	}

	public org.cocos2d.h.e h() {
		return size;
	}

	/** The node's box in its parent's space. */
	public org.cocos2d.h.d box() {
		return org.cocos2d.h.d.a(
				org.cocos2d.h.c.a(x - anchorX * size.a * scaleX, y - anchorY * size.b * scaleY),
				new org.cocos2d.h.e(size.a * scaleX, size.b * scaleY));
	}

	/** A point of the scene, in this node's own space (from its box's lower left corner, unscaled). */
	public org.cocos2d.h.c c(org.cocos2d.h.c worldPoint) {
		org.cocos2d.h.c p = parent == null ? worldPoint : parent.c(worldPoint);
		return org.cocos2d.h.c.a((p.a - x) / scaleX + anchorX * size.a,
				(p.b - y) / scaleY + anchorY * size.b);
	}

	public void q() {
		remove(true);
	}

	public void d(boolean cleanup) {
		for (h child : new ArrayList<>(children)) {
			child.remove(cleanup);
		}
	}

	/**
	 * Cleanup clears only the timers here, while cocos2d's cleanup also stops the node's running
	 * actions.
	 */
	private void remove(boolean cleanup) {
		if (parent != null) {
			parent.children.remove(this);
			parent = null;
		}
		if (cleanup) {
			timers.clear();
		}
		if (running) {
			c();
		}
	}

	public void b() {
		running = true;
		for (h child : new ArrayList<>(children)) {
			child.b();
		}
	}

	public void a_() {
		for (h child : new ArrayList<>(children)) {
			child.a_();
		}
	}

	public void c() {
		running = false;
		for (h child : new ArrayList<>(children)) {
			child.c();
		}
	}

	public void a(String method, float seconds) {
		timers.put(method, new float[] { seconds, 0 });
	}

	public void b(String method) {
		timers.remove(method);
	}

	public void a(org.cocos2d.a.b.a action) {
		actions.add(action);
	}

	void collect(List<h> nodes) {
		nodes.add(this);
		for (h child : children) {
			child.collect(nodes);
		}
	}

	/** Calls each timer whose interval has passed; one removed or unscheduled meanwhile is skipped. */
	void tick(float dt) {
		for (String method : new ArrayList<>(timers.keySet())) {
			float[] timer = timers.get(method);
			if (!running || timer == null || (timer[1] += dt) < timer[0]) {
				continue;
			}
			float elapsed = timer[1];
			timer[1] = 0;
			try {
				getClass().getMethod(method, float.class).invoke(this, elapsed);
			} catch (InvocationTargetException ex) {
				throw new RuntimeException(ex.getCause());
			} catch (ReflectiveOperationException ex) {
				throw new IllegalStateException(ex);
			}
		}
	}
}
