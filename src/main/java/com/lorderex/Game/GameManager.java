/*
 * Scores one side from its own taken cards and the opponent's, sets the 박 flags and the money
 * scale, and makes the computer's choices. The score, flag and scale fields hold only the last
 * count, so fn_점수갱신 must run before they are read. Each instance finds its slots and its opponent
 * through m_iUser.
 */
package com.lorderex.Game;

import com.lorderex.Assist.S;

import java.util.ArrayList;
import java.util.Random;

/**
 * One side of the hand (1 the user, 0 the computer): its score, multipliers and flags, the pure
 * rules that compute them from the side's taken cards, and the computer's choices. GameMain drives
 * the visible flow and calls these.
 */
public class GameManager
{
	public static Random	m_Random = new Random();
	
	public int		m_iUser;
	public int		m_iScore;						// 점수 (고 점수 포함)
	public int		m_iBaseScore;					// 패로 난 점수
	public int		m_iGo, m_iGoScore;				// 고 횟수, 마지막 고 때의 패 점수
	public int		m_iTurnCount, m_iShake, m_iBomb, m_iBbuk;
	public int		m_iScaleMilgi = 1, m_iScaleNagari = 1;
	public long		m_lBasicScale = 1, m_lScale = 1;
	public int		m_i광, m_i열끗, m_i띠, m_i피;		// 먹은 광, 열끗, 띠 장수와 피 점수
	public boolean	m_b2Gwang, m_b3Gwang, m_b4Gwang, m_b5Gwang;
	public boolean	m_bGodori, m_bHongDan, m_bChungDan, m_bChoDan;
	public boolean	m_bHongDanBisang, m_bChungDanBisang, m_bChoDanBisang, m_bGodoriBisang;
	public boolean	m_bHongDanBisangFail, m_bChungDanBisangFail, m_bChoDanBisangFail, m_bGodoriBisangFail;
	// 이 쪽이 지금 이기면 상대가 당하는 박 (마크는 상대 줄에 나온다), 멍따
	public boolean	m_bGwangBak, m_bMguri, m_bPeeBak, m_bGoBak;
	
	// 이펙트로 이미 알린 상태 (GameMain.fn_점수효과)
	public int			m_i광표시;
	/**
	 * One entry per index of fn_표시상태; it is compared with that array so each change is shown only
	 * once.
	 */
	public boolean[]	m_arr표시 = new boolean[16];
	
	public GameManager(int iUser)
	{
		m_iUser = iUser;
	}
	
	public UserClosedSlot fn_손패()	{ return m_iUser == 1 ? S.G.m_카드매니저.m_UserClosedSlot : S.G.m_카드매니저.m_ComClosedSlot; }
	public UserOpenedSlot fn_먹은패()	{ return m_iUser == 1 ? S.G.m_카드매니저.m_UserOpenedSlot : S.G.m_카드매니저.m_ComOpenedSlot; }
	public GameManager fn_상대()		{ return m_iUser == 1 ? S.G.m_컴게임매니저 : S.G.m_유저게임매니저; }
	
	public void Init()
	{
		m_iScore = m_iBaseScore = m_iGo = m_iGoScore = 0;
		m_iTurnCount = m_iShake = m_iBomb = m_iBbuk = 0;
		m_i광 = m_i열끗 = m_i띠 = m_i피 = 0;
		m_b2Gwang = m_b3Gwang = m_b4Gwang = m_b5Gwang = false;
		m_bGodori = m_bHongDan = m_bChungDan = m_bChoDan = false;
		m_bHongDanBisang = m_bChungDanBisang = m_bChoDanBisang = m_bGodoriBisang = false;
		m_bHongDanBisangFail = m_bChungDanBisangFail = m_bChoDanBisangFail = m_bGodoriBisangFail = false;
		m_bGwangBak = m_bMguri = m_bPeeBak = m_bGoBak = false;
		m_i광표시 = 0;
		m_arr표시 = new boolean[16];
		// 밀기는 한 번에 2배 (최대 9번 512배), 지난 나가리도 한 번에 2배
		m_iScaleMilgi = 1 << Math.min(S.G.m_i밀기횟수, 9);
		// For example, 2 draws before give 1 << 2 = 4, and 3 pushes give 8 above.
		m_iScaleNagari = 1 << S.G.m_i나가리횟수;
		m_lBasicScale = m_lScale = 1;
	}
	
