// Stand-in for the obfuscated cocos2d engine (no registry serves it): a scene, the root of a tree of
// nodes that the director runs.
package org.cocos2d.d;

public class c extends org.cocos2d.e.h {
	public static c a() {
		return new c();
	}
}
