package de.cyrano.frontierdefence;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Creates a Monster for a numeric type. The family is type / 10 and the tier type % 10: 0-7
 * walk, 10-14 fly, 30-35 phase, 40-43 wear armor, 50-56 split into the walker of their tier,
 * 60-64 carry a shield, and 200 upwards are the bosses. Each sprite set monsterset_<set>_0 to _4
 * is decoded once and shared, as TowerFactory does with its towers.
 */
public class MonsterFactory {

	private static Bitmap[][] sprites = new Bitmap[14][];

	/**
	 * Frames per field for every monster. One speed for all keeps the monsters of a wave from
	 * walking into each other, and it is longer than the 24 frames of the 2-pixel slide.
	 */
	static final int MOVE_SPEED = 30;
	/**
	 * Frames the spawn point must be free between two slots of a wave.
	 */
	static final int SLOT_DELAY = 10;

	/**
	 * pQueued puts the monster in the wave's queue at the start field, to enter after the slots
	 * before it; otherwise it is active and already spawned, as a split monster's child is.
	 */
	public static Monster getMonster(int type, boolean pQueued, int slot, Board board, Context context) {
		Monster m;
		int tier = type % 10;
		// initMonster(LP, armor, shield, crystals, flying, phasing, splitting)
		switch (type / 10) {
		case 1:
			m = new Monster(getSprites(8 + tier, context), type, board);
			m.initMonster(25 + 25 * tier, 0, 0, 0, true, false, false);
			break;
		case 3:
			m = new Monster(getSprites(13, context), type, board);
			m.initMonster(60 + 30 * tier, 2, 0, 1, false, true, false);
			break;
		case 4:
			m = new Monster(getSprites(4 + tier, context), type, board);
			m.initMonster(100 + 50 * tier, 10 + 5 * tier, 0, 1, false, false, false);
			break;
		case 5:
			m = new Monster(getSprites(7 + tier, context), type, board);
			m.initMonster(80 + 30 * tier, 2, 0, 1, false, false, true);
			break;
		case 6:
			m = new Monster(getSprites((10 + tier) % 14, context), type, board);
			m.initMonster(60 + 40 * tier, 2, 40 + 20 * tier, 2, false, false, false);
			break;
		case 20:
			m = new Monster(getSprites(11 + tier, context), type, board);
			m.initMonster(500 + 150 * tier, 10, 50, 5, false, false, false);
			break;
		case 30:
			m = new Monster(getSprites(3, context), type, board);
			m.initMonster(600, 10, 100, 5, false, false, false);
			break;
		case 31:
			m = new Monster(getSprites(4 + tier, context), type, board);
			m.initMonster(700 + 50 * tier, 10, 100, 5, false, false, false);
			break;
		// 0-7 and every unknown type walk on the ground.
		default:
			m = new Monster(getSprites(tier, context), type, board);
			m.initMonster(30 + 30 * tier, tier, 0, tier / 4, false, false, false);
			break;
		}
		m.setXPos(board.startX);
		m.setYPos(board.startY);
		m.setMoveDir(board.startDir);
		m.setMoveSpeed(MOVE_SPEED);
		m.setMoveSpeedCounter(MOVE_SPEED);
		m.setActive(!pQueued);
		m.setDelay(pQueued ? slot * SLOT_DELAY : -1);
		m.animMonster();
		return m;
	}

	private static Bitmap[] getSprites(int set, Context context) {
		if (sprites[set] == null) {
			Bitmap[] s = new Bitmap[5];
			for (int i = 0; i < 5; i++) {
				s[i] = BitmapFactory.decodeResource(context.getResources(), context.getResources()
					.getIdentifier("monsterset_" + set + "_" + i, "drawable", context.getPackageName()));
			}
			sprites[set] = s;
		}
		return sprites[set];
	}
}
