/*
 * Passes a color to the org.cocos2d.d.a superclass and keeps the HomeLayer it belongs to.
 */
package com.example.alliance;

import org.cocos2d.h.i;

final class HomeLayerAction extends org.cocos2d.d.a {
	final HomeLayer layer;

	HomeLayerAction(HomeLayer homeLayer, i color) {
		super(color);
		layer = homeLayer;
	}
}
