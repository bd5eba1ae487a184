// Stand-in for the obfuscated cocos2d engine (no registry serves it): an animation, a list of frames.
package org.cocos2d.e;

import java.util.ArrayList;
import java.util.List;

public final class a {
	private final String name;
	private final List<j> frames = new ArrayList<>();

	private a(String name) {
		this.name = name;
	}

	public static a a(String name) {
		return new a(name);
	}

	public void a(j frame) {
		frames.add(frame);
	}
}
