package de.cyrano.frontierdefence;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Each test starts the game as the launcher does and ends it after.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class GameTestBase {

	// In-game controls on the 480 x 800 screen: the arrow pad's sides 0 up to 3 left, the
	// action and pause buttons, and the pause menu's answers.
	static final int[][] PAD = {{384, 704}, {448, 736}, {384, 768}, {320, 736}};
	static final int[] ACTION = {48, 704}, PAUSE = {48, 608}, LEAVE = {405, 188}, RESUME = {405, 282};

	Game game;
	Board board;

	@Before
	public void start() {
		game = new Game();
		board = game.board;
	}

	@After
	public void end() {
		game.close();
	}

	void tap(int[] point) {
		game.tap(point[0], point[1]);
	}
}
