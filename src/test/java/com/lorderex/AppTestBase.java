package com.lorderex;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.lorderex.Activity.AppStartActivity;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.types.CGPoint;
import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** Starts the real activity and drives it by the main looper's clock and touches on its view. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	protected ActivityController<AppStartActivity> controller;
	protected AppStartActivity activity;

	protected AppStartActivity start() {
		controller = Robolectric.buildActivity(AppStartActivity.class).setup();
		activity = controller.get();
		idle(100);
		return activity;
	}

	@After
	public void stopDirector() {
		CCDirector.sharedDirector().end();
	}

	protected void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** Touches the screen at a GL point (480x800, bottom-left origin) through the activity's view. */
	protected void tap(float glX, float glY) {
		touch(MotionEvent.ACTION_DOWN, glX, glY);
		touch(MotionEvent.ACTION_UP, glX, glY);
		idle(50);
	}

	protected void touch(int action, float glX, float glY) {
		android.view.View view = activity.getWindow().getDecorView().findViewById(android.R.id.content);
		view = ((android.view.ViewGroup) view).getChildAt(0);
		float sx = view.getWidth() > 0 ? view.getWidth() / 480f : 1f;
		float sy = view.getHeight() > 0 ? view.getHeight() / 800f : 1f;
		long now = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(now, now, action, glX * sx, (800f - glY) * sy, 0);
		activity.dispatchTouchEvent(e);
		e.recycle();
	}
}
