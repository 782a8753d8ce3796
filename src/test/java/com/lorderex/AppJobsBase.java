package com.lorderex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Process;
import android.view.KeyEvent;

import com.ace.Framework.Popup_Base;
import com.ace.Framework.Sound;
import com.lorderex.Assist.G;
import com.lorderex.Assist.S;
import com.lorderex.gostop_2017.R;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.types.CGPoint;
import org.junit.Before;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

/** Fresh singletons per test, playable music, taps on nodes at their world centre, the exit path. */
public abstract class AppJobsBase extends AppTestBase {

	@Before
	public void fresh() {
		G.GetInstance().Destroy();
		Sound.m_bLostAudioFocus = false;
		SoundEngine.sharedEngine().realesAllSounds();
		ShadowMediaPlayer.setMediaInfoProvider((DataSource ds) -> new ShadowMediaPlayer.MediaInfo(60000, 0));
	}

	/** The logo scene, a touch that moves on to the menu, and its slide-in. */
	protected <T> T toMenu() {
		if (activity == null) start();
		tap(240, 400);
		idle(500);
		return scene();
	}

	@SuppressWarnings("unchecked")
	protected <T> T scene() {
		return (T) S.SceneManager.GetScene();
	}

	@SuppressWarnings("unchecked")
	protected <T extends Popup_Base> T topPopup() {
		List<Popup_Base> list = f(S.G.m_팝업매니저, "m_listPopup");
		return list.isEmpty() ? null : (T) list.get(list.size() - 1);
	}

	@SuppressWarnings("unchecked")
	protected static <T> T f(Object o, String name) {
		for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field field = c.getDeclaredField(name);
				field.setAccessible(true);
				return (T) field.get(o);
			} catch (NoSuchFieldException e) {
				// the superclass may declare it
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
		throw new IllegalArgumentException(name);
	}

	/** The node's box centre in GL coordinates, from the engine's own node-space transform. */
	protected static CGPoint centre(CCNode n) {
		CGPoint p0 = n.convertToNodeSpace(CGPoint.ccp(0, 0));
		CGPoint p1 = n.convertToNodeSpace(CGPoint.ccp(100, 100));
		float sx = (p1.x - p0.x) / 100f, sy = (p1.y - p0.y) / 100f;
		return CGPoint.ccp((n.getContentSize().width / 2 - p0.x) / sx, (n.getContentSize().height / 2 - p0.y) / sy);
	}

	protected void tap(CCNode n) {
		CGPoint p = centre(n);
		tap(p.x, p.y);
	}

	protected void key(int keyCode) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
		idle(50);
	}

	/** The menu's music player as the sound engine holds it (null when none was made or it stopped). */
	protected static MediaPlayer bgm() {
		Map<Integer, MediaPlayer> sounds = f(SoundEngine.sharedEngine(), "soundsMap");
		return sounds.get(R.raw.bgm);
	}

	/** Whether the effect was played since the last ask. */
	protected static boolean effectPlayed(int resId) {
		SoundPool sp = f(SoundEngine.sharedEngine(), "sp");
		boolean played = shadowOf(sp).wasResourcePlayed(resId);
		shadowOf(sp).clearPlayed();
		return played;
	}

	/** Back key on the menu, then the exit dialog's confirm button: the process is ended. */
	protected AlertDialog exitThroughDialog() {
		key(KeyEvent.KEYCODE_BACK);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("게임을 종료할까요?", shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle(50);
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
		return dialog;
	}
}
