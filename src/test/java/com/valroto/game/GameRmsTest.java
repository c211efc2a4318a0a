package com.valroto.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.valroto.GameTestBase;
import com.valroto.common.Config;

import org.junit.Test;
import org.loon.framework.android.game.core.store.RecordStore;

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

	/** A short record: the gates it holds are read, the rest keep their defaults. */
	@Test
	public void shortRecordKeepsDefaults() throws Exception {
		startGame();
		RecordStore rs = RecordStore.openRecordStore(Config.getConfig().getRmsName(), true);
		rs.setRecord(1, new byte[] { 0, 0, 0, 3, 0, 0, 0, 2, 0, 0 }, 0, 10);
		resetStatics();
		int[] gates = GameRms.getInstance().getGate();
		assertEquals(3, gates[0]);
		assertEquals(2, gates[1]);
		assertEquals(-1, gates[2]);
	}
}
