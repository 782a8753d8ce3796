/*
 * Static settings and shared manager references that the whole framework reads. The app assigns
 * the managers, and G's constructor and save-file load overwrite the settings, so nothing here
 * works until they are set.
 */
package com.ace.Assist;

import com.ace.Interface.SceneManager_Interface;
import com.ace.Manager.ActionManager;
import com.ace.Manager.EffectManager;
import com.ace.Manager.PopupManager;

/** The settings and shared references of the framework; the app fills them at start. */
public class AceHelper
{
	public static int SCREEN_WIDTH = 480;
	public static int SCREEN_HEIGHT = 800;
	public static boolean ALARM_ENABLE;

	public static int m_iGameSpeed = 2;
	public static boolean m_bSound = true;
	public static boolean m_bBGM = true;
	public static boolean m_bShare;
	public static boolean m_bReview;
	public static boolean m_bMessageAlarm = true;

	public static int m_iButtonSoundResID;
	public static int m_iPopupSoundResID;

	/**
	 * Every manager and Scene_Base reaches the running scene through this reference, so it must be
	 * set before any popup, effect or touch is handled.
	 */
	public static SceneManager_Interface m_SceneManager;
	public static PopupManager m_PopupManager;
	public static ActionManager m_ActionManager;
	public static EffectManager m_EffectManager;
}
