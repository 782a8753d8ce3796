/*
 * Keeps the list of running effects in step with their nodes in the scene. An effect counts as
 * running exactly while it is in the list, which is what makes Remove and Effect_Base.onEnd act
 * only once.
 */
package com.ace.Manager;

import com.ace.Assist.AceHelper;
import com.ace.Framework.Effect_Base;

import java.util.ArrayList;

/** The running effects, above the scene and below the popups. */
public class EffectManager
{
	/**
	 * Below PopupManager's range of 1000 and up, so popups cover effects.
	 */
	static final int Z_EFFECT = 500;

	ArrayList<Effect_Base> m_listEffect = new ArrayList<Effect_Base>();

	public void Start(Effect_Base effect)
	{
		m_listEffect.add(effect);
		AceHelper.m_SceneManager.GetScene().addChild(effect, Z_EFFECT);
		effect.onStart();
	}

	/** Takes the effect off the scene; false if it was not running. */
	public boolean Remove(Effect_Base effect)
	{
		if(!m_listEffect.remove(effect))
			return false;
		Cocos2dManager.Remove(effect);
		return true;
	}

	public void Pause()
	{
		// Iterates over a copy so that a hook may end its effect and remove it from the list.
		for(Effect_Base effect : new ArrayList<Effect_Base>(m_listEffect))
			effect.onPause();
	}

	public void Resume()
	{
		for(Effect_Base effect : new ArrayList<Effect_Base>(m_listEffect))
			effect.onResume();
	}

	/** Drops every effect without calling its listener (the scene is being changed). */
	public void Reset()
	{
		for(Effect_Base effect : m_listEffect)
			Cocos2dManager.Remove(effect);
		m_listEffect.clear();
	}
}
