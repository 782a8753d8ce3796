/*
 * Owns the popup stack on top of the running scene and routes input to its top entry. The scene
 * manager hears when the stack goes from empty to non-empty and back.
 */
package com.ace.Manager;

import com.ace.Assist.AceHelper;
import com.ace.Framework.Popup_Base;
import com.ace.Framework.Scene_Base;

import java.util.ArrayList;

/**
 * The open popups, in order: the last one is on top and gets the touches and the back key. The
 * scene hears onPausePopup when the first opens and onResumePopup when the last closes.
 */
public class PopupManager
{
	static final int Z_POPUP = 1000;

	ArrayList<Popup_Base> m_listPopup = new ArrayList<Popup_Base>();

	public void Show(Popup_Base popup)
	{
		Scene_Base scene = AceHelper.m_SceneManager.GetScene();
		// Checked before adding, so the pause hook fires only for the first popup.
		if(m_listPopup.isEmpty())
			AceHelper.m_SceneManager.onPausePopup();
		m_listPopup.add(popup);
		// A popup's z is 1000 plus the stack size, for example 1001 and then 1002, which places it
		// above the effects at 500 and above earlier popups.
		scene.addChild(popup, Z_POPUP + m_listPopup.size());
		// Positioned after addChild, because SetPosition flips y against the parent's height.
		popup.SetPosition(popup, popup.m_fX, popup.m_fY);
	}

	/** Takes the popup off the scene; false if it was not open. */
	public boolean Remove(Popup_Base popup)
	{
		if(!m_listPopup.remove(popup))
			return false;
		Cocos2dManager.Remove(popup);
		// The resume hook fires only when the last popup closes.
		if(m_listPopup.isEmpty())
			AceHelper.m_SceneManager.onResumePopup();
		return true;
	}

	Popup_Base Top()
	{
		// Throws on an empty list; every caller below checks IsPopup first.
		return m_listPopup.get(m_listPopup.size() - 1);
	}

	public boolean IsPopup() { return !m_listPopup.isEmpty(); }
	public void TouchDownCheck(float x, float y) { if(IsPopup()) Top().onTouchDown(x, y); }
	public void TouchUpCheck(float x, float y) { if(IsPopup()) Top().onTouchUp(x, y); }
	public void TouchMoveCheck(float x, float y) { if(IsPopup()) Top().onTouchMove(x, y); }
	public void KeyBack() { if(IsPopup()) Top().onKeyBack(); }

	// The popups are children of the scene, so ActionManager.Pause and Resume already reach them.
	public void Pause() {}
	public void Resume() {}

	/** Drops every popup without calling its listener (the scene is being changed). */
	public void Reset()
	{
		for(Popup_Base popup : m_listPopup)
			Cocos2dManager.Remove(popup);
		m_listPopup.clear();
	}
}
