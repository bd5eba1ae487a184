package com.example.alliance;

import static com.example.alliance.TestSupport.get;
import static com.example.alliance.TestSupport.text;
import static com.example.alliance.TestSupport.values;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
		activity = Robolectric.setupActivity(MainActivity.class);
		player = new TestSupport(activity);
	}

	private static boolean[] halos(HomeLayer game) {
		return new boolean[] { game.addLight.l(), game.divideLight.l(), game.multiplyLight.l(),
				game.plusLight.l() };
	}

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
}
