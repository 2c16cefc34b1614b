/*
 * Drives the frontier-defence board through monster scenarios: whole waves walking the path,
 * towers firing, winning and losing, and single steps such as hits, shots, deaths, fire fields and
 * escapes. The helpers map0 and place set up a board without playing it, so each step can be
 * called directly on a monster placed by hand. Most tests rely on game.frames to advance time and
 * bound each wait with a frame cap, so a stalled game fails an assertion instead of hanging.
 */
package de.cyrano.frontierdefence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

public class MonsterTest extends GameTestBase {

	/**
	 * Monster type ids that everyWaveTypeStartsQueuedAtTheStartFieldWithItsGoldInAByte builds one
	 * by one.
	 */
	static final int[] WAVE_TYPES = {0, 1, 2, 3, 4, 5, 6, 7, 10, 11, 12, 13, 14, 30, 31, 33, 34, 35, 40, 41, 42, 43,
		50, 51, 52, 53, 54, 55, 56, 60, 61, 62, 63, 64, 200, 201, 202, 300, 310, 311};

	/** Map 0 laid out by the thread's startLevel, without playing it. */
	void map0() {
		// Lets the game run two frames before the level is laid out; only startLevel is called, so
		// no wave starts and monsters appear only through place.
		game.frames(2);
		game.thread.startLevel(0);
	}

	/** Puts an active monster of the type into the slot on field x, y heading dir. */
	Monster place(int slot, int type, int x, int y, int dir) {
		Monster m = MonsterFactory.getMonster(type, false, slot, board, game.activity);
		m.setXPos(x);
		m.setYPos(y);
		m.setMoveDir(dir);
		board.myMonster[slot] = m;
		// Marks the monster on the field's layer 1 as slot + 200, e.g. slot 3 gives 203, the same
		// mark the splitter child keeps in its slot.
		board.getMyField()[x][y].getLayer()[1] = (short) (slot + 200);
		return m;
	}

	@Test
	public void waveWalksThePathEscapesAndTheNextWaveFollows() {
		game.play();
		// Waits at most 100 frames for the first monster of the wave to become active.
		for (int i = 0; i < 100 && !board.myMonster[0].isActive(); i++) game.frames(1);
		Monster m = board.myMonster[0];
		assertEquals(0, m.getTyp());
		assertEquals(200, board.getMyField()[0][1].getLayer()[1]);
		List<String> path = new ArrayList<>();
		// Caps the recorded path at 40 fields so a monster that never leaves cannot loop forever.
		while (m.isActive() && path.size() < 40) {
			String at = m.getXPos() + "," + m.getYPos();
			// A monster stays on one field for several frames, so only a change of field adds an
			// entry.
			if (path.isEmpty() || !path.get(path.size() - 1).equals(at)) path.add(at);
			game.frames(1);
		}
		assertEquals("[0,1, 1,1, 2,1, 2,2, 2,3, 2,4, 2,5, 2,6, 2,7, 2,8, 3,8, 3,9, 4,9, 5,9, 5,8, 6,8, 7,8, 7,7, 7,6,"
			+ " 7,5, 6,5, 5,5, 5,4, 5,3, 5,2, 6,2, 7,2, 8,2, 8,1, 8,0]", path.toString());
		// Escaping takes 5 of the 100 LP for type 0.
		assertEquals(95, board.getLP());
		assertEquals("-5LP", board.getMyCombatMessage()[2].message);
		for (int i = 0; i < 100 && board.actualMonsterWave < 2; i++) game.frames(1);
		assertEquals("wave1", board.getMyMessage()[0].getMessage()[0]);
		assertEquals("Bonusgold (20)", board.getMyMessage()[0].getMessage()[1]);
		// Bonus gold of 20 on top of the starting 140 gives 160.
		assertEquals(160, board.getGold());
		assertFalse(board.myMonster[0].isKilled());
	}

