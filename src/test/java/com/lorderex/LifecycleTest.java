/*
 * Drives AppStartActivity's lifecycle through the Robolectric controller and reads the system's
 * state back from shadows: scheduled alarms by receiver class, the audio focus listener, the music
 * volume and posted notifications. Pausing and the exit arm alarm receivers 1 to 3, and resuming
 * cancels them. In the game, a pause holds the timer, the popup and the deal until resume. Other
 * tests broadcast to each receiver to check its notification text, and pause, stop, start and
 * resume again to see achievement steps synced back.
 */
package com.lorderex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.KeyEvent;

import com.ace.Framework.Sound;
import com.lorderex.Assist.G;
import com.lorderex.Assist.S;
import com.lorderex.Game.GameMain;
import com.lorderex.Popup.RankPopup;
import com.lorderex.Popup_Game.Popup_레벨;
import com.lorderex.Receiver.AlarmReceiver1;
import com.lorderex.Receiver.AlarmReceiver2;
import com.lorderex.Receiver.AlarmReceiver3;
import com.lorderex.Receiver.AlarmReceiver4;
import com.lorderex.Receiver.AlarmReceiver5;
import com.lorderex.Scene.Scene_게임;
import com.lorderex.Scene.Scene_메인;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.HashSet;
import java.util.Set;

/** The activity's lifecycle, exit, sound keys and focus, alarms and their notifications. */
public class LifecycleTest extends AppJobsBase {

	/**
	 * Collects the receiver class of every scheduled alarm, read from the saved intent of its
	 * PendingIntent.
	 */
	static Set<String> alarmReceivers() {
		AlarmManager am = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
		Set<String> out = new HashSet<String>();
		for (ShadowAlarmManager.ScheduledAlarm a : shadowOf(am).getScheduledAlarms())
			out.add(shadowOf(a.operation).getSavedIntent().getComponent().getShortClassName());
		return out;
	}

	static final Set<String> ARMED = new HashSet<String>(java.util.Arrays.asList(
			"com.lorderex.Receiver.AlarmReceiver1", "com.lorderex.Receiver.AlarmReceiver2", "com.lorderex.Receiver.AlarmReceiver3"));

	@Test
	public void backKeyOnMenuAsksToExitThenSavesArmsAlarmsAndEnds() {
		toMenu();
		// The G in use before the exit is kept so the test can show that a different instance
		// exists afterwards.
		G before = S.G;
		S.G.m_i승리 = 5;
		assertTrue(alarmReceivers().isEmpty());
		exitThroughDialog();
		// Alarms 4 and 5 belong to the monthly ranking, which ended with 2017.
		assertEquals(ARMED, alarmReceivers());
		assertNotSame(before, G.GetInstance());

		// Starting again loads the save made on exit, so the 5 wins set before it come back.
		start();
		assertEquals(5, S.G.m_i승리);
	}

	@Test
	public void pauseAndResumeInMenuStopAndRestartMusicAndArmAndCancelAlarms() {
		Scene_메인 menu = toMenu();
		// The monthly ranking popup is opened so its no button can be watched across the pause.
		tap(field(menu, "m_sprite월간랭킹"));
		RankPopup rank = topPopup();
		assertTrue(bgm().isPlaying());

		// Pause stops the music and arms the three alarms. After 1 s the popup's no sprite is
		// hidden.
		controller.pause();
		assertFalse(bgm().isPlaying());
		assertEquals(ARMED, alarmReceivers());
		idle(1000);
		assertFalse(rank.m_spriteNo.getVisible());

		// Resume restarts the music and cancels every alarm, and the no sprite shows again within
		// 400 ms.
		controller.resume();
		assertTrue(bgm().isPlaying());
		assertTrue(alarmReceivers().isEmpty());
		idle(400);
		assertTrue(rank.m_spriteNo.getVisible());
	}

