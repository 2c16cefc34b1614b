package de.cyrano.graphics;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * Animation aus einem Spritesheet: the frames stand side by side in one bitmap, each as wide as
 * the sheet divided by the number of frames. draw moves on at fps by the time it is given; a
 * looping animation starts again after its last frame, any other one holds at stopFrame, kept
 * within the last frame.
 */
public class SpriteAnimation {

	private Bitmap sheet;
	private int fps;
	private int frames;
	private boolean loop;
	private int stopFrame;
	private int width, height;

	private int currentFrame = 0;
	private long frameTimer = 0;
	private boolean finished = false;

	public SpriteAnimation(Bitmap pSheet, int pFps, int pFrames, boolean pLoop, int pStopFrame) {
		sheet = pSheet;
		fps = pFps;
		frames = pFrames;
		loop = pLoop;
		stopFrame = Math.min(pStopFrame, pFrames - 1);
		width = pSheet.getWidth() / pFrames;
		height = pSheet.getHeight();
	}

	/**
	 * Draws the current frame at x, y. The first draw after the start or rewind only takes the
	 * time; after that the frame moves on once 1000 / fps ms have passed.
	 */
	public void draw(Canvas c, int x, int y, long time) {
		if (frameTimer == 0) {
			frameTimer = time;
		} else if (time - frameTimer >= 1000 / fps) {
			frameTimer = time;
			if (!finished) {
				currentFrame++;
				if (currentFrame >= frames) {
					if (loop) {
						currentFrame = 0;
					} else {
						currentFrame = stopFrame;
						finished = true;
					}
				}
			}
		}
		drawFrame(c, x, y, currentFrame);
	}

	/**
	 * Draws one frame at x, y; a frame outside 0 to frames - 1 draws nothing.
	 */
	public void drawFrame(Canvas c, int x, int y, int frame) {
		if (frame < 0 || frame >= frames) {
			return;
		}
		Rect src = new Rect(frame * width, 0, (frame + 1) * width, height);
		Rect dest = new Rect(x, y, x + width, y + height);
		c.drawBitmap(sheet, src, dest, null);
	}

	public void rewind() {
		currentFrame = 0;
		frameTimer = 0;
		finished = false;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
