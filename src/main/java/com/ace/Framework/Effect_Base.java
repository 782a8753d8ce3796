/*
 * A base for timed overlays: subclasses override the hooks and call onEnd when they finish, and
 * onEnd hands control back through m_Listener exactly once.
 */
package com.ace.Framework;

import com.ace.Assist.AceHelper;

import org.cocos2d.types.CGSize;

/**
 * A full-screen node that the effect manager puts above the scene. Effect.Start calls onStart;
 * onEnd removes it and calls m_Listener.
 */
public class Effect_Base extends Node_Base
{
	public Listener m_Listener;
	public float m_x, m_y;
	public boolean m_bStart;

	public Effect_Base()
	{
		setContentSize(CGSize.make(AceHelper.SCREEN_WIDTH, AceHelper.SCREEN_HEIGHT));
	}

	public void onStart()
	{
		m_bStart = true;
	}

	public void onPause() {}
	public void onResume() {}

	public void onEnd()
	{
		// Remove fails once the effect has already ended or been dropped by Reset, so a repeated
		// onEnd neither removes nor notifies again.
		if(!AceHelper.m_EffectManager.Remove(this))
			return;
		if(m_Listener != null)
			m_Listener.onComplete();
	}
}
