// Stand-in for the obfuscated cocos2d engine (no registry serves it): an action that does nothing of
// its own, run after another in a sequence.
package org.cocos2d.a.c;

public final class b extends org.cocos2d.a.b.a {
	public static b e() {
		return new b();
	}
}
