/*
 * Plays whole hands through the game scene by touch, using GameTestBase to reach the menu, press
 * start and answer popups. Seeded Random fields on BadakClosedSlot and GameManager, or a fixed
 * deal order, make each hand repeat. The first test checks that a hand survives a trip to the
 * menu, then the result popup's figures, the Play Games records and the continue path. The second
 * checks a push after a 총통 win: the doubled stake, the undone counters, and 그만.
 */
package com.lorderex.Game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.ace.Framework.Popup_Base;
import com.ace.googleplayservice.GooglePlayGameService;
import com.lorderex.Assist.G;
import com.lorderex.Assist.S;
import com.lorderex.Popup_Game.Popup_게임결과;
import com.lorderex.Popup_Game.Popup_총통선택;
import com.lorderex.Scene.Scene_게임;
import com.lorderex.Scene.Scene_메인;

import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.junit.Test;

import java.util.Map;
import java.util.Random;

/** Whole hands through the real scenes: played by touch to the result, its buttons, the push. */
public class GameHandTest extends GameTestBase {

	/**
	 * Reads one of the popup's private labels by its field name.
	 */
	static String label(Popup_Base p, String name) {
		return ((CCLabel) field(p, name)).getString();
	}

	/** The money line of the result popup is the scene's result money, with its sign word. */
	static void assertResultShowsSceneMoney(Popup_Base result) {
		G g = S.G;
		// The winner's manager holds the figures: its score times its scale must equal the scene's
		// total. The label's prefix is 수입 when the user won and 지출 when it lost.
		GameManager w = g.m_b유저승리 ? g.m_유저게임매니저 : g.m_컴게임매니저;
		assertEquals(w.m_iScore * w.m_lScale, g.m_l게임결과총점수);
		assertTrue(g.m_l게임결과획득머니 > 0);
		assertEquals((g.m_b유저승리 ? "수입 " : "지출 ") + g.fn_머니스트링(g.m_l게임결과획득머니), label(result, "m_label수입"));
	}

	@Test
	public void handPlayedByTouchAcrossALeaveEndsInResultWhoseContinueDealsTheNextHand() {
		// Both random sources get the same seed, so the deal and the computer's choices repeat on
		// every run.
		BadakClosedSlot.m_Random = new Random(3);
		GameManager.m_Random = new Random(3);
		((Map<?, ?>) field(GooglePlayGameService.class, "m_리더보드")).clear();
		((Map<?, ?>) field(GooglePlayGameService.class, "m_업적스텝")).clear();
		// The two static Play Games maps are cleared first, so afterwards they hold only what this
		// hand writes.
		toMenu();
		pressStart();
		// a card played by touch, then back to the menu and start again: the hand goes on
		waitUser();
		tap(S.G.m_카드매니저.m_UserClosedSlot.GetCardReference(0));
		waitUser();
		// One card has been played, so 9 of the 10 remain. The hand's text is kept to compare
		// after the trip to the menu.
		String hand = S.G.m_카드매니저.m_UserClosedSlot.m_arrCard.toString();
		assertEquals(9, S.G.m_카드매니저.m_UserClosedSlot.GetCardCount());
		// The back key in the game returns to the menu, and the wait lasts until the menu takes
		// touches again.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		waitFor(() -> S.SceneManager.GetScene() instanceof Scene_메인 && S.G.m_b터치입력가능, 2000);
		pressStart();
		waitUser();
		assertEquals(hand, S.G.m_카드매니저.m_UserClosedSlot.m_arrCard.toString());
		Popup_Base result = playUntil(Popup_게임결과.class, 4000);

		G g = S.G;
		// Exactly one side wins, and m_i현재승리자 is 1 for a user win and 0 for a computer win.
		assertTrue(g.m_b유저승리 != g.m_b컴승리);
		assertEquals(g.m_b유저승리 ? 1 : 0, g.m_i현재승리자);
		assertResultShowsSceneMoney(result);
		assertEquals(1, g.m_i총게임수);

		// the finished hand's scores and achievement steps are in Play Games
		Map<?, ?> boards = field(GooglePlayGameService.class, "m_리더보드");
		// Boards 1 to 6 each receive a value, and board 5 holds the user's money after the hand.
		// GetCurrentSteps(3, 0) is 1 after one finished hand.
		for (int id = 1; id <= 6; id++) assertNotNull("board " + id, boards.get(S.MainActivity.GetLeaderBoardID(id)));
		assertEquals(g.fn_Get유저머니(), (long) boards.get(S.MainActivity.GetLeaderBoardID(5)));
		assertEquals(1, S.MainActivity.GetCurrentSteps(3, 0));

		// 확인, then 계속: the interstitial closes and the next hand is dealt
		tap(field(result, "m_label확인"));
		// Tapping 확인 hides it. 계속 then leaves no popup, sets the game running with m_i현재승리자 at 9,
		// and deals until both hands hold 20 cards between them.
		assertFalse(((CCNode) field(result, "m_label확인")).getVisible());
		tap(field(result, "m_label계속"));
		assertNull(topPopup());
		assertTrue(g.m_b게임진행중);
		assertEquals(9, g.m_i현재승리자);
		waitFor(() -> g.m_카드매니저.m_UserClosedSlot.GetCardCount() + g.m_카드매니저.m_ComClosedSlot.GetCardCount() == 20, 15000);
	}

