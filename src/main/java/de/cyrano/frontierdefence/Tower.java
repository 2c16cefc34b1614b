package de.cyrano.frontierdefence;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import de.cyrano.graphics.SpriteAnimation;

/**
 * Ein Turm. One animation per sheet: four sheets aim up, right, down and left, or one sheet for
 * the single-frame and animated types, which keep it whatever direction they are turned to. The
 * shot animation does not loop unless the constructor says so, and rests on its first frame.
 */
public class Tower {

	private SpriteAnimation[] animation;
	private int currAnimation = 0;
	private Board board;
	private int xPos = 0, yPos = 0;

	short towerTyp = 0;
	short crystalCost = 0;
	/**
	 * How many more of this tower may be built; only TowerFactory and Board.resetStats cap it.
	 */
	short maxNumber = Short.MAX_VALUE;
	private int cost, range, coolDown, damage, airDamage, damageType, melting;
	private boolean splash, electro;

	public Tower(Bitmap[] pSheets, int pFps, int pFrames, boolean pLoop, Board pBoard) {
		board = pBoard;
		animation = new SpriteAnimation[pSheets.length];
		for (int i = 0; i < pSheets.length; i++) {
			animation[i] = new SpriteAnimation(pSheets[i], pFps, pFrames, pLoop, 0);
		}
	}

	/**
	 * Range is in fields and the cooldown in frames.
	 */
	public void initTower(int pTowerTyp, int pCost, int pRange, int pCrystalCost, int pCoolDown, int pDamage,
			int pAirDamage, int pDamageType, boolean pSplash, boolean pElectro, int pMelting) {
		towerTyp = (short) pTowerTyp;
		cost = pCost;
		range = pRange;
		crystalCost = (short) pCrystalCost;
		coolDown = pCoolDown;
		damage = pDamage;
		airDamage = pAirDamage;
		damageType = pDamageType;
		splash = pSplash;
		electro = pElectro;
		melting = pMelting;
	}

	public void draw(Canvas c, long time) {
		animation[currAnimation].draw(c, getRealX(), getRealY(), time);
	}

	// Richtung 0: hoch, 1: rechts, 2: runter, 3: links
	public void setCurrAnimation(int pDirection) {
		if (pDirection < animation.length) {
			currAnimation = pDirection;
		}
	}

	public void resetAnim() {
		animation[currAnimation].rewind();
	}

	public int getRealX() {
		return TEXT.pivotX + xPos * board.getFieldWidth();
	}

	public int getRealY() {
		return TEXT.pivotY + yPos * board.getFieldHeight();
	}

	public void setMaxNumber(short maxNumber) {
		this.maxNumber = maxNumber;
	}

	public void setXPos(int xPos) {
		this.xPos = xPos;
	}

	public int getXPos() {
		return xPos;
	}

	public void setYPos(int yPos) {
		this.yPos = yPos;
	}

	public int getYPos() {
		return yPos;
	}

	public int getTowerTyp() {
		return towerTyp;
	}

	public int getCost() {
		return cost;
	}

	public int getRange() {
		return range;
	}

	public int getCoolDown() {
		return coolDown;
	}

	public int getDamage() {
		return damage;
	}

	public int getAirDamage() {
		return airDamage;
	}

	public int getDamageType() {
		return damageType;
	}

	public boolean isSplash() {
		return splash;
	}

	public boolean isElectro() {
		return electro;
	}

	public int getMelting() {
		return melting;
	}
}
