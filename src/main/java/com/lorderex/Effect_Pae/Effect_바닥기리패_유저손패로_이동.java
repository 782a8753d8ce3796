/*
 * Moves a card drawn from the floor pile into the user's hand: the constructor adopts the card as
 * a child, converts the target's y and builds a move-and-scale sequence, onStart plays the move
 * sound and runs it on the card, and onPause and onResume stop and restart the card's actions once
 * started. The duration comes from Manager_게임속도, so the game speed setting decides how long the
 * move takes.
 */
package com.lorderex.Effect_Pae;

import com.ace.Framework.Effect_Base;
import com.ace.Framework.Listener;
import com.ace.Manager.Cocos2dManager;
import com.lorderex.Assist.S;
import com.lorderex.Game.Card;
import com.lorderex.Manager.Manager_게임속도;
import com.lorderex.Manager.SoundPlayManager;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.actions.interval.CCSpawn;
import org.cocos2d.types.CGPoint;

public class Effect_바닥기리패_유저손패로_이동 extends Effect_Base
{
	// 변수
	Card					m_Card;
	CCSequence				m_action;
	
	// 생성자
	public Effect_바닥기리패_유저손패로_이동(Card card, CGPoint point, Listener listener)
	{
		m_Listener = listener;
		m_Card = card;

		m_x = point.x;
		// Only y goes through ConvertY; x is used as given.
		m_y = Cocos2dManager.ConvertY(this, point.y);

		// The card becomes a child of this effect, and this node is placed at the converted point.
		addChild(m_Card);

		float fScale;
		// In mini view the card shrinks to 0.47 instead of 0.665 when it lands in the hand.
		if (S.G.m_b유저패미니뷰모드) fScale = Card.MINIVIEWSCALE;
		else fScale = Card.LARGESCALE;
		
		float fDuration = Manager_게임속도.BadakClosedToUserClosed();
		// The move and the scale share one duration and run together; onEnd follows.
		m_action = CCSequence.actions(CCSpawn.actions(CCMoveTo.action(fDuration, CGPoint.ccp(m_x, m_y)), CCScaleTo.action(fDuration, fScale)), CCCallFunc.action(this, "onEnd"));
	}
	
	public void onStart()
	{
		super.onStart();
		SoundPlayManager.fn_패_이동();
		// The action runs on the card, which is why pause and resume act on the card and not on
		// this node.
		m_Card.runAction(m_action);
	}

	public void onPause()
	{
		if (m_bStart)
		{
			m_Card.pauseSchedulerAndActions();
		}
	}

	public void onResume()
	{
		if (m_bStart)
		{
			m_Card.resumeSchedulerAndActions();
		}
	}
}
