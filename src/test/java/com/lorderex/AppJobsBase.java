/*
 * Gives Robolectric tests a shared setup and helpers. Before each test it destroys the G
 * singleton, clears the audio-focus flag and the sound engine's sounds, and makes every shadowed
 * MediaPlayer report a length so music can play. The helpers start the app and tap through to the
 * menu, and they return the current scene as whatever type the caller needs. They also send a full
 * key press, and read the sound engine's private fields to inspect the music player and the
 * effects played. The last helper drives the back-key exit dialog through to a killed process.
 */
package com.lorderex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Process;
import android.view.KeyEvent;

import com.ace.Framework.Sound;
import com.lorderex.Assist.G;
import com.lorderex.Assist.S;
import com.lorderex.gostop_2017.R;

import org.cocos2d.sound.SoundEngine;
import org.junit.Before;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.util.DataSource;

import java.util.Map;

/** Fresh singletons per test, playable music, taps on nodes at their world centre, the exit path. */
public abstract class AppJobsBase extends AppTestBase {

	@Before
	public void fresh() {
		// Destroying G first makes each test build its game state anew instead of inheriting the
		// previous test's singleton.
		G.GetInstance().Destroy();
		Sound.m_bLostAudioFocus = false;
		SoundEngine.sharedEngine().realesAllSounds();
		// Every data source reports a 60000 ms length and no preparation delay, so the shadow
		// players can be prepared and started.
		ShadowMediaPlayer.setMediaInfoProvider((DataSource ds) -> new ShadowMediaPlayer.MediaInfo(60000, 0));
	}

	/** The logo scene, a touch that moves on to the menu, and its slide-in. */
	protected <T> T toMenu() {
		// start() runs only when no activity exists yet; otherwise the running activity is reused.
		if (activity == null) start();
		tap(240, 400);
		// The 500 ms idle lets the next scene finish sliding in before it is read.
		idle(500);
		return scene();
	}

	@SuppressWarnings("unchecked")
	protected <T> T scene() {
		return (T) S.SceneManager.GetScene();
	}

	protected void key(int keyCode) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
		idle(50);
	}

	/** The menu's music player as the sound engine holds it (null when none was made or it stopped). */
	protected static MediaPlayer bgm() {
		// The map is read by its private field name, so renaming that field in the engine breaks
		// this helper.
		Map<Integer, MediaPlayer> sounds = field(SoundEngine.sharedEngine(), "soundsMap");
		return sounds.get(R.raw.bgm);
	}

	/** Whether the effect was played since the last ask. */
	protected static boolean effectPlayed(int resId) {
		SoundPool sp = field(SoundEngine.sharedEngine(), "sp");
		boolean played = shadowOf(sp).wasResourcePlayed(resId);
		// Clearing after each read makes the answer cover only the effects played since the
		// previous call.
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
