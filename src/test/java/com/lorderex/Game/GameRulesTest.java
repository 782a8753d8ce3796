/*
 * Checks the Go-Stop rules by laying cards straight into the real slots. arrange fills every slot
 * from m_BadakSortSlot by card number and rescores; turn starts the user's turn on that layout;
 * play selects a card and waits until the turn comes back. Turn layouts leave the computer's hand
 * empty, so each play runs one user turn and returns. specialsOfATurn first plays a real hand to
 * reach a game scene, then checks each bonus against its stake and the user's money. The other two
 * tests build objects with fn_게임객체생성 and score layouts without playing any turn.
 */
package com.lorderex.Game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ace.Framework.Popup_Base;
import com.lorderex.Assist.G;
import com.lorderex.Assist.S;
import com.lorderex.Popup_Game.Popup_게임결과;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

/** The Go-Stop rules on the real slots and game managers; the specials through a real turn. */
public class GameRulesTest extends GameTestBase {

	static Card card(int n) {
		// Cards are looked up by number in m_BadakSortSlot, which arrange fills with GetDeck
		// before any lookup.
		return S.G.m_카드매니저.m_BadakSortSlot.GetCard(n);
	}

	static int[] nums(CardSlot slot) {
		// Copies the slot's cards and sorts them by number, so the comparisons do not depend on
		// the order the cards were taken.
		ArrayList<Card> arr = new ArrayList<Card>(slot.m_arrCard);
		arr.sort((a, b) -> a.m_iCardNum - b.m_iCardNum);
		return arr.stream().mapToInt(c -> c.m_iCardNum).toArray();
	}

	static void assertCards(String what, CardSlot slot, int... expected) {
		assertEquals(what, Arrays.toString(expected), Arrays.toString(nums(slot)));
	}

	/** Lays out both hands, the floor places, the pile (top first) and the taken cards; scores anew. */
	static void arrange(int[] hand, int[] comHand, int[][] floor, int[] pile, int[] taken, int[] comTaken) {
		CardSlotManager m = S.G.m_카드매니저;
		// Init and GetDeck run at the start of every call, so each layout starts over instead of
		// adding to the last one.
		m.Init();
		m.m_BadakSortSlot.GetDeck();
		for (int n : hand) m.m_UserClosedSlot.AddCard(card(n));
		for (int n : comHand) m.m_ComClosedSlot.AddCard(card(n));
		// floor[i] goes to floor place i, so cards listed together share a place, as {2, 3} does
		// in the 따닥 case.
		for (int i = 0; i < floor.length; i++) for (int n : floor[i]) m.m_BadakOpenedSlot.AddCard(i, card(n));
		// The pile is added from its last card back, so pile[0], added last, is the top card that
		// is flipped first.
		for (int i = pile.length - 1; i >= 0; i--) m.m_BadakClosedSlot.AddCard(card(pile[i]));
		for (int n : taken) m.m_UserOpenedSlot.AddCard(card(n));
		for (int n : comTaken) m.m_ComOpenedSlot.AddCard(card(n));
		// The managers are reset after the cards are placed, and fn_점수갱신 then recounts both of
		// them from the slots.
		S.G.m_유저게임매니저.Init();
		S.G.m_컴게임매니저.Init();
		GameManager.fn_점수갱신();
	}

	static int[] a(int... n) {
		return n;
	}

	static final int[] NONE = {};

	/** Sets the layout and starts the user's turn there. */
	void turn(int[] hand, int[][] floor, int[] pile, int[] comTaken) {
		arrange(hand, NONE, floor, pile, NONE, comTaken);
		// Argument 1 starts the user's turn, which must end up waiting for a selection.
		GameMain.m_Instance.fn_턴진행(1);
		assertTrue(GameMain.m_Instance.m_b선택대기);
	}

