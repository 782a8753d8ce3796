package com.ace.Framework;

import com.ace.Assist.AceHelper;

import org.cocos2d.nodes.CCNode;

public class Node_Base extends CCNode implements Base_Helper
{
	/** The node pressed by the last ButtonDownEffect; cleared on the next touch down. */
	public CCNode m_pressNode;
	/** Where the current touch went down (set by the touch-down handler). */
	public float m_fTouchDownX, m_fTouchDownY;

	public void ButtonDownEffect(CCNode node, boolean bSound)
	{
		ButtonDownEffect(node, bSound ? AceHelper.m_iButtonSoundResID : 0);
	}

	public void ButtonDownEffect(CCNode node, int iSoundResID)
	{
		m_pressNode = node;
		ButtonPressAction(node, iSoundResID);
	}

	/** A release counts only on the node that the touch went down on. */
	public boolean TouchUpCheck(CCNode node, float x, float y)
	{
		return TouchDownCheck(node, m_fTouchDownX, m_fTouchDownY) && TouchDownCheck(node, x, y);
	}
}
