// Stand-in for the obfuscated cocos2d engine (no registry serves it): an action run by a node. The
// node holds it; nothing steps it.
package org.cocos2d.a.b;

public class a {
	public static a e() {
		return new a();
	}
}
