/*
 * Starts an effect through the shared EffectManager, which must already be assigned in AceHelper.
 */
package com.ace.Framework;

import com.ace.Assist.AceHelper;

public class Effect
{
	public static void Start(Effect_Base effect)
	{
		AceHelper.m_EffectManager.Start(effect);
	}
}
