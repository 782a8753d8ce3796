/*
 * Shows the user's go/stop prompt together with the amount that stopping now would pay. The
 * constructor reads the user's game manager and the per-point stake from G, computes that amount
 * once, and lays out the title, amount and two buttons on a hidden content node. onEnter slides
 * the box halves in and reveals the content after 0.3 s. onTouchUp closes the popup with
 * BUTTON_YES for 고 or BUTTON_NO for 스톱.
 */
package com.lorderex.Popup_Game;

import com.ace.Assist.U;
import com.ace.Framework.Popup;
import com.ace.Framework.PopupListener;
import com.ace.Framework.Popup_Base;
import com.lorderex.Activity.AppStartActivity;
import com.lorderex.Assist.G;
import com.lorderex.Assist.S;
import com.lorderex.Game.GameManager;
import com.lorderex.Manager.SceneManager;

import org.cocos2d.actions.instant.CCShow;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;

/**
 * Go/stop choice popup for the user, showing what stopping now would earn.
 */
public class Popup_고스톱선택 extends Popup_Base
{
	/**
	 * Shared objects copied from S before the constructor body runs.
	 */
	AppStartActivity MainActivity = S.MainActivity;
	SceneManager     SceneManager = S.SceneManager;
	G                G            = S.G;
	U                U            = S.U;

	CCSprite   m_sprite박스1    = MakeSprite("popup/box1_1.png");
	CCSprite   m_sprite박스2    = MakeSprite("popup/box1_2.png");
	CCNode     m_node팝업       = MakeNode(480, 246);
	CCLabel    m_label타이틀     = MakeLabel("났습니다!", 480, 36, CENTER, 32, ccWHITE3);
	/**
	 * The 고 text is replaced in the constructor with the numbered go count.
	 */
	CCLabel    m_labelYes      = MakeLabel("고", 120, 34, CENTER, 30, ccc3(255, 240, 0));
	CCLabel    m_labelNo       = MakeLabel("스톱", 120, 34, CENTER, 30, ccc3(240, 80, 80));

	public Popup_고스톱선택(PopupListener p리스너)
	{
		super(0, 0, p리스너);
		
		// Only the user's game manager is read. The computer side plays no part in the figure.
		GameManager pGameManager = G.m_유저게임매니저;
		// This is the score before the per-point stake, e.g. score 7 with scale 2 gives 14.
		long lScore = pGameManager.m_iScore * pGameManager.m_lScale;
		// The stake multiplies the scaled score, e.g. 14 at a stake of 100 gives 1400. The result
		// then goes through G.fn_획득가능금액.
		long lWinMoney = G.m_i점당판돈 * lScore;
		// The label shows the value returned by fn_획득가능금액, not the raw product.
		long lPossibleWinMoney = G.fn_획득가능금액(lWinMoney);

		// The label offers the next go count, e.g. m_iGo 2 shows 3.
		m_labelYes.setString(String.format("%d고", pGameManager.m_iGo + 1));

		// The boxes start off-screen at x ±480 and meet at x 0 in onEnter. The content node stays
		// hidden until then.
		AddChild(this, m_sprite박스2, 480, 216);
		AddChild(this, m_sprite박스1, -480, 216);
		AddChild(m_sprite박스1, m_node팝업).setVisible(false);
		AddChild(m_node팝업, m_label타이틀, 0, 36);
		// These two labels are built inline and not kept in fields, so their text is fixed once
		// the popup is built.
		AddChild(m_node팝업, MakeLabel("스톱 시", 480, 24, CENTER, 20, ccWHITE3), 0, 94);
		AddChild(m_node팝업, MakeLabel(String.format("수입 %s", G.fn_머니스트링(lPossibleWinMoney)), 480, 28, CENTER, 24, ccc3(198, 255, 0)), 0, 120);
		AddChild(m_node팝업, m_labelYes, 300, 178);
		// 고 sits on the right at x 300 and 스톱 on the left at x 60.
		AddChild(m_node팝업, m_labelNo, 60, 178);
	}

	@Override
	public void onEnter()
	{
		super.onEnter();

		m_sprite박스1.runAction(CCMoveTo.action(0.2f, 0, 584));
		m_sprite박스2.runAction(CCMoveTo.action(0.2f, 0, 584));

		// The 0.3 s delay lets the 0.2 s slide finish before the content appears.
		m_node팝업.runAction(CCSequence.actions(CCDelayTime.action(0.3f), CCShow.action()));
	}

	@Override
	public void onTouchDown(float x, float y)
	{
		super.onTouchDown(x, y);

		// Both labels are always visible, so no visibility check is needed.
		if(TouchDownCheck(m_labelYes, x, y))
		{
			ButtonDownEffect(m_labelYes, true);
			return;
		}

		if(TouchDownCheck(m_labelNo, x, y))
		{
			ButtonDownEffect(m_labelNo, true);
			return;
		}
	}

	@Override
	public void onTouchUp(float x, float y)
	{
		super.onTouchUp(x, y);

		// Yes maps to BUTTON_YES and No to BUTTON_NO. Each closes the popup.
		if(TouchUpCheck(m_labelYes, x, y))
		{
			m_iButton = Popup.BUTTON_YES;
			onClose();
			return;
		}
		if(TouchUpCheck(m_labelNo, x, y))
		{
			m_iButton = Popup.BUTTON_NO;
			onClose();
			return;
		}
	}

	/**
	 * Back is ignored, so a choice is required.
	 */
	@Override     
	public void onKeyBack()
	{

	}
}