	/**
	 * m_lBasicScale: 흔들기와 폭탄 x2 each, x2 per go from the third, 멍따, 광박, 피박, 고박 x2 each,
	 * drawn hands before. m_lScale adds the push and the attendance bonus.
	 */
	public void CalcScale()
	{
		// Example: one shake, one bomb, four goes and 피박 give 1 << 2 = 4, shifted by 4 - 2 to 16,
		// then doubled to 32.
		long lScale = 1L << (m_iShake + m_iBomb);
		if (m_iGo >= 3) lScale <<= m_iGo - 2;
		if (m_bMguri) lScale *= 2;
		if (m_bGwangBak) lScale *= 2;
		if (m_bPeeBak) lScale *= 2;
		if (m_bGoBak) lScale *= 2;
		m_lBasicScale = lScale * m_iScaleNagari;
		// m_lScale differs from m_lBasicScale only by the push factor and m_i보너스배수.
		m_lScale = m_lBasicScale * m_iScaleMilgi * S.G.m_i보너스배수;
	}
	
	public void UserTurnStart()
	{
		GameMain.m_Instance.fn_턴진행(m_iUser);
	}
	
	public void UserCardSelect(int iIndex)
	{
		GameMain.m_Instance.fn_유저카드선택(iIndex);
	}
	
	// ----------------------------------------------------------------------
	// 점수
	// ----------------------------------------------------------------------
	
	/**
	 * Counts the taken cards and sets the score and this side's own flags. 비상: two of a set's
	 * three; 비상실패: the third is with the opponent.
	 */
	public void fn_집계()
	{
		UserOpenedSlot my = fn_먹은패(), other = fn_상대().fn_먹은패();
		// bBi notes whether a 비광 is among the 광 taken, which turns three 광 into kind 2 instead of
		// 3.
		boolean bBi = false;
		int[] arrSet = new int[4];
		boolean[] arr상대 = new boolean[4];
		m_i광 = m_i열끗 = m_i띠 = 0;
		for (Card card : my.m_arrCard)
		{
			int iGroup = my.GetGroup(card);
			// Groups 0, 1 and 2 count 광, 열끗 and 띠; other groups add nothing here, as the pee score
			// comes from GetPeeScore.
			if (iGroup == 0) { m_i광++; bBi |= card.m_bBiGwang; }
			else if (iGroup == 1) m_i열끗++;
			else if (iGroup == 2) m_i띠++;
			boolean[] arr세트 = fn_세트(card);
			for (int t = 0; t < 4; t++) if (arr세트[t]) arrSet[t]++;
		}
		// Only whether the opponent holds any card of a set matters; it turns a two-of-three 비상
		// into a failure.
		for (Card card : other.m_arrCard)
		{
			boolean[] arr세트 = fn_세트(card);
			for (int t = 0; t < 4; t++) if (arr세트[t]) arr상대[t] = true;
		}
		m_i피 = my.GetPeeScore();
		
		m_b5Gwang = m_i광 == 5;
		m_b4Gwang = m_i광 == 4;
		m_b3Gwang = m_i광 == 3 && !bBi;
		m_b2Gwang = m_i광 == 3 && bBi;
		m_bHongDan = arrSet[0] == 3;
		m_bChungDan = arrSet[1] == 3;
		m_bChoDan = arrSet[2] == 3;
		m_bGodori = arrSet[3] == 3;
		m_bHongDanBisang = arrSet[0] == 2;
		m_bChungDanBisang = arrSet[1] == 2;
		m_bChoDanBisang = arrSet[2] == 2;
		m_bGodoriBisang = arrSet[3] == 2;
		m_bHongDanBisangFail = m_bHongDanBisang && arr상대[0];
		m_bChungDanBisangFail = m_bChungDanBisang && arr상대[1];
		m_bChoDanBisangFail = m_bChoDanBisang && arr상대[2];
		m_bGodoriBisangFail = m_bGodoriBisang && arr상대[3];
		m_bMguri = m_i열끗 >= 7;
		
		// Five 광 score 15; otherwise the 광 kind doubles as its points (4, 3 or 2). Example: three
		// 광 without 비광, 6 열끗 and 12 pee give 3 + 2 + 3 = 8.
		int iScore = m_b5Gwang ? 15 : fn_광종류();
		if (m_bGodori) iScore += 5;
		if (m_bHongDan) iScore += 3;
		if (m_bChungDan) iScore += 3;
		if (m_bChoDan) iScore += 3;
		if (m_i열끗 >= 5) iScore += m_i열끗 - 4;
		if (m_i띠 >= 5) iScore += m_i띠 - 4;
		if (m_i피 >= 10) iScore += m_i피 - 9;
		m_iBaseScore = iScore;
		// Each go adds one point on top of the base score, and the base score is what fn_고스톱가능
		// compares.
		m_iScore = iScore + m_iGo;
	}
	