	@Test
	public void towerShootsAMonsterInRangeUntilItDies() {
		game.play();
		// Level 1 raises the first monster's LP to 37; the taps walk from 2,0 right, then down
		// twice to 3,2, and the two ACTION taps build menu entry 0.
		board.setCurrentLevel((byte) 1);
		tap(PAD[1]);
		tap(PAD[2]);
		tap(PAD[2]);
		tap(ACTION);
		tap(ACTION);
		assertEquals(0, board.towerAt(3, 2).getTowerTyp());

		for (int i = 0; i < 600 && board.myMonster[0].getLP() == board.myMonster[0].getMaxLP(); i++) game.frames(1);
		Monster m = board.myMonster[0];
		assertEquals(37, m.getMaxLP());
		assertEquals(37 - 14, m.getLP());
		assertEquals(8, m.getDamActive());
		// The tower counter reads -80 right after the shot.
		assertEquals(-80, board.getMyField()[3][2].getTowerCounter());
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(board.towerSounds[0]).getState());

		int x = 0, y = 0, score = 0;
		// Keeps the position and score from the frame before the death, so the field checked is
		// the one the monster died on and the score can be compared by one.
		for (int i = 0; i < 1000 && !m.isKilled(); i++) {
			x = m.getXPos();
			y = m.getYPos();
			score = board.score;
			game.frames(1);
		}
		assertTrue(m.isKilled());
		Field field = board.getMyField()[x][y];
		assertEquals(-2, field.getLayer()[1]);
		assertNotNull(field.getCadaver());
		assertEquals(3, field.getLoot()[0]);
		assertEquals(score + 1, board.score);
		assertEquals(100, board.getLP());
	}

	@Test
	public void lostAtZeroLPShowsTheEndScreenAndRecordsTheScore() {
		game.play();
		board.score = 40;
		board.setLP(0);
		game.frames(2);
		// Two frames after LP reaches 0 the game ends lost and the score of 40 enters
		// highscore[0][0].
		assertEquals(FrontierDefenceThread.STATUS_END_LOST, board.getGameStatus());
		assertEquals(40, board.highscore[0][0]);
		game.tap(240, 400);
		assertEquals(FrontierDefenceThread.STATUS_MAINMENU, board.getGameStatus());
	}

	@Test
	public void wonAfterTheLastWaveUnlocksTheNextMap() {
		game.mainMenu();
		game.menu(0);
		game.frames(1);
		// Pixel of map 1's menu entry while it is locked; after the win it must differ.
		int lock = game.display.frame.getPixel(66, 291);
		assertEquals(0xff323232, lock);
		game.menu(0);
		game.tap(240, 400);
		// Jumping to wave 33 makes the win come within 60 steps of untilStatus.
		board.actualMonsterWave = 33;
		game.untilStatus(FrontierDefenceThread.STATUS_END_WIN, 60);
		assertEquals(FrontierDefenceThread.STATUS_END_WIN, board.getGameStatus());
		assertTrue(board.levelUnlock[0][1]);
		assertTrue(board.score > 0);
		assertEquals(board.score, board.highscore[0][0]);
		game.tap(240, 400);
		assertEquals(1, board.menuEbene);
		game.frames(1);
		assertNotEquals(lock, game.display.frame.getPixel(66, 291));
		game.menu(1);
		assertEquals(FrontierDefenceThread.STATUS_LEVELINTRO, board.getGameStatus());
		assertEquals(1, board.currentMap);
	}

	@Test
	public void everyWaveTypeStartsQueuedAtTheStartFieldWithItsGoldInAByte() {
		map0();
		board.setCurrentLevel((byte) 2);
		for (int type : WAVE_TYPES) {
			Monster m = MonsterFactory.getMonster(type, true, 3, board, game.activity);
			assertEquals(type, m.getTyp());
			assertEquals(0, m.getXPos());
			assertEquals(1, m.getYPos());
			assertEquals(1, m.getMoveDir());
			assertFalse(m.isActive() || m.isKilled());
			assertEquals(m.getMaxLP(), m.getLP());
			assertTrue(m.getMoveSpeed() >= 24);
			// The delay grows by SLOT_DELAY per slot: slot 3 waits 3 * SLOT_DELAY, slot 0 none.
			assertEquals(3 * MonsterFactory.SLOT_DELAY, m.getDelay());
			// Gold dropped is maxLP / 10 plus armor / 2, plus another maxLP / 10 for phasing
			// monsters; it must stay at most 127 to fit a byte.
			int gold = m.getMaxLP() / 10 + m.getArmor() / 2 + (m.isPhasing() ? m.getMaxLP() / 10 : 0);
			assertTrue(type + " drops " + gold, gold <= 127);
		}
		assertEquals(0, MonsterFactory.getMonster(0, true, 0, board, game.activity).getDelay());
	}

	@Test
	public void hitNeedsRangeBothWaysAndDamageForGroundOrAir() {
		map0();
		Monster ground = place(0, 0, 2, 2, 2);
		// With the monster on 2,2, reach 2 from 4,4 hits, but a gap of 3 along x (5,2) or along y
		// (2,5) misses; a 0 in the last argument misses a ground monster.
		assertTrue(ground.hit(2, 4, 4, 0, 14));
		assertFalse(ground.hit(2, 5, 2, 12, 14));
		assertFalse(ground.hit(2, 2, 5, 12, 14));
		assertFalse(ground.hit(1, 2, 2, 16, 0));
		Monster flyer = place(1, 10, 2, 2, 2);
		assertTrue(flyer.isFlying());
		// A flyer is hit by the fourth argument, so 16 there hits and 0 misses even with 30 in the
		// last.
		assertTrue(flyer.hit(1, 2, 2, 16, 0));
		assertFalse(flyer.hit(1, 2, 2, 0, 30));
	}

	@Test
	public void shotsGoThroughUpgradeShieldArmorSplashPhasingAndMelting() {
		map0();
		Tower spear = TowerFactory.getTower(0, board, game.activity);
		Tower cannon = TowerFactory.getTower(1, board, game.activity);
		Tower electro = TowerFactory.getTower(3, board, game.activity);
		Tower mage = TowerFactory.getTower(5, board, game.activity);

		Monster m = place(0, 0, 2, 2, 2);
		board.shootMonster(0, spear, 1, 2);
		assertEquals(30 - 22, m.getLP());
		m = place(0, 0, 2, 2, 2);
		board.shootMonster(0, cannon, 2, 0);
		assertEquals(30 - 15, m.getLP());

		// Type 60 loses no LP to the first cannon shot, which drops its shield to 10; the second
		// shot takes 18 LP and the rest of the shield.
		m = place(0, 60, 2, 2, 2);
		board.shootMonster(0, cannon, 1, 0);
		assertEquals(60, m.getLP());
		assertEquals(10, m.getShield());
		board.shootMonster(0, cannon, 1, 0);
		assertEquals(60 - 18, m.getLP());
		assertEquals(0, m.getShield());
		m = place(0, 64, 2, 2, 2);
		board.shootMonster(0, electro, 1, 0);
		assertEquals(220 - 11, m.getLP());
		assertEquals(120 - 33, m.getShield());

		// Type 43 ignores the spear, then loses 38 LP to electro and 25 to mage, and ends with 22
		// armor.
		m = place(0, 43, 2, 2, 2);
		board.shootMonster(0, spear, 1, 0);
		assertEquals(250, m.getLP());
		board.shootMonster(0, electro, 1, 0);
		assertEquals(250 - 38, m.getLP());
		board.shootMonster(0, mage, 1, 2);
		assertEquals(250 - 38 - 25, m.getLP());
		assertEquals(22, m.getArmor());

		m = place(0, 30, 2, 2, 2);
		board.shootMonster(0, spear, 1, 0);
		assertEquals(60 - 6, m.getLP());
		m = place(0, 0, 2, 2, 2);
		board.shootMonster(0, mage, 1, 0);
		// The mage shot leaves an unarmored type 0 at 0 armor, not below.
		assertEquals(0, m.getArmor());
	}

	@Test
	public void deathDropsLootAndASplitterGoesOnAsItsChild() {
		map0();
		board.setCurrentLevel((byte) 2);
		Monster phasing = place(0, 35, 2, 4, 2);
		// At level 2 the phasing type 35 has 315 maxLP, and killing it drops 63 gold and 1
		// crystal.
		assertEquals(315, phasing.getMaxLP());
		phasing.setLP(0);
		board.chkMonsterLP(0);
		Field field = board.getMyField()[2][4];
		assertEquals(63, field.getLoot()[0]);
		assertEquals(1, field.getLoot()[1]);
		assertEquals(-2, field.getLayer()[1]);
		assertNotNull(field.getCadaver());
		assertTrue(phasing.isKilled());
		assertEquals(2, board.score);

		Monster splitter = place(3, 51, 2, 2, 2);
		// A splitter below 0 LP is replaced in the same slot by a fresh type 1 child on the same
		// field and heading, with delay -1, while the parent's cadaver stays.
		splitter.setLP(-5);
		board.chkMonsterLP(3);
		Monster child = board.myMonster[3];
		assertEquals(1, child.getTyp());
		assertTrue(child.isActive());
		assertEquals(-1, child.getDelay());
		assertEquals(2, child.getXPos());
		assertEquals(2, child.getYPos());
		assertEquals(2, child.getMoveDir());
		assertEquals(child.getMaxLP(), child.getLP());
		assertEquals(203, board.getMyField()[2][2].getLayer()[1]);
		assertNotNull(board.getMyField()[2][2].getCadaver());
	}

	@Test
	public void mortarSetsFireAroundItsTargetAndFireHurtsMonstersEntering() {
		map0();
		board.putTower(TowerFactory.getTower(4, board, game.activity), 3, 2);
		// Counter 0 lets the mortar fire at once in chkAttack.
		board.getMyField()[3][2].setTowerCounter(0);
		Monster target = place(0, 0, 2, 2, 2);
		assertEquals(0, board.chkAttack(3, 2));
		assertTrue(target.isKilled());
		// The target field gets fire type 1 and the neighbour 2,3 type 2 with counter 20; 3,3
		// stays at 0.
		assertEquals(1, board.getMyField()[2][2].getDamageType());
		assertEquals(2, board.getMyField()[2][3].getDamageType());
		assertEquals(20, board.getMyField()[2][3].getDamageCounter());
		assertEquals(0, board.getMyField()[3][3].getDamageType());

		Monster next = place(1, 1, 2, 2, 2);
		// A zero speed counter makes the next checkMonsterMoving step the monster from 2,2 to 2,3,
		// where the fire takes 8 of its 60 LP.
		next.setMoveSpeedCounter(0);
		board.checkMonsterMoving(1);
		assertEquals(3, next.getYPos());
		assertEquals(60 - 8, next.getLP());
	}

	@Test
	public void escapingCostsLPByType() {
		map0();
		// Pairs of monster type and LP lost when it leaves from the exit field 8,0 heading 0.
		int[][] costs = {{10, 5}, {1, 10}, {64, 10}, {200, 40}, {311, 40}};
		for (int[] cost : costs) {
			board.setLP(100);
			Monster m = place(0, cost[0], 8, 0, 0);
			m.setMoveSpeedCounter(0);
			board.checkMonsterMoving(0);
			assertEquals(100 - cost[1], board.getLP());
			assertEquals("-" + cost[1] + "LP", board.getMyCombatMessage()[2].message);
			assertTrue(m.isKilled());
		}
	}
}
