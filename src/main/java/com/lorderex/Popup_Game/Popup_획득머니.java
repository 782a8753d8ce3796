/*
 * Builds a banner that reports a special play by rank, together with the money won or paid for it,
 * and then closes itself. The constructor picks the title and a score multiplier from nRank. It
 * multiplies the score by the per-point stake to format the money line, and colours that line red
 * for any user but 1. It then assembles the same two-half frame with a hidden content node that
 * the card popup uses. onEnter slides the halves together, reveals the text after 0.3 s and
 * schedules onClose after 1.5 s, so the listener is reached without any touch or key.
 */
package com.lorderex.Popup_Game;

import com.ace.Assist.U;
import com.ace.Framework.PopupListener;
import com.ace.Framework.Popup_Base;
import com.lorderex.Activity.AppStartActivity;
import com.lorderex.Assist.G;
import com.lorderex.Assist.S;
import com.lorderex.Manager.SceneManager;
import com.lorderex.Manager.SoundPlayManager;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.instant.CCShow;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;

/**
 * Banner whose title and score come from nRank. It closes itself 1.5 s after it appears.
 */
public class Popup_획득머니 extends Popup_Base
{
	AppStartActivity MainActivity = S.MainActivity;
	SceneManager     SceneManager = S.SceneManager;
	G                G            = S.G;
	U                U            = S.U;
	
	/**
	 * Same two-half frame layout as the card popup, with its own images and a shorter content node
	 * holding two labels.
	 */
	CCSprite m_sprite박스1 = MakeSprite("popup/box2_1.png");
	CCSprite m_sprite박스2 = MakeSprite("popup/box2_2.png");
	CCNode   m_node팝업    = MakeNode(480, 142);
	CCLabel  m_label타이틀 = MakeLabel("", 480, 50, CENTER, 46, ccWHITE3);
	/**
	 * The money line starts green; the constructor switches it to red for every user value other
	 * than 1, including values other than 0.
	 */
	CCLabel  m_label수입   = MakeLabel("", 480, 28, CENTER, 24, ccc3(198,255,0));

	//-------------------------------------------------------------------------
	// 팝업 생성
	//-------------------------------------------------------------------------
	public Popup_획득머니(int nUser, int nRank, PopupListener p리스너)
	{
		super(0, 0, p리스너);
		
		// Score by rank: 2 gives 14, 6 gives 21, and 8 or more gives 0. Ranks 1, 3, 4, 5, 7
		// and any value of 0 or less keep 7, and ranks of 0 or less or 8 and more leave the title
		// empty.
		long lScore = 7;
		if(nRank < 6)
		{
			if     (nRank == 1) m_label타이틀.setString("첫뻑!");
			else if(nRank == 2) m_label타이틀.setString("2연뻑!");
			else if(nRank == 3) m_label타이틀.setString("첫쪽!");
			else if(nRank == 4) m_label타이틀.setString("첫따닥!");
			else if(nRank == 5) m_label타이틀.setString("첫폭탄!");

			if(nRank == 2) lScore = 14;
		}
		else if(nRank < 8)
		{
			if     (nRank == 6) m_label타이틀.setString("3연뻑!");
			else if(nRank == 7) m_label타이틀.setString("쓰리뻑!");

			if(nRank == 6) lScore = 21;
		}
		else lScore = 0;
		
		// User 1 shows income, and the other user shows an expense in red. Example: m_i점당판돈 100
		// with rank 6 shows 2100.
		if(nUser == 1) m_label수입.setString(String.format("수입 %s", G.fn_머니스트링(G.m_i점당판돈 * lScore)));
		else
		{
			// The amount is the same one user 1 would see. Only the prefix word and the colour
			// differ, so the direction of the money is carried by the text and not by a sign.
			m_label수입.setString(String.format("지출 %s", G.fn_머니스트링(G.m_i점당판돈 * lScore)));
			m_label수입.setColor(ccc3(240,80,80));
		}

		// Box 2 goes in first so box 1, which carries the text, draws on top of it.
		AddChild(this, m_sprite박스2, 480.0f, 268);
		AddChild(this, m_sprite박스1, -480.0f, 268);

		// The content rides on box 1 and stays hidden until onEnter reveals it.
		AddChild(m_sprite박스1, m_node팝업).setVisible(false);

		AddChild(m_node팝업, m_label타이틀,  0.0f, 24);
		AddChild(m_node팝업, m_label수입,    0.0f, 86);
	}
	
	//-------------------------------------------------------------------------
	// 팝업 보이기
	//-------------------------------------------------------------------------
	@Override public void onEnter()
	{
		super.onEnter();
		
		SoundPlayManager.fn_게임팝업2();
		
		// Both halves reach x 0, y 532 in 0.2 s, coming from x -480 and x 480 at y 268.
		m_sprite박스1.runAction(CCMoveTo.action(0.2f, 0.0f, 532));
		m_sprite박스2.runAction(CCMoveTo.action(0.2f, 0.0f, 532));
		// The 0.3 s delay outlasts the 0.2 s slide, so the text appears only once the halves have
		// met.
		m_node팝업.runAction(CCSequence.actions(CCDelayTime.action(0.3f), CCShow.action()));
		
		// onClose is looked up by name, so renaming it silently stops the auto close.
		runAction(
			CCSequence.actions
			(
				CCDelayTime.action(1.5f),
				CCCallFunc.action(this, "onClose")
			)
		);
	}

	//-------------------------------------------------------------------------
	// 키 BACK
	//-------------------------------------------------------------------------
	@Override public void onKeyBack()
	{
	}
	
}
