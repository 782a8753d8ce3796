/*
 * Tracks one looping music resource and whether the engine is actually playing it, so pause,
 * resume and the music setting can be applied later.
 */
package com.ace.Framework;

import com.ace.Assist.AceHelper;
import com.ace.Manager.AppManager;

import org.cocos2d.sound.SoundEngine;

/** Background music (one looping track) and sound effects, as the settings allow. */
public class Sound
{
	public static boolean m_bLostAudioFocus;

	static int m_iBgmResID;
	static boolean m_bBgmStarted;

	public static void PlayBgm(int iResID)
	{
		// The id is remembered even when music may not play now, so ResumeBgm can start it once
		// the setting or the audio focus allows.
		m_iBgmResID = iResID;
		m_bBgmStarted = false;
		if(!AceHelper.m_bBGM || m_bLostAudioFocus)
			return;
		SoundEngine.sharedEngine().playSound(AppManager.GetMainContext(), iResID, true);
		m_bBgmStarted = true;
	}

	public static void StopBgm()
	{
		// The engine is stopped only if this class started it.
		if(m_bBgmStarted)
			SoundEngine.sharedEngine().stopSound();
		m_iBgmResID = 0;
		m_bBgmStarted = false;
	}

	public static void PauseBgm()
	{
		if(m_bBgmStarted)
			SoundEngine.sharedEngine().pauseSound();
	}

	/** Resumes the current track, or starts it if it could not start before. */
	public static void ResumeBgm()
	{
		if(m_iBgmResID == 0 || !AceHelper.m_bBGM || m_bLostAudioFocus)
			return;
		// If the engine is playing this track, it resumes where it paused. Otherwise the track
		// never started, because music was off or focus was lost at PlayBgm, and it plays from the
		// beginning.
		if(m_bBgmStarted)
			SoundEngine.sharedEngine().resumeSound();
		else
			PlayBgm(m_iBgmResID);
	}

	public static void PlayEffect(int iResID)
	{
		if(!AceHelper.m_bSound || iResID == 0)
			return;
		SoundEngine.sharedEngine().playEffect(AppManager.GetMainContext(), iResID);
	}
}
