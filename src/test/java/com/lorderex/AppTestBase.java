/*
 * Shared Robolectric base: start builds and sets up AppStartActivity, then runs 100 ms of main
 * looper time so the first scene is in place. Every later wait goes through idle, which advances
 * the main looper's clock, so the engine's timed work runs only as far as a test idles. Touches
 * are converted from GL points to view pixels and dispatched to the activity. field reads private
 * state by reflection, and topPopup uses it on the popup manager's list.
 */
package com.lorderex;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.ace.Assist.AceHelper;
import com.ace.Framework.Popup_Base;
import com.lorderex.Activity.AppStartActivity;
import com.lorderex.Assist.S;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;
import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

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
		// CCDirector.sharedDirector is a single process-wide instance, so it is ended after each
		// test rather than left tied to the finished activity.
		CCDirector.sharedDirector().end();
	}

	protected void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** Touches the screen at a GL point (480x800, bottom-left origin) through the activity's view. */
	protected void tap(float glX, float glY) {
		// Sends a down and an up at the same point, then gives the engine 50 ms of looper time to
		// handle them.
		touch(MotionEvent.ACTION_DOWN, glX, glY);
		touch(MotionEvent.ACTION_UP, glX, glY);
		idle(50);
	}

	protected void touch(int action, float glX, float glY) {
		// The first child of the content view is the view the activity set, and touches are scaled
		// to its size.
		android.view.View view = activity.getWindow().getDecorView().findViewById(android.R.id.content);
		view = ((android.view.ViewGroup) view).getChildAt(0);
		// Scales from the 480x800 design size to the view's pixels; a view not yet measured, with
		// size 0, gets scale 1. For example, a 960-pixel-wide view gives sx 2, so GL x 100 is sent
		// as 200.
		float sx = view.getWidth() > 0 ? view.getWidth() / (float) AceHelper.SCREEN_WIDTH : 1f;
		float sy = view.getHeight() > 0 ? view.getHeight() / (float) AceHelper.SCREEN_HEIGHT : 1f;
		long now = SystemClock.uptimeMillis();
		// Android y grows downward from the top while GL y grows upward from the bottom, so y is
		// flipped before scaling: GL 700 becomes 800 - 700 = 100.
		MotionEvent e = MotionEvent.obtain(now, now, action, glX * sx, (AceHelper.SCREEN_HEIGHT - glY) * sy, 0);
		activity.dispatchTouchEvent(e);
		e.recycle();
	}

	/** Touches a node at its box centre. */
	protected void tap(CCNode n) {
		CGPoint p = centre(n);
		tap(p.x, p.y);
	}

	/** The node's box centre in GL coordinates, from the engine's own node-space transform. */
	protected static CGPoint centre(CCNode n) {
		// Two world points 100 apart give the node's offset p0 and its scale per axis, and the
		// content centre is mapped back to world by inverting them. For example, a node at world
		// (50,50) with scale 2 gives p0 x = -25 and sx = 0.5, so for a 40-wide box the centre x is
		// (20 + 25) / 0.5 = 90.
		CGPoint p0 = n.convertToNodeSpace(CGPoint.ccp(0, 0));
		CGPoint p1 = n.convertToNodeSpace(CGPoint.ccp(100, 100));
		float sx = (p1.x - p0.x) / 100f, sy = (p1.y - p0.y) / 100f;
		return CGPoint.ccp((n.getContentSize().width / 2 - p0.x) / sx, (n.getContentSize().height / 2 - p0.y) / sy);
	}

	/** The popup on top, or null. */
	@SuppressWarnings("unchecked")
	protected static <T extends Popup_Base> T topPopup() {
		// Reads m_listPopup by name and takes its last entry as the popup on top.
		List<Popup_Base> list = field(S.G.m_팝업매니저, "m_listPopup");
		return list.isEmpty() ? null : (T) list.get(list.size() - 1);
	}

	/** Reads a field the code keeps package-private or private (a Class for a static one); null if none. */
	@SuppressWarnings("unchecked")
	protected static <T> T field(Object o, String name) {
		// A Class argument means a static field, read with a null receiver; otherwise the search
		// starts at the object's class. Each superclass is then tried in turn until one declares
		// the name.
		for (Class<?> c = o instanceof Class ? (Class<?>) o : o.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field field = c.getDeclaredField(name);
				field.setAccessible(true);
				return (T) field.get(o instanceof Class ? null : o);
			} catch (NoSuchFieldException e) {
				// the superclass may declare it
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
		return null;
	}
}
