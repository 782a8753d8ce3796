/*
 * Lays out the cards a side has taken in four fixed horizontal bands, one per group that GetGroup
 * gives. GetGroup reads m_b국진피, so flipping that flag and then calling fn_정렬 moves card 33 between
 * the 열끗 and 피 bands. Cards in a band spread up to 14 apart and squeeze closer when the band runs
 * out of room. GetAddPos predicts where a new card will land before it is added. fn_정렬 also labels
 * the rightmost 피 with the 피 score total.
 */
package com.lorderex.Game;

/**
 * The cards a side has taken, in four rows side by side: 광, 열끗, 띠 and 피. Card 33 goes with the
 * 열끗 or, when its owner chose so, with the 피 as 쌍피.
 */
public class UserOpenedSlot extends CardSlot
{
	/**
	 * Left x of each band. The bands do not overlap: 4–95, 100–190, 195–335 and 340–476.
	 */
	static final int[] GROUP_LEFT = { 4, 100, 195, 340 };
	/**
	 * The x at which the last card of a band must end. GetGroupX subtracts CARD_W so that the
	 * card's right edge stays inside the band.
	 */
	static final int[] GROUP_RIGHT = { 95, 190, 335, 476 };
	static final float CARD_W = Card.H_WIDTH * Card.SMALLSCALE;
	
	public int			m_iUser;
	public boolean		m_b국진선택;		// 33 을 어디에 둘지 정했는가
	public boolean		m_b국진피;			// 33 을 쌍피로
	
	public UserOpenedSlot(int iUser)
	{
		m_iUser = iUser;
	}
	
	@Override
	public void Init()
	{
		super.Init();
		m_b국진선택 = false;
		m_b국진피 = false;
	}
	
	// 0 광, 1 열끗, 2 띠, 3 피
	public int GetGroup(Card card)
	{
		// The order of the tests matters. 광 comes first, and 33 is checked before m_bTen so the
		// owner's choice overrides it. A card with both m_bTen and m_bFive goes to 열끗.
		if (card.m_bGwang) return 0;
		if (card.m_iCardNum == 33) return m_b국진피 ? 3 : 1;
		if (card.m_bTen) return 1;
		if (card.m_bFive) return 2;
		return 3;
	}
	
	public float GetTop()
	{
		// Side 1's row sits at y 591 near the bottom; every other side's row sits at y 2.
		return m_iUser == 1 ? 591 : 2;
	}
	
	// 피 점수 합 (보너스피, 쌍피, 쌍피로 둔 33 포함)
	public int GetPeeScore()
	{
		int iScore = 0;
		// Adds up each card's m_iPeeScore rather than counting cards. An empty group gives 0.
		for (Card card : m_arrCard) if (GetGroup(card) == 3) iScore += card.m_iPeeScore;
		return iScore;
	}
	
	// 피뺏기로 내줄 피 : 점수가 가장 낮은 피, 같으면 보너스피가 아닌 것
	public Card GetStealPee()
	{
		Card best = null;
		for (Card card : m_arrCard)
		{
			if (GetGroup(card) != 3) continue;
			// The lowest score wins. On a tie, a non-bonus card replaces a bonus one; otherwise
			// the earlier card in the list is kept. Returns null when the 피 group is empty.
			if (best == null || card.m_iPeeScore < best.m_iPeeScore
					|| (card.m_iPeeScore == best.m_iPeeScore && best.m_bBonusPee && !card.m_bBonusPee)) best = card;
		}
		return best;
	}
	
	int GetGroupCount(int g)
	{
		int n = 0;
		for (Card card : m_arrCard) if (GetGroup(card) == g) n++;
		return n;
	}
	
	// 그룹 g 에 n 장이 놓일 때 i 번째 카드의 x
	static float GetGroupX(int g, int n, int i)
	{
		// With one card the step is 0. For example, three cards in group 1 sit at 100, 114 and 128
		// whenever (90 - CARD_W) / 2 is at least 14; otherwise the step shrinks so that the last
		// card ends at x 190.
		float fStep = n > 1 ? Math.min(14, (GROUP_RIGHT[g] - GROUP_LEFT[g] - CARD_W) / (n - 1)) : 0;
		return GROUP_LEFT[g] + fStep * i;
	}
	
	// 카드를 더하면 그 카드가 놓일 자리 {x, y}
	public float[] GetAddPos(Card card)
	{
		int g = GetGroup(card), n = GetGroupCount(g);
		// Spaces the group as if it already held n + 1 cards and takes the last slot. The existing
		// cards move to that spacing only when fn_정렬 runs.
		return new float[] { GetGroupX(g, n + 1, n), GetTop() };
	}
	
	@Override
	public void fn_정렬(float fDuration)
	{
		Card lastPee = null;
		for (int g = 0; g < 4; g++)
		{
			int n = GetGroupCount(g), i = 0;
			for (Card card : m_arrCard)
			{
				if (GetGroup(card) != g) continue;
				card.HideCardInfo();
				// i counts only this group's cards, in list order, so slots run left to right in
				// the order the cards were added.
				fn_카드이동(card, GetGroupX(g, n, i++), GetTop(), Card.SMALLSCALE, fDuration);
				if (g == 3) lastPee = card;
			}
		}
		// The last 피 placed is the rightmost one. Its label shows the score total, not the card
		// count.
		if (lastPee != null) lastPee.ShowCardCountInfo(String.valueOf(GetPeeScore()));
	}
}
