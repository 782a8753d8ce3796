/*
 * Plays the bomb sound for the given user and ends at once; it adds no sprite, leaves pause and
 * resume empty and, unlike the other effects here, raises no counter.
 */
package com.lorderex.Effect;

import com.ace.Framework.Effect_Base;
import com.ace.Framework.Listener;
import com.lorderex.Manager.SoundPlayManager;

public class Effect_폭탄 extends Effect_Base
{
	// 변수
	int						m_iUser;
	
	// 생성자
	public Effect_폭탄(int iUser, Listener listener)
	{
		m_Listener = listener;
		m_iUser = iUser;
	}

	public void onStart()
	{
		super.onStart();
		SoundPlayManager.fn_폭탄(m_iUser);
		// There is no animation to wait for, so the effect ends as soon as the sound has started.
		onEnd();
	}
	
	public void onPause()
	{
	}

	public void onResume()
	{
	}
}
