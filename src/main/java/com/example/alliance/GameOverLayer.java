/*
 * Builds the game-over screen and turns taps on its two buttons into scene changes. The screen has
 * a background, a result panel, the current and best score drawn from a digit image, and back and
 * quit buttons. createScene wraps a new instance in a fresh scene and sets sceneType 4, and the
 * constructor records scene and layer in GameStatus and sets status 98. b() saves a new record to
 * shared preferences when the score beats the stored one and then builds the nodes. a(event),
 * b(event) and c(event) detect taps, with status 98 gating input.
 */
package com.example.alliance;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import org.cocos2d.e.g;
import org.cocos2d.e.h;
import org.cocos2d.e.i;
import org.cocos2d.e.j;
import org.cocos2d.e.k;
import org.cocos2d.e.m;

public final class GameOverLayer extends org.cocos2d.d.b {
	private static final String TAG = null;
	/**
	 * Score of the finished run passed to createScene; b() compares it with the stored record.
	 */
	public int score;
	private List hitAreas;
	private int upButtonIndex;

	private int upAreaIndex;
	private List buttons;

	// 移动距离
	private float moveDistance;

	private h touchTarget;
	private org.cocos2d.h.e screenSize;
	private org.cocos2d.h.c lastPoint;
	private i panel;
	private i backButton;
	private i quitButton;
	private g scoreLabel;
	private g bestScoreLabel;
	/**
	 * Created in b() and handed to the running scene by showExitDialog.
	 */
	ExitDialog exitDialog;
	public k spriteBatch;
	private org.cocos2d.h.c downPoint;
	private org.cocos2d.h.c upPoint;
	private int downButtonIndex;

	private int touchPriority;

	private int activeStatus;

	private int previousStatus;

	private int downAreaIndex;

	private int bestScore;

	private long downTime;

	private long upTime;

	private long lastMoveTime;

	private org.cocos2d.d.c scene;
	private Context context;

	private GameOverLayer(org.cocos2d.d.c scene, int score) {
		this.scene = scene;
		this.screenSize = org.cocos2d.e.c.g().h();
		this.context = org.cocos2d.e.c.g().b();

		GameStatus.setScene(scene);
		GameStatus.setMainLayer(this);
		// Equals the activeStatus that b() sets, so this layer's touch handlers pass the status
		// test.
		GameStatus.setStatus(98);
		this.score = score;

	}

	/**
	 * Adds the layer to a new scene with the numbers 20 and 7; sceneType 4 decides which action
	 * ExitDialog's OK button takes.
	 */
	public static org.cocos2d.d.c createScene(int score) {
		org.cocos2d.d.c scene = org.cocos2d.d.c.a();
		GameOverLayer gameOverLayer = new GameOverLayer(
				scene, score);

		scene.a(gameOverLayer, 20, 7);
		GameStatus.sceneType = 4;
		return scene;
	}

	private static void loadSprite(k spritebatch, String spriteRes) {
		org.cocos2d.opengl.c texture = m.a().a(spriteRes);
		j sprite = j.a(texture,
				org.cocos2d.h.d.a(org.cocos2d.h.c.b(), texture.g()),
				org.cocos2d.h.c.b());
		spritebatch.a(sprite, spriteRes);
	}

	private void loadBestScore() {
		// Reads the record from the private preferences file shared_Score and gets 0 when no
		// record has been stored yet.
		SharedPreferences preferences = context.getSharedPreferences("shared_Score",
				0);
		bestScore = preferences.getInt("Score", 0);
	}

	@Override
	public final void a() {
		org.cocos2d.b.d.b().a(this, touchPriority);
	}

	@Override
	public final boolean a(MotionEvent event) {
		downButtonIndex = -1;
		downAreaIndex = -1;
		if (!GameStatus.isStatus(activeStatus)) {
			return super.a(event);
		} else {
			org.cocos2d.h.c point = org.cocos2d.e.c.g().a(
					org.cocos2d.h.c.a(event.getX(), event.getY()));
			downTime = System.currentTimeMillis();
			downPoint = point;
			moveDistance = 0;
			lastPoint = downPoint;
			org.cocos2d.h.c nodePoint = touchTarget.c(point);
			downButtonIndex = a(buttons, nodePoint);
			downAreaIndex = b(hitAreas, nodePoint);
			c(point);
			return super.a(event);
		}
	}

