package com.valroto.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.valroto.GameTestBase.Regions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.loon.framework.android.game.core.LSystem;
import org.loon.framework.android.game.core.graphics.LImage;
import org.loon.framework.android.game.core.graphics.device.LGraphics;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CToolTest {

	/** The result's time is m:ss with ':' as cell 10; numbers split into digits, a minus as 10. */
	@Test
	public void timeAndDigits() {
		assertArrayEquals(new int[] { 1, 10, 0, 5 }, CTool.ChangeTimemode(65));
		assertArrayEquals(new int[] { 3, 0, 5 }, CTool.IntToDigits(305));
		assertArrayEquals(new int[] { 10, 1, 2 }, CTool.IntToDigits(-12));
	}

	/** Rectangles that touch collide; apart or missing ones don't. */
	@Test
	public void collision() {
		assertTrue(CTool.collision(new int[] { 0, 0, 10, 10 }, new int[] { 10, 10, 5, 5 }));
		assertFalse(CTool.collision(new int[] { 0, 0, 10, 10 }, new int[] { 11, 0, 5, 5 }));
		assertFalse(CTool.collision(new int[] { 0, 0, 10, 10 }, null));
		assertTrue(CTool.collision(new int[] { 0, 0, 10, 10 }, 10, 0));
		assertFalse(CTool.collision(new int[] { 0, 0, 10, 10 }, 5, 11));
	}

	/** The rotated draw with the centre anchor puts the picture's middle on the point. */
	@Test
	public void rotatedDrawCentred() {
		LSystem.setActivity(Robolectric.buildActivity(Activity.class).get());
		LImage load = CTool.getImage("load.png"); // 64 x 64
		Regions g = new Regions(load);
		CTool.draw(g, load, 240f, 400f, 90f, CTool.HCENTERVCENTER);
		assertArrayEquals(new int[] { 0, 0, 64, 64, 208, 368, 0 }, g.drawn.get(0));
	}

	/** Digits are cells of a strip (an 11th for ':' or '-' with the mask), laid out from the anchor: left, centred, bottom. */
	@Test
	public void drawNumLayout() {
		LSystem.setActivity(Robolectric.buildActivity(Activity.class).get());
		LImage score = CTool.getImage("/sjfsnum.png"); // 10 cells of 18 x 28
		Regions g = new Regions(score);
		CTool.DrawNum(g, score, false, 35, 220, 50, LGraphics.LEFT | LGraphics.VCENTER);
		assertArrayEquals(new int[] { 54, 0, 18, 28, 220, 36, 0 }, g.drawn.get(0));
		assertArrayEquals(new int[] { 90, 0, 18, 28, 238, 36, 0 }, g.drawn.get(1));
		LImage time = CTool.getImage("/jssjnum.png"); // 11 cells of 24 x 36
		g = new Regions(time);
		CTool.DrawNum(g, time, true, CTool.ChangeTimemode(65), 240, 400, LGraphics.HCENTER | LGraphics.VCENTER);
		assertEquals(4, g.drawn.size());
		assertArrayEquals(new int[] { 24, 0, 24, 36, 192, 382, 0 }, g.drawn.get(0));
		assertArrayEquals(new int[] { 240, 0, 24, 36, 216, 382, 0 }, g.drawn.get(1));
		g = new Regions(score);
		CTool.DrawNum(g, score, false, 10, 100, 100, LGraphics.BOTTOM | LGraphics.HCENTER);
		assertArrayEquals(new int[] { 18, 0, 18, 28, 82, 72, 0 }, g.drawn.get(0));
	}
}
