/*
 * Shows a confirmation panel with an OK and a No button and turns a single tap on one of them into
 * an exit or scene change. b() saves the shared GameStatus status and sets its own value 100, and
 * c() writes the saved value back. Each gesture runs through a(event), which records the press,
 * then b(event), which sums the drag length, then c(event), which decides whether the gesture was
 * a tap on the button first pressed.
 */
package com.example.alliance;

import android.util.Log;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import org.cocos2d.e.h;
import org.cocos2d.e.i;
import org.cocos2d.e.j;
import org.cocos2d.e.k;
import org.cocos2d.e.m;

public final class ExitDialog extends org.cocos2d.d.b {
	private String tag = "ExitDialog";
	private k spriteBatch;
	private i background;
	private i okButton;
	private i noButton;
	private org.cocos2d.h.e screenSize;

	/**
	 * Searched with b(hitAreas, point) on each press; b() creates it empty and nothing in this
	 * class adds to it.
	 */
	private List hitAreas;

	/**
	 * 被点击的按钮索引
	 */
	private int downButtonIndex;
	/**
	 * 抬起的按钮索引
	 */
	private int upButtonIndex;

	/**
	 * 触摸的区域索引
	 */
	private int downAreaIndex;
	/**
	 * 抬起的区域索引
	 */
	private int upAreaIndex;

	/**
	 * Filled in b() as okButton then noButton, so the index found for a touch selects the switch
	 * case in c(event): 0 for OK, 1 for No.
	 */
	private List buttons;

	// 被触摸点的开始时间和抬起的时间
	private long downTime;
	private long lastUpTime;
	private org.cocos2d.h.c lastMovePoint;

	// lastPoint 最后移动到达的点；downPoint 最初按下始点；lastMovePoint 抬起点
	private org.cocos2d.h.c downPoint;
	private org.cocos2d.h.c lastPoint;

	// 移动距离
	private float moveDistance;
	// 上一次移动的时间
	private long lastMoveTime;

	/**
	 * Set to background in b(); its c(point) turns the converted touch point into the coordinates
	 * used for the button hit tests.
	 */
	private h touchTarget;

	private int touchPriority;
	/**
	 * 激活状态,此状态下响应触摸事件
	 */
	private int activeStatus;
	/**
	 * 上一次的状态
	 */
	private int previousStatus;

	public ExitDialog() {
		Log.d(tag, "JailStatusDialog");
		screenSize = org.cocos2d.e.c.g().h();
		spriteBatch = k.a();
		// Each texture is stored in the batch under its file name before sprites are created from
		// the same names below.
		loadSprite(spriteBatch, "exitgamebg.png");
		loadSprite(spriteBatch, "button_no.png");
		loadSprite(spriteBatch, "button_ok.png");
		background = new i("exitgamebg.png");
		background.b(0.5f, 0.5f);
		background.d(1.0F);
		// Placed at half the screen's width and height, e.g. 360,640 on a 720x1280 screen.
		background.c(screenSize.a / 2, screenSize.b / 2);
		a(background);

		okButton = new i("button_ok.png");
		okButton.d((background.h().a / 5 * 2) / okButton.h().a);
		okButton.b(0.5F, 0.5F);
		okButton.d(1.2F);
		// Coordinates are fractions of the panel's h() size: OK at a quarter of its width and No
		// at three quarters, both at a fifth of its height, so a 600x400 panel puts them at 150,80
		// and 450,80.
		okButton.c(background.h().a / 4, background.h().b / 5);
		background.a(okButton);

		noButton = new i("button_no.png");
		noButton.d((background.h().a / 11 * 4) / noButton.h().a);
		noButton.b(0.5F, 0.5F);
		noButton.d(1.2F);
		noButton.c(background.h().a / 4 * 3, background.h().b / 5);
		background.a(noButton);

	}

	@Override
	public final void a() {
		org.cocos2d.b.d.b().a(this, touchPriority);
	}