	@Override
	public final void b() {
		super.b();
		a(true);

		// Read after the constructor set 98, so this captures whatever status is current when b()
		// runs.
		previousStatus = GameStatus.getStatus();
		touchPriority = 97;

		activeStatus = 98;
		spriteBatch = k.a();
		loadSprite(spriteBatch, "bggameover.png");
		loadSprite(spriteBatch, "back.png");
		loadSprite(spriteBatch, "quit.png");
		loadSprite(spriteBatch, "num.png");

		loadBestScore();

		// The record is written before the labels are built, so a new best shows the same value
		// twice: a score of 120 over a record of 90 stores and displays 120 on both labels.
		if (score > bestScore) {
			bestScore = score;
			SharedPreferences preferences = org.cocos2d.e.c.g()
					.b().getSharedPreferences("shared_Score",
							0);
			SharedPreferences.Editor editor = preferences.edit();
			editor.putInt("Score", bestScore);
			// commit() writes synchronously, so the loadBestScore() call further down reads the
			// value just stored.
			editor.commit();
		}

		// panel first holds the full-screen home background and is then reassigned to the result
		// board, so only the board stays referenced.
		panel = i.a("homebg.png");
		panel.b(0, 0);
		panel.c(0, 0);
		a(panel);
		panel = i.a("bggameover.png");
		panel.b(0.0f, 0.0f);
		panel.d(1.1F);
		panel.c(85, screenSize.b / 2.5f);
		a(panel);

		scoreLabel = g.a(String.valueOf(score), "num.png", 50, 50,
				'0');
		scoreLabel.b(0.0f, 0.5f);
		scoreLabel.d(1.0F);
		// Labels use fixed coordinates that ignore screenSize, unlike the panel and the buttons.
		scoreLabel.c(400.0F, 715.0F);
		a(scoreLabel);

		this.loadBestScore();
		bestScoreLabel = g.a(String.valueOf(bestScore), "num.png", 50, 50,
				'0');
		bestScoreLabel.b(0.0f, 0.5f);

		bestScoreLabel.d(1.0F);

		bestScoreLabel.c(400.0F, 615.0F);
		a(bestScoreLabel);

		backButton = i.a("back.png");
		backButton.b(0f, 0f);
		backButton.d(1.5F);
		// Both buttons sit at a height of screenSize.b / 2.7, about 474 on a 1280-high screen,
		// with back at x 135 and quit at x 430.
		backButton.c(135F, screenSize.b / 2.7f);
		a(backButton);

		quitButton = i.a("quit.png");
		quitButton.b(0f, 0f);
		quitButton.d(1.5F);
		quitButton.c(430F, screenSize.b / 2.7f);
		a(quitButton);

		exitDialog = new ExitDialog();

		// The buttons were added to this layer, so hit-test points are converted with this layer's
		// own c(point).
		touchTarget = this;

		// Clearing instead of appending on repeated b() calls keeps back at index 0 and quit at
		// index 1, which the switch in c(event) relies on.
		if (buttons == null)
			buttons = new ArrayList();
		else
			buttons.clear();

		buttons.add(backButton);
		buttons.add(quitButton);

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
			moveDistance += org.cocos2d.h.c.d(point, lastPoint);
			lastPoint = point;

			// The converted point is not used after this assignment.
			point = touchTarget.c(point);
			return super.b(event);
		}
	}

	@Override
	public final boolean c(MotionEvent event) {
		upButtonIndex = -1;
		upAreaIndex = -1;
		if (!GameStatus.isStatus(activeStatus))
			return super.c(event);
		org.cocos2d.h.c point = org.cocos2d.e.c.g().a(
				org.cocos2d.h.c.a(event.getX(), event.getY()));
		upTime = System.currentTimeMillis();
		upPoint = point;
		point = touchTarget.c(point);
		// The button under the release point is taken before the tap test, so a tap that starts
		// just off a button and ends on it within the 10-unit limit still selects that button.
		upButtonIndex = a(buttons, point);
		// Moving more than 10 in total, or releasing within 1 ms of the press, ends the gesture
		// without action.
		if (moveDistance > 10 || upTime - downTime < 1)
			return super.c(event);

		if (downButtonIndex >= 0) {
			if (a((h) buttons
					.get(downButtonIndex), point))
				upButtonIndex = downButtonIndex;
		} else if (downAreaIndex >= 0) {
			if (org.cocos2d.h.d.a((org.cocos2d.h.d) hitAreas
					.get(downAreaIndex), point))
				upAreaIndex = downAreaIndex;
		}
		if (upButtonIndex != -1
				|| upAreaIndex != -1) {
			Log.d("addtouchUpSelectNodeNum",
					(new StringBuilder(String.valueOf(upButtonIndex))
							.append("addtouchUpSelectNodeNum"))
							.toString());
			switch (upButtonIndex) {
			// Back calls d(true) and q(), then passes a new HomeLayer scene and 600 to the scene
			// stored in GameStatus.
			case 0:
				d(true);
				q();
				GameStatus.getScene()
						.a(HomeLayer.createScene(),
								600);
				break;
			case 1:
				// Quit swaps in the home status screen and sets previousStatus to 1, the status
				// HomeStatusLayer accepts.
				org.cocos2d.e.c.g().b(HomeStatusLayer.createScene());
				previousStatus = 1;
				break;
			default:
				break;
			}
		}
		Log.d(TAG,
				(new StringBuilder(
						"touchUpSelectNodeNum:")).append(
						upButtonIndex).toString());

		return super.c(event);
	}

	public final void showExitDialog() {
		// Status 100 is what ExitDialog.b() sets, so a second request does not add the dialog
		// again while it is up.
		if (GameStatus.getStatus() != 100) {
			GameStatus.getScene()
					.a(exitDialog, 10000);
		}
	}

}
