/*
 * Checks tower building, upgrading and selling through the worker's cursor and the tower menu on
 * the first map. Menu entries 0 to 9 wrap, pad 1 steps right and pad 3 left, for the cursor and
 * for the selection alike. Starting from 140 gold, a spear tower costs 52, its upgrades 20 and 40,
 * and selling after one upgrade returns 46.
 */
package de.cyrano.frontierdefence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TowerTest extends GameTestBase {

	void assertMessage(String line0, String line1) {
		assertEquals(line0, board.getMyMessage()[0].getMessage()[0]);
		assertEquals(line1, board.getMyMessage()[0].getMessage()[1]);
	}

	/** Opens the tower menu and steps to the entry, then uses it with the action button. */
	void useEntry(int entry) {
		tap(ACTION);
		assertTrue(board.isMenuActive());
		while (board.selectedMenu != entry) tap(PAD[1]);
		tap(ACTION);
		assertFalse(board.isMenuActive());
	}

	/** From the restart field (2,0) one step right to the tree at (3,0), and a spear tower on it. */
	void buildSpearTower() {
		tap(PAD[1]);
		useEntry(0);
		assertEquals(0, board.towerAt(3, 0).getTowerTyp());
	}

	@Test
	public void buildTakesTheCostsAndNeedsTreeCrystalsGoldAndStock() {
		game.play();
		tap(PAD[1]);
		tap(ACTION);
		assertTrue(board.isMenuActive());
		// Right moves 0 to 1, left back to 0, left again wraps to 9, right wraps to 0.
		int[] steps = {1, 3, 3, 1};
		int[] selected = {1, 0, 9, 0};
		for (int i = 0; i < steps.length; i++) {
			tap(PAD[steps[i]]);
			assertEquals(selected[i], board.selectedMenu);
		}
		game.tap(216, 40);
		assertEquals(1, board.selectedMenu);
		game.tap(120, 40);
		assertEquals(0, board.selectedMenu);
		// Tapping the entry at 168,35 builds the spear tower for 52 gold, marks the field with 100
		// and moves the selection to 7.
		game.tap(168, 35);
		assertEquals(88, board.getGold());
		assertEquals(100, board.getMyField()[3][0].getLayer()[1]);
		assertEquals(0, board.towerAt(3, 0).getTowerTyp());
		assertEquals(7, board.selectedMenu);

		// Back on the restart field 2,0, which holds no tree.
		tap(PAD[3]);
		useEntry(0);
		assertMessage("You can only build", "towers on trees!");

		// Four steps right from 2 reach the tree at 6,0.
		for (int i = 0; i < 4; i++) tap(PAD[1]);
		assertEquals(6, board.getcX());
		useEntry(3);
		assertMessage("not enough", "crystals");
		board.setGold(10);
		useEntry(0);
		assertMessage("not enough", "gold!");
		assertNull(board.towerAt(6, 0));

		board.setGold(1000);
		board.setCrystals((short) 50);
		useEntry(6);
		assertEquals(6, board.towerAt(6, 0).getTowerTyp());
		// Tower 6 costs 240 gold and 7 crystals.
		assertEquals(760, board.getGold());
		assertEquals(43, board.getCrystals());
		// Field 7,0 is expected to refuse tower 6, so the first one used up what was available.
		tap(PAD[1]);
		useEntry(6);
		assertMessage("not", "aviable");
		assertNull(board.towerAt(7, 0));
	}

	@Test
	public void upgradeRaisesLevelAndDamageForGold() {
		game.play();
		buildSpearTower();
		useEntry(7);
		assertEquals(68, board.getGold());
		// The upgrade level reads 1 after one upgrade, and stays at 2 when gold runs short for a
		// third.
		assertEquals(1, board.chkUpgrade(-1, -1));
		assertMessage("upgrade", "to level 1");
		assertEquals(18, board.chkDamageAt(-1, -1, 0));
		useEntry(7);
		assertEquals(28, board.getGold());
		assertEquals(2, board.chkUpgrade(-1, -1));
		useEntry(7);
		assertMessage("not enough", "gold!");
		assertEquals(2, board.chkUpgrade(-1, -1));
		tap(PAD[3]);
		useEntry(7);
		assertMessage("nothing to", "upgrade");
	}

	@Test
	public void sellCreditsThePriceAndLeavesATree() {
		game.play();
		buildSpearTower();
		useEntry(7);
		useEntry(8);
		assertEquals(68 + 46, board.getGold());
		assertMessage("sold for", "46 gold");
		assertNull(board.towerAt(3, 0));
		assertTrue(board.isTreeAt(3, 0));
	}
}