	// 홍단, 청단, 초단, 고도리 (Effect_비상의 종류 1..4 순서) 에 드는가
	static boolean[] fn_세트(Card card)
	{
		return new boolean[] { card.m_bHongdan, card.m_bChungdan, card.m_bChodan, card.m_bGodori };
	}
	
	// 이 쪽이 지금 이기면 : 광박 (광으로 났고 상대 광 0장), 피박 (피로 났고 상대 피 6 미만), 고박 (상대가 고를 불렀다)
	public void fn_박계산()
	{
		GameManager op = fn_상대();
		m_bGwangBak = m_i광 >= 3 && op.m_i광 == 0;
		m_bPeeBak = m_i피 >= 10 && op.m_i피 < 6;
		m_bGoBak = op.m_iGo > 0;
	}
	
	// 두 쪽의 점수, 박, 배수를 다시 계산한다
	public static void fn_점수갱신()
	{
		GameManager u = S.G.m_유저게임매니저, c = S.G.m_컴게임매니저;
		// Both fn_집계 calls come first because fn_박계산 reads the opponent's counts, and CalcScale
		// comes last because it reads the 박 flags.
		u.fn_집계();
		c.fn_집계();
		u.fn_박계산();
		c.fn_박계산();
		u.CalcScale();
		c.CalcScale();
	}
	
	// 7점 이상, 고를 한 뒤에는 마지막 고 때보다 높아야 고/스톱을 정한다
	public boolean fn_고스톱가능()
	{
		// Example: after a go at 8, a base score still at 8 passes the turn, and 9 asks again.
		return m_iBaseScore >= 7 && (m_iGo == 0 || m_iBaseScore > m_iGoScore);
	}
	
	// Effect_광 의 종류 : 2 비광 섞인 삼광, 3 삼광, 4 사광, 5 오광, 0 없음
	public int fn_광종류()
	{
		return m_b5Gwang ? 5 : m_b4Gwang ? 4 : m_b3Gwang ? 3 : m_b2Gwang ? 2 : 0;
	}
	
	// 0 고도리, 1..3 홍/청/초단, 4..7 비상, 8..11 비상실패 (홍, 청, 초, 고도리), 12..15 광박, 멍따, 고박, 피박
	public boolean[] fn_표시상태()
	{
		return new boolean[] { m_bGodori, m_bHongDan, m_bChungDan, m_bChoDan,
				m_bHongDanBisang, m_bChungDanBisang, m_bChoDanBisang, m_bGodoriBisang,
				m_bHongDanBisangFail, m_bChungDanBisangFail, m_bChoDanBisangFail, m_bGodoriBisangFail,
				m_bGwangBak, m_bMguri, m_bGoBak, m_bPeeBak };
	}
	
	// ----------------------------------------------------------------------
	// 특수
	// ----------------------------------------------------------------------
	
	// 같은 종류의 두 장이면 고를 필요가 없다
	public static boolean fn_같은종류(Card a, Card b)
	{
		return a.m_bGwang == b.m_bGwang && a.m_bTen == b.m_bTen && a.m_bFive == b.m_bFive
				&& a.m_bPee == b.m_bPee && a.m_iPeeScore == b.m_iPeeScore;
	}
	
	/**
	 * Counts a 뻑 and gives the Popup_획득머니 rank it earns: 1 첫뻑 (first turn), 2 2연뻑 (turns 1
	 * and 2), 6 3연뻑 (turns 1 to 3), 7 쓰리뻑 (any third), 0 none.
	 */
	public int fn_뻑추가()
	{
		m_iBbuk++;
		// The third 뻑 is rated before the first-turn rule. A second 뻑 on turn 2 gives 2, and a
		// first or second one on any later turn gives 0.
		if (m_iBbuk == 3) return m_iTurnCount == 3 ? 6 : 7;
		if (m_iTurnCount == 1) return 1;
		if (m_iBbuk == 2 && m_iTurnCount == 2) return 2;
		return 0;
	}
	
	// 첫 턴의 쪽 3, 따닥 4, 폭탄 5
	public int fn_첫보너스(int iRank)
	{
		return m_iTurnCount == 1 ? iRank : 0;
	}
	