	/**
	 * Builds a j covering the whole texture, from the origin to its g() size, and stores it in
	 * spritebatch under spriteRes.
	 */
	private static void loadSprite(k spritebatch, String spriteRes) {
		org.cocos2d.opengl.c texture = m.a().a(spriteRes);
		j sprite = j.a(texture,
				org.cocos2d.h.d.a(org.cocos2d.h.c.b(), texture.g()),
				org.cocos2d.h.c.b());
		spritebatch.a(sprite, spriteRes);
	}

	@Override
	public final boolean a(MotionEvent event) {
		// Both indices are reset before the status test so that a rejected press cannot leave the
		// previous gesture's hit behind for c(event).
		downButtonIndex = -1;
		downAreaIndex = -1;
		// GameStatus.isStatus(100) returns true whenever status checks are enabled, whatever the
		// stored status is.
		if (!GameStatus.isStatus(activeStatus)) {
			return super.a(event);
		} else {
			org.cocos2d.h.c point = org.cocos2d.e.c.g().a(
					org.cocos2d.h.c.a(event.getX(), event.getY()));
			downTime = System.currentTimeMillis();
			downPoint = point;
			moveDistance = 0;
			lastPoint = downPoint;
			point = touchTarget.c(point);
			downButtonIndex = a(buttons, point);
			downAreaIndex = b(hitAreas, point);
		}
		return super.a(event);
	}

	@Override
	public final void b() {
		super.b();
		a(true);
		touchPriority = 99;
		activeStatus = 100;
		previousStatus = GameStatus.getStatus();
		touchTarget = background;

		buttons = new ArrayList();
		buttons.add(okButton);
		buttons.add(noButton);

		hitAreas = new ArrayList();
		GameStatus.setStatus(activeStatus);
	}

	@Override
	public final boolean b(MotionEvent event) {
		if (!GameStatus.isStatus(activeStatus)) {
			return super.b(event);
		} else {
			org.cocos2d.h.c point = org.cocos2d.e.c.g().a(
					org.cocos2d.h.c.a(event.getX(), event.getY()));
			lastMoveTime = System.currentTimeMillis();
			// Adds the straight-line distance from the previous point, so the total is the path
			// length: moving 6 away and 6 back gives 12, not 0.
			moveDistance += org.cocos2d.h.c.d(point, lastPoint);
			lastPoint = point;
		}
		return super.b(event);
	}

	@Override
	public final void c() {
		super.c();
		// Case 0 of c(event) may have changed previousStatus to 1 before this runs.
		GameStatus.setStatus(previousStatus);
	}

	@Override
	public final boolean c(MotionEvent event) {
		upButtonIndex = -1;
		upAreaIndex = -1;
		if (!GameStatus.isStatus(activeStatus)) {
			return super.c(event);
		} else {
			org.cocos2d.h.c point = org.cocos2d.e.c.g().a(
					org.cocos2d.h.c.a(event.getX(), event.getY()));
			lastUpTime = System.currentTimeMillis();
			lastMovePoint = point;
			// A gesture counts as a tap only if it moved at most 10 in total and lasted at least 1
			// ms; e.g. a press on OK that drifts 4 units still qualifies, one that drifts 12
			// returns here without any action.
			if (moveDistance > 10
					|| (lastUpTime - downTime < 1)) {
				return super.c(event);
			} else {
				point = touchTarget.c(point);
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
			// upAreaIndex alone never matches a case, because the switch reads only upButtonIndex.
			if (upButtonIndex != -1
					|| upAreaIndex != -1)
				switch (upButtonIndex) {
				case 0:
					// sceneType 2 is set by HomeStatusLayer.createScene; there OK ends the
					// process.
					if (GameStatus.sceneType == 2) {
						System.exit(0);

					}
					// sceneType 4 is set by GameOverLayer.createScene; here OK swaps in a new home
					// status scene and makes c() restore status 1, the status HomeStatusLayer
					// checks.
					if (GameStatus.sceneType == 4) {
						org.cocos2d.e.c.g().b(HomeStatusLayer.createScene());
						previousStatus = 1;
					}
					// 无 break：继续关闭对话框
				case 1:
					// No, or OK after falling through, calls q() only when sceneType is 2 or 4.
					if (GameStatus.sceneType == 2) {
						q();
					} else if (GameStatus.sceneType == 4)
						q();
					break;
				}
		}
		return super.c(event);
	}

}
