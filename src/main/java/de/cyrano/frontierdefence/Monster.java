package de.cyrano.frontierdefence;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import de.cyrano.graphics.SpriteAnimation;

/**
 * Ein Monster. Sheets 0 to 3 walk up, right, down and left as moveDir, sheet 4 is the dying one
 * that Board lays down as the cadaver. Positions are fields, xDif and yDif the pixel offset of
 * the slide into a field.
 */
public class Monster {

	SpriteAnimation anim;
	private SpriteAnimation[] animation;
	private Board board;
	private int typ;
	private int xPos, yPos, xDif = 0, yDif = 0;
	private int moveDir, moveSpeed, moveSpeedCounter, delay;
	private boolean active = false, killed = false;
	private int LP, maxLP, armor, dropCrystals;
	private short shield;
	private boolean flying, phasing, splitting;
	private int damActive = 0, damType = 0;

	public Monster(Bitmap[] pSheets, int pTyp, Board pBoard) {
		board = pBoard;
		typ = pTyp;
		animation = new SpriteAnimation[pSheets.length];
		for (int i = 0; i < 4; i++) {
			animation[i] = new SpriteAnimation(pSheets[i], 8, 4, true, 0);
		}
		animation[4] = new SpriteAnimation(pSheets[4], 8, 5, false, 4);
	}

	/**
	 * LP grow by a quarter for each difficulty level above easy.
	 */
	public void initMonster(int pLP, int pArmor, int pShield, int pDropCrystals, boolean pFlying,
			boolean pPhasing, boolean pSplitting) {
		maxLP = pLP * (4 + Math.max(0, board.getCurrentLevel())) / 4;
		LP = maxLP;
		armor = pArmor;
		shield = (short) pShield;
		dropCrystals = pDropCrystals;
		flying = pFlying;
		phasing = pPhasing;
		splitting = pSplitting;
	}

	/**
	 * True when the monster stands within pRange fields of pX, pY both ways and the tower can
	 * hurt it: air damage for a flying monster, ground damage for any other.
	 */
	public boolean hit(int pRange, int pX, int pY, int pAirDamage, int pDamage) {
		if (Math.abs(xPos - pX) > pRange || Math.abs(yPos - pY) > pRange) {
			return false;
		}
		return flying ? pAirDamage > 0 : pDamage > 0;
	}

	/**
	 * Gives the monster that takes this one's slot and field when it dies: the ground monster of
	 * its tier, already spawned and heading the same way. The cadaver stays on the field.
	 */
	public Monster split(int pSlot, Field pField, Board pBoard, Context pContext) {
		pField.setCadaver(getAnimation(4));
		Monster child = MonsterFactory.getMonster(typ % 10, false, pSlot, pBoard, pContext);
		child.setXPos(xPos);
		child.setYPos(yPos);
		child.setXDif(xDif);
		child.setYDif(yDif);
		child.setMoveDir(moveDir);
		child.setMoveSpeedCounter(moveSpeedCounter);
		return child;
	}

	// Jedes Frame: das Laufsheet der aktuellen Richtung
	public void animMonster() {
		anim = animation[moveDir];
	}

	public void draw(Canvas c, long time) {
		anim.draw(c, getRealX(), getRealY(), time);
	}

	public int getRealX() {
		return TEXT.pivotX + xPos * board.getFieldWidth() + xDif;
	}

	public int getRealY() {
		return TEXT.pivotY + yPos * board.getFieldHeight() - board.ySpriteDiff + yDif;
	}

	// x of an image pWidth wide centred on the monster
	public int getCenteredX(int pWidth) {
		return getRealX() + (anim.getWidth() - pWidth) / 2;
	}

	public int getCenteredY(int pHeight) {
		return getRealY() + (anim.getHeight() - pHeight) / 2;
	}

	public SpriteAnimation getAnimation(int pNr) {
		return animation[pNr];
	}

	public int getTyp() {
		return typ;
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

	public void setXDif(int xDif) {
		this.xDif = xDif;
	}

	public int getXDif() {
		return xDif;
	}

	public void setYDif(int yDif) {
		this.yDif = yDif;
	}

	public int getYDif() {
		return yDif;
	}

	public void setMoveDir(int moveDir) {
		this.moveDir = moveDir;
	}

	public int getMoveDir() {
		return moveDir;
	}

	public void setMoveSpeed(int moveSpeed) {
		this.moveSpeed = moveSpeed;
	}

	public int getMoveSpeed() {
		return moveSpeed;
	}

	public void setMoveSpeedCounter(int moveSpeedCounter) {
		this.moveSpeedCounter = moveSpeedCounter;
	}

	public int getMoveSpeedCounter() {
		return moveSpeedCounter;
	}

	public void setDelay(int delay) {
		this.delay = delay;
	}

	public int getDelay() {
		return delay;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public boolean isActive() {
		return active;
	}

	public void setKilled(boolean killed) {
		this.killed = killed;
	}

	public boolean isKilled() {
		return killed;
	}

	public void setLP(int lP) {
		LP = lP;
	}

	public int getLP() {
		return LP;
	}

	public int getMaxLP() {
		return maxLP;
	}

	public void setArmor(int armor) {
		this.armor = armor;
	}

	public int getArmor() {
		return armor;
	}

	public void setShield(short shield) {
		this.shield = shield;
	}

	public short getShield() {
		return shield;
	}

	public boolean isFlying() {
		return flying;
	}

	public boolean isPhasing() {
		return phasing;
	}

	public boolean isSplitting() {
		return splitting;
	}

	public int getDropCrystals() {
		return dropCrystals;
	}

	public void setDamActive(int damActive) {
		this.damActive = damActive;
	}

	public int getDamActive() {
		return damActive;
	}

	public void setDamType(int damType) {
		this.damType = damType;
	}

	public int getDamType() {
		return damType;
	}
}