	// Popup_획득머니 의 점수 : 2연뻑 14, 3연뻑 21, 나머지 7
	public static long fn_보너스점수(int iRank)
	{
		// Rank 0 never arrives here because fn_턴보너스 returns before; ranks 1, 3, 4, 5 and 7 all
		// give 7.
		return iRank == 2 ? 14 : iRank == 6 ? 21 : 7;
	}
	
	// ----------------------------------------------------------------------
	// 컴퓨터 AI (세기 : G.m_i컴AI난이도 0..3)
	// ----------------------------------------------------------------------
	
	public static int fn_카드가치(Card card)
	{
		if (card.m_bBombPee) return 0;
		if (card.m_bGwang) return card.m_bBiGwang ? 12 : 20;
		if (card.m_iCardNum == 33) return 10;
		if (card.m_bGodori) return 12;
		if (card.m_bTen) return 8;
		if (card.m_bHongdan || card.m_bChungdan || card.m_bChodan) return 9;
		if (card.m_bFive) return 5;
		// A pee is worth 4 per pee point, so a 2-point pee is worth 8.
		return 4 * card.m_iPeeScore;
	}
	
	// 내면 얻는 것 : 먹는 카드는 가져올 카드의 가치, 못 먹는 카드는 내주는 가치만큼 손해
	public int fn_AI평가(Card card)
	{
		if (card.m_bBombPee) return 0;
		BadakOpenedSlot floor = S.G.m_카드매니저.m_BadakOpenedSlot;
		int iSlot = floor.FindSlot(card.m_iCardID);
		int n손 = fn_손패().GetMonthCount(card.m_iCardID);
		// The card counts itself in n손 while still in hand. Three of a month gives a small plus
		// for the shake; any other card that takes nothing costs its own value.
		if (iSlot < 0) return n손 == 3 ? 2 : -fn_카드가치(card);
		ArrayList<Card> arr = floor.GetSlotCards(iSlot);
		int iValue = 10 + fn_카드가치(card);
		// With two on the floor only one is taken, so only the better one counts. Example: a
		// 1-point pee onto a single 광 worth 20 gives 10 + 4 + 20 = 34.
		if (arr.size() == 2) iValue += Math.max(fn_카드가치(arr.get(0)), fn_카드가치(arr.get(1)));
		else for (Card c : arr) iValue += fn_카드가치(c);
		// Taking from a place of three, or a bomb with three in hand, adds 10 more.
		if (arr.size() == 3 || n손 == 3) iValue += 10;
		return iValue;
	}
	
	/**
	 * A bonus card first; then, among the cards that take (all cards when none takes), the best one
	 * with a chance that grows with the AI level (always at level 3), else a random one.
	 */
	public Card fn_AI카드선택()
	{
		ArrayList<Card> arr후보 = new ArrayList<Card>();
		for (Card card : fn_손패().m_arrCard)
		{
			if (card.m_bBonusPee) return card;
			if (S.G.m_카드매니저.m_BadakOpenedSlot.FindSlot(card.m_iCardID) >= 0) arr후보.add(card);
		}
		if (arr후보.isEmpty()) arr후보.addAll(fn_손패().m_arrCard);
		
		Card best = arr후보.get(0);
		// Only a strictly greater value replaces best, so on a tie the earlier card stays.
		for (Card card : arr후보) if (fn_AI평가(card) > fn_AI평가(best)) best = card;
		// The chance is (4 + 2 × level) in 10: 40% at level 0, 80% at level 2, 100% at level 3.
		if (m_Random.nextInt(10) < 4 + 2 * S.G.m_i컴AI난이도) return best;
		return arr후보.get(m_Random.nextInt(arr후보.size()));
	}
	
	// 고(true) / 스톱(false)
	public boolean fn_AI고()
	{
		int n손 = fn_손패().GetCardCount();
		if (n손 < 2) return false;
		if (S.G.m_i컴AI난이도 < 2) return m_Random.nextBoolean();
		// From level 2 on, the computer goes only with more than two cards left, fewer than three
		// goes so far and the opponent's base score under 4.
		return n손 > 2 && m_iGo < 3 && fn_상대().m_iBaseScore < 4;
	}
	
	public Card fn_AI패선택(Card a, Card b)
	{
		// On equal value a is taken.
		return fn_카드가치(a) >= fn_카드가치(b) ? a : b;
	}
	
	// 33 을 쌍피로(true) / 열끗으로(false)
	public boolean fn_AI국진쌍피()
	{
		// With 3 열끗 this returns true, with 4 or more false.
		return m_i열끗 < 4;
	}
}
