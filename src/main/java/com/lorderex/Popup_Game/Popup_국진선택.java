/*
 * Asks the user to choose between two placements for the card drawn from card/33.png and passes
 * the choice to the listener as BUTTON_YES or BUTTON_NO. The constructor builds the scaled card
 * and the two option labels on a hidden content node. onEnter plays a popup sound, slides the box
 * halves together and reveals the content after 0.3 s. The touch handlers match a tap to one
 * label, and touch-up closes the popup with that label's code.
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
 * Asks where card 33 should be placed. The two labels are the two options.
 */
public class Popup_국진선택 extends Popup_Base
{
	AppStartActivity MainActivity = S.MainActivity;
	SceneManager     SceneManager = S.SceneManager;
	G                G            = S.G;
	U                U            = S.U;

	CCSprite   m_sprite박스1    = MakeSprite("popup/box1_1.png");
	CCSprite   m_sprite박스2    = MakeSprite("popup/box1_2.png");
	CCNode     m_node팝업       = MakeNode(480, 246);
	/**
	 * Both option labels use the same yellow. The go/stop prompts, by contrast, colour their
	 * negative choice red.
	 */
	CCLabel    m_label타이틀     = MakeLabel("어디에 놓을까요?", 480, 36, CENTER, 32, ccWHITE3);
	CCLabel    m_labelYes      = MakeLabel("쌍피", 120, 34, CENTER, 30, ccc3(255, 240, 0));
	CCLabel    m_labelNo       = MakeLabel("열끗", 120, 34, CENTER, 30, ccc3(255, 240, 0));

	public Popup_국진선택(PopupListener p리스너)
	{
		super(0, 0, p리스너);

		// The card sprite is local and is referenced afterwards only as a child of m_node팝업.
		CCSprite sprite33 = MakeSprite("card/33.png");
		// The card is scaled to 0.6 to fit above the options.
		sprite33.setScale(0.6f);
		
		AddChild(this, m_sprite박스2, 480, 216);
		AddChild(this, m_sprite박스1, -480, 216);

		// The content node stays hidden until onEnter shows it after the slide.
		AddChild(m_sprite박스1, m_node팝업).setVisible(false);

		AddChild(m_node팝업, m_label타이틀, 0, 36);
		// At x 210, y 80 the card sits between the title at y 36 and the option row at y 178.
		AddChild(m_node팝업, sprite33, 210, 80);

		// 쌍피 is on the right at x 300 and 열끗 on the left at x 60.
		AddChild(m_node팝업, m_labelYes, 300, 178);
		AddChild(m_node팝업, m_labelNo, 60, 178);
	}

	@Override
	public void onEnter()
	{
		super.onEnter();

		// The sound starts before the boxes slide in.
		SoundPlayManager.fn_게임팝업1();

		// Both halves slide to x 0, y 584 over 0.2 s.
		m_sprite박스1.runAction(CCMoveTo.action(0.2f, 0, 584));
		m_sprite박스2.runAction(CCMoveTo.action(0.2f, 0, 584));

		m_node팝업.runAction(CCSequence.actions(CCDelayTime.action(0.3f), CCShow.action()));
	}

	@Override
	public void onTouchDown(float x, float y)
	{
		super.onTouchDown(x, y);

		// The yes label is tested first, and each hit returns, so at most one press effect starts
		// per touch.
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

		// m_labelYes returns BUTTON_YES and m_labelNo returns BUTTON_NO. The listener decides the
		// placement.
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
	 * Back is ignored, so one option must be chosen.
	 */
	@Override     
	public void onKeyBack()
	{

	}
}
