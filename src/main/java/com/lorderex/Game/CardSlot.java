/*
 * Keeps a slot's card list and moves its cards on screen, with static helpers that detach, reset
 * and move a card for any slot. A card is drawn under one slot node, while m_arrCard says which
 * cards the slot holds. RemoveCard changes only the list, so the two can differ until the card is
 * added somewhere else.
 */
package com.lorderex.Game;

import com.ace.Assist.AceHelper;
import com.ace.Framework.Node_Base;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSpawn;
import org.cocos2d.types.CGPoint;

import java.util.ArrayList;

/**
 * Common part of the card slots. Every slot is a 480x800 node at the origin of CardSlotManager, so
 * a card's position inside any slot is its screen position. Cards keep the anchor (0,1): positions
 * given here are the card's top-left corner, y going down from the top of the screen.
 */
public class CardSlot extends Node_Base
{
	public static final int TAG_MOVE = 0x4D31;

	public ArrayList<Card>	m_arrCard = new ArrayList<Card>();

	public CardSlot()
	{
		setContentSize(AceHelper.SCREEN_WIDTH, AceHelper.SCREEN_HEIGHT);
	}

	public void Init()
	{
		// Only cards still drawn under this slot are removed from it; a card another node has
		// already taken keeps its place there.
		for (Card card : m_arrCard)
			if (card.getParent() == this) removeChild(card, true);
		m_arrCard.clear();
	}

	public int GetCardCount()
	{
		return m_arrCard.size();
	}

	public Card GetCardReference(int iIndex)
	{
		return m_arrCard.get(iIndex);
	}

	/**
	 * The card joins this slot where it is now on screen; fn_정렬 then moves it to its place.
	 */
	public void AddCard(Card card)
	{
		// A cocos2d node has only one parent, so the card is first detached from whichever slot or
		// effect holds it.
		fn_떼기(card);
		addChild(card);
		m_arrCard.add(card);
	}

	/**
	 * Only the list forgets the card; it stays drawn here until another slot or an effect takes it.
	 */
	public void RemoveCard(Card card)
	{
		m_arrCard.remove(card);
	}

	public void fn_정렬(float fDuration)
	{
	}

	// 카드를 부모에게서 떼어낸다 (위치, 액션은 그대로)
	public static void fn_떼기(Card card)
	{
		if (card.getParent() != null) card.getParent().removeChild(card, false);
	}

	// 새 판을 위해 카드 상태를 처음으로 되돌린다
	public static void fn_카드초기화(Card card)
	{
		fn_떼기(card);
		// Detaching uses cleanup false, which keeps actions running, so they are stopped here
		// before the card is reset.
		card.stopAllActions();
		card.Init();
		card.HideCardShadow();
		card.ShowCardBack();
		card.setVisible(true);
		card.setRotation(0);
		card.setRelativeAnchorPoint(true);
		card.setAnchorPoint(0, 1);
		card.setScale(Card.MIDDLESCALE);
	}

	/**
	 * Moves the card's top-left corner to (x, y) (y going down) and scales it, at once when
	 * fDuration is 0. A move still running on the card is replaced.
	 */
	public static void fn_카드이동(Card card, float x, float y, float fScale, float fDuration)
	{
		// Both a running move and the press action are stopped, so neither fights the new position
		// or scale.
		CCAction action = card.getActionByTag(TAG_MOVE);
		if (action != null) card.stopAction(action);
		action = card.getActionByTag(TAG_BUTTON_PRESS);
		if (action != null) card.stopAction(action);
		
		if (fDuration <= 0)
		{
			// cocos2d measures y up from the bottom, so the top-down y is flipped: with
			// SCREEN_HEIGHT 800, y 100 becomes 700.
			card.setPosition(x, AceHelper.SCREEN_HEIGHT - y);
			card.setScale(fScale);
			return;
		}
		action = CCSpawn.actions(CCMoveTo.action(fDuration, CGPoint.ccp(x, AceHelper.SCREEN_HEIGHT - y)), CCScaleTo.action(fDuration, fScale));
		action.setTag(TAG_MOVE);
		card.runAction(action);
	}
}
