/*
 * Builds the start screen, a background and a play button, and turns a tap on the button into a
 * switch to a new HomeLayer scene. createScene wraps a new instance in a fresh scene and records
 * sceneType 2. The constructor records scene and layer in GameStatus and sets status 1, the value
 * every touch handler here tests. b() builds the nodes and the one-item button list. a(event),
 * b(event) and c(event) record the press, sum the drag length, and on release decide whether the
 * gesture was a tap on the pressed button.
 */
package com.example.alliance;

import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import org.cocos2d.e.h;
import org.cocos2d.e.i;
import org.cocos2d.e.j;
import org.cocos2d.e.k;
import org.cocos2d.e.m;

public final class HomeStatusLayer extends org.cocos2d.d.b {
	private static final String TAG = null;
	private i background;
	private i playButton;
	private Context context;
	private k spriteBatch;
	/**
	 * Read when the layer is constructed and used to place the play button in b().
	 */
	private org.cocos2d.h.e screenSize = org.cocos2d.e.c.g().h();

	/**
	 * 动作开始时间
	 */
	private long downTime;
	/**
	 * 动作结束时间
	 */
	private long upTime;
	/**
	 * 被点击的按钮索引
	 */
	private int downButtonIndex;
	/**
	 * 抬起的按钮索引
	 */
	private int upButtonIndex;
	/**
	 * 移动距离
	 */
	private int moveDistance;
	/**
	 * 被触摸的区域索引
	 */
	private int downAreaIndex;

	/**
	 * 抬起的区域索引
	 */
	private int upAreaIndex;

	private org.cocos2d.h.c lastPoint;
	private org.cocos2d.h.c downPoint;
	private org.cocos2d.h.c upPoint;

	/**
	 * 用于管理精灵的按键组
	 */
	private ArrayList buttons;
	private java.util.List hitAreas;
	/**
	 * 最后一次移动触点的时间
	 */
	private long lastMoveTime;

	public org.cocos2d.d.c scene;
	private ExitDialog exitDialog;

	private HomeStatusLayer(org.cocos2d.d.c scene) {
		this.context = org.cocos2d.e.c.g().b();
		this.scene = scene;

		GameStatus.setScene(scene);
		GameStatus.setMainLayer(this);
		GameStatus.setStatus(1);
		org.cocos2d.e.c.g().b();
		this.a(true);
	}

	private static void loadSprite(k spritebatch, String spriteRes) {
		org.cocos2d.opengl.c texture = m.a().a(spriteRes);
		j sprite = j.a(texture,
				org.cocos2d.h.d.a(org.cocos2d.h.c.b(), texture.g()),
				org.cocos2d.h.c.b());
		spritebatch.a(sprite, spriteRes);
	}

	/**
	 * Adds the layer with 0 and 9 and sets sceneType 2, which ExitDialog's OK reads to decide on
	 * ending the process.
	 */
	public static org.cocos2d.d.c createScene() {
		org.cocos2d.d.c scene = org.cocos2d.d.c.a();
		HomeStatusLayer homeStatusLayer = new HomeStatusLayer(
				scene);
		scene.a(homeStatusLayer, 0, 9);
		GameStatus.sceneType = 2;
		Log.d("SS", (new StringBuilder("HomeStatus.SceneId:"))
				.append(GameStatus.sceneType).toString());

		return scene;
	}

	@Override
	public final void a() {
		org.cocos2d.b.d.b().a(this,
				100);
	}

	@Override
	public final boolean a(MotionEvent event) {
		// Reset to c.b() before the status test; an accepted press overwrites it with the press
		// point a few steps later.
		lastPoint = org.cocos2d.h.c.b();
		downButtonIndex = -1;
		downAreaIndex = -1;
		if (!GameStatus.isStatus(1)) {
			return super.a(event);
		} else {
			// 被点击的区域
			org.cocos2d.h.c point = org.cocos2d.e.c.g().a(
					org.cocos2d.h.c.a(event.getX(), event.getY()));
			downTime = System.currentTimeMillis();
			downPoint = point;
			// 移动值赋0
			moveDistance = 0;
			lastPoint = downPoint;
			// Hit tests use the point as returned by this layer's c(point).
			point = c(point);
			downButtonIndex = a(buttons, point);
			downAreaIndex = b(hitAreas, point);
			return super.a(event);
		}
	}