	/** Plays the user's hand card with that number; the computer has no cards, so the turn comes back. */
	void play(int n) {
		UserClosedSlot hand = S.G.m_카드매니저.m_UserClosedSlot;
		int i = 0;
		while (hand.GetCardReference(i).m_iCardNum != n) i++;
		S.G.m_유저게임매니저.UserCardSelect(i);
		assertFalse(GameMain.m_Instance.m_b선택대기);
		// Selecting ends the wait at once. The turn is back when a selection is awaited again and
		// no popup is open.
		waitFor(() -> GameMain.m_Instance.m_b선택대기 && topPopup() == null, 10000);
	}

	@Test
	public void specialsOfATurn() {
		G g;
		CardSlotManager m;
		// 총통 dealt to the computer: it stops at once and wins with 7 points
		toMenu();
		BadakClosedSlot.m_Random = new Random(5);
		GameManager.m_Random = new Random(5);
		// The second array is the computer's hand, and it holds 1, 2, 3 and 4.
		BadakClosedSlot.m_arr고정순서 = deal(a(5, 9, 13, 17, 21, 25, 29, 33, 37, 41), a(1, 2, 3, 4, 6, 10, 14, 18, 22, 26),
				a(7, 11, 15, 19, 23, 27, 30, 34));
		pressStart();
		Popup_Base result = playUntil(Popup_게임결과.class, 200);
		g = S.G;
		m = g.m_카드매니저;
		assertTrue(g.m_b총통 && g.m_b컴승리);
		assertEquals(7, g.m_l게임결과점수);
		tap(field(result, "m_label확인"));
		tap(field(result, "m_label계속"));
		waitUser();
		// Taken after one finished hand; each bonus below is checked as 7 points times this stake
		// added to the user's money.
		long stake = g.m_i점당판돈, money = g.fn_Get유저머니();

		// 쪽: the flipped card takes the card just played; first-time bonus 7 points; a pee taken
		turn(a(1, 5, 9), new int[][] { { 13 } }, a(2, 17), a(3, 42));
		// Card 1 has no match among the floor's 13, and the flip 2 takes it back. The pee 3 comes
		// from the computer's taken cards, leaving it 42.
		play(1);
		assertCards("쪽", m.m_UserOpenedSlot, 1, 2, 3);
		assertCards("쪽 floor", m.m_BadakOpenedSlot, 13);
		assertEquals(money + 7 * stake, money = g.fn_Get유저머니());

		// 뻑 on the first turn (첫뻑 bonus), then the user takes its own 뻑 (자뻑) and a pee
		turn(a(1, 4, 5, 9), new int[][] { { 2 } }, a(3, 17, 21), a(7));
		// Playing 1 matches the floor's 2 and the flip 3 is of the same month, so all three stay
		// at place 0 as the user's 뻑.
		play(1);
		assertCards("뻑 taken", m.m_UserOpenedSlot);
		assertEquals(1, g.m_유저게임매니저.m_iBbuk);
		assertEquals(1, m.m_BadakOpenedSlot.m_arr뻑유저[0]);
		assertCards("뻑 floor", m.m_BadakOpenedSlot, 1, 2, 3);
		assertEquals(money + 7 * stake, money = g.fn_Get유저머니());
		// Card 4 is the fourth of that month, so it takes all four, and the computer's 7 comes
		// over. The flip 17 stays on the floor, and no more money moves.
		play(4);
		assertCards("자뻑", m.m_UserOpenedSlot, 1, 2, 3, 4, 7);
		assertCards("자뻑 floor", m.m_BadakOpenedSlot, 17);
		assertEquals(money, g.fn_Get유저머니());

		// 따닥: played and flipped card take the two floor cards of their month, a pee, 첫따닥
		turn(a(1, 5, 9), new int[][] { { 2, 3 }, { 13 } }, a(4, 17), a(7, 8));
		// Card 1 and the flip 4 take 2 and 3 from place 0. The pee is 7, taken from the computer's
		// 7 and 8.
		play(1);
		assertCards("따닥", m.m_UserOpenedSlot, 1, 2, 3, 4, 7);
		assertEquals(money + 7 * stake, money = g.fn_Get유저머니());

		// 싹쓸: both cards take and the floor is empty: a pee
		turn(a(1, 5, 9), new int[][] { { 2 }, { 6 } }, a(7, 17), a(11));
		// Card 1 takes 2 and the flip 7 takes 6, which empties both places; the pee is the
		// computer's 11.
		play(1);
		assertCards("싹쓸", m.m_UserOpenedSlot, 1, 2, 6, 7, 11);
		assertEquals(0, m.m_BadakOpenedSlot.GetCardCount());

		// 폭탄: three in hand and the fourth on the floor: all four, x2, a pee, two filler cards
		turn(a(1, 2, 3, 5, 9), new int[][] { { 4 } }, a(17, 21), a(7));
		// Hand cards 1, 2, 3 take the floor's 4, and the flip 17 stays on the floor. The hand
		// loses three cards and gains two 52s, and m_lBasicScale 2 is the bomb's x2.
		play(1);
		assertCards("폭탄", m.m_UserOpenedSlot, 1, 2, 3, 4, 7);
		assertCards("폭탄 hand", m.m_UserClosedSlot, 5, 9, 52, 52);
		assertEquals(1, g.m_유저게임매니저.m_iBomb);
		assertEquals(2, g.m_유저게임매니저.m_lBasicScale);
		assertEquals(money + 7 * stake, money = g.fn_Get유저머니());
		play(52);	// a filler card only vanishes, then the pile is flipped
		// One 52 is gone, and the only new floor card is the next pile card, 21.
		assertCards("filler", m.m_UserClosedSlot, 5, 9, 52);
		assertCards("filler floor", m.m_BadakOpenedSlot, 17, 21);

		// 흔들기: three of a month in hand, none on the floor: x2
		turn(a(1, 2, 3, 5), new int[][] { { 9 } }, a(17, 21), NONE);
		// One of the three is played without a match: 1 joins 9 on the floor, and so does the flip
		// 17.
		play(1);
		assertEquals(1, g.m_유저게임매니저.m_iShake);
		assertEquals(2, g.m_유저게임매니저.m_lBasicScale);
		assertCards("흔들기 floor", m.m_BadakOpenedSlot, 1, 9, 17);

		// a bonus card in hand goes to the taken cards with a pee, a card is drawn, the turn goes on
		turn(a(1, 5, 49), new int[][] { { 9 } }, a(17, 21), a(7));
		// The top pile card 17 enters the hand. m_iTurnCount staying 0 shows that this play did
		// not use up the turn.
		play(49);
		assertCards("bonus", m.m_UserOpenedSlot, 7, 49);
		assertCards("bonus hand", m.m_UserClosedSlot, 1, 5, 17);
		assertEquals(0, g.m_유저게임매니저.m_iTurnCount);

		// 나가리: both hands empty and nobody stopped; the next hand is x2
		turn(a(1), new int[][] { { 9 } }, a(17, 21), NONE);
		// The last card is played with no stop, which ends the hand drawn. m_i현재승리자 becomes 9, and
		// the next hand starts with m_iScaleNagari at 2.
		S.G.m_유저게임매니저.UserCardSelect(0);
		waitFor(() -> g.m_i나가리횟수 == 1, 5000);
		assertEquals(9, g.m_i현재승리자);
		waitUser();
		assertEquals(2, g.m_유저게임매니저.m_iScaleNagari);
	}

