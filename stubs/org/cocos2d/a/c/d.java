// Stand-in for the obfuscated cocos2d engine (no registry serves it): a sequence of two actions.
package org.cocos2d.a.c;

public final class d extends org.cocos2d.a.b.a {
	final org.cocos2d.a.b.a first, second;

	private d(org.cocos2d.a.b.a first, org.cocos2d.a.b.a second) {
		this.first = first;
		this.second = second;
	}

	public static d a(org.cocos2d.a.b.a first, org.cocos2d.a.b.a second) {
		return new d(first, second);
	}
}