	@Test
	public void pauseAndResumeInGameHoldTheTimerPopupAndDealingEffects() {
		toMenu();
		// 200 ms after the start button, the level popup is up over the game.
		tap(field(scene(), "m_sprite게임시작"));
		idle(200);
		Scene_게임 game = scene();
		GameMain main = game.m_GameMain;
		assertTrue(topPopup() instanceof Popup_레벨);

		controller.pause();
		// The game timer must not move during 3 s of pause, and the popup stays. After resume the
		// timer advances by at least the 1.5 s idled, and the popup is gone.
		long t = S.G.m_Timer.GetTime();
		idle(3000);
		assertEquals(t, S.G.m_Timer.GetTime());
		assertTrue(topPopup() instanceof Popup_레벨);

		controller.resume();
		idle(1500);
		assertTrue(S.G.m_Timer.GetTime() >= t + 1500);
		assertNull(topPopup());
		// m_i딜 counts the cards dealt. Mid-deal it lies between 0 and 28, it holds still during a
		// pause, and after resume it reaches 28 within 5 s.
		int dealt = field(main, "m_i딜");
		assertTrue(dealt > 0 && dealt < 28);

		controller.pause();
		idle(2000);
		assertEquals(dealt, (int) field(main, "m_i딜"));
		controller.resume();
		idle(5000);
		assertEquals(28, (int) field(main, "m_i딜"));
	}

	@Test
	public void audioFocusLossPausesMusicUntilFocusReturns() throws Exception {
		toMenu();
		// The listener is the one the app passed with its last audio focus request.
		AudioManager.OnAudioFocusChangeListener focus = shadowOf((AudioManager) activity.getSystemService(Context.AUDIO_SERVICE)).getLastAudioFocusRequest().listener;
		// After a transient loss, a pause and resume must not restart the music. Only the gain
		// restarts it and clears Sound.m_bLostAudioFocus.
		focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
		assertFalse(bgm().isPlaying());
		controller.pause();
		controller.resume();
		assertFalse(bgm().isPlaying());
		focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
		assertTrue(bgm().isPlaying());
		assertFalse(Sound.m_bLostAudioFocus);
	}

	@Test
	public void volumeKeysChangeTheMusicStream() {
		toMenu();
		AudioManager am = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		// Each volume key moves the music stream by one step: from 5 up to 6, then down twice to
		// 4.
		am.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
		key(KeyEvent.KEYCODE_VOLUME_UP);
		assertEquals(6, am.getStreamVolume(AudioManager.STREAM_MUSIC));
		key(KeyEvent.KEYCODE_VOLUME_DOWN);
		key(KeyEvent.KEYCODE_VOLUME_DOWN);
		assertEquals(4, am.getStreamVolume(AudioManager.STREAM_MUSIC));
	}

	@Test
	public void eachAlarmReceiverPostsItsNotification() {
		start();
		// Level 4 appears in the texts of receivers 2 and 3, and the current month in those of
		// receivers 4 and 5.
		S.G.m_i유저레벨 = 4;
		Context ctx = RuntimeEnvironment.getApplication();
		NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
		int month = S.U.GetCurrentMonth();
		Class<?>[] receivers = { AlarmReceiver1.class, AlarmReceiver2.class, AlarmReceiver3.class, AlarmReceiver4.class, AlarmReceiver5.class };
		String[] texts = { "출석하고 보너스를 받으세요!", "3일간 레벨4에 머무르고 있습니다!", "일주일간 레벨4에 머무르고 있습니다!",
				month + "월 랭킹 경쟁 시작! 상위 랭킹에 도전하세요!", month + "월 랭킹 경쟁이 곧 종료됩니다!" };
		for (int i = 0; i < receivers.length; i++) {
			// Each receiver gets an explicit broadcast. After 10 ms, notification 0 must carry the
			// app name and that receiver's text, and only one notification is ever posted.
			ctx.sendBroadcast(new Intent(ctx, receivers[i]));
			idle(10);
			Notification n = shadowOf(nm).getNotification(0);
			assertEquals(ctx.getString(com.ace.ads.R.string.app_name), shadowOf(n).getContentTitle().toString());
			assertEquals(texts[i], shadowOf(n).getContentText().toString());
			assertEquals(1, shadowOf(nm).size());
		}
	}

	@Test
	public void signingInAgainSyncsAchievementStepsBack() {
		start();
		// m_업적[2] is read before registering. It stays the same until the stop and start, after
		// which it has grown by 7, and the unlock of 22 shows as m_등록[21].
		int steps = S.Achievement_2.m_업적[2];
		activity.RegisterStep(3, 7);
		activity.RegisterUnlock(22);
		assertEquals(steps, S.Achievement_2.m_업적[2]);
		controller.pause().stop();
		controller.start().resume();
		assertEquals(steps + 7, S.Achievement_2.m_업적[2]);
		assertEquals(1, S.Achievement_2.m_등록[21]);
	}
}
