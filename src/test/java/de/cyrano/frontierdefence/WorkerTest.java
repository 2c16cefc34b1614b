/*
 * Tests the worker's movement on the board, loot pickup, messages and capture by a monster, and
 * the sprite animation timing. The worker starts on the restart field 2,0 with 140 gold; pad 0
 * moves up and pad 2 down, and both wrap around the board edge. The last test uses SpriteAnimation
 * alone on a three-pixel sheet and reads back the drawn pixel.
 */
package de.cyrano.frontierdefence;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import de.cyrano.graphics.SpriteAnimation;

import org.junit.Test;

public class WorkerTest extends GameTestBase {

	@Test
	public void arrowPadMovesTheWorkerWrapsAndPicksUpLoot() {
		game.play();
		assertEquals(2, board.getcX());
		assertEquals(0, board.getcY());
		tap(PAD[1]);
		assertEquals(3, board.getcX());
		// The step to x 3 starts with an offset of -18 that reaches 0 within three frames.
		assertEquals(-18, board.getcXDiff());
		game.frames(3);
		assertEquals(0, board.getcXDiff());
		// Moving up from row 0 wraps to row 9.
		tap(PAD[0]);
		assertEquals(9, board.getcY());
		assertEquals(3, board.getcX());

		board.getMyField()[3][8].getLoot()[0] = 25;
		board.getMyField()[3][8].getLoot()[1] = 2;
		board.getMyField()[3][7].setCadaver(board.worker.getAnimation(4));
		// Entering 3,8 picks up its 25 gold and 2 crystals, 140 + 25 giving 165, and empties the
		// field.
		tap(PAD[0]);
		assertEquals(8, board.getcY());
		assertEquals(165, board.getGold());
		assertEquals(2, board.getCrystals());
		assertEquals("+25 gold", board.getMyCombatMessage()[0].message);
		assertEquals("+2 crystals", board.getMyCombatMessage()[1].message);
		assertEquals(0, board.getMyField()[3][8].getLoot()[0]);
		tap(PAD[0]);
		assertNull(board.getMyField()[3][7].getCadaver());
		tap(PAD[3]);
		// The down press from 2,8 is expected to leave the worker where it is.
		tap(PAD[2]);
		assertEquals(2, board.getcX());
		assertEquals(8, board.getcY());
	}

	@Test
	public void startMessageAndCombatMessagesShowAndGo() {
		game.play();
		assertArrayEquals(new String[] {"'homesteads'", "begins...", "to the arms"}, board.getMyMessage()[0].getMessage());
		assertEquals(4, board.getMyMessage()[0].getMessageCounter());
		board.getMyField()[3][0].getLoot()[0] = 5;
		tap(PAD[1]);
		assertEquals("+5 gold", board.getMyCombatMessage()[0].message);
		// After 110 frames the combat message is cleared and the start message counter has dropped
		// from 4 to 2.
		game.frames(110);
		assertEquals("", board.getMyCombatMessage()[0].message);
		assertEquals(2, board.getMyMessage()[0].getMessageCounter());
		game.frames(100);
		assertEquals(0, board.getMyMessage()[0].getMessageCounter());
	}

	@Test
	public void workerCaughtByAMonsterDropsLootAndRestarts() {
		game.play();
		board.setCrystals((short) 3);
		// One step down puts the worker on 2,1, where the wave passes, and the loop waits until a
		// monster catches it.
		tap(PAD[2]);
		assertEquals(1, board.getcY());
		for (int i = 0; i < 300 && board.getLP() == 100; i++) game.frames(1);
		Field field = board.getMyField()[2][1];
		// All the worker's 140 gold and 3 crystals stay behind as loot, LP drops by 10 and the
		// worker restarts on 2,0.
		assertEquals(140, field.getLoot()[0]);
		assertEquals(3, field.getLoot()[1]);
		assertNotNull(field.getCadaver());
		assertEquals(90, board.getLP());
		assertEquals("- 10 LP", board.getMyCombatMessage()[2].message);
		assertEquals(0, board.getGold());
		assertEquals(0, board.getCrystals());
		assertEquals(2, board.getcX());
		assertEquals(0, board.getcY());
	}

	@Test
	public void spriteAnimationStepsByTimeAndHoldsOrLoops() {
		Bitmap sheet = Bitmap.createBitmap(3, 1, Bitmap.Config.ARGB_8888);
		sheet.setPixel(0, 0, Color.RED);
		sheet.setPixel(1, 0, Color.GREEN);
		sheet.setPixel(2, 0, Color.BLUE);
		Bitmap screen = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(screen);

		SpriteAnimation once = new SpriteAnimation(sheet, 10, 3, false, 9);
		// Three frames across a 3-pixel sheet give a frame width of 1.
		assertEquals(1, once.getWidth());
		once.drawFrame(c, 0, 0, -11);
		// Frame indexes -11 and 3 lie outside 0 to 2 and draw nothing, so the pixel stays 0.
		once.drawFrame(c, 0, 0, 3);
		assertEquals(0, screen.getPixel(0, 0));
		// The times show a frame step every 100 ms from the first draw: RED at 1000 and 1050,
		// GREEN at 1100, BLUE at 1200, and the non-looping animation holds BLUE after that.
		int[] expected = {Color.RED, Color.RED, Color.GREEN, Color.BLUE, Color.BLUE, Color.BLUE};
		long[] times = {1000, 1050, 1100, 1200, 1300, 1400};
		for (int i = 0; i < times.length; i++) {
			once.draw(c, 0, 0, times[i]);
			assertEquals("at " + times[i], expected[i], screen.getPixel(0, 0));
		}
		once.rewind();
		// After rewind the animation starts again from RED even at a later time.
		once.draw(c, 0, 0, 2000);
		assertEquals(Color.RED, screen.getPixel(0, 0));

		SpriteAnimation loop = new SpriteAnimation(sheet, 10, 3, true, 0);
		// Drawn at 1000, 1100, 1200 and 1300 the loop shows RED, GREEN, BLUE and then RED again.
		for (long t = 1000; t <= 1300; t += 100) loop.draw(c, 0, 0, t);
		assertEquals(Color.RED, screen.getPixel(0, 0));
	}
}
