/*
 * Plays a three-frame smoke animation at a card's position: the constructor flips the card's y,
 * adds the first smoke frame and builds the animate-then-onEnd sequence, onStart runs it on the
 * sprite, and onPause and onResume stop and restart the sprite's actions once started. The
 * sequence is built once and kept in m_action, and onStart is what runs it.
 */
package com.lorderex.Effect;

import com.ace.Assist.AceHelper;
import com.ace.Framework.Effect_Base;
import com.ace.Framework.Listener;
import com.lorderex.Game.Card;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCSprite;

public class Effect_피뺏기 extends Effect_Base
{
	// 변수
	CCSprite					m_spriteEffect = MakeSprite("effect/smog_1.png");
	CCSequence				m_action;
	
	// 생성자
	public Effect_피뺏기(Card card, Listener listener)
	{
		m_Listener = listener;
		m_x = card.getPosition().x;
		// Flips the card's y against an 800 high screen and lifts it 30, e.g. y 500 gives 270.
		m_y = AceHelper.SCREEN_HEIGHT - card.getPosition().y - 30 ;
		AddChild(this, m_spriteEffect, m_x, m_y);
		CCAnimation cAnimation = CCAnimation.animation("Effect_\ud53c\ube8f\uae30") ;
		for (int i = 0; i < 3; i++)
			cAnimation.addFrame(String.format("effect/smog_%d.png", i + 1));
		// The last argument, false, leaves the sprite on the final smoke frame instead of
		// restoring the first one.
		CCAnimate cAction = CCAnimate.action(0.3f, cAnimation , false);
		// The three smoke frames share 0.3 s, 0.1 s each, and onEnd fires only after the last one.
		m_action = CCSequence.actions(cAction, CCCallFunc.action(this, "onEnd"));
	}

	public void onStart()
	{
		super.onStart();
		m_spriteEffect.runAction(m_action);
	}
	
	public void onPause()
	{
		// Before onStart, no action has run yet, so there is nothing to pause or resume.
		if (m_bStart)
		{
			m_spriteEffect.pauseSchedulerAndActions();
		}
	}

	public void onResume()
	{
		if (m_bStart)
		{
			m_spriteEffect.resumeSchedulerAndActions();
		}
	}
}
