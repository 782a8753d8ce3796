/*
 * Keeps one side's closed hand sorted by card number and lays it out on screen. AddCard sorts
 * again after every insert, so list index i is always layout slot i from GetCardPos, and
 * TouchCheck returns an index in that same order. fn_정렬 walks the list, moves each card to its
 * slot, and shows faces only for side 1. The month queries compare m_iCardID against 1 to 12.
 */
package com.lorderex.Game;

import com.lorderex.Assist.S;

import java.util.ArrayList;

/**
 * A hand, kept in card-number order. The user's hand lies face up at the bottom, in two rows, or in
 * one small row in the mini view (G.m_b유저패미니뷰모드); the computer's hand is not drawn.
 */
public class UserClosedSlot extends CardSlot
{
	/**
	 * Only the value 1 gets the face-up bottom layout and a re-stacked draw order; any other value
	 * gets the small hidden row.
	 */
	public int			m_iUser;
	
	public UserClosedSlot(int iUser)
	{
		m_iUser = iUser;
	}
	
	@Override
	public void AddCard(Card card)
	{
		super.AddCard(card);
		// The comparator subtracts card numbers, so lower numbers come first. List.sort is stable,
		// so cards with equal numbers keep the order in which they were added.
		m_arrCard.sort((a, b) -> a.m_iCardNum - b.m_iCardNum);
	}
	
	// 터치한 카드의 번호, 없으면 -1 (위에 그려진 카드부터)
	public int TouchCheck(float x, float y)
	{
		// Scans from the end because fn_정렬 re-adds later cards last, which draws them on top, so
		// where cards overlap the upper one wins. Hidden cards are skipped, so after layout a hand
		// whose m_iUser is not 1 always returns -1.
		for (int i = m_arrCard.size() - 1; i >= 0; i--)
		{
			Card card = m_arrCard.get(i);
			if (card.getVisible() && card.TouchCheck(x, y)) return i;
		}
		return -1;
	}
	
	public int GetMonthCount(int iMonth)
	{
		int n = 0;
		// Matches on m_iCardID, not m_iCardNum. An empty hand or an unknown month gives 0.
		for (Card card : m_arrCard) if (card.m_iCardID == iMonth) n++;
		return n;
	}
	
	public ArrayList<Card> GetMonthCards(int iMonth)
	{
		ArrayList<Card> arr = new ArrayList<Card>();
		// Returns a fresh list, so adding to it or removing from it leaves the hand unchanged.
		for (Card card : m_arrCard) if (card.m_iCardID == iMonth) arr.add(card);
		return arr;
	}
	
	// 네 장을 모두 쥔 달 (총통), 없으면 -1
	public int GetChongtongMonth()
	{
		// Months are tried in order, so if two months are held in full, the lower one is returned.
		for (int iMonth = 1; iMonth <= 12; iMonth++) if (GetMonthCount(iMonth) == 4) return iMonth;
		return -1;
	}
	
	// i 번째 카드 자리 {x, y, scale}
	public float[] GetCardPos(int i)
	{
		// Cards step 4 apart at y -40. For example, i = 3 gives x = 223.
		if (m_iUser != 1) return new float[] { 211 + i * 4, -40, Card.SMALLSCALE };
		// One row with cards 47 apart. For example, i = 9 gives x = 429 at y 720.
		if (S.G.m_b유저패미니뷰모드) return new float[] { 6 + i * 47, 720, Card.MINIVIEWSCALE };
		// Five cards per row, rows 108 apart. For example, i = 7 is column 2 and row 1, so x = 28
		// + 172 = 200 and y = 690. An eleventh card would start a third row at y 798.
		return new float[] { 28 + (i % 5) * 86, 582 + (i / 5) * 108, Card.LARGESCALE };
	}
	
	@Override
	public void fn_정렬(float fDuration)
	{
		for (int i = 0; i < m_arrCard.size(); i++)
		{
			Card card = m_arrCard.get(i);
			float[] pos = GetCardPos(i);
			if (m_iUser == 1)
			{
				card.HideCardBack();
				// 뒤에 오는 카드가 위에 그려지도록 순서를 맞춘다
				removeChild(card, false);
				addChild(card);
			}
			else card.setVisible(false);
			fn_카드이동(card, pos[0], pos[1], pos[2], fDuration);
		}
	}
}
