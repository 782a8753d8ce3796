/*
 * Asks whether to continue or stop and shows what stopping would pay. The constructor derives the
 * amount from the user's game manager scale and the per-point stake, passes it through
 * G.fn_획득가능금액, and lays it out with the title and two buttons on a hidden content node. onEnter
 * plays a popup sound, slides the box halves in and reveals the content after 0.3 s. onTouchUp
 * closes with BUTTON_YES for 계속 or BUTTON_NO for 스톱, and the listener makes the decision.
 */
package com.lorderex.Popup_Game;

import com.ace.Assist.U;
import com.ace.Framework.Popup;
import com.ace.Framework.PopupListener;
import com.ace.Framework.Popup_Base;
import com.lorderex.Activity.AppStartActivity;
import com.lorderex.Assist.G;
import com.lorderex.Assist.S;
import com.lorderex.Manager.SceneManager;
import com.lorderex.Manager.SoundPlayManager;

import org.cocos2d.actions.instant.CCShow;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;

/**
 * Continue-or-stop prompt. The two labels are its only way out, because the back key override does
 * nothing.
 */
public class Popup_총통선택 extends Popup_Base
{
	/**
	 * Shared objects copied from S before the constructor body reads G.
	 */
	AppStartActivity MainActivity = S.MainActivity;
	SceneManager     SceneManager = S.SceneManager;
	G                G            = S.G;
	U                U            = S.U;
	
	CCSprite m_sprite박스1 = MakeSprite("popup/box1_1.png");
	CCSprite m_sprite박스2 = MakeSprite("popup/box1_2.png");
	CCNode   m_node팝업    = MakeNode(480, 246);
	CCLabel  m_label타이틀 = MakeLabel("계속하겠습니까?", 480, 36, CENTER, 32, ccWHITE3);
	/**
	 * 계속 is yellow and 스톱 is red.
	 */
	CCLabel  m_labelYes   = MakeLabel("계속", 120, 34, CENTER, 30, ccc3(255,240,0));
	CCLabel  m_labelNo    = MakeLabel("스톱", 120, 34, CENTER, 30, ccc3(240,80,80));

	//-------------------------------------------------------------------------
	// 팝업 생성
	//-------------------------------------------------------------------------
	public Popup_총통선택(PopupListener p리스너)
	{
		super(0, 0, p리스너);
		
		// Example: m_lScale 3 gives lScore 21, and with m_i점당판돈 100, lWinMoney is 2100 before
		// fn_획득가능금액. lScore is long, so the product is computed in long.
		long lScore = G.m_유저게임매니저.m_lScale * 7;
		long lWinMoney = G.m_i점당판돈 * lScore;
		// Only the value returned by fn_획득가능금액 is displayed.
		long lPossibleWinMoney = G.fn_획득가능금액(lWinMoney);
		
		// The boxes start off-screen at x ±480 and meet at x 0 in onEnter.
		AddChild(this, m_sprite박스2, 480.0f, 216);
		AddChild(this, m_sprite박스1, -480.0f, 216);

		// The content rides on box 1 and stays hidden until onEnter reveals it.
		AddChild(m_sprite박스1, m_node팝업).setVisible(false);

		AddChild(m_node팝업, m_label타이틀,  0.0f, 36);
		AddChild(m_node팝업, MakeLabel("스톱 시", 480, 24, CENTER, 20, ccWHITE3),  0.0f, 94);
		// The figure is fixed at construction and does not follow later game state.
		AddChild(m_node팝업, MakeLabel(String.format("수입 %s", G.fn_머니스트링(lPossibleWinMoney)), 480, 28, CENTER, 24, ccc3(198,255,0)),  0.0f, 120);
		// 계속 is on the right at x 300 and 스톱 on the left at x 60.
		AddChild(m_node팝업, m_labelYes, 300.0f, 178);
		AddChild(m_node팝업, m_labelNo, 60.0f, 178);
	}
	
	//-------------------------------------------------------------------------
	// 팝업 보이기
	//-------------------------------------------------------------------------
	@Override public void onEnter()
	{
		super.onEnter();
		
		// The popup sound plays before the slide starts.
		SoundPlayManager.fn_게임팝업1();
		
		// Both halves slide from x -480/480 to x 0 in 0.2 s, moving from y 216 to y 584.
		m_sprite박스1.runAction(CCMoveTo.action(0.2f, 0.0f, 584));
		m_sprite박스2.runAction(CCMoveTo.action(0.2f, 0.0f, 584));
		// The 0.3 s delay outlasts the 0.2 s slide, so the text appears only once the halves have
		// met.
		m_node팝업.runAction(CCSequence.actions(CCDelayTime.action(0.3f), CCShow.action()));
	}

	//-------------------------------------------------------------------------
	// 활성화 터치
	//-------------------------------------------------------------------------
	@Override public void onTouchDown(float fX, float fY)
	{
		super.onTouchDown(fX, fY);
		// Yes is tested first, and else-if gives the press effect to at most one label.
		if     (TouchDownCheck(m_labelYes, fX, fY)) ButtonDownEffect(m_labelYes, true);
		else if(TouchDownCheck(m_labelNo,  fX, fY)) ButtonDownEffect(m_labelNo, true);
	}

	//-------------------------------------------------------------------------
	// 비활성 터치
	//-------------------------------------------------------------------------
	@Override public void onTouchUp(float fX, float fY)
	{
		// Each branch records its code and then closes. A tap on neither label does nothing.
		super.onTouchUp(fX, fY);
		
		if     (TouchUpCheck(m_labelYes, fX, fY))
		{
			// The result is set before onClose() so the chosen button is in place when the popup
			// closes.
			m_iButton = Popup.BUTTON_YES;
			onClose();
		}
		else if(TouchUpCheck(m_labelNo, fX, fY))
		{
			m_iButton = Popup.BUTTON_NO;
			onClose();
		}
	}

	//-------------------------------------------------------------------------
	// 키 BACK
	//-------------------------------------------------------------------------
	@Override public void onKeyBack()
	{
	}
	
}
