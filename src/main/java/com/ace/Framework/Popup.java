/*
 * Opens popups through the shared PopupManager, optionally playing the popup sound first. The
 * BUTTON constants are the values a popup reports to its listener.
 */
package com.ace.Framework;

import com.ace.Assist.AceHelper;

public class Popup
{
	public static final int BUTTON_YES = 1;
	public static final int BUTTON_NO = 2;
	public static final int BUTTON_SPECIAL = 3;

	public static void Show(Popup_Base popup)
	{
		// A sound resource id of 0 plays nothing.
		Sound.PlayEffect(AceHelper.m_iPopupSoundResID);
		ShowNoSound(popup);
	}

	public static void ShowNoSound(Popup_Base popup)
	{
		AceHelper.m_PopupManager.Show(popup);
	}
}
