/*
 * Drives the game through Game's taps, back key and frame steps, and checks the Board and thread
 * state after each menu action. Each test gets a freshly started game from GameTestBase. Game.boot
 * stops at the main-menu status, which on a first run shows the language menu (menuEbene 2). From
 * there, mainMenu picks english and play enters map 0. Game.menu taps an entry by its index, and a
 * tap at 240, 400 dismisses message and intro screens.
 */
package de.cyrano.frontierdefence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

public class MenusTest extends GameTestBase {

	@Test
	public void bootShowsIntroThenLanguageMenuThenMainMenu() {
		List<Integer> seen = new ArrayList<>();
		// Records each change of status, not each frame, for at most 200 frames, so the list
		// should read -5 through -1 and then 0.
		for (int i = 0; i < 200 && board.getGameStatus() != FrontierDefenceThread.STATUS_MAINMENU; i++) {
			if (seen.isEmpty() || seen.get(seen.size() - 1) != board.getGameStatus()) seen.add(board.getGameStatus());
			game.frames(1);
		}
		assertEquals(Arrays.asList(-5, -4, -3, -2, -1, 0), seen);
		// As in Game.boot, one more frame passes after the status reaches the main menu before the
		// menu level is read.
		game.frames(1);
		assertEquals(2, board.menuEbene);
		assertEquals("english", game.thread.touchMenu.menuButton[1].Text);
		game.menu(1);
		game.tap(240, 400);
		assertEquals(0, board.menuEbene);
		// After english is chosen, all six main-menu buttons should be active and show the english
		// labels.
		for (int i = 0; i < 6; i++) {
			assertTrue(game.thread.touchMenu.menuButton[i].active);
			assertEquals(TEXT.menu[0][i], game.thread.touchMenu.menuButton[i].Text);
		}
		assertEquals("quit game", TEXT.menu[0][5]);
	}

	@Test
	public void languageMenuSetsTextsAndSwitchesSoundAndMusic() {
		game.boot();
		// Entry 0 of the language menu switches to German and shows a message screen before the
		// main menu returns with German labels.
		game.menu(0);
		assertEquals(FrontierDefenceThread.STATUS_MESSAGE, board.getGameStatus());
		assertEquals("Sprache: Deutsch", board.menuMessage);
		assertEquals(0, TEXT.sprache);
		assertEquals("Baum errichtet werden!", TEXT.cannotBuild1);
		game.tap(240, 400);
		assertEquals(0, board.menuEbene);
		assertEquals("Kartenwahl", game.thread.touchMenu.menuButton[0].Text);

		game.menu(1);
		assertEquals(2, board.menuEbene);
		// The taps at 50, 25 and 50, 77 hit the sound and music buttons. Music turned off and on
		// again should leave hgrMusic started.
		game.tap(50, 25);
		assertFalse(board.playSound);
		assertEquals("sound: off", game.thread.soundButton.Text);
		game.tap(50, 77);
		assertFalse(board.playMusic);
		assertEquals("music: off", game.thread.musicButton.Text);
		game.tap(50, 77);
		assertTrue(board.playMusic);
		assertEquals("music: on", game.thread.musicButton.Text);
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(board.hgrMusic).getState());

