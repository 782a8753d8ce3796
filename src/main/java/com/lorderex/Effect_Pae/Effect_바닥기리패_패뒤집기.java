/*
 * Flips a card drawn from the floor pile face up: the card's anchor moves to its centre, it rises
 * 100 while growing to XLARGESCALE, turns edge-on, has its back hidden by SpriteChange, turns the
 * rest of the way and waits, then onEnd puts the anchor back at the top left and calls the base
 * onEnd. The card should be at MIDDLESCALE when the effect is built, since AnchorPointChange
 * corrects the position with that scale.
 */
package com.lorderex.Effect_Pae;

import com.ace.Framework.Effect_Base;
import com.ace.Framework.Listener;
import com.lorderex.Game.Card;
import com.lorderex.Manager.Manager_게임속도;
import com.lorderex.Manager.SoundPlayManager;

import org.cocos2d.actions.camera.CCOrbitCamera;
import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCMoveBy;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.actions.interval.CCSpawn;
import org.cocos2d.types.CGPoint;

public class Effect_바닥기리패_패뒤집기 extends Effect_Base
{
	// 변수
	Card					m_Card;
	CCSequence				m_action;
	
	// 생성자
	public Effect_바닥기리패_패뒤집기(Card card, Listener listener)
	{
		m_Listener = listener;
		m_Card = card;

		// These go to CCMoveBy as an offset: 0 in x and 100 in y.
		m_x = 0;
		m_y = 100;

		// This must come before the flip, because the orbit turns round the anchor.
		AnchorPointChange();
		addChild(m_Card);

		float fDurationTurn = Manager_게임속도.BadakClosedCardTurn();
		float fDurationTurnDelay = Manager_게임속도.BadakClosedCardTurnDelay();
		// Move up 100 and scale to 1, turn 90 degrees to edge-on, swap the face while it is
		// unseen, turn the last 90 from 270, pause, then end.
		m_action = CCSequence.actions(
						CCSpawn.actions(CCMoveBy.action(fDurationTurn, CGPoint.ccp(m_x, m_y)), CCScaleTo.action(fDurationTurn, Card.XLARGESCALE)),
						CCOrbitCamera.action(fDurationTurn, 1, 0, 0, 90, 0, 0),
						CCCallFunc.action(this, "SpriteChange"),
						CCOrbitCamera.action(fDurationTurn, 1, 0, 270, 90, 0, 0),
						CCDelayTime.action(fDurationTurnDelay),
						CCCallFunc.action(this, "onEnd"));
	}
	
	// 회전을 위해 기준점을 카드 중심으로 옮기고 위치를 보정
	public void AnchorPointChange()
	{
		float x = m_Card.getPosition().x;
		float y = m_Card.getPosition().y;
		m_Card.setAnchorPoint(0.5f, 0.5f);
		// The shift is half the card size (H_WIDTH / 2, H_HEIGHT / 2) at MIDDLESCALE, e.g. 51 × 0.576 =
		// 29.376 and 79 × 0.576 = 45.504.
		m_Card.setPosition(x + Card.H_WIDTH / 2 * Card.MIDDLESCALE, y - Card.H_HEIGHT / 2 * Card.MIDDLESCALE);
	}
	
	public void SpriteChange()
	{
		// Called through CCCallFunc by its name, so renaming it breaks the flip without a compile
		// error.
		m_Card.HideCardBack(); 
	}
	
	public void onStart()
	{
		super.onStart();
		SoundPlayManager.fn_패_뒤집기();
		// Runs on the card, so onPause and onResume pause the card's actions and not this node's.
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
	
	// 기준점을 좌상단으로 되돌리고 위치를 보정
	public void onEnd()
	{
		float x = m_Card.getPosition().x;
		float y = m_Card.getPosition().y;
		// This undoes AnchorPointChange at scale 1, so the full half size 51, 79 is used. It must
		// happen before super.onEnd.
		m_Card.setAnchorPoint(0, 1);
		m_Card.setPosition(x - Card.H_WIDTH / 2, y + Card.H_HEIGHT / 2);
		super.onEnd();
	}
}
