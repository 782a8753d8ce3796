/*
 * Shows one of three 단 marks, chosen by type 1, 2 or 3, on the given user's side of the screen.
 * onStart counts it for user 1, plays the matching sound, resets that type's 비상 mark for the user
 * and runs a grow-and-spin sequence that calls Finish, which sets the matching game mark and only
 * then calls onEnd. The three switches on m_iType have to stay in step, and the mark calls go
 * through the shared S.G.m_게임마크.
 */
package com.lorderex.Effect;

import com.ace.Framework.Effect_Base;
import com.ace.Framework.Listener;
import com.lorderex.Assist.S;
import com.lorderex.Manager.SoundPlayManager;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCRotateBy;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.actions.interval.CCSpawn;
import org.cocos2d.nodes.CCSprite;

public class Effect_홍청초단 extends Effect_Base
{
	// 변수
	int						m_iType;
	int						m_iUser;
	CCSprite					m_spriteEffect;

	// 생성자
	public Effect_홍청초단(int iType, int iUser, Listener listener)
	{
		m_Listener = listener;
		m_iUser = iUser;
		m_iType = iType;
		
		// Only types 1, 2 and 3 choose a sprite and its x; every later switch covers the same
		// three.
		switch (m_iType)
		{
			// Type 3 sits at x 224, type 1 at 262 and type 2 at 300, so the three marks lie 38
			// apart.
			case 1 : m_spriteEffect = MakeSprite("effect/dan_hong.png"); m_x = 262; break;
			case 2 : m_spriteEffect = MakeSprite("effect/dan_chung.png"); m_x = 300; break;
			case 3 : m_spriteEffect = MakeSprite("effect/dan_cho.png"); m_x = 224; break;
		}

		// User 1 puts the mark at y 626 and anyone else at y 34, with the same x.
		if (iUser == 1)
			AddChildCenter(this, m_spriteEffect, m_x, 626);
		else
			AddChildCenter(this, m_spriteEffect, m_x, 34);

		// Starts invisible at scale 0 so onStart can grow it to 0.8.
		m_spriteEffect.setScale(0);
	}

	public void onStart()
	{
		super.onStart();

		// 횟수
		if (m_iUser == 1)
		{
			switch (m_iType)
			{
				case 1 : S.G.m_i홍단++; break;
				case 2 : S.G.m_i청단++; break;
				case 3 : S.G.m_i초단++; break;
			}
		}
		// 사운드
		switch (m_iType)
		{
			case 1 : SoundPlayManager.fn_홍단(m_iUser); break;
			case 2 : SoundPlayManager.fn_청단(m_iUser); break;
			case 3 : SoundPlayManager.fn_초단(m_iUser); break;
		}
		// 마크
		switch (m_iType)
		{
			// The 비상 mark is reset at the start, and the plain mark is only set in Finish.
			case 1 : S.G.m_게임마크.fn_홍단비상마크초기화(m_iUser); break;
			case 2 : S.G.m_게임마크.fn_청단비상마크초기화(m_iUser); break;
			case 3 : S.G.m_게임마크.fn_초단비상마크초기화(m_iUser); break;
		}
		// 애니메이션
		CCSequence cSequence = CCSequence.actions(CCSpawn.actions(CCScaleTo.action(0.2f, 0.8f), CCRotateBy.action(0.2f, 350)), CCDelayTime.action(0.5f), CCCallFunc.action(this, "Finish"));
		// The sequence calls Finish by name instead of onEnd, so the mark is set before the effect
		// ends.
		m_spriteEffect.runAction(cSequence);
	}
	
	public void Finish()
	{
		// 마크
		switch (m_iType)
		{
			case 1 : S.G.m_게임마크.fn_홍단마크(m_iUser); break;
			case 2 : S.G.m_게임마크.fn_청단마크(m_iUser); break;
			case 3 : S.G.m_게임마크.fn_초단마크(m_iUser); break;
		}
		// onEnd comes last, after the mark for the type has been set.
		onEnd();
	}
	
	public void onPause()
	{
	}

	public void onResume()
	{
	}
}
