/*
 * Plays the whole game through the launcher Activity under Robolectric, one scenario per test.
 * Each screen is checked by reading private fields of its layers with reflection. Every test
 * starts in launch from a fresh Activity that leaves the start screen running. TestSupport then
 * sends taps, drags and the back key, and idles the main looper so frames, timers and scene
 * changes run. Screens are told apart by GameStatus codes: 1 on the start screen, 99 in a game, 98
 * at game over and 100 after back opens an exit dialog.
 */
package com.example.alliance;

import static com.example.alliance.TestSupport.get;
import static com.example.alliance.TestSupport.text;
import static com.example.alliance.TestSupport.values;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The jobs of the game, each played from the launcher Activity. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
	private MainActivity activity;
	private TestSupport player;

	@Before
	public void launch() {
		// setupActivity runs onCreate, so each test begins with the engine started on a new start
		// scene.
		activity = Robolectric.setupActivity(MainActivity.class);
		player = new TestSupport(activity);
	}

	/**
	 * The four operator halos, in the order TestSupport.operator uses: subtract, divide, multiply,
	 * add.
	 */
	private static boolean[] halos(HomeLayer game) {
		return new boolean[] { game.decreaseLight.l(), game.divideLight.l(), game.multiplyLight.l(),
				game.plusLight.l() };
	}

	/**
	 * The director's private running field changes only when a frame swaps in the queued scene, so
	 * tests idle after a scene change before checking it.
	 */
	private static boolean running(org.cocos2d.d.c scene) {
		return get(org.cocos2d.e.c.g(), "running") == scene;
	}

	@Test
	public void startShowsTheStartScreen() {
		HomeStatusLayer start = (HomeStatusLayer) GameStatus.getMainLayer();
		assertTrue(running(start.scene));
		assertEquals(1, GameStatus.getStatus());
		assertEquals(2, GameStatus.sceneType);
	}

	@Test
	public void playOpensTheGameScreen() {
		HomeLayer game = player.play();
		assertTrue((boolean) get(game, "running"));
		assertEquals(99, GameStatus.getStatus());
		// Positions are collected as strings, so 20 distinct entries mean no two number nodes
		// share a slot.
		Set<String> slots = new HashSet<>();
		for (org.cocos2d.e.i node : game.nodeSpriteArray) {
			slots.add(node.j().a + "," + node.j().b);
		}
		assertEquals(20, slots.size());
		// The 24 entries are the 20 number nodes followed by the four operator buttons that
		// TestSupport.operator taps at 20 to 23.
		assertEquals(24, ((List) get(game, "nodeList")).size());
		assertArrayEquals(new boolean[] { false, false, false, true }, halos(game));
		assertEquals("20", text(get(game, "timerLabel")));
	}

	@Test
	public void anOperatorTapLightsOnlyItsHaloAndFlag() {
		HomeLayer game = player.play();
		for (int operator = 0; operator < 4; operator++) {
			player.operator(game, operator);
			boolean[] lit = new boolean[4];
			int[] flags = new int[4];
			lit[operator] = true;
			flags[operator] = 1;
			assertArrayEquals(lit, halos(game));
			assertArrayEquals(flags, game.operatorFlags);
		}
		// A DOWN on the subtract button that moves 30 points before UP is a drag, not a tap, so
		// add, the last operator tapped, stays selected.
		org.cocos2d.h.c subtract = ((org.cocos2d.e.h) ((List) get(game, "nodeList")).get(20)).j();
		player.drag(subtract.a + 10, subtract.b + 10, subtract.a + 40, subtract.b + 10);
		assertArrayEquals(new int[] { 0, 0, 0, 1 }, game.operatorFlags);
	}

	@Test
	public void twoTapsCombineTwoNumbers() {
		HomeLayer game = player.play();
		int first = values(game)[0], second = values(game)[1];
		// Add is selected at the start, so the second tap should leave first + second on node 1
		// and hide node 0.
		player.tap(game.nodeSpriteArray[0]);
		assertTrue(game.selectionOverlays[0].l());
		player.tap(game.nodeSpriteArray[1]);
		assertEquals(first + second, values(game)[1]);
		assertEquals(String.valueOf(first + second), text(((Object[]) get(game, "numberLabels"))[1]));
		assertFalse(game.nodeSpriteArray[0].l());
		assertFalse(game.selectionOverlays[0].l() || game.selectionOverlays[1].l());
		// A tap on the now hidden node 0 must select nothing, so touchState stays 0.
		player.tap(game.nodeSpriteArray[0]);
		assertEquals(0, get(game, "touchState"));
	}

	@Test
	public void aSelectionLeftInOneGameDoesNotCarryIntoTheNext() {
		// Node 0 is left selected when back leaves the game, and idle(20) lets a frame swap in the
		// start scene before play.
		player.tap(player.play().nodeSpriteArray[0]);
		player.back();
		player.idle(20);
		HomeLayer game = player.play();
		// In the new game, tapping node 5 must only select it, and all 20 nodes must stay shown.
		player.tap(game.nodeSpriteArray[5]);
		assertTrue(game.selectionOverlays[5].l());
		for (org.cocos2d.e.i node : game.nodeSpriteArray) {
			assertTrue(node.l());
		}
	}

	/** {operator, first, second, result or -1 for a rejected move}. */
	@Test
	public void theOperatorRulesRejectMovesThatChangeNoValue() {
		HomeLayer game = player.play();
		// Each pair is written straight into the live nodeValues array before the two taps. first
		// moves on only after an accepted move, which hides node first and leaves the result on
		// first + 1. The accepted rows 0, 2 and 5 move first to 1, 2 and 3, so each rejected row
		// reuses the same two shown nodes.
		int[][] moves = { { 0, 7, 3, 4 }, { 0, 3, 7, -1 }, { 1, 8, 2, 4 }, { 1, 7, 2, -1 }, { 1, 3, 6, -1 },
				{ 2, 9, 9, 81 }, { 2, 30, 20, -1 }, { 3, 300, 300, -1 } };
		int first = 0;
		for (int[] move : moves) {
			player.operator(game, move[0]);
			values(game)[first] = move[1];
			values(game)[first + 1] = move[2];
			player.combine(game, first, first + 1);
			// A rejected move keeps the second value and the first node. Both selections are
			// cleared either way.
			assertEquals(move[3] < 0 ? move[2] : move[3], values(game)[first + 1]);
			assertEquals(move[3] < 0, game.nodeSpriteArray[first].l());
			assertFalse(game.selectionOverlays[first].l() || game.selectionOverlays[first + 1].l());
			first += move[3] < 0 ? 0 : 1;
		}
	}

	@Test
	public void reachingTheTargetCountsItAndRefillsTimeAndHealth() {
		HomeLayer game = player.play();
		// 3.1 seconds of frames take the 20-second timer down to 17.
		player.idle(3100);
		assertEquals("17", text(get(game, "timerLabel")));
		int target = (int) get(game, "targetValue");
		// Adds shown nodes onto one until their sum is the target, never leaving a rest of 1.
		int sum = 0, last = -1;
		while (sum < target) {
			int next = -1;
			for (int index = 0; index < 20; index++) {
				int value = values(game)[index], rest = target - sum - value;
				if (index != last && game.nodeSpriteArray[index].l() && (rest == 0 || rest >= 2)
						&& (next < 0 || value > values(game)[next])) {
					next = index;
				}
			}
			// The first pick is only selected. Each later pick is tapped after the previous one,
			// so the running sum lands on the picked node (add is selected). For a target of 20
			// over 9, 8, 3 and 1, the loop picks 9, then 8 (sum 17, rest 3), then 3 (rest 0).
			if (last >= 0) {
				player.combine(game, last, next);
			}
			sum = values(game)[next];
			last = next;
		}
		// Reaching the target counts it, ticks the first check and shows the new target in one of
		// the first two labels. It also fills health and restores the timer, which reads 19 a
		// second later.
		assertEquals(1, get(game, "completedTargets"));
		assertTrue(game.target1Check.l());
		String shown = String.valueOf(get(game, "targetValue"));
		assertTrue(shown.equals(text(get(game, "target1Label"))) || shown.equals(text(get(game, "target2Label"))));
		assertEquals(1.0f, game.healthFraction, 0);
		player.idle(1100);
		assertEquals("19", text(get(game, "timerLabel")));
	}

	@Test
	public void eachTargetComesFromTheRangeOfTheCountMetAndIsOnNoNode() {
		HomeLayer game = player.play();
		// lowest[count] is the bottom of the range for the next target once count targets are met,
		// capped at index 9. Counts 1 and 2 give 10 to 49, counts 3 to 5 give 50 to 99, counts 6
		// to 8 give 100 to 149, and count 9 on gives 150 to 199.
		int[] lowest = { 0, 10, 10, 50, 50, 50, 100, 100, 100, 150 };
		for (int count = 1; count <= 18; count++) {
			int from = lowest[Math.min(count, 9)], old = (int) get(game, "targetValue");
			// Values of the coming range on the nodes, then the move on the first two shown.
			for (int index = 0, value = from; index < 20; index++, value++) {
				// ++value bumps both the node and the running value, so the old target is skipped
				// and the rest shift. From 10 with old target 12, the nodes get 10, 11, 13, 14 and
				// so on.
				values(game)[index] = value == old ? ++value : value;
			}
			player.reachTarget(game);
			int target = (int) get(game, "targetValue");
			assertEquals(count, get(game, "completedTargets"));
			assertTrue(target >= from && target < from + (count < 3 ? 40 : 50));
			for (int value : values(game)) {
				assertNotEquals(target, value);
			}
			// The checks cycle every three targets. After the first, only check 1 shows. After the
			// second, checks 1 and 2 show. After the third, none shows, and the third label holds
			// the new target.
			assertEquals(count % 3 != 0, game.target1Check.l());
			assertEquals(count % 3 == 2, game.target2Check.l());
			assertFalse(game.target3Check.l());
			if (count % 3 == 0) {
				assertEquals(String.valueOf(target), text(get(game, "target3Label")));
			}
		}
	}

	@Test
	public void theTimerCountsDownToGameOver() {
		HomeLayer game = player.play();
		player.idle(1100);
		assertEquals("19", text(get(game, "timerLabel")));
		player.idle(20000);
		// The GameEvents stub logs under its own tag, so one entry means onTimeUp ran once.
		assertEquals(1, ShadowLog.getLogsForTag("GameEvents").size());
		assertEquals(0, ((GameOverLayer) GameStatus.getMainLayer()).score);
		assertEquals(98, GameStatus.getStatus());
	}

	@Test
	public void anEmptyHealthBarStopsTheGameScreen() {
		HomeLayer game = player.play();
		player.idle(8000);
		float health = game.healthFraction;
		assertTrue(health > 0 && health < 1);
		// The child tagged 100000 is the bar, and its percent must equal the health fraction times
		// 100.
		assertEquals(health * 100, (float) get(game.healthSprite.b(100000), "percent"), 0);
		// After 17 seconds, still inside the 20-second timer, health is spent and an operator tap
		// no longer moves the flags off add.
		player.idle(9000);
		assertTrue(game.healthFraction <= 0);
		player.operator(game, 0);
		assertArrayEquals(new int[] { 0, 0, 0, 1 }, game.operatorFlags);
	}

	@Test
	public void theClockRunsANewAnimationEachSecond() {
		HomeLayer game = player.play();
		player.idle(2100);
		List<Object> animations = new ArrayList<>();
		for (Object action : (List) get(get(game, "clockSprite"), "actions")) {
			// Only sequences are counted. Their first action plays the animation whose frame list
			// is compared, and the frames come from the shared cache.
			if (action instanceof org.cocos2d.a.c.d) {
				animations.add(get(get(get(action, "first"), "animation"), "frames"));
			}
		}
		assertEquals(2, animations.size());
		assertNotSame(animations.get(0), animations.get(1));
		org.cocos2d.e.k frames = org.cocos2d.e.k.a();
		assertEquals(List.of(frames.b("clock01.png"), frames.b("clock02.png"), frames.b("clock03.png")),
				animations.get(1));
	}

	/**
	 * The best score lives in the private preferences shared_Score under the key Score.
	 */
	private SharedPreferences scores() {
		return activity.getSharedPreferences("shared_Score", Context.MODE_PRIVATE);
	}

	@Test
	public void gameOverShowsTheScoreAndKeepsTheBest() {
		scores().edit().putInt("Score", 5).commit();
		GameOverLayer over = player.gameOver(0);
		assertEquals("0", text(get(over, "scoreLabel")));
		assertEquals("5", text(get(over, "bestScoreLabel")));
		assertEquals(5, scores().getInt("Score", -1));
		// 520, 520 is the quit button on game over. The idle lets the start scene run before the
		// next play.
		player.tap(520, 520);
		player.idle(20);
		// A later score of 6 beats the stored 5, so it is both shown as best and saved. The score
		// here equals the number of targets reached.
		over = player.gameOver(6);
		assertEquals("6", text(get(over, "scoreLabel")));
		assertEquals("6", text(get(over, "bestScoreLabel")));
		assertEquals(6, scores().getInt("Score", -1));
	}

	@Test
	public void backOnGameOverStartsANewGame() {
		player.gameOver(0);
		// 225, 520 starts a new game straight from game over, and the subtract tap shows that the
		// new game takes input.
		player.tap(225, 520);
		HomeLayer game = (HomeLayer) GameStatus.getMainLayer();
		assertEquals(99, GameStatus.getStatus());
		player.operator(game, 0);
		assertArrayEquals(new int[] { 1, 0, 0, 0 }, game.operatorFlags);
	}

	@Test
	public void quitOnGameOverReturnsToTheStartScreen() {
		player.gameOver(0);
		player.tap(520, 520);
		player.idle(20);
		HomeStatusLayer start = (HomeStatusLayer) GameStatus.getMainLayer();
		assertTrue(running(start.scene));
		assertEquals(1, GameStatus.getStatus());
		player.play();
		assertEquals(99, GameStatus.getStatus());
	}

	@Test
	public void backOnTheStartScreenAsksBeforeLeaving() {
		player.back();
		assertEquals(100, GameStatus.getStatus());
		// While the dialog is up, a tap on the play button does nothing. Then 460, 550 closes the
		// dialog and the status returns to 1.
		player.tap(360, 480);
		assertTrue(GameStatus.getMainLayer() instanceof HomeStatusLayer);
		player.tap(460, 550);
		assertEquals(1, GameStatus.getStatus());
		player.play();
		assertEquals(99, GameStatus.getStatus());
	}

	@Test
	public void backOnGameOverAsksBeforeTheStartScreen() {
		GameOverLayer over = player.gameOver(0);
		player.back();
		assertEquals(100, GameStatus.getStatus());
		// In this dialog 460, 550 cancels and leaves the same game over layer at 98. Then 260, 550
		// confirms and goes to the start screen.
		player.tap(460, 550);
		assertEquals(98, GameStatus.getStatus());
		assertSame(over, GameStatus.getMainLayer());
		player.back();
		player.tap(260, 550);
		assertEquals(1, GameStatus.getStatus());
		player.idle(20);
		assertTrue(running(((HomeStatusLayer) GameStatus.getMainLayer()).scene));
		assertEquals(1, GameStatus.getStatus());
	}

	@Test
	public void statusGatesTheLayersAndDragsAreNoTaps() {
		GameStatus.setStatus(97);
		// Status 97 also answers isStatus(100), and with statusCheckEnabled off even that is
		// false. The flag is set back before the layers are used.
		assertTrue(GameStatus.isStatus(97) && GameStatus.isStatus(100));
		assertFalse(GameStatus.isStatus(1) || GameStatus.isStatus(98) || GameStatus.isStatus(2));
		GameStatus.statusCheckEnabled = false;
		assertFalse(GameStatus.isStatus(100));
		GameStatus.statusCheckEnabled = true;
		GameStatus.setStatus(1);
		// A drag across the play button starts no game, and a drag across quit on game over keeps
		// that screen.
		player.drag(300, 480, 330, 480);
		assertTrue(GameStatus.getMainLayer() instanceof HomeStatusLayer);
		GameOverLayer over = player.gameOver(0);
		player.drag(490, 520, 520, 520);
		assertSame(over, GameStatus.getMainLayer());
		assertEquals(98, GameStatus.getStatus());
	}

	@Test
	public void backOnTheGameScreenLeavesTheGame() {
		player.play();
		// Back on the game screen goes straight to the start screen, with no dialog.
		player.back();
		player.idle(20);
		assertTrue(running(((HomeStatusLayer) GameStatus.getMainLayer()).scene));
		assertEquals(1, GameStatus.getStatus());
	}
}
