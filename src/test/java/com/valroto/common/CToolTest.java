package com.valroto.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CToolTest {

	/** The result's time is m:ss with ':' as cell 10; numbers split into digits, a minus as 10. */
	@Test
	public void timeAndDigits() {
		assertArrayEquals(new int[] { 1, 10, 0, 5 }, CTool.ChangeTimemode(65));
		assertArrayEquals(new int[] { 3, 0, 5 }, CTool.IntToBytes(305));
		assertArrayEquals(new int[] { 10, 1, 2 }, CTool.IntToBytes(-12));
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
}
