/*
 * Shows the user's current level as a large banner that closes itself. The constructor writes the
 * level into the title and places the box halves and a hidden content node. onEnter slides the
 * halves together, reveals the text after 0.3 s and schedules onClose 1.5 s later on the popup
 * itself. It overrides no touch handler and its back key does nothing, so the timed close is its
 * only exit.
 */
package com.lorderex.Popup_Game;

import com.ace.Assist.U;
import com.ace.Framework.PopupListener;
import com.ace.Framework.Popup_Base;
import com.lorderex.Activity.AppStartActivity;
import com.lorderex.Assist.G;
import com.lorderex.Assist.S;
import com.lorderex.Manager.SceneManager;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.instant.CCShow;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;

/**
 * Banner with no buttons that closes itself 1.5 s after it appears.
 */
public class Popup_레벨 extends Popup_Base
{
	AppStartActivity MainActivity = S.MainActivity;
	SceneManager     SceneManager = S.SceneManager;
	G                G            = S.G;
	U                U            = S.U;
	
	/**
	 * Uses the box2 artwork with a 142-high content node, smaller than the 246-high box1 popups.
	 */
	CCSprite m_sprite박스1 = MakeSprite("popup/box2_1.png");
	CCSprite m_sprite박스2 = MakeSprite("popup/box2_2.png");
	CCNode   m_node팝업    = MakeNode(480, 142);
	/**
	 * Font size 60 for a single large line, with an empty string until the constructor sets it.
	 */
	CCLabel  m_label타이틀 = MakeLabel("", 480, 64, CENTER, 60, ccWHITE3);

	//-------------------------------------------------------------------------
	// 팝업 생성
	//-------------------------------------------------------------------------
	public Popup_레벨(PopupListener p리스너)
	{
		super(0, 0, p리스너);
		
		// The text is set once here, so it shows the level held when the popup is built, not when
		// it appears.
		m_label타이틀.setString(String.format("레벨 %d", G.m_i유저레벨));

		// The halves sit at y 268 and move to y 532. That is a different band from the 216-to-584
		// slide of the box1 popups.
		AddChild(this, m_sprite박스2, 480.0f, 268);
		// The two halves start at x -480 and x 480, and onEnter slides both to x 0.
		AddChild(this, m_sprite박스1, -480.0f, 268);

		// The content rides on box 1 and stays hidden until onEnter reveals it.
		AddChild(m_sprite박스1, m_node팝업).setVisible(false);

		AddChild(m_node팝업, m_label타이틀,  0.0f, 40);
	}
	
	//-------------------------------------------------------------------------
	// 팝업 보이기
	//-------------------------------------------------------------------------
	@Override public void onEnter()
	{
		// The 1.5 s close timer starts at the same moment as the slide, so the text is visible for
		// about 1.2 s after its 0.3 s reveal.
		super.onEnter();
		
		m_sprite박스1.runAction(CCMoveTo.action(0.2f, 0.0f, 532));
		m_sprite박스2.runAction(CCMoveTo.action(0.2f, 0.0f, 532));
		// The 0.3 s delay outlasts the 0.2 s slide, so the content shows only after both halves
		// have met.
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