	/**
	 * A dealt 총통 stopped by the user wins at once; the result's push plays the rewarded video,
	 * which starts the pushed hand at twice the stake; its 그만 leads to the menu.
	 */
	@Test
	public void pushAfterAWinDoublesTheNextHandAndStopLeadsToTheMenu() {
		// The user is dealt 1, 2, 3 and 4, which brings up the 총통 choice. deal turns the three
		// arrays into the fixed order the pile uses.
		int[] user = { 1, 2, 3, 4, 5, 9, 13, 17, 21, 25 };
		int[] com = { 6, 10, 14, 18, 22, 26, 29, 33, 37, 41 };
		int[] floor = { 7, 11, 15, 19, 23, 27, 30, 34 };
		toMenu();
		G g = S.G;
		// The level counters and the loss streak are preset, so the push can be seen returning
		// them to these values.
		g.m_i레벨게임수 = 3;
		g.m_i레벨승리 = 1;
		g.m_i연패 = 2;
		BadakClosedSlot.m_arr고정순서 = deal(user, com, floor);
		Scene_게임 scene = pressStart();
		answer(playUntil(Popup_총통선택.class, 200), false);
		Popup_Base result = playUntil(Popup_게임결과.class, 200);
		assertTrue(g.m_b유저승리 && g.m_b총통);
		assertEquals(7, g.m_l게임결과점수);
		assertResultShowsSceneMoney(result);
		// The first hand's multiplier is kept to check that the pushed hand doubles it.
		long scale = g.m_l게임결과배수;
		assertEquals("2배 밀기", label(result, "m_label밀기"));

		// The same deal is set again before the push, because the push deals the next hand from
		// the fixed order at once.
		BadakClosedSlot.m_arr고정순서 = deal(user, com, floor);
		tap(field(result, "m_label밀기"));
		assertNull(topPopup());
		// The push counts 1 and takes the finished hand back: the total games return to 0, and
		// each preset counter returns to its value.
		assertEquals(1, g.m_i밀기횟수);
		assertEquals(0, g.m_i총게임수);
		// the pushed win is undone in the level counters and the loss streak too
		assertEquals(3, g.m_i레벨게임수);
		assertEquals(1, g.m_i레벨승리);
		assertEquals(2, g.m_i연패);
		assertEquals(2, g.m_유저게임매니저.m_iScaleMilgi);
		assertTrue(scene == S.SceneManager.GetScene() && g.m_b게임진행중);

		answer(playUntil(Popup_총통선택.class, 200), false);
		result = playUntil(Popup_게임결과.class, 200);
		// With the same cards, only m_iScaleMilgi at 2 changes the result, so the multiplier
		// doubles and shows as x 밀기 2배.
		assertEquals(2 * scale, g.m_l게임결과배수);
		assertEquals("x 밀기 2배", label(result, "m_label밀기배수"));
		assertResultShowsSceneMoney(result);

		tap(field(result, "m_label확인"));
		tap(field(result, "m_label그만"));
		// 그만 clears the push count before the menu returns.
		assertEquals(0, g.m_i밀기횟수);
		waitFor(() -> S.SceneManager.GetScene() instanceof Scene_메인, 1000);
	}
}
