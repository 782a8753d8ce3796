/*
 * Base of modal popups: PopupManager adds one to the scene and forwards touches and the back key
 * only to the topmost. A touch that goes down on Yes or No plays the press effect and closes the
 * popup only if it is released on the same sprite. onClose removes the popup once and reports
 * m_iButton.
 */
package com.ace.Framework;

import com.ace.Assist.AceHelper;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

/**
 * A full-screen node that the popup manager puts above the scene, its top-left at (x, y).
 * m_spriteYes and m_spriteNo, when a popup sets them, are buttons closing it with BUTTON_YES and
 * BUTTON_NO.
 */
public class Popup_Base extends Node_Base
{
	public PopupListener m_Listener;
	public int m_iButton;
	public CCSprite m_spriteYes;
	public CCSprite m_spriteNo;
	public float m_fX, m_fY;
	/** Where the current touch went down. */
	float m_fTouchDownX, m_fTouchDownY;

	public Popup_Base(float x, float y, PopupListener listener)
	{
		m_fX = x;
		m_fY = y;
		m_Listener = listener;
		setContentSize(CGSize.make(AceHelper.SCREEN_WIDTH, AceHelper.SCREEN_HEIGHT));
		// With this top-left anchor, the SetPosition in PopupManager.Show puts the popup's
		// top-left corner at (m_fX, m_fY).
		setAnchorPoint(CGPoint.ccp(0, 1));
		// Calls update every frame, which forwards to onUpdate for subclasses.
		scheduleUpdate();
	}

	public void update(float dt)
	{
		onUpdate(dt);
	}

	public void onUpdate(float dt) {}

	public void onTouchDown(float x, float y)
	{
		m_fTouchDownX = x;
		m_fTouchDownY = y;
		// Yes is tested before No, and only the first hit gets the effect.
		if(m_spriteYes != null && m_spriteYes.getVisible() && TouchDownCheck(m_spriteYes, x, y)) { ButtonDownEffect(m_spriteYes, true); return; }
		if(m_spriteNo != null && m_spriteNo.getVisible() && TouchDownCheck(m_spriteNo, x, y)) { ButtonDownEffect(m_spriteNo, true); return; }
	}

	public void onTouchUp(float x, float y)
	{
		// m_iButton is set before onClose so the listener receives it; if neither sprite is hit,
		// the popup stays open and m_iButton keeps its value.
		if(m_spriteYes != null && m_spriteYes.getVisible() && TouchUpCheck(m_spriteYes, x, y)) { m_iButton = Popup.BUTTON_YES; onClose(); return; }
		if(m_spriteNo != null && m_spriteNo.getVisible() && TouchUpCheck(m_spriteNo, x, y)) { m_iButton = Popup.BUTTON_NO; onClose(); return; }
	}

	public void onTouchMove(float x, float y) {}

	/** A release counts only on the node that the touch went down on. */
	public boolean TouchUpCheck(CCNode node, float x, float y)
	{
		return TouchDownCheck(node, m_fTouchDownX, m_fTouchDownY) && TouchDownCheck(node, x, y);
	}

	public void onKeyBack()
	{
		// The back key closes the popup as if No was pressed, even when the popup has no No
		// sprite.
		m_iButton = Popup.BUTTON_NO;
		onClose();
	}

	/** Removes the popup and hands m_iButton to the listener; a second call does nothing. */
	public void onClose()
	{
		// Remove returns false once the popup has left the list, so only the first close notifies
		// the listener.
		if(!AceHelper.m_PopupManager.Remove(this))
			return;
		if(m_Listener != null)
			m_Listener.onComplete(this, m_iButton);
	}
}