	/** The score table, the go/stop thresholds, the 박 multipliers; counted from the slots only. */
	@Test
	public void scoreTableGoStopAndBak() {
		G.GetInstance().Destroy();
		start();
		S.G.fn_게임객체생성();
		GameManager u = S.G.m_유저게임매니저, c = S.G.m_컴게임매니저;
		// Each row is a set of taken cards, and scores holds the base score expected for it. For
		// example, {1, 9, 29} scores 3 while {1, 9, 45} scores 2, and the nine pee from 3 to 19
		// score 0 while adding 20 scores 1.
		int[][] takes = { { 1, 9, 29 }, { 1, 9, 45 }, { 1, 9, 29, 45 }, { 1, 9, 29, 41, 45 }, { 5, 13, 30 },
				{ 17, 21, 25, 37, 46 }, { 17, 21, 25, 37, 46, 33 }, { 2, 6, 10 }, { 22, 34, 38 }, { 14, 18, 26 },
				{ 2, 6, 10, 14, 47 }, { 3, 4, 7, 8, 11, 12, 15, 16, 19 }, { 3, 4, 7, 8, 11, 12, 15, 16, 19, 20 },
				{ 3, 4, 7, 8, 11, 12, 15, 16, 19, 48 }, { 3, 4, 7, 8, 11, 12, 51 } };
		int[] scores = { 3, 2, 4, 15, 5, 1, 2, 3, 3, 3, 4, 0, 1, 2, 0 };
		for (int i = 0; i < takes.length; i++) {
			arrange(NONE, NONE, new int[0][], NONE, takes[i], NONE);
			assertEquals("takes " + Arrays.toString(takes[i]), scores[i], u.m_iBaseScore);
		}
		// The last row ends with 9 pee from six single cards and 51, so 51 counts as three.
		assertEquals(9, u.m_i피);
		// 33 kept as 쌍피 counts two pee and no 열끗
		arrange(NONE, NONE, new int[0][], NONE, a(3, 4, 7, 8, 11, 12, 15, 16, 33), NONE);
		assertEquals(0, u.m_iBaseScore);
		// Only the flag changes before rescoring, with the cards left as they are, so the
		// difference comes from the flag alone.
		S.G.m_카드매니저.m_UserOpenedSlot.m_b국진피 = true;
		GameManager.fn_점수갱신();
		assertEquals(10, u.m_i피);
		assertEquals(0, u.m_i열끗);
		assertEquals(1, u.m_iBaseScore);
		// 비상 (two of 홍단) and 비상실패 (the third with the opponent)
		arrange(NONE, NONE, new int[0][], NONE, a(2, 6), a(10));
		assertTrue(u.m_bHongDanBisang && u.m_bHongDanBisangFail && !u.m_bHongDan);

		// go/stop from 7 points; after a go only above the score of the last go; go adds a point,
		// and from the third go doubles
		arrange(NONE, NONE, new int[0][], NONE, a(1, 9, 29, 2, 6, 10), a(45));
		// 6 points is below the 7 needed for go or stop.
		assertEquals(6, u.m_iBaseScore);
		assertFalse(u.fn_고스톱가능());
		arrange(NONE, NONE, new int[0][], NONE, a(1, 9, 29, 41, 2, 6, 10), a(45));
		assertEquals(7, u.m_iBaseScore);
		assertTrue(u.fn_고스톱가능());
		// After a go recorded at 7 points, the same 7 no longer allows go or stop, and the go's
		// added point makes m_iScore 8.
		u.m_iGo = 1;
		u.m_iGoScore = 7;
		GameManager.fn_점수갱신();
		assertFalse(u.fn_고스톱가능());
		assertEquals(8, u.m_iScore);
		// Adding 5, 13 and 30, a set that alone scores 5, lifts the score past the last go's 7.
		for (int n : a(5, 13, 30)) S.G.m_카드매니저.m_UserOpenedSlot.AddCard(card(n));
		GameManager.fn_점수갱신();
		assertTrue(u.fn_고스톱가능());
		assertEquals(1, u.m_lBasicScale);
		// Go 3 gives x2 and go 4 gives x4, doubling for each go from the third.
		u.m_iGo = 3;
		GameManager.fn_점수갱신();
		assertEquals(2, u.m_lBasicScale);
		u.m_iGo = 4;
		GameManager.fn_점수갱신();
		assertEquals(4, u.m_lBasicScale);

		// 광박, 피박, 고박, 멍따: x2 each on the winner's multiplier
		int[] pee10 = { 3, 4, 7, 8, 11, 12, 15, 16, 19, 20 };
		// The user's 1, 9 and 29 against the computer's taken cards give 광박 on the user's side
		// only. A computer holding 41 avoids it.
		arrange(NONE, NONE, new int[0][], NONE, a(1, 9, 29), a(23, 24, 27, 28, 31));
		assertTrue(u.m_bGwangBak && !u.m_bPeeBak && !c.m_bGwangBak);
		arrange(NONE, NONE, new int[0][], NONE, a(1, 9, 29), a(41));
		assertFalse(u.m_bGwangBak);
		// Ten pee against the computer's 23, 24, 27, 28 and 31 give 피박 with x2. Adding 32 to the
		// computer's cards ends it.
		arrange(NONE, NONE, new int[0][], NONE, pee10, a(23, 24, 27, 28, 31));
		assertTrue(u.m_bPeeBak && !u.m_bGwangBak);
		assertEquals(2, u.m_lBasicScale);
		arrange(NONE, NONE, new int[0][], NONE, pee10, a(23, 24, 27, 28, 31, 32));
		assertFalse(u.m_bPeeBak);
		// These seven cards give 멍따. A go by the computer then adds 고박 for the user, and x2 twice
		// makes 4.
		arrange(NONE, NONE, new int[0][], NONE, a(5, 13, 17, 21, 25, 30, 37), NONE);
		assertTrue(u.m_bMguri);
		c.m_iGo = 1;
		GameManager.fn_점수갱신();
		assertTrue(u.m_bGoBak && !c.m_bGoBak);
		assertEquals(4, u.m_lBasicScale);
		// the push and the drawn hands before: x2 each (the push only in the full multiplier)
		S.G.m_i밀기횟수 = 2;
		S.G.m_i나가리횟수 = 1;
		arrange(NONE, NONE, new int[0][], NONE, a(1, 9, 29), NONE);
		// With the computer holding nothing, x2 for the drawn hand and x2 for 광박 give a basic
		// multiplier of 4. The full multiplier also takes in the pushes and the attendance bonus
		// multiplier.
		assertEquals(2 * 2, u.m_lBasicScale);
		assertEquals(2 * 2 * 4 * S.G.m_i보너스배수, u.m_lScale);
	}