		game.menu(1);
		assertEquals("language: english", board.menuMessage);
		assertEquals("choose map", TEXT.menu[0][0]);
	}

	@Test
	public void difficultyMenuSetsTheLevel() {
		game.mainMenu();
		// Main-menu entry 4 opens the difficulty menu (level 5), and its entry 2 sets level 2,
		// heroic.
		game.menu(4);
		assertEquals(5, board.menuEbene);
		game.menu(2);
		assertEquals(2, board.getCurrentLevel());
		assertEquals("level changed to heroic", board.menuMessage);
		game.tap(240, 400);
		assertEquals(0, board.menuEbene);
		game.menu(4);
		game.menu(0);
		assertEquals(0, board.getCurrentLevel());
		assertEquals("level changed to easy", board.menuMessage);
	}

	@Test
	public void infoPagesStepThroughAndReturnToTheInfoMenu() {
		game.mainMenu();
		game.menu(2);
		assertEquals(3, board.menuEbene);
		// Each row holds an info entry and the first and last status of its pages. Each tap moves
		// one status on, and the tap on the last page returns to the info menu.
		int[][] pages = {{0, 200, 204}, {1, 300, 306}, {2, 350, 351}};
		for (int[] page : pages) {
			game.menu(page[0]);
			for (int status = page[1]; status <= page[2]; status++) {
				assertEquals(status, board.getGameStatus());
				game.tap(240, 400);
			}
			assertEquals(FrontierDefenceThread.STATUS_MAINMENU, board.getGameStatus());
			assertEquals(3, board.menuEbene);
		}
		game.menu(3);
		assertEquals(0, board.menuEbene);
	}

	@Test
	public void highscoreScreenReturnsToTheMainMenu() {
		game.mainMenu();
		board.highscore[0][2] = 77;
		game.menu(3);
		assertEquals(FrontierDefenceThread.STATUS_HIGHSCORE, board.getGameStatus());
		// Two frames let the highscore screen run before the tap that leaves it.
		game.frames(2);
		game.tap(240, 400);
		assertEquals(FrontierDefenceThread.STATUS_MAINMENU, board.getGameStatus());
		assertEquals(0, board.menuEbene);
	}

	@Test
	public void lockedMapIsRefusedAndMapZeroStarts() {
		game.mainMenu();
		game.menu(0);
		assertEquals(1, board.menuEbene);
		// Map 2 is locked on a fresh start. Map 0 starts with 140 gold and its name in the first
		// message.
		game.menu(2);
		assertEquals("map not unlocked", board.menuMessage);
		game.tap(240, 400);
		assertEquals(1, board.menuEbene);
		game.menu(0);
		assertEquals(FrontierDefenceThread.STATUS_LEVELINTRO, board.getGameStatus());
		game.tap(240, 400);
		assertEquals(FrontierDefenceThread.STATUS_RUNNING, board.getGameStatus());
		assertEquals(0, board.currentMap);
		assertEquals(140, board.getGold());
		assertEquals("'homesteads'", board.getMyMessage()[0].getMessage()[0]);
	}

	@Test
	public void pauseButtonBackKeyAndMenuEntryNinePauseTheGame() {
		game.play();
		tap(PAUSE);
		assertTrue(board.isGamePause());
		assertSame(game.thread.ImagePlay, game.thread.pauseButton.image);
		tap(PAUSE);
		assertFalse(board.isGamePause());
		game.back();
		assertTrue(board.isGamePause());
		game.back();
		assertFalse(board.isGamePause());

		// The action button, then the left side of the pad, selects menu entry 9, and a second
		// action press pauses the game.
		tap(ACTION);
		tap(PAD[3]);
		assertEquals(9, board.selectedMenu);
		tap(ACTION);
		assertTrue(board.isGamePause());
		tap(RESUME);
		assertFalse(board.isGamePause());

		// The score is set so that leaving through the pause menu can be seen in highscore[0][0].
		board.score = 55;
		tap(PAUSE);
		tap(LEAVE);
		assertEquals(FrontierDefenceThread.STATUS_END_LOST, board.getGameStatus());
		assertEquals(55, board.highscore[0][0]);
		game.tap(240, 400);
		assertEquals(FrontierDefenceThread.STATUS_MAINMENU, board.getGameStatus());
	}

	@Test
	public void backKeyLeavesSubmenusThenFinishes() {
		game.boot();
		assertEquals(2, board.menuEbene);
		game.back();
		assertEquals(0, board.menuEbene);
		assertFalse(game.activity.isFinishing());
		game.back();
		assertTrue(game.activity.isFinishing());
	}

	@Test
	public void quitEntryStopsTheMusicAndTheNextTouchFinishes() {
		game.boot();
		// One back key leaves the language menu, so entry 5 is the main menu's quit entry.
		// Finishing waits for the next touch.
		game.back();
		game.menu(5);
		assertTrue(game.thread.quitNow);
		assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(board.hgrMusic).getState());
		assertFalse(game.activity.isFinishing());
		game.tap(240, 400);
		assertTrue(game.activity.isFinishing());
	}

	@Test
	public void settingsWrittenOnDestroyAreReadOnTheNextStart() {
		game.boot();
		game.menu(0);
		game.tap(240, 400);
		game.menu(4);
		game.menu(1);
		game.tap(240, 400);
		game.menu(1);
		game.tap(50, 77);
		board.Volume = 30;
		board.levelUnlock[1][2] = true;
		board.highscore[1][3] = 123;
		game.close();

		// TEXT.sprache is set to 1 so that reading 0 afterwards proves the saved language was
		// loaded.
		TEXT.sprache = 1;
		game = new Game();
		Board next = game.board;
		assertEquals(0, TEXT.sprache);
		assertFalse(next.playMusic);
		assertEquals(30, next.Volume);
		assertEquals(1, next.getCurrentLevel());
		assertTrue(next.levelUnlock[1][2]);
		assertFalse(next.levelUnlock[1][1]);
		assertEquals(123, next.highscore[1][3]);
		// With a language saved, boot ends on the main menu (level 0) with German texts instead of
		// the language menu.
		game.boot();
		assertEquals(0, next.menuEbene);
		assertEquals("Hauptmen\u00fc", TEXT.mainMenu);
	}
}
