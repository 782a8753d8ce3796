/*
 * Applies pause, resume and reset of actions to whatever scene the scene manager currently
 * returns, which must not be null.
 */
package com.ace.Manager;

import com.ace.Assist.AceHelper;

/**
 * The actions of the running scene: Pause and Resume reach every node under it (popups and effects
 * included), Reset stops the scene's own actions before the scene is replaced.
 */
public class ActionManager
{
	public void Pause()
	{
		Cocos2dManager.PauseAll(AceHelper.m_SceneManager.GetScene());
	}

	public void Resume()
	{
		Cocos2dManager.ResumeAll(AceHelper.m_SceneManager.GetScene());
	}

	public void Reset()
	{
		AceHelper.m_SceneManager.GetScene().stopAllActions();
	}
}