	/** The computer takes when it can, at every strength; at full strength it takes the best card. */
	@Test
	public void computerPrefersACardThatTakes() {
		G.GetInstance().Destroy();
		start();
		S.G.fn_게임객체생성();
		GameManager com = S.G.m_컴게임매니저;
		// The 30 seeds cover all four strengths, 0 to 3, through seed % 4.
		for (int seed = 0; seed < 30; seed++) {
			GameManager.m_Random = new Random(seed);
			S.G.m_i컴AI난이도 = seed % 4;
			// Of the computer's cards, only 17 and 37 take anything, matching the floor's 20 and
			// 40.
			arrange(NONE, a(5, 9, 17, 37, 46), new int[][] { { 20 }, { 40 } }, NONE, NONE, NONE);
			int n = com.fn_AI카드선택().m_iCardNum;
			assertTrue("seed " + seed + " played " + n, n == 17 || n == 37);
			// Level 11 sets the strength through fn_컴AI난이도세팅, and then only 3, matching the
			// floor's 1, is accepted over 17.
			S.G.m_i유저레벨 = 11;
			S.G.fn_컴AI난이도세팅();
			arrange(NONE, a(3, 17, 46), new int[][] { { 1 }, { 19 } }, NONE, NONE, NONE);
			assertEquals(3, com.fn_AI카드선택().m_iCardNum);
		}
	}
}
