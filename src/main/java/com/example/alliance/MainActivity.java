/*
 * Connects the Activity to the game engine. onCreate starts the director with this Activity and
 * gives it the start scene. Touches go to the shared touch dispatcher, and the back key goes to
 * the handler of whichever main layer is showing.
 */
package com.example.alliance;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

/**
 * Starts the engine on the start screen and hands it the touches and the back key.
 */
public final class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		org.cocos2d.e.c.g().a(this);
		org.cocos2d.e.c.g().b(HomeStatusLayer.createScene());
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		org.cocos2d.b.d.b().a(event);
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return super.onKeyDown(keyCode, event);
		}
		org.cocos2d.d.b layer = GameStatus.getMainLayer();
		if (layer instanceof HomeStatusLayer) {
			((HomeStatusLayer) layer).showExitDialog();
		} else if (layer instanceof GameOverLayer) {
			((GameOverLayer) layer).showExitDialog();
		} else if (layer instanceof HomeLayer) {
			((HomeLayer) layer).e();
		}
		// Returning true consumes back on every layer, including a layer that has no handler here.
		return true;
	}
}
