// Stand-in for the cocos2d-for-Android engine (org.cocos2d): music through MediaPlayer, effects through SoundPool.
package org.cocos2d.sound;

import java.util.HashMap;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

public class SoundEngine {
	private static SoundEngine s_shared;

	private final HashMap<Integer, MediaPlayer> soundsMap = new HashMap<Integer, MediaPlayer>();
	private final HashMap<Integer, Integer> effectsMap = new HashMap<Integer, Integer>();
	private SoundPool sp = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
	private int lastSndId = -1;

	public static SoundEngine sharedEngine() {
		if (s_shared == null) s_shared = new SoundEngine();
		return s_shared;
	}

	// ---- music ----
	public void playSound(Context ctxt, int resId, boolean loop) {
		if (lastSndId != -1 && lastSndId != resId) pauseSound();
		MediaPlayer mp = soundsMap.get(resId);
		if (mp == null) {
			mp = MediaPlayer.create(ctxt, resId);
			if (mp == null) return;
			soundsMap.put(resId, mp);
		}
		lastSndId = resId;
		mp.setLooping(loop);
		mp.start();
	}

	public void pauseSound() {
		MediaPlayer mp = soundsMap.get(lastSndId);
		if (mp != null && mp.isPlaying()) mp.pause();
	}

	public void resumeSound() {
		MediaPlayer mp = soundsMap.get(lastSndId);
		if (mp != null) mp.start();
	}

	public void stopSound() {
		MediaPlayer mp = soundsMap.remove(lastSndId);
		if (mp != null) {
			mp.stop();
			mp.release();
		}
		lastSndId = -1;
	}

	public void realesAllSounds() {
		for (MediaPlayer mp : soundsMap.values()) mp.release();
		soundsMap.clear();
		lastSndId = -1;
	}

	// ---- effects ----
	private void preloadEffect(Context app, int resId) {
		if (!effectsMap.containsKey(resId)) effectsMap.put(resId, sp.load(app, resId, 1));
	}

	public int playEffect(Context app, int resId) {
		preloadEffect(app, resId);
		// Volume is fixed at 1 here; cocos2d's engine uses its adjustable effects volume.
		return sp.play(effectsMap.get(resId), 1, 1, 0, 0, 1);
	}

	public void realesAllEffects() {
		sp.release();
		effectsMap.clear();
		sp = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
	}
}
