/*
 * Drives the game the way a player would. Touches and the back key go through the Activity's
 * dispatch methods, and time passes by idling Robolectric's main looper, so the director's 16 ms
 * frames, timers and scene swaps run. Reflection reads the private state of layers. The game-level
 * moves build on taps in the order the screens need them: play first, then operators and node
 * taps, then time running out.
 */
package com.example.alliance;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.time.Duration;
import java.util.List;

/** A player's hands on the game: taps, drags, the back key and time passing. */
final class TestSupport {
	private final Activity activity;

	TestSupport(Activity activity) {
		this.activity = activity;
	}

	/** A field of the object or of one of its superclasses, private ones too. */
	static Object get(Object object, String name) {
		// Walks up from the runtime class, so fields declared in a superclass such as the engine
		// node are found. The value is returned as is, so an array like nodeValues can be changed
		// in place.
		for (Class<?> type = object.getClass(); type != null; type = type.getSuperclass()) {
			try {
				java.lang.reflect.Field field = type.getDeclaredField(name);
				field.setAccessible(true);
				return field.get(object);
			} catch (NoSuchFieldException ex) {
				// look in the superclass
			} catch (IllegalAccessException ex) {
				throw new AssertionError(ex);
			}
		}
		throw new AssertionError("no field " + name);
	}

	static String text(Object label) {
		return String.valueOf(get(label, "text"));
	}

	void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// 1280 - y turns a game y, counted up from the bottom, into a view y counted down. The
		// director flips it back to the same y when the window is 1280 high.
		activity.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, 1280 - y, 0));
	}

	/** DOWN then UP at a game point (y up), 2 ms apart in wall time. */
	void tap(float x, float y) {
		drag(x, y, x, y);
	}

	/** DOWN, a MOVE unless the points are the same, then UP 2 ms later in wall time. */
	void drag(float x, float y, float toX, float toY) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		if (x != toX || y != toY) {
			touch(MotionEvent.ACTION_MOVE, toX, toY);
		}
		try {
			Thread.sleep(2);
		} catch (InterruptedException ex) {
			throw new AssertionError(ex);
		}
		touch(MotionEvent.ACTION_UP, toX, toY);
	}

	/** A tap in the middle of a node that sits on a layer. */
	void tap(org.cocos2d.e.h node) {
		org.cocos2d.h.d box = node.box();
		// The box is in the parent's space, so the centre lands on the node only while that parent
		// sits at the scene origin unscaled.
		tap(box.a.a + box.b.a / 2, box.a.b + box.b.b / 2);
	}

	void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	void idle(long millis) {
		// Advances the looper's clock and runs what falls due, so idle(20) covers at least one 16
		// ms frame, enough for a queued scene to start.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Taps play on the start screen and returns the game screen. */
	HomeLayer play() {
		tap(360, 480);
		return (HomeLayer) GameStatus.getMainLayer();
	}

	static int[] values(HomeLayer game) {
		return (int[]) get(game, "nodeValues");
	}

	/** Subtract, divide, multiply, add: the buttons at 20 to 23 of the node list. */
	void operator(HomeLayer game, int index) {
		tap((org.cocos2d.e.h) ((List) get(game, "nodeList")).get(20 + index));
	}

	/** Taps node first, then node second. */
	void combine(HomeLayer game, int first, int second) {
		tap(game.nodeSpriteArray[first]);
		tap(game.nodeSpriteArray[second]);
	}

	/** Puts the target on a shown node and 1 on the next, and multiplies them. */
	void reachTarget(HomeLayer game) {
		int first = -1, second = -1;
		// The loop stops at the second shown node. Multiplying the target by 1 then leaves the
		// target on that node.
		for (int index = 0; index < 20 && second < 0; index++) {
			if (game.nodeSpriteArray[index].l()) {
				if (first < 0) {
					first = index;
				} else {
					second = index;
				}
			}
		}
		operator(game, 2);
		values(game)[first] = (int) get(game, "targetValue");
		values(game)[second] = 1;
		combine(game, first, second);
	}

	/** Plays from the start screen until the time runs out, reaching the given number of targets. */
	GameOverLayer gameOver(int targets) {
		HomeLayer game = play();
		for (int count = 0; count < targets; count++) {
			reachTarget(game);
		}
		// 21 seconds outlast the 20-second timer, which each reached target refills.
		idle(21000);
		return (GameOverLayer) GameStatus.getMainLayer();
	}
}
