/*
 * Helpers for tests that drive the game scene. toMenu resets G and passes the logo, and pressStart
 * reaches the game. waitFor, waitUser and playUntil advance the looper in steps, answering popups
 * or playing the first hand card. G outlives the activity, so it is destroyed after each test and
 * again in toMenu. deal turns three card lists into the fixed order read through
 * BadakClosedSlot.m_arr고정순서.
 */
package com.lorderex.Game;

import static org.junit.Assert.assertTrue;

import com.ace.Framework.Popup_Base;
import com.lorderex.AppTestBase;
import com.lorderex.Assist.G;
import com.lorderex.Assist.S;
import com.lorderex.Popup_Game.Popup_고스톱선택;
import com.lorderex.Scene.Scene_게임;
import com.lorderex.Scene.Scene_메인;

import org.cocos2d.nodes.CCNode;
import org.junit.After;

import java.util.function.BooleanSupplier;

/** Game-scene helpers: reach the game from the menu's start button, touch nodes, answer popups. */
public abstract class GameTestBase extends AppTestBase {

	@After
	public void dropState() {
		G.GetInstance().Destroy();	// G outlives the activity: the next test starts from a fresh one
	}

	void waitFor(BooleanSupplier cond, long maxMs) {
		// Checks every 50 ms of looper time up to maxMs, then asserts once more, so a miss fails
		// with the time limit in its message.
		for (long t = 0; t < maxMs && !cond.getAsBoolean(); t += 50) idle(50);
		assertTrue("condition not reached in " + maxMs + " ms", cond.getAsBoolean());
	}

	/** Touches the popup's yes or no button (its own label, else the base yes/no sprite). */
	boolean answer(Popup_Base p, boolean yes) {
		// The popup's own label is preferred over the base sprite. The method returns false when
		// there is neither, so the caller goes on idling until the popup closes by itself.
		Object b = field(p, yes ? "m_labelYes" : "m_labelNo");
		if (b == null) b = yes ? p.m_spriteYes : p.m_spriteNo;
		if (b == null) return false;
		idle(400);	// the popup's content shows after its slide
		tap((CCNode) b);
		return true;
	}

	/** YES to every asking popup but go/stop, which gets stop; popups without buttons close alone. */
	void answerAny(Popup_Base p) {
		answer(p, !(p instanceof Popup_고스톱선택));
	}

	/** Waits for the user's turn, answering the popups on the way. */
	void waitUser() {
		// Runs at most 500 rounds of 100 ms, which is 50 s of looper time.
		for (int i = 0; i < 500 && !(GameMain.m_Instance.m_b선택대기 && topPopup() == null); i++) {
			Popup_Base p = topPopup();
			if (p != null) answerAny(p);
			idle(100);
		}
		assertTrue(GameMain.m_Instance.m_b선택대기);
	}

	/** A fresh app state, then logo -> menu. */
	void toMenu() {
		G.GetInstance().Destroy();
		start();
		// A tap at the centre of the 480x800 logo scene moves on to the menu.
		tap(240, 400);
		waitFor(() -> S.SceneManager.GetScene() instanceof Scene_메인 && S.G.m_b터치입력가능, 2000);
	}

	/** The menu's start button -> the game scene. */
	Scene_게임 pressStart() {
		tap(field(S.SceneManager.GetScene(), "m_sprite게임시작"));
		waitFor(() -> S.SceneManager.GetScene() instanceof Scene_게임, 1000);
		return (Scene_게임) S.SceneManager.GetScene();
	}

	/** Plays by touch until a popup of the given class opens: the first hand card when asked. */
	Popup_Base playUntil(Class<?> until, int maxSteps) {
		for (int i = 0; i < maxSteps; i++) {
			Popup_Base p = topPopup();
			if (until.isInstance(p)) {
				idle(400);
				return p;
			}
			// An open popup is answered. Otherwise the first hand card is tapped, but only when
			// the user's turn is waiting for a choice and touches are accepted.
			if (p != null) answerAny(p);
			else if (GameMain.m_Instance.m_b선택대기 && S.G.m_b터치입력가능 && S.G.m_i현재턴유저 == 1)
				tap(S.G.m_카드매니저.m_UserClosedSlot.GetCardReference(0));
			idle(200);
		}
		throw new AssertionError(until.getSimpleName() + " did not open");
	}

	/** A deal order (see BadakClosedSlot.m_arr고정순서) giving these hands and floor, then the pile. */
	static int[] deal(int[] user, int[] com, int[] floor, int... pile) {
		// An m_i현재게임선 of 0 deals the computer's five first; any other value deals the user's five
		// first.
		int first = S.G.m_i현재게임선 == 0 ? 0 : 1;
		int[] order = new int[28 + pile.length];
		// Deals 28 cards in two rounds of 14: five to the first player, five to the other, then
		// four to the floor. For example, i 17 is round 1 with k 3, the first player's index 8,
		// and i 25 is k 11, floor index 5.
		for (int i = 0; i < 28; i++) {
			int k = i % 14, r = i / 14;
			order[i] = k < 5 ? (first == 1 ? user : com)[r * 5 + k]
					: k < 10 ? (first == 1 ? com : user)[r * 5 + k - 5] : floor[r * 4 + k - 10];
		}
		// Any given pile cards follow the 28 dealt ones.
		System.arraycopy(pile, 0, order, 28, pile.length);
		return order;
	}
}
