package de.cyrano.frontierdefence;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.concurrent.Semaphore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * The display stand-in: Robolectric, the host, has no display, and its holder's lockCanvas gives
 * null. This holder hands the game thread a Canvas on a bitmap the size of the view and keeps
 * the posted frame. It lets the thread draw one frame for each one that step() allows, so the
 * game can be looked at between frames; free() lets it run on, as onDestroy's join needs.
 */
public class Display extends ShadowSurfaceView.FakeSurfaceHolder {

	/**
	 * The SurfaceView shadow that gives every view its own Display (robolectric.properties).
	 */
	@Implements(SurfaceView.class)
	public static class Surface extends ShadowSurfaceView {
		@RealObject
		SurfaceView view;
		Display display;

		@Implementation
		protected SurfaceHolder getHolder() {
			if (display == null) display = new Display(view);
			return display;
		}
	}

	private final SurfaceView view;
	private final Semaphore allowed = new Semaphore(0);
	private volatile boolean free = false;
	private int entered = 0;
	private Thread gameThread;
	private Bitmap bitmap;
	/** The last frame posted. */
	Bitmap frame;

	Display(SurfaceView view) {
		this.view = view;
	}

	@Override
	public Canvas lockCanvas(Rect dirty) {
		synchronized (this) {
			gameThread = Thread.currentThread();
			entered++;
			notifyAll();
		}
		if (!free) allowed.acquireUninterruptibly();
		if (view.getWidth() == 0) return null;
		bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		return new Canvas(bitmap);
	}

	@Override
	public void unlockCanvasAndPost(Canvas canvas) {
		frame = bitmap;
	}

	/** Lets the game thread run n frames and waits until it asks for the next one. */
	public synchronized void step(int n) {
		while (gameThread == null) waitForThread();
		int target = entered + n;
		allowed.release(n);
		while (entered < target) waitForThread();
	}

	private void waitForThread() {
		if (gameThread != null && !gameThread.isAlive()) throw new IllegalStateException("the game thread has ended");
		try {
			wait(100);
		} catch (InterruptedException e) {
			throw new IllegalStateException(e);
		}
	}

	public void free() {
		free = true;
		allowed.release(1000);
	}
}
