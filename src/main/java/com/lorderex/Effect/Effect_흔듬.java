/*
 * Shows the shake popup with the three given cards: the constructor builds two box halves off
 * screen and a hidden popup on box 1 with a title and three card sprites, and onStart plays the
 * user's sound, slides both halves to 0, 584 over 0.2 s, shows the popup at 0.3 s and calls onEnd
 * on a separate 1.5 s timer. Unlike Effect_총통, it takes the card numbers directly and raises no
 * counter.
 */
package com.lorderex.Effect;

import com.ace.Framework.Effect_Base;
import com.ace.Framework.Listener;
import com.lorderex.Game.Card;
import com.lorderex.Manager.SoundPlayManager;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.instant.CCShow;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;

public class Effect_흔듬 extends Effect_Base
{
	// 변수
	CCSprite					m_sprite박스1 = MakeSprite("popup/box1_1.png");
	CCSprite					m_sprite박스2 = MakeSprite("popup/box1_2.png");
	CCNode					m_node팝업 = MakeNode(480, 246);
	CCLabel					m_label타이틀 = MakeLabel("흔들었습니다!", 480, 36, CENTER, 32, ccWHITE3);
	int						m_iUser;
	
	//생성자
	public Effect_흔듬(int iUser, int iCardNum1, int iCardNum2, int iCardNum3, Listener listener)
	{
		m_Listener = listener;
		m_iUser = iUser;
		
		// Each card number goes to Card.GetFileName as it is, and all three sprites use
		// POPUPSCALE.
		CCSprite pSprite1 = MakeSprite(Card.GetFileName(iCardNum1));
		pSprite1.setScale(Card.POPUPSCALE);
		CCSprite pSprite2 = MakeSprite(Card.GetFileName(iCardNum2));
		pSprite2.setScale(Card.POPUPSCALE);
		CCSprite pSprite3 = MakeSprite(Card.GetFileName(iCardNum3));
		pSprite3.setScale(Card.POPUPSCALE);

		// Box 2 starts at x 480 and box 1 at -480, so both slide in from opposite sides to x 0.
		AddChild(this, m_sprite박스2, 480, 216);
		AddChild(this, m_sprite박스1, -480, 216);
		// The popup hangs on box 1 and stays hidden until 0.3 s into onStart, after both boxes
		// stop at 0.2 s.
		AddChild(m_sprite박스1, m_node팝업).setVisible(false);
		// The title is placed at 0, 36 in the popup, above the cards at y 88.
		AddChild(m_node팝업, m_label타이틀, 0, 36);
		// The three scaled cards sit 86 apart, at x 114, 200 and 286.
		AddChild(m_node팝업, pSprite1, 114, 88);
		AddChild(m_node팝업, pSprite2, 200, 88);
		AddChild(m_node팝업, pSprite3, 286, 88);
	}

	public void onPause()
	{
		if (!m_bStart)  return ;
	}

	public void onResume()
	{
		if (!m_bStart)  return ;
	}
	
	public void onStart()
	{
		super.onStart();

		// 사운드
		SoundPlayManager.fn_흔들기(m_iUser);

		// 애니메이션
		m_sprite박스1.runAction(CCMoveTo.action(0.2f, 0, 584));
		m_sprite박스2.runAction(CCMoveTo.action(0.2f, 0, 584));
		m_node팝업.runAction(CCSequence.actions(CCDelayTime.action(0.3f), CCShow.action()));
		// The effect ends on a fixed 1.5 s timer, apart from the box and popup actions.
		runAction(CCSequence.actions(CCDelayTime.action(1.5f), CCCallFunc.action(this, "onEnd")));
	}
}
