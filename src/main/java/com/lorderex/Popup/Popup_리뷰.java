/*
 * A review request popup built like the share popup: two box halves slide in, and then the text
 * and three buttons appear. A touch-down highlights the label it hits. A touch-up on Yes, No or
 * Later writes BUTTON_YES, BUTTON_NO or BUTTON_SPECIAL to m_iButton and calls onClose. Touches
 * that miss every label do nothing here, and the back key is ignored.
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

public class Popup_리뷰 extends Popup_Base {
	/**
	 * These are read from S once, while the popup is being built.
	 */
	AppStartActivity MainActivity = S.MainActivity;
	SceneManager SceneManager = S.SceneManager;
	G gameState = S.G;
	U appUtils = S.U;
	
	CCSprite leftBoxSprite = MakeSprite("popup/box1_1.png");
	CCSprite rightBoxSprite = MakeSprite("popup/box1_2.png");
	
	/**
	 * Child of leftBoxSprite, so it travels with that half. It starts hidden and becomes visible
	 * only through onEnter's delayed CCShow.
	 */
	CCNode popupNode = MakeNode(480, 246);
	CCLabel titleLabel = MakeLabel("제 점수는요?", 480, 36, CENTER, 32, ccWHITE3);

	/**
	 * The wide yellow label is the main action, set apart from the two white ones.
	 */
	CCLabel m_labelYes = MakeLabel("별점남기기", 158, 34, CENTER, 30, ccc3(255, 240, 0));
	CCLabel m_labelNo = MakeLabel("거절", 120, 34, CENTER, 30, ccWHITE3);
	CCLabel m_labelLater = MakeLabel("나중에", 120, 34, CENTER, 30, ccWHITE3); 
	
 	
	public Popup_리뷰(PopupListener popupListener) {
		super(0, 0, popupListener);
		
		// Both halves start 480 off to opposite sides and move to one point, so they close in from
		// left and right.
		AddChild(this, rightBoxSprite, 480, 216);
		// Starts at x -480, mirroring the right half at +480.
		AddChild(this, leftBoxSprite, -480, 216);
		

		// 팝업
		AddChild(leftBoxSprite, popupNode).setVisible(false);
		// Title at the top of popupNode, with the message below it at y 108.
		AddChild(popupNode, titleLabel, 0, 36);
		
		// 내용
		{
			AddChild(popupNode, MakeLabel("GooglePlay에 별점을 남겨주세요!", 480, 28, CENTER, 24, ccc3(255, 240, 0)), 0, 108);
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
		// The base setup comes first, and then the sound and the animations.
		super.onEnter();
		{
			SoundPlayManager.fn_리뷰공유팝업();
			// The 0.2s slide ends before the 0.3s delay runs out, so the labels show up only once
			// the halves are in place.
			leftBoxSprite.runAction(CCMoveTo.action(0.2f, 0, 584));
			// The same target and duration as the left half, so both arrive together.
			rightBoxSprite.runAction(CCMoveTo.action(0.2f, 0, 584));
			
			popupNode.runAction(CCSequence.actions(CCDelayTime.action(0.3f), CCShow.action()));
		}


	}

	@Override
	public void onTouchDown(float tX, float tY) {
		// The base handler runs first; the label checks follow.
		super.onTouchDown(tX, tY);
		{
			// Checks stop at the first hit, so only one label gets the press effect.
			if(TouchDownCheck(m_labelYes, tX, tY))	{ButtonDownEffect(m_labelYes, true); return;}	// 버튼 yes
			if(TouchDownCheck(m_labelNo, tX, tY))	{ButtonDownEffect(m_labelNo, true); return;}	// 버튼 no
			if(TouchDownCheck(m_labelLater, tX, tY))	{ButtonDownEffect(m_labelLater, true); return;}	// 버튼 Later 
		}


	}

	@Override
	public void onTouchUp(float tX, float tY) {
		// The base touch-up runs before a label can close the popup.
		super.onTouchUp(tX, tY);
		{
			// m_iButton is assigned before onClose(), so the choice is already recorded when
			// closing. Later maps to BUTTON_SPECIAL.
			if(TouchUpCheck(m_labelYes, tX, tY))	{m_iButton = Popup.BUTTON_YES;onClose();return;}	// 버튼 yes
			if(TouchUpCheck(m_labelNo, tX, tY))		{m_iButton = Popup.BUTTON_NO;onClose();return;}	// 버튼 no
			if(TouchUpCheck(m_labelLater, tX, tY))		{m_iButton = Popup.BUTTON_SPECIAL;onClose();return;}	// 버튼 Later 
		}

	}

	/**
	 * super is not called, so back is ignored and only a label closes this popup.
	 */
	@Override
	public void onKeyBack() {

	}

}
