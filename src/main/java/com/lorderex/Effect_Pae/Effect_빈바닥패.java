/*
 * Plays a smoke animation with its top-left corner at a card's position: the constructor pins the
 * first smoke frame there and builds the three-frame animate followed by onEnd, onStart runs it on
 * the sprite, and onPause and onResume act on the sprite only after start. Its length comes from
 * Manager_게임속도.SmogAnimation, unlike the fixed 0.3 s in Effect_피뺏기.
 */
package com.lorderex.Effect_Pae;

import com.ace.Framework.Effect_Base;
import com.ace.Framework.Listener;
import com.lorderex.Game.Card;
import com.lorderex.Manager.Manager_게임속도;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCSprite;

public class Effect_빈바닥패 extends Effect_Base
{
	// 변수
	CCSprite					m_spriteEffect = MakeSprite("effect/smog_1.png");
	CCSequence				m_action;
	
	// 생성자
	public Effect_빈바닥패(Card card, Listener listener)
	{
		m_Listener = listener;
		// The card's position is used unchanged, with no y flip, unlike the other smoke effect.
		m_x = card.getPosition().x;
		m_y = card.getPosition().y;

		// A top-left anchor puts the smoke's corner at the card's position.
		m_spriteEffect.setRelativeAnchorPoint(true);
		m_spriteEffect.setAnchorPoint(0, 1);
		m_spriteEffect.setPosition(m_x, m_y);
		addChild(m_spriteEffect);
		
		CCAnimation cAnimation = CCAnimation.animation("Effect_Smog") ;
		for (int i = 0; i < 3; i++)
			cAnimation.addFrame(String.format("effect/smog_%d.png", i + 1));
		// false leaves the last smoke frame on screen when the animation ends.
		CCAnimate cAction = CCAnimate.action(Manager_게임속도.SmogAnimation(), cAnimation, false);
		// onEnd fires after all three frames, timed by SmogAnimation.
		m_action = CCSequence.actions(cAction, CCCallFunc.action(this, "onEnd"));
	}
	
	public void onStart()
	{
		super.onStart();
		// The sequence runs on the sprite, which is why pause and resume act on the sprite.
		m_spriteEffect.runAction(m_action);
	}
	
	public void onPause()
	{
		// Before onStart, no action has run yet, so pause and resume do nothing.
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
