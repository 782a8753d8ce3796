/*
 * Announces a new record for the score earned in one hand, read from G.m_l최고획득점수, and offers a
 * leaderboard view. The constructor lays out the title, caption, score and two buttons on a hidden
 * content node. onEnter plays the score-record sound, slides the box halves together and reveals
 * the text after 0.3 s. onTouchUp requests leaderboard 2 for 랭킹확인 and closes with BUTTON_NO for
 * 닫기, the only way the popup closes.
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
 * New-record popup for G.m_l최고획득점수. Yes requests leaderboard 2 and leaves the popup open. No
 * closes it with BUTTON_NO.
 */
public class Popup_신기록점수 extends Popup_Base
{
	/**
	 * Shared objects copied from S. MainActivity handles the leaderboard request.
	 */
	AppStartActivity MainActivity = S.MainActivity;
	SceneManager     SceneManager = S.SceneManager;
	G                G            = S.G;
	U                U            = S.U;
	
	CCSprite m_sprite박스1 = MakeSprite("popup/box1_1.png");
	CCSprite m_sprite박스2 = MakeSprite("popup/box1_2.png");
	CCNode   m_node팝업    = MakeNode(480, 246);
	CCLabel  m_label타이틀 = MakeLabel("신기록 달성!", 480, 36, CENTER, 32, ccWHITE3);
	/**
	 * The two buttons are kept in fields because both touch handlers hit-test them.
	 */
	CCLabel  m_labelYes   = MakeLabel("랭킹확인", 120, 34, CENTER, 30, ccc3(50,250,0));
	CCLabel  m_labelNo    = MakeLabel("닫기", 120, 34, CENTER, 30, ccWHITE3);

	//-------------------------------------------------------------------------
	// 팝업 생성
	//-------------------------------------------------------------------------
	public Popup_신기록점수(PopupListener p리스너)
	{
		super(0, 0, p리스너);

		// The boxes start off-screen at x ±480 and are moved in by onEnter.
		AddChild(this, m_sprite박스2, 480.0f, 216);
		AddChild(this, m_sprite박스1, -480.0f, 216);

		// The content rides on box 1 and stays hidden until onEnter reveals it.
		AddChild(m_sprite박스1, m_node팝업).setVisible(false);

		AddChild(m_node팝업, m_label타이틀,  0.0f, 36);
		// The caption and the score label are built inline and not kept in fields.
		AddChild(m_node팝업, MakeLabel("한판 획득점수", 480, 24, CENTER, 20, ccWHITE3),  0.0f, 94);
		// The score is read once at construction, so a value changed after that is not shown.
		AddChild(m_node팝업, MakeLabel(String.format("%s점", G.fn_숫자스트링(G.m_l최고획득점수)), 480, 28, CENTER, 24, ccc3(50,250,0)),  0.0f, 120);
		// 랭킹확인 is on the right at x 300 and 닫기 on the left at x 60.
		AddChild(m_node팝업, m_labelYes, 300.0f, 178);
		AddChild(m_node팝업, m_labelNo, 60.0f, 178);
	}
	
	//-------------------------------------------------------------------------
	// 팝업 보이기
	//-------------------------------------------------------------------------
	@Override public void onEnter()
	{
		super.onEnter();
		
		// The sound plays before the slide begins.
		SoundPlayManager.fn_신기록점수();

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
		// The base handler runs before the hit tests.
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
		super.onTouchUp(fX, fY);
		
		// Yes neither sets m_iButton nor closes, so the popup stays open after the leaderboard is
		// requested.
		if     (TouchUpCheck(m_labelYes, fX, fY)) MainActivity.ShowLeaderBoard(2);
		else if(TouchUpCheck(m_labelNo,  fX, fY))
		{
			// The choice is recorded before onClose() so it is in place when the popup closes.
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
