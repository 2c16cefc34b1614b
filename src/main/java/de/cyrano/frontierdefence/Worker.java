package de.cyrano.frontierdefence;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import de.cyrano.graphics.SpriteAnimation;

/**
 * Die Spielfigur. One animation per sheet: 0 to 3 walk up, right, down and left as in
 * Board.moveCursor, 4 is the dying sheet that stays on the field as the cadaver.
 */
public class Worker {

	private SpriteAnimation[] animation;
	private int currAnimation = 0;
	private int xPos = 0, yPos = 0;
	private int xDif = 0, yDif = 0;
	private Board board;

	public Worker(Bitmap[] pSheets, int[] pFps, int[] pFrames, boolean[] pLoop, int[] pStopFrame, Board pBoard) {
		board = pBoard;
		animation = new SpriteAnimation[pSheets.length];
		for (int i = 0; i < pSheets.length; i++) {
			animation[i] = new SpriteAnimation(pSheets[i], pFps[i], pFrames[i], pLoop[i], pStopFrame[i]);
		}
	}

	/**
	 * Draws the current sheet on the worker's field, moved by its pixel offset.
	 */
	public void draw(Canvas c, long time) {
		animation[currAnimation].draw(c, TEXT.pivotX + xPos * board.getFieldWidth() + xDif,
			TEXT.pivotY + yPos * board.getFieldHeight() + yDif, time);
	}

	public void setCurrAnimation(int pAnimation) {
		currAnimation = pAnimation;
	}

	public SpriteAnimation getAnimation(int pNr) {
		return animation[pNr];
	}

	public void setXPos(int xPos) {
		this.xPos = xPos;
	}

	public void setYPos(int yPos) {
		this.yPos = yPos;
	}

	public void setXDif(int xDif) {
		this.xDif = xDif;
	}

	public void setYDif(int yDif) {
		this.yDif = yDif;
	}
}
