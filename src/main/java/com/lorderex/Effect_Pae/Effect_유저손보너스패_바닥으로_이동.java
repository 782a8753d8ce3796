/*
 * Puts a bonus card from the user's hand down on the floor: the constructor adopts the card as a
 * child, converts the target's y and builds a move-and-shrink to SMALLSCALE, and onStart plays the
 * bonus sound for the user and runs the sequence on the card, with onEnd as its last step. The
 * timing comes from Manager_게임속도.SelectBonusCardPutDown.
 */
package com.lorderex.Effect_Pae;

import com.ace.Framework.Effect_Base;
import com.ace.Framework.Listener;
import com.ace.Manager.Cocos2dManager;
import com.lorderex.Game.Card;
import com.lorderex.Manager.Manager_게임속도;
import com.lorderex.Manager.SoundPlayManager;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.actions.interval.CCSpawn;
import org.cocos2d.types.CGPoint;

public class Effect_유저손보너스패_바닥으로_이동 extends Effect_Base
{
	// 변수
	int						m_iUser;
	Card					m_Card;
	CCSequence				m_action;
	
	// 생성자
	public Effect_유저손보너스패_바닥으로_이동(int iUser, Card card, CGPoint point, Listener listener)
	{
		m_Listener = listener;
		// m_iUser is used only to pick the sound.
		m_iUser = iUser;
		m_Card = card;

		m_x = point.x;
		// Only y goes through ConvertY; x is taken as given.
		m_y = Cocos2dManager.ConvertY(this, point.y);

		// The card becomes a child of this effect, and this node is placed at the converted point.
		addChild(m_Card);

		float fDuration = Manager_게임속도.SelectBonusCardPutDown();
		// The move and the shrink to SMALLSCALE run together over SelectBonusCardPutDown's duration;
		// onEnd follows.
		m_action = CCSequence.actions(CCSpawn.actions(CCMoveTo.action(fDuration, CGPoint.ccp(m_x, m_y)), CCScaleTo.action(fDuration, Card.SMALLSCALE)),
				CCCallFunc.action(this, "onEnd"));
	}
	
	public void onStart()
	{
		super.onStart();

		// 사운드
		SoundPlayManager.fn_손패보너스패내기(m_iUser);
		
		m_Card.runAction(m_action);
	}

	public void onPause()
	{
		// Only the card carries an action here, so only the card is paused and resumed, and only
		// after onStart.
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
