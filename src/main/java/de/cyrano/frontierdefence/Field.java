package de.cyrano.frontierdefence;

import de.cyrano.graphics.SpriteAnimation;

/**
 * Ein Feld des Spielbretts. Layer 0 is the path tile, layer 1 what stands on it: a tree 0 to 9,
 * objects 10 to 48, a tower from 100 and a monster as its slot + 200. Loot 0 is gold and loot 1
 * crystals lying on the field.
 */
public class Field {

	private short[] layer = new short[2];
	private short[] loot = new short[2];
	private Tower tower = null;
	private int towerCounter = 0;
	private int upgradeLevel = 0;
	private SpriteAnimation cadaver = null;
	private byte animCounter = 0;
	private byte damageType = 0;
	private byte damageCounter = 0;
	private byte damageUpgradeLevel = 0;

	public short[] getLayer() {
		return layer;
	}

	public short[] getLoot() {
		return loot;
	}

	public void setTower(Tower tower) {
		this.tower = tower;
	}

	public Tower getTower() {
		return tower;
	}

	public void setTowerCounter(int towerCounter) {
		this.towerCounter = towerCounter;
	}

	public int getTowerCounter() {
		return towerCounter;
	}

	public void setUpgradeLevel(int upgradeLevel) {
		this.upgradeLevel = upgradeLevel;
	}

	public int getUpgradeLevel() {
		return upgradeLevel;
	}

	public void setCadaver(SpriteAnimation cadaver) {
		this.cadaver = cadaver;
	}

	public SpriteAnimation getCadaver() {
		return cadaver;
	}

	public void setAnimCounter(byte animCounter) {
		this.animCounter = animCounter;
	}

	public byte getAnimCounter() {
		return animCounter;
	}

	public void setDamageType(byte damageType) {
		this.damageType = damageType;
	}

	public byte getDamageType() {
		return damageType;
	}

	public void setDamageCounter(byte damageCounter) {
		this.damageCounter = damageCounter;
	}

	public byte getDamageCounter() {
		return damageCounter;
	}

	public void setDamageUpgradeLevel(byte damageUpgradeLevel) {
		this.damageUpgradeLevel = damageUpgradeLevel;
	}

	public byte getDamageUpgradeLevel() {
		return damageUpgradeLevel;
	}
}
