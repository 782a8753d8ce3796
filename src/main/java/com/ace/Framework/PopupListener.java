/*
 * The callback that a popup's onClose makes once, after the popup is removed, with the button that
 * closed it.
 */
package com.ace.Framework;

public interface PopupListener
{
	/** button is the popup's m_iButton: Popup.BUTTON_YES, BUTTON_NO, BUTTON_SPECIAL or 0. */
	void onComplete(Popup_Base popup, int button);
}
