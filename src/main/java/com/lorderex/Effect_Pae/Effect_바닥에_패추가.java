/*
 * Plays the hit flash when a card lands on a face-up floor place. The constructor places two
 * preloaded frame animations from the place's position, effect 1 following the stack depth and
 * effect 2 shown only on a place that holds two or more cards, and builds both sequences with one
 * shared duration. onStart chooses the landing sound from the place's card count and the player's
 * Go count, tilts the card by a small random angle unless it is alone, and runs both animations;
 * only effect 1 calls onEnd.
 */
package com.lorderex.Effect_Pae;

import com.ace.Framework.Effect_Base;
import com.ace.Framework.Listener;
import com.lorderex.Assist.S;
import com.lorderex.Game.Card;
import com.lorderex.Manager.Manager_게임속도;
import com.lorderex.Manager.Manager_프리로드;
import com.lorderex.Manager.SoundPlayManager;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCSprite;

public class Effect_바닥에_패추가 extends Effect_Base
{
	// 변수
	int						m_iUser;
	Card					m_Card;
	int						m_iSlotID;

	CCSequence				m_action;
	CCSequence				m_action2;
	
	/**
	 * Both sprites open on frame 0, and each frame list needs at least 3 entries for the loops
	 * below.
	 */
	CCSprite				m_spriteEffect1 = CCSprite.sprite(Manager_프리로드.m_spriteEffectHit1.get(0));
	CCSprite				m_spriteEffect2 = CCSprite.sprite(Manager_프리로드.m_spriteEffectHit2.get(0));
	
	// 생성자
	public Effect_바닥에_패추가(int iUser, Card card, int iSlotID, Listener listener)
	{
		m_Listener = listener;
		m_iUser = iUser;
		this.m_Card = card;
		this.m_iSlotID = iSlotID;

		// Draw depth shifts effect 1 by the same amount on both axes, following stacked cards.
		int iDepth = S.G.m_카드매니저.m_BadakOpenedSlot.GetDrawDepth(iSlotID);

		// E.g. a slot at (300, 400) with depth 2 puts effect 1 at (280, 370).
		m_x = S.G.m_카드매니저.m_BadakOpenedSlot.GetSlotX(iSlotID) - 22 + iDepth;
		m_y = S.G.m_카드매니저.m_BadakOpenedSlot.GetSlotY(iSlotID) - 32 + iDepth;
		// iDepth comes from GetDrawDepth, which is (count - 1) × 8 with a floor of 0, so a
		// one-card place gives 0 and a three-card place gives 16.
		AddChild(this, m_spriteEffect1, m_x, m_y);

		// Read once and used for both animations, so they last equally long.
		float fDuration = Manager_게임속도.BadakOpenedAddAnimation();
		CCAnimation cAnimation = CCAnimation.animation("Effect_BadakOpenedAdd");
		for (int i = 0; i < 3; i++) cAnimation.addFrame(Manager_프리로드.m_spriteEffectHit1.get(i));
		CCAnimate cAction = CCAnimate.action(fDuration, cAnimation , false);
		
		// Effect 2 ignores depth, and m_x, m_y end up holding its point, not effect 1's.
		m_x = S.G.m_카드매니저.m_BadakOpenedSlot.GetSlotX(iSlotID) - 399;
		m_y = S.G.m_카드매니저.m_BadakOpenedSlot.GetSlotY(iSlotID) - 383;
		AddChild(this, m_spriteEffect2, m_x, m_y);

		CCAnimation cAnimation2 = CCAnimation.animation("Effect_BadakOpenedAdd2");
		for (int i = 0; i < 3; i++) cAnimation2.addFrame(Manager_프리로드.m_spriteEffectHit2.get(i));
		CCAnimate cAction2 = CCAnimate.action(fDuration, cAnimation2 , false);
		
		// Only effect 1's sequence calls onEnd; both animations use fDuration, so they finish
		// together.
		m_action = CCSequence.actions(cAction, CCCallFunc.action(this, "onEnd"));
		// m_action2 carries no callback, so effect 2 simply stops on its last frame.
		m_action2 = CCSequence.actions(cAction2);
		// Effect 2 shows only when the slot holds 2 or more cards.
		if (S.G.m_카드매니저.m_BadakOpenedSlot.GetCardCount(m_iSlotID) < 2) m_spriteEffect2.setVisible(false);
	}
	
	public void onStart()
	{
		super.onStart();

		// A count of exactly 1 plays the empty-spot sound and skips the tilt. Other counts choose
		// the sound by the player's Go count.
		if (S.G.m_카드매니저.m_BadakOpenedSlot.GetCardCount(m_iSlotID) == 1) SoundPlayManager.fn_패_빈곳();
		else
		{
			// 사운드
			if (m_iUser == 1)
			{
				// A Go count of 3 or more switches to the stronger sound.
				if (S.G.m_유저게임매니저.m_iGo >= 3) SoundPlayManager.fn_패_강함();
				else SoundPlayManager.fn_패_기본();
			}
			else
			{
				// Any user other than 1 takes the computer's Go count from S.G.m_컴게임매니저.
				if (S.G.m_컴게임매니저.m_iGo >= 3) SoundPlayManager.fn_패_강함();
				else SoundPlayManager.fn_패_기본();
			}
			
			// 회전 각
			if (S.U.GetRandom(0, 1) == 1) this.m_Card.setRotation(S.U.GetRandom(1, 5));
			else this.m_Card.setRotation(-S.U.GetRandom(1, 5));
		}		
		
		// 애니메이션
		m_spriteEffect1.runAction(m_action);
		// The tilt is applied at once with setRotation, before these start: GetRandom(0, 1) picks
		// the sign and GetRandom(1, 5) the size.
		m_spriteEffect2.runAction(m_action2);
	}
	
	public void onPause()
	{
		if (m_bStart)
		{
			// Both sprites carry actions, so both are paused and resumed.
			m_spriteEffect1.pauseSchedulerAndActions();
			m_spriteEffect2.pauseSchedulerAndActions();
		}
	}

	public void onResume()
	{
		if (m_bStart)
		{
			m_spriteEffect1.resumeSchedulerAndActions();
			m_spriteEffect2.resumeSchedulerAndActions();
		}
	}
}
