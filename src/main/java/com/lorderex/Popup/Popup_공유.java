/*
 * A share prompt popup with two sliding box halves that carry a title, a message and three text
 * buttons. The constructor places everything and hides popupNode. onEnter plays a sound, slides
 * the halves together and then shows the node. A touch-down highlights the label under the finger,
 * and a touch-up on a label stores the matching Popup button code in m_iButton and closes. The
 * back key is ignored.
 */
package com.lorderex.Popup;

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

public class Popup_공유 extends Popup_Base {
	/**
	 * Field initializers run before the constructor body, so these references and the sprites
	 * below already exist when the constructor uses them.
	 */
	AppStartActivity MainActivity = S.MainActivity;
	SceneManager SceneManager = S.SceneManager;
	G gameState = S.G;
	U appUtils = S.U;
	
	CCSprite leftBoxSprite = MakeSprite("popup/box1_1.png");
	CCSprite rightBoxSprite = MakeSprite("popup/box1_2.png");
	
	/**
	 * Child of leftBoxSprite, so it moves with that half. It is added hidden and is shown only
	 * from onEnter.
	 */
	CCNode popupNode = MakeNode(480, 246);
	CCLabel titleLabel = MakeLabel("우리 모두 다함께!", 480, 36, CENTER, 32, ccWHITE3);

	/**
	 * Yes is wider (158) than No and Later (120) and is drawn in yellow.
	 */
	CCLabel m_labelYes = MakeLabel("전파하기", 158, 34, CENTER, 30, ccc3(255, 240, 0));
	CCLabel m_labelNo = MakeLabel("거절", 120, 34, CENTER, 30, ccWHITE3);
	CCLabel m_labelLater = MakeLabel("나중에", 120, 34, CENTER, 30, ccWHITE3); 
	
 	
	public Popup_공유(PopupListener popupListener) {
		super(0, 0, popupListener);
		
		// The two halves start 480 to either side and meet at the same target in onEnter, so they
		// slide in from opposite directions.
		AddChild(this, rightBoxSprite, 480, 216);
		// Placed at x -480 here and moved to the shared target in onEnter.
		AddChild(this, leftBoxSprite, -480, 216);
		

		// 팝업
		AddChild(leftBoxSprite, popupNode).setVisible(false);
		// The title fills the 480-wide node at its top; the message is at y 108 and the buttons at
		// y 178.
		AddChild(popupNode, titleLabel, 0, 36);
		
		// 내용
		{
			AddChild(popupNode, MakeLabel("게임을 주변에 전파해보세요!", 480, 28, CENTER, 24, ccc3(255, 240, 0)), 0, 108);
		}
        // 버튼 yes
		AddChild(popupNode, m_labelYes, 302, 178);
        // 버튼 no
		AddChild(popupNode, m_labelNo, 22, 178);
		 // 버튼 Later
		AddChild(popupNode, m_labelLater,  162, 178);
	}

	@Override
	public void onEnter() {
		// Base entry runs first, and then the slide animations start.
		super.onEnter();
		{
			SoundPlayManager.fn_리뷰공유팝업();
			// The slide takes 0.2s. popupNode waits 0.3s before CCShow, so its text appears only
			// after both halves have arrived.
			leftBoxSprite.runAction(CCMoveTo.action(0.2f, 0, 584));
			// Ends at the same (0, 584) as the left half.
			rightBoxSprite.runAction(CCMoveTo.action(0.2f, 0, 584));
			
			popupNode.runAction(CCSequence.actions(CCDelayTime.action(0.3f), CCShow.action()));
		}


	}

	@Override
	public void onTouchDown(float tX, float tY) {
		// The base handler runs before the label checks.
		super.onTouchDown(tX, tY);
		{
			// The first label hit wins and returns, so one touch never presses two buttons.
			if(TouchDownCheck(m_labelYes, tX, tY))	{ButtonDownEffect(m_labelYes, true); return;}	// 버튼 yes
			if(TouchDownCheck(m_labelNo, tX, tY))	{ButtonDownEffect(m_labelNo, true); return;}	// 버튼 no
			if(TouchDownCheck(m_labelLater, tX, tY))	{ButtonDownEffect(m_labelLater, true); return;}	// 버튼 Later 
		}


	}

	@Override
	public void onTouchUp(float tX, float tY) {
		// The base handler runs before any label can close the popup.
		super.onTouchUp(tX, tY);
		{
			// m_iButton is set before onClose(), so the choice is already recorded when closing.
			// Later reports BUTTON_SPECIAL.
			if(TouchUpCheck(m_labelYes, tX, tY))	{m_iButton = Popup.BUTTON_YES;onClose();return;}	// 버튼 yes
			if(TouchUpCheck(m_labelNo, tX, tY))		{m_iButton = Popup.BUTTON_NO;onClose();return;}	// 버튼 no
			if(TouchUpCheck(m_labelLater, tX, tY))		{m_iButton = Popup.BUTTON_SPECIAL;onClose();return;}	// 버튼 Later 
		}

	}

	/**
	 * The back key does nothing and super is not called, so the popup closes only through one of
	 * the three labels.
	 */
	@Override
	public void onKeyBack() {

	}

}
