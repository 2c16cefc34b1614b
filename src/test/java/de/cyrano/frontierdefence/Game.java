package de.cyrano.frontierdefence;

import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The host's part: builds FrontierDefence with Robolectric, lets its own thread loop run on the
 * Display, and plays the user: taps through FrontierDefence.onTouchEvent, the back key through
 * onBackPressed. The launcher and the tests start the game through it.
 */
public class Game {

	final ActivityController<FrontierDefence> controller;
	final FrontierDefence activity;
	final FrontierDefenceThread thread;
	final Board board;
	final Display display;

	public Game() {
		// The host knows no media: this makes MediaPlayer.create give a working player.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo());
		controller = Robolectric.buildActivity(FrontierDefence.class).setup();
		activity = controller.get();
		thread = activity.thread;
		board = thread.spielfeld;
		display = (Display) thread.surfaceHolder;
		// Keys go to the game view first, as on a device with keys, which leaves touch mode.
		activity.findViewById(R.id.frontierdefence).requestFocusFromTouch();
	}

	void frames(int n) {
		display.step(n);
	}

	/** Waits out the touch debounce, taps at x, y and lets the thread take the tap. */
	void tap(int x, int y) {
		while (thread.menuDelay > 0) frames(1);
		MotionEvent event = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0);
		activity.onTouchEvent(event);
		event.recycle();
		frames(1);
	}

	/** Presses the back key as the device does, through the activity's key dispatch. */
	void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		frames(1);
	}

	/** Runs frames until the board's game status is the one given, at most max frames. */
	void untilStatus(int status, int max) {
		for (int i = 0; i < max && board.getGameStatus() != status; i++) frames(1);
	}

	/** Boots to the menus: loading, the intro texts, then the language or main menu. */
	void boot() {
		untilStatus(FrontierDefenceThread.STATUS_MAINMENU, 200);
		frames(1);
	}

	/** Taps entry i of the menu on screen. */
	void menu(int i) {
		tap(250, TEXT.mainMenuY + 35 + 75 * i);
	}

	/** Boots a first run and picks english on the language menu, which leads to the main menu. */
	void mainMenu() {
		boot();
		menu(1);
		tap(240, 400);
	}

	/** From the main menu: choose map, map 0, and a tap on its intro. */
	void play() {
		mainMenu();
		menu(0);
		menu(0);
		tap(240, 400);
	}

	void save(File file) throws IOException {
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			display.frame.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	/** Lets the thread run on so that onDestroy can join it, then ends the activity. */
	void close() {
		display.free();
		controller.pause().stop().destroy();
	}
}
