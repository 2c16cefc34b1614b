package de.cyrano.frontierdefence;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.SurfaceView;

/**
 * Die Spielflaeche aus layout/main.xml. It creates the game thread on its surface holder;
 * FrontierDefence.onCreate starts it.
 */
public class FrontierDefenceView extends SurfaceView {

	private FrontierDefenceThread thread;

	public FrontierDefenceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		thread = new FrontierDefenceThread(this, getHolder(), context, new Handler());
		setFocusable(true);
	}

	public FrontierDefenceThread getThread() {
		return thread;
	}

	// Keys go to the thread, except the back key, which FrontierDefence.onBackPressed handles.
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent msg) {
		if (keyCode == KeyEvent.KEYCODE_BACK) return super.onKeyDown(keyCode, msg);
		return thread.doKeyDown(keyCode, msg);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent msg) {
		if (keyCode == KeyEvent.KEYCODE_BACK) return super.onKeyUp(keyCode, msg);
		return thread.doKeyUp(keyCode, msg);
	}

	@Override
	public boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent msg) {
		if (keyCode == KeyEvent.KEYCODE_BACK) return super.onKeyMultiple(keyCode, repeatCount, msg);
		return thread.doKeyMultiple(keyCode, repeatCount, msg);
	}
}
