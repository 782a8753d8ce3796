/*
 * Builds a popup that shows two cards side by side under a fixed title, drawn on a frame split
 * into two box halves. The constructor places box 2 to the right and box 1 to the left, hangs a
 * hidden content node on box 1, and puts the title and the two scaled card sprites on that node.
 * onEnter plays a sound and slides both halves to the centre. It then shows the content after a
 * delay. The content is a child of box 1, so it travels with box 1's slide rather than being moved
 * on its own.
 */
package com.lorderex.Popup_Game;

import com.ace.Assist.U;
import com.ace.Framework.PopupListener;
import com.ace.Framework.Popup_Base;
import com.lorderex.Activity.AppStartActivity;
import com.lorderex.Assist.G;
import com.lorderex.Assist.S;
import com.lorderex.Game.Card;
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
 * Shows the two cards nYes카드 and nNo카드 side by side under the title. It handles no touches itself,
 * and the back key does nothing.
 */
public class Popup_패선택 extends Popup_Base
{
	/**
	 * Local aliases of the shared singletons in S, copied from S when each popup instance is
	 * built.
	 */
	AppStartActivity MainActivity = S.MainActivity;
	SceneManager     SceneManager = S.SceneManager;
	G                G            = S.G;
	U                U            = S.U;
	
	/**
	 * The two halves of the frame start 480 to each side of x 0 and are brought together only by
	 * the moves in onEnter.
	 */
	CCSprite m_sprite박스1 = MakeSprite("popup/box1_1.png");
	CCSprite m_sprite박스2 = MakeSprite("popup/box1_2.png");
	/**
	 * Title and cards share this one node, so a single setVisible or CCShow hides or reveals them
	 * together.
	 */
	CCNode   m_node팝업    = MakeNode(480, 246);
	CCLabel  m_label타이틀 = MakeLabel("무엇을 먹을까요?", 480, 36, CENTER, 32, ccWHITE3);

	//-------------------------------------------------------------------------
	// 팝업 생성
	//-------------------------------------------------------------------------
	public Popup_패선택(int nYes카드, int nNo카드, PopupListener p리스너)
	{
		super(0, 0, p리스너);
		
		// The sprites must exist before the AddChild calls below attach them.
		m_spriteYes = MakeSprite(Card.GetFileName(nYes카드));
		m_spriteNo = MakeSprite(Card.GetFileName(nNo카드));
		
		// Box 2 is added before box 1, so box 1 and the content riding on it draw above box 2
		// wherever the halves overlap.
		AddChild(this, m_sprite박스2, 480.0f, 216);
		AddChild(this, m_sprite박스1, -480.0f, 216);

		// The content rides on box 1 and stays hidden until onEnter reveals it.
		AddChild(m_sprite박스1, m_node팝업).setVisible(false);

		AddChild(m_node팝업, m_label타이틀,  0.0f, 36);
		
		// At 0.8 scale, x 136 and x 264 set the two cards 128 apart inside the content node.
		AddChild(m_node팝업, m_spriteYes, 136.0f, 88).setScale(Card.POPUPSCALE);
		AddChild(m_node팝업, m_spriteNo, 264.0f, 88).setScale(Card.POPUPSCALE);
	}
	
	//-------------------------------------------------------------------------
	// 팝업 보이기
	//-------------------------------------------------------------------------
	@Override public void onEnter()
	{
		super.onEnter();
		
		SoundPlayManager.fn_게임팝업1();
		
		// Both halves slide from x -480/480 to x 0 in 0.2 s, moving from y 216 to y 584.
		m_sprite박스1.runAction(CCMoveTo.action(0.2f, 0.0f, 584));
		m_sprite박스2.runAction(CCMoveTo.action(0.2f, 0.0f, 584));
		// The 0.3 s delay outlasts the 0.2 s slide, so the cards appear only once the halves have
		// met.
		m_node팝업.runAction(CCSequence.actions(CCDelayTime.action(0.3f), CCShow.action()));
	}

	//-------------------------------------------------------------------------
	// 키 BACK
	//-------------------------------------------------------------------------
	@Override public void onKeyBack()
	{
	}
	
}
