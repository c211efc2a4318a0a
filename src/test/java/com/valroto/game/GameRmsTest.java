package com.valroto.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.valroto.GameTestBase;

import org.junit.Test;

public class GameRmsTest extends GameTestBase {

	/** Each gate's grade is kept, and a new start of the app reads it back. */
	@Test
	public void gradesOutliveARestart() throws Exception {
		startGame();
		GameRms.getInstance().saveScore(3, 2);
		int[] saved = GameRms.getInstance().getGate().clone();
		activity.finish();
		resetStatics();
		startGame();
		assertArrayEquals(saved, GameRms.getInstance().getGate());
		assertEquals(2, saved[3]);
	}

	/** Only a higher grade is kept; a grade above 0 opens the next gate, 0 only its own. */
	@Test
	public void saveScoreRules() throws Exception {
		startGame();
		GameRms rms = GameRms.getInstance();
		rms.saveScore(0, 3);
		rms.saveScore(0, 1);
		assertEquals(3, rms.getGate()[0]);
		assertEquals(0, rms.getGate()[1]);
		rms.saveScore(5, 0);
		assertEquals(0, rms.getGate()[5]);
		assertEquals(-1, rms.getGate()[6]);
	}
}
