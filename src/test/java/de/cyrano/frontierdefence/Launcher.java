package de.cyrano.frontierdefence;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the game under Robolectric and plays the steps given in -Dsteps, each separated by a
 * space: tap:X,Y taps there, back presses the back key, wait:N lets N frames pass. After each
 * step the frame is written to target/frames/NN.png and the step and game status are printed.
 * Run: mvn -B test -Dtest=Launcher -Dsteps="wait:130 tap:250,310"
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

	@Test
	public void run() throws Exception {
		Game game = new Game();
		try {
			String[] steps = System.getProperty("steps", "wait:130").trim().split("\\s+");
			for (int i = 0; i < steps.length; i++) {
				String step = steps[i];
				if (step.startsWith("tap:")) {
					String[] xy = step.substring(4).split(",");
					game.tap(Integer.parseInt(xy[0]), Integer.parseInt(xy[1]));
				} else if (step.equals("back")) {
					game.back();
				} else if (step.startsWith("wait:")) {
					game.frames(Integer.parseInt(step.substring(5)));
				} else {
					throw new IllegalArgumentException("unknown step " + step);
				}
				File file = new File("target/frames/" + String.format("%02d", i + 1) + ".png");
				game.save(file);
				System.out.println("step " + (i + 1) + " " + step + ": game status " + game.board.getGameStatus()
					+ (game.activity.isFinishing() ? ", finished" : "") + ", frame " + file);
			}
		} finally {
			game.close();
		}
	}
}
