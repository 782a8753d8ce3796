/*
 * Builds each Card once and hands the same objects out again for every hand. GetDeck resets them
 * and returns a fresh list in card-number order. Bomb filler cards come from a pool that grows
 * only when needed.
 */
package com.lorderex.Game;

import java.util.ArrayList;

/**
 * Holds every Card object of the game, built once: the deck (the 48 month cards and the bonus pee
 * of DECK_BONUS) and the bomb filler cards (52) handed out after a bomb.
 */
public class BadakSortSlot extends CardSlot
{
	public static final int[] DECK_BONUS = { 49, 50, 51, 53, 54 };		// 덱에 들어가는 보너스 피

	public ArrayList<Card>	m_arr폭탄피 = new ArrayList<Card>();
	int						m_i폭탄피사용;
	
	public BadakSortSlot()
	{
		for (int i = 1; i <= 48; i++) m_arrCard.add(new Card(i));
		for (int iNum : DECK_BONUS) m_arrCard.add(new Card(iNum));
	}
	
	// 카드들은 이 슬롯의 자식이 아니므로 Init 은 아무것도 지우지 않는다
	@Override
	public void Init()
	{
	}
	
	/**
	 * The deck with every card reset, in card-number order.
	 */
	public ArrayList<Card> GetDeck()
	{
		m_i폭탄피사용 = 0;
		for (Card card : m_arr폭탄피) fn_카드초기화(card);
		for (Card card : m_arrCard) fn_카드초기화(card);
		return new ArrayList<Card>(m_arrCard);
	}
	
	public Card GetCard(int iCardNum)
	{
		for (Card card : m_arrCard) if (card.m_iCardNum == iCardNum) return card;
		return null;
	}
	
	// 폭탄 뒤에 손에 들어오는 폭탄피 한 장
	public Card GetBombPee()
	{
		// All pooled cards are in use, so one more card 52 is made. GetDeck sets the counter back
		// to 0, so later hands reuse the pool.
		if (m_i폭탄피사용 == m_arr폭탄피.size()) m_arr폭탄피.add(new Card(52));
		Card card = m_arr폭탄피.get(m_i폭탄피사용++);
		fn_카드초기화(card);
		return card;
	}
}
