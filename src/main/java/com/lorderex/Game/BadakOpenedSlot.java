/*
 * Tracks the face-up floor: every card is in the base m_arrCard and also in one of twelve place
 * lists, positions come from fixed x and y tables, and placing a card first looks for the place of
 * its month and otherwise takes the next empty place in a set order. RemoveCard and fn_정렬 keep the
 * place lists and the drawing in step.
 */
package com.lorderex.Game;

import java.util.ArrayList;

/**
 * The face-up floor: twelve places, one month each (a bonus card takes a place of its own). Cards
 * of one place are stacked, each DEPTH pixels right and down of the one below.
 */
public class BadakOpenedSlot extends CardSlot
{
	public static final int SLOT_COUNT = 12;
	public static final int DEPTH = 8;
	static final int[] SLOT_X = { 12, 102, 300, 390 };
	static final int[] SLOT_Y = { 152, 268, 384 };
	static final int[] EMPTY_ORDER = { 5, 6, 1, 2, 9, 10, 4, 7, 0, 3, 8, 11 };	// 빈자리를 고르는 순서
	
	@SuppressWarnings("unchecked")
	public ArrayList<Card>[]	m_arrSlot = new ArrayList[SLOT_COUNT];
	public int[]				m_arr뻑유저 = new int[SLOT_COUNT];		// 그 자리에 뻑을 싼 유저, 없으면 -1
	
	public BadakOpenedSlot()
	{
		for (int i = 0; i < SLOT_COUNT; i++) m_arrSlot[i] = new ArrayList<Card>();
		Init();
	}
	
	@Override
	public void Init()
	{
		super.Init();
		for (int i = 0; i < SLOT_COUNT; i++)
		{
			m_arrSlot[i].clear();
			m_arr뻑유저[i] = -1;
		}
	}
	
	public float GetSlotX(int iSlot)
	{
		// Places are numbered row by row, four to a row: place 5 is column 1 of row 1, at 102,
		// 268.
		return SLOT_X[iSlot % 4];
	}
	
	public float GetSlotY(int iSlot)
	{
		return SLOT_Y[iSlot / 4];
	}
	
	public int GetCardCount(int iSlot)
	{
		return m_arrSlot[iSlot].size();
	}
	
	public ArrayList<Card> GetSlotCards(int iSlot)
	{
		return m_arrSlot[iSlot];
	}
	
	// 그 자리의 맨 위 카드가 놓인 깊이
	public int GetDrawDepth(int iSlot)
	{
		// A three-card place gives 16; an empty or one-card place gives 0.
		return Math.max(0, m_arrSlot[iSlot].size() - 1) * DEPTH;
	}
	
	// 그 달의 카드가 놓인 자리 (보너스피와 폭탄피는 달이 없다), 없으면 -1
	public int FindSlot(int iMonth)
	{
		if (iMonth < 1 || iMonth > 12) return -1;
		// A place's month is the m_iCardID of its bottom card.
		for (int i = 0; i < SLOT_COUNT; i++)
			if (!m_arrSlot[i].isEmpty() && m_arrSlot[i].get(0).m_iCardID == iMonth) return i;
		return -1;
	}
	
	public int FindEmptySlot()
	{
		for (int i : EMPTY_ORDER) if (m_arrSlot[i].isEmpty()) return i;
		return -1;
	}
	
	// 카드가 놓일 자리 : 같은 달이 있는 자리, 없으면 빈자리
	public int FindPutSlot(Card card)
	{
		int iSlot = FindSlot(card.m_iCardID);
		return iSlot >= 0 ? iSlot : FindEmptySlot();
	}
	
	public Card FindBonus()
	{
		for (Card card : m_arrCard) if (card.m_bBonusPee) return card;
		return null;
	}
	
	public boolean IsEmpty()
	{
		return m_arrCard.isEmpty();
	}
	
	public void AddCard(int iSlot, Card card)
	{
		AddCard(card);
		// Both lists are updated together; AddCard on its own would leave the card out of every
		// place.
		m_arrSlot[iSlot].add(card);
	}
	
	@Override
	public void RemoveCard(Card card)
	{
		super.RemoveCard(card);
		for (int i = 0; i < SLOT_COUNT; i++)
		{
			m_arrSlot[i].remove(card);
			// An emptied place also loses its 뻑 owner, so when it is used again it starts at -1.
			if (m_arrSlot[i].isEmpty()) m_arr뻑유저[i] = -1;
		}
	}
	
	@Override
	public void fn_정렬(float fDuration)
	{
		// Card k of place i is drawn k × 8 right and down; card 1 of place 2 goes to 308, 392.
		for (int i = 0; i < SLOT_COUNT; i++)
			for (int k = 0; k < m_arrSlot[i].size(); k++)
				fn_카드이동(m_arrSlot[i].get(k), GetSlotX(i) + k * DEPTH, GetSlotY(i) + k * DEPTH, Card.MIDDLESCALE, fDuration);
	}
}
