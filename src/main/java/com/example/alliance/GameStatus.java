/*
 * Holds process-wide game state in static fields: the running scene, the main layer, a scene type
 * number and a status number that each layer tests before handling a touch. Layers set the status
 * as they start, and ExitDialog saves and restores it around its own value 100.
 */
package com.example.alliance;

import android.util.Log;

/**
 * 游戏状态
 */
public final class GameStatus {
	/**
	 * 场景类型
	 */
	public static int sceneType;
	/**
	 * 当前运行的场景
	 */
	private static org.cocos2d.d.c currentScene;
	private static org.cocos2d.d.b mainLayer;
	/**
	 * Creating the instance runs the constructor during class loading; status has no initializer
	 * of its own, so its starting value is 99.
	 */
	private static GameStatus instance = new GameStatus();
	/**
	 * 当前状态
	 */
	private static int status;
	private static final String TAG = null;
	public static boolean statusCheckEnabled = true;

	public static boolean paused = false;

	public static GameStatus getInstance() {
		return instance;
	}

	public static void setStatus(int status0) {
		status = status0;
	}

	public static void setMainLayer(org.cocos2d.d.b layer) {
		mainLayer = layer;
		Log.d(TAG,
				(new StringBuilder("status ")).append("mainLayer:")
						.append(mainLayer.hashCode()).toString());
	}

	public static void setScene(org.cocos2d.d.c scene) {
		currentScene = scene;
		Log.d(TAG,
				(new StringBuilder("status ")).append("_scene:")
						.append(currentScene.hashCode()).toString());
	}

	public static org.cocos2d.d.c getScene() {
		return currentScene;
	}

	/**
	 * Returns false for every argument while statusCheckEnabled is off. Otherwise it matches the
	 * stored status for 1 and 95 to 99, returns true for 100 whatever the stored status is, and
	 * returns false for any other argument, e.g. isStatus(50) is false even when status is 50.
	 */
	public static boolean isStatus(int s) {
		if (statusCheckEnabled) {
			int stat = status;
			switch (s) {
			case 1:
				if (stat == 1) {
					return true;
				}
				break;
			case 95:
				if (stat == 95) {
					return true;
				}
				break;
			case 96:
				if (stat == 96) {
					return true;
				}
				break;
			case 97:
				if (stat == 97) {
					return true;
				}
				break;
			case 98:
				if (stat == 98) {
					return true;
				}
				break;
			case 99:
				if (stat == 99) {
					return true;
				}
				break;
			case 100:
				return true;
			}
			return false;
		}
		return false;
	}

	public static org.cocos2d.d.b getMainLayer() {
		return mainLayer;
	}

	public static int getStatus() {
		return status;
	}

	public GameStatus() {
		status = 99;
	}
}
