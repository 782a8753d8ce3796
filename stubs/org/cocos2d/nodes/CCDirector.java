// Stand-in for the cocos2d-for-Android engine (org.cocos2d): the director; runs the scenes and a frame loop on the main looper.
package org.cocos2d.nodes;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.cocos2d.layers.CCScene;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class CCDirector {
	private static CCDirector s_shared;

	private CCGLSurfaceView view;
	private Context context;
	private CCScene runningScene;
	private final CGSize screenSize = CGSize.make(0, 0);
	private float animationInterval = 1f / 60f;
	private boolean isPaused;
	private long lastTime;
	private final Handler handler = new Handler(Looper.getMainLooper());

	// Each frame steps the actions and updates by the real time since the last frame.
	private final Runnable frame = new Runnable() {
		@Override public void run() {
			long now = SystemClock.uptimeMillis();
			float dt = (now - lastTime) / 1000f;
			lastTime = now;
			if (!isPaused && runningScene != null) CCNode.tick(dt);
			handler.postDelayed(this, Math.max(1, (long) (animationInterval * 1000)));
		}
	};

	public static CCDirector sharedDirector() {
		if (s_shared == null) s_shared = new CCDirector();
		return s_shared;
	}

	public void attachInView(CCGLSurfaceView v) {
		view = v;
		context = v.getContext();
		startAnimation();
	}

	Context getContext() { return context; }

	public void setScreenSize(float w, float h) {
		screenSize.width = w;
		screenSize.height = h;
	}

	public CGSize winSize() { return CGSize.make(screenSize.width, screenSize.height); }

	/**
	 * Both do nothing in this stub, unlike cocos2d, which changes the screen orientation and shows
	 * a frame-rate counter.
	 */
	public void setLandscape(boolean landscape) {}
	public void setDisplayFPS(boolean show) {}

	public void setAnimationInterval(double interval) { animationInterval = (float) interval; }

	private void startAnimation() {
		handler.removeCallbacks(frame);
		lastTime = SystemClock.uptimeMillis();
		handler.post(frame);
	}

	public void runWithScene(CCScene scene) {
		runningScene = scene;
		scene.onEnter();
		startAnimation();
	}

	/**
	 * The swap happens at once in this stub, unlike cocos2d, which only records the next scene and
	 * switches to it when the next frame is drawn.
	 */
	public void replaceScene(CCScene scene) {
		CCScene old = runningScene;
		if (old != null) {
			old.onExit();
			old.cleanup();
		}
		runningScene = scene;
		scene.onEnter();
	}

	public CCScene getRunningScene() { return runningScene; }

	public void pause() { isPaused = true; }

	public void resume() {
		isPaused = false;
		lastTime = SystemClock.uptimeMillis();
	}

	public void end() {
		handler.removeCallbacks(frame);
		if (runningScene != null) {
			runningScene.onExit();
			runningScene.cleanup();
			runningScene = null;
		}
		view = null;
	}

	// View coordinates (top-left origin, view pixels) to the screen's GL coordinates (bottom-left origin).
	public CGPoint convertToGL(CGPoint p) {
		float x = p.x, y = p.y;
		if (view != null && view.getWidth() > 0 && view.getHeight() > 0) {
			x = x * screenSize.width / view.getWidth();
			y = y * screenSize.height / view.getHeight();
		}
		return CGPoint.ccp(x, screenSize.height - y);
	}
}