	@Override
	public final void a_() {
		super.a_();
	}

	@Override
	public final void b() {
		// The button list is cleared rather than replaced, so play stays at index 0, the only case
		// c(event) handles. Status checks are switched back on here, because isStatus returns
		// false for everything while they are off.
		super.b();
		spriteBatch = k.a();
		loadSprite(spriteBatch, "bg.png");
		loadSprite(spriteBatch, "play.png");

		background = i.a("bg.png");
		background.b(0.0f, 0.0f);
		background.c(0, 0);
		a(background);

		playButton = i.a("play.png");
		playButton.b(0.0F, 0.0F);
		playButton.b(1.5F);
		playButton.c(2f);
		// Play sits at the screen width divided by 3.2 and a third of its height, e.g. 225 and
		// about 427 on a 720x1280 screen.
		playButton.c(screenSize.a / 3.2f,
				screenSize.b / 3.0f);
		a(playButton);

		// showExitDialog creates the dialog itself if it is still null.
		exitDialog = new ExitDialog();
		a(true);
		if (buttons != null) {
			buttons.clear();
		} else {
			buttons = new ArrayList();
		}
		buttons.add(playButton);
		GameStatus.statusCheckEnabled = true;
	}

	@Override
	public final boolean b(MotionEvent event) {
		if (!GameStatus.isStatus(1)) {
			return super.b(event);
		} else {
			org.cocos2d.h.c point = org.cocos2d.e.c.g().a(
					org.cocos2d.h.c.a(event.getX(), event.getY()));
			lastMoveTime = System.currentTimeMillis();
			// moveDistance is an int, so each compound assignment truncates the sum: three moves
			// of 3.9 give 3, 6, then 9 instead of 11.7, which passes the 10-unit tap limit.
			moveDistance += org.cocos2d.h.c.d(point,
					lastPoint);
			lastPoint = point;
			return super.b(event);
		}
	}

	@Override
	public final void c() {
		super.c();
	}

	@Override
	public final boolean c(MotionEvent event) {
		upButtonIndex = -1;
		upAreaIndex = -1;

		if (!GameStatus.isStatus(1)) {
			return super.c(event);
		} else {
			// 抬起点
			org.cocos2d.h.c point = org.cocos2d.e.c.g().a(
					org.cocos2d.h.c.a(event.getX(), event.getY()));
			upTime = System.currentTimeMillis();
			upPoint = point;
			// 判断是否点击事件
			if (moveDistance > 10
					|| (upTime - downTime < 1)) {
				return super.c(event);
			} else {
				point = c(point);
				if (downButtonIndex >= 0) {
					if (a((h) buttons
							.get(downButtonIndex), point))
						upButtonIndex = downButtonIndex;
				} else if (downAreaIndex >= 0) {
					if (org.cocos2d.h.d.a((org.cocos2d.h.d) hitAreas
							.get(downAreaIndex), point))
						upAreaIndex = downAreaIndex;
				}
			}
			// 点击游戏区域
			if (upButtonIndex != -1
					|| upAreaIndex != -1) {
				// Only play at index 0 has a case: q() runs, then a new HomeLayer scene and 98 go
				// to the scene stored in GameStatus.
				switch (upButtonIndex) {
				case 0:
					q();
					GameStatus.getScene().a(HomeLayer.createScene(),
							98);
					break;
				}
			}
			return super.c(event);
		}
	}

	public final void showExitDialog() {
		// Passes the dialog to a(...) unless status is already 100, the value ExitDialog.b() sets,
		// and creates the dialog first if b() has not.
		if (exitDialog == null) {
			exitDialog = new ExitDialog();
		}
		if (GameStatus.getStatus() != 100) {
			a(exitDialog);
		}
	}

}
