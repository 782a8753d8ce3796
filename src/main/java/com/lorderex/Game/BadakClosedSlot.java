/*
 * Holds and deals the face-down draw pile: ShuffleCard refills it from the deck in BadakSortSlot,
 * Pop takes the top card, and fn_정렬 lays the pile out with a slight diagonal step.
 */
package com.lorderex.Game;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/**
 * The draw pile in the middle of the floor. The last card of m_arrCard is the top one: it is drawn
 * first and drawn above the others.
 */
public class BadakClosedSlot extends CardSlot
{
	public static final float X = 211, Y = 286;
	
	public static Random	m_Random = new Random();
	/**
	 * When set, the next ShuffleCard deals in this order instead of shuffling (then it is cleared):
	 * the card numbers from the first dealt to the last, see GameMain.fn_패돌리기이펙트.
	 */
	public static int[]		m_arr고정순서;
	
	public void ShuffleCard(BadakSortSlot sortSlot)
	{
		Init();
		ArrayList<Card> deck = sortSlot.GetDeck();
		if (m_arr고정순서 != null)
		{
			ArrayList<Card> order = new ArrayList<Card>();
			for (int iNum : m_arr고정순서) order.add(sortSlot.GetCard(iNum));
			// Cards that are not in the fixed order follow in deck order, so the whole deck is
			// still dealt.
			for (Card card : deck) if (!order.contains(card)) order.add(card);
			deck = order;
			m_arr고정순서 = null;
		}
		else Collections.shuffle(deck, m_Random);
		
		// Added from the end, so deck.get(0) lands last in m_arrCard, on top, and is drawn first.
		for (int i = deck.size() - 1; i >= 0; i--) AddCard(deck.get(i));
		fn_정렬(0);
	}
	
	public boolean IsEmpty()
	{
		return m_arrCard.isEmpty();
	}
	
	// 맨 위 카드를 뽑는다 (카드는 아직 이 슬롯에 그려져 있다)
	public Card Pop()
	{
		if (m_arrCard.isEmpty()) return null;
		return m_arrCard.remove(m_arrCard.size() - 1);
	}
	
	@Override
	public void fn_정렬(float fDuration)
	{
		// i / 6 is integer division, so every six cards step one pixel less in x and y; card 13
		// sits at 209, 284.
		for (int i = 0; i < m_arrCard.size(); i++)
			fn_카드이동(m_arrCard.get(i), X - i / 6, Y - i / 6, Card.MIDDLESCALE, fDuration);
	}
}
