package com.syleno.entertainment.finger;

import android.graphics.Canvas;
import android.util.Log;
import android.view.SurfaceHolder;

/**
 * Frame loop that draws the view and then lets it handle taps, keeping frames at least 16 ms
 * apart.
 */
public class RenderThread extends Thread {

	/** renderer loop flag */
	private volatile boolean running = false;
	private volatile boolean pauseNext = false;
	private long lastFrameTime = 0;

	private SurfaceHolder holder = null;
	private WeaponView view = null;	

	/**
	 * called by game to render screen
	 */
	public RenderThread(WeaponView v) {

		this.view = v;

		holder = view.getHolder();
	}

	@Override
	public void run() {

		// game loop
		while (this.running) {

			// render frame here
			Canvas canvas = null;

			long timeDiff = System.currentTimeMillis() - this.lastFrameTime;
			
			// The timer gets the gap measured before any sleep below.
			view.timer += timeDiff;
			
			if (timeDiff < 16) {

				try {

					Thread.sleep(16 - timeDiff);

				} catch (Exception e) {
				}
			}		


			this.lastFrameTime = System.currentTimeMillis();			

			try {

				canvas = holder.lockCanvas();

				synchronized (holder) {

					if (canvas != null) {

						if (pauseNext) {

							// A requested pause sleeps one second while holding the locked canvas,
							// so the previous frame stays on screen.
							Thread.sleep(1000);
							pauseNext = false;
						}

						view.onDraw(canvas);
						view.handleTap();
						

					}
				}

			} catch (Exception e) {
				Log.e("RenderThread", "frame failed", e);
			} finally {

				// A frame that fails is logged and the loop goes on. The canvas is posted only if it
				// was locked.
				if (canvas != null) {

					holder.unlockCanvasAndPost(canvas);
				}
			}
		}
	}

	/**
	 * Thread.start works once per instance; calling this a second time throws
	 * IllegalThreadStateException.
	 */
	public void startRendering() {

		running = true;
		lastFrameTime = System.currentTimeMillis();

		super.start();
	}

	public void requestPause() {

		pauseNext = true;
	}

	public void stopRendering() {

		// The loop exits after finishing its current frame.
		running = false;
	}
}
