/*
 * Runs a hand as a chain of callbacks: each step starts a move, delay, effect or popup and names
 * the step that follows, so the order of calls is the order of the game. A turn goes fn_카드내기,
 * fn_뒤집기, fn_판정, fn_먹기, fn_피뺏기, fn_턴보너스, fn_점수, fn_고스톱체크, then fn_턴넘김 or the end. The fields from
 * m_iUser to m_arr먹을카드 describe the current turn and are reset at each play. GameManager supplies
 * scores and the computer's choices.
 */
package com.lorderex.Game;

import com.ace.Framework.Effect;
import com.ace.Framework.Effect_Base;
import com.ace.Framework.Listener;
import com.ace.Framework.Popup;
import com.lorderex.Assist.G;
import com.lorderex.Assist.S;
import com.lorderex.Effect.Effect_고;
import com.lorderex.Effect.Effect_고도리;
import com.lorderex.Effect.Effect_광;
import com.lorderex.Effect.Effect_딜레이;
import com.lorderex.Effect.Effect_따닥;
import com.lorderex.Effect.Effect_바닥총통;
import com.lorderex.Effect.Effect_박;
import com.lorderex.Effect.Effect_박해제;
import com.lorderex.Effect.Effect_비상;
import com.lorderex.Effect.Effect_비상해제;
import com.lorderex.Effect.Effect_뻑;
import com.lorderex.Effect.Effect_스톱;
import com.lorderex.Effect.Effect_싹쓸;
import com.lorderex.Effect.Effect_자뻑;
import com.lorderex.Effect.Effect_쪽;
import com.lorderex.Effect.Effect_총통;
import com.lorderex.Effect.Effect_폭탄;
import com.lorderex.Effect.Effect_피뺏기;
import com.lorderex.Effect.Effect_홍청초단;
import com.lorderex.Effect.Effect_흔듬;
import com.lorderex.Effect_Pae.Effect_바닥기리패_유저손패로_이동;
import com.lorderex.Effect_Pae.Effect_바닥기리패_패뒤집기;
import com.lorderex.Effect_Pae.Effect_바닥에_패추가;
import com.lorderex.Effect_Pae.Effect_빈바닥패;
import com.lorderex.Effect_Pae.Effect_유저손보너스패_바닥으로_이동;
import com.lorderex.Manager.Manager_게임속도;
import com.lorderex.Manager.SoundPlayManager;
import com.lorderex.Popup_Game.Popup_고스톱선택;
import com.lorderex.Popup_Game.Popup_국진선택;
import com.lorderex.Popup_Game.Popup_총통선택;
import com.lorderex.Popup_Game.Popup_패선택;
import com.lorderex.Popup_Game.Popup_획득머니;
import com.lorderex.Scene.Scene_게임;

import org.cocos2d.types.CGPoint;

import java.util.ArrayList;

/**
 * The visible flow of a hand: the deal, each turn step by step (cards moved, effects, popups, the
 * computer's moves after a short delay) and its end through the scene's fn_게임종료. The hand's
 * state lives in G's card slots and game managers, so a new game scene goes on with it.
 */
public class GameMain
{
	public static GameMain	m_Instance;				// 지금 게임씬의 GameMain
	
	G						G = S.G;
	public Scene_게임	m_Scene;
	public boolean			m_b선택대기;				// 유저가 낼 카드를 기다리는 중
	
	// 한 턴
	int						m_iUser;
	Card					m_낸카드, m_뒤집은카드;
	/**
	 * Places of -1 and counts of 0 mean nothing was played or flipped, as after a bomb filler card
	 * or with an empty pile.
	 */
	int						m_i낸자리, m_i낸자리수, m_i뒤집은자리, m_i뒤집은자리수;	// 놓인 자리와 그 자리에 원래 있던 장수
	int						m_i피뺏기, m_i보너스랭크;
	ArrayList<Card>			m_arr먹을카드 = new ArrayList<Card>();
	
	int[]					m_arr딜;
	int						m_i딜;
	
	public void Init(Scene_게임 scene)
	{
		m_Scene = scene;
		m_Instance = this;
		// 씬을 떠날 때 멈춘 이동이 있으면 제자리로
		CardSlotManager m = fn_카드매니저();
		m.m_BadakOpenedSlot.fn_정렬(0);
		m.m_UserOpenedSlot.fn_정렬(0);
		m.m_ComOpenedSlot.fn_정렬(0);
		m.m_UserClosedSlot.fn_정렬(0);
		m.m_ComClosedSlot.fn_정렬(0);
	}
	
	public void Update()
	{
	}
	
	CardSlotManager fn_카드매니저()	{ return G.m_카드매니저; }
	BadakOpenedSlot fn_바닥()		{ return G.m_카드매니저.m_BadakOpenedSlot; }
	BadakClosedSlot fn_더미()		{ return G.m_카드매니저.m_BadakClosedSlot; }
	GameManager fn_GM(int u)		{ return u == 1 ? G.m_유저게임매니저 : G.m_컴게임매니저; }
	/**
	 * Maps m_i현재게임선 to a side: 0 stays 0 (the computer), and any other value becomes 1, the user.
	 */
	int fn_선()						{ return G.m_i현재게임선 == 0 ? 0 : 1; }
	
	void fn_대기(float fSecond, Listener listener)
	{
		Effect.Start(new Effect_딜레이(fSecond, listener));
	}
	
	// 이펙트들을 하나씩 차례로 보여준다
	void fn_연속효과(ArrayList<Effect_Base> arr, int i, Listener next)
	{
		// An empty list goes straight to next; otherwise each effect's listener starts the
		// following one, so they never overlap.
		if (i == arr.size()) { next.onComplete(); return; }
		Effect_Base effect = arr.get(i);
		effect.m_Listener = () -> fn_연속효과(arr, i + 1, next);
		Effect.Start(effect);
	}
	
	// ----------------------------------------------------------------------
	// 패돌리기
	// ----------------------------------------------------------------------
	
	/**
	 * Deals from the pile in two rounds of five cards to the first player (G.m_i현재게임선), five
	 * to the other and four to the floor; then floor bonus cards, 바닥총통 and 총통, then the first
	 * turn.
	 */
	public void fn_패돌리기이펙트()
	{
		m_b선택대기 = false;
		m_arr딜 = new int[28];
		for (int i = 0; i < 28; i++)
		{
			// Each round of 14 steps deals steps 0 to 4 to the first player, 5 to 9 to the other
			// and 10 to 13 to the floor. Two rounds make 10 cards per hand and 8 on the floor.
			int k = i % 14;
			m_arr딜[i] = k < 5 ? fn_선() : k < 10 ? 1 - fn_선() : 2;
		}
		m_i딜 = 0;
		fn_딜();
	}
	
	void fn_딜()
	{
		if (m_i딜 == m_arr딜.length)
		{
			// After the last card the deal waits GameReadyEnd, then sorts the user's hand.
			fn_대기(Manager_게임속도.GameReadyEnd(), this::fn_딜정리);
			return;
		}
		// m_i딜 moves on before the card is sent, and every branch calls fn_딜 again when its move
		// ends, so only one card is in flight at a time.
		int iTo = m_arr딜[m_i딜++];
		Card card = fn_더미().Pop();
		if (iTo == 2)
		{
			float f = Manager_게임속도.GameReadyBadakCardMove();
			SoundPlayManager.fn_패_돌리기();
			card.HideCardBack();
			fn_바닥().AddCard(fn_바닥().FindPutSlot(card), card);
			fn_바닥().fn_정렬(f);
			fn_대기(f, this::fn_딜);
		}
		else fn_손으로(iTo, card, Manager_게임속도.GameReadyCardSend(), this::fn_딜);
	}
	
	// 더미의 카드 한 장을 손으로 가져온다 (f : 손에 놓이는 시간)
	void fn_손으로(int u, Card card, float f, Listener next)
	{
		UserClosedSlot hand = fn_GM(u).fn_손패();
		if (u == 1)
		{
			// The target index is the number of hand cards with a lower card number: with 3, 10
			// and 25 in hand, a 12 aims at index 2.
			int i = 0;
			for (Card c : hand.m_arrCard) if (c.m_iCardNum < card.m_iCardNum) i++;
			float[] pos = hand.GetCardPos(i);
			CardSlot.fn_떼기(card);
			card.HideCardBack();
			Effect.Start(new Effect_바닥기리패_유저손패로_이동(card, CGPoint.ccp(pos[0], pos[1]), () -> {
				hand.AddCard(card);
				hand.fn_정렬(f);
				next.onComplete();
			}));
			return;
		}
		// The computer's card goes to the place after its last card; pos[2] is the scale passed to
		// fn_카드이동.
		float[] pos = hand.GetCardPos(hand.GetCardCount());
		SoundPlayManager.fn_패_돌리기();
		CardSlot.fn_카드이동(card, pos[0], pos[1], pos[2], f);
		fn_대기(f, () -> {
			hand.AddCard(card);
			hand.fn_정렬(0);
			next.onComplete();
		});
	}
	
	void fn_딜정리()
	{
		fn_GM(1).fn_손패().fn_정렬(Manager_게임속도.GameReadySortDelay());
		GameManager.fn_점수갱신();
		fn_대기(Manager_게임속도.GameReadySortDelay(), this::fn_바닥보너스);
	}
	
	// 바닥의 보너스피는 선이 가져가고, 더미에서 한 장을 뒤집어 채운다
	void fn_바닥보너스()
	{
		// Repeats until no bonus card is left on the floor. Each bonus taken is replaced by a
		// flipped pile card, and fn_바닥에놓기 calls back here, so a replacement that is itself a bonus
		// is taken on the next pass.
		Card bonus = fn_바닥().FindBonus();
		if (bonus == null)
		{
			GameManager.fn_점수갱신();
			fn_바닥총통체크();
			return;
		}
		float f = Manager_게임속도.CardToUserOpened();
		fn_바닥().RemoveCard(bonus);
		bonus.setRotation(0);
		fn_GM(fn_선()).fn_먹은패().AddCard(bonus);
		fn_GM(fn_선()).fn_먹은패().fn_정렬(f);
		fn_대기(f, () -> {
			Card card = fn_더미().Pop();
			fn_뒤집기효과(card, () -> fn_바닥에놓기(fn_선(), card, fn_바닥().FindPutSlot(card),
					Manager_게임속도.BadakClosedToUserClosed(), this::fn_바닥보너스));
		});
	}
	
	// 바닥에 한 달 네 장이 깔리면 다시 돌린다
	void fn_바닥총통체크()
	{
		for (int i = 0; i < BadakOpenedSlot.SLOT_COUNT; i++)
		{
			// Four cards on one floor place end the deal: everything is reset, reshuffled and
			// dealt again by fn_패돌리기이펙트.
			if (fn_바닥().GetCardCount(i) < 4) continue;
			G.m_i총통카드번호 = fn_바닥().GetSlotCards(i).get(0).m_iCardID;
			Effect.Start(new Effect_바닥총통(fn_선(), () -> {
				fn_카드매니저().Init();
				G.m_유저게임매니저.Init();
				G.m_컴게임매니저.Init();
				GameManager.fn_점수갱신();
				fn_카드매니저().CardShuffle();
				fn_패돌리기이펙트();
			}));
			return;
		}
		fn_총통체크(0);
	}
	
	// 손에 한 달 네 장 : 유저는 계속/스톱을 고르고, 컴은 스톱한다 (선부터)
	void fn_총통체크(int iStep)
	{
		if (iStep == 2)
		{
			fn_첫턴();
			return;
		}
		// Step 0 checks the first player, step 1 the other, and step 2 starts the first turn.
		int u = iStep == 0 ? fn_선() : 1 - fn_선();
		int iMonth = fn_GM(u).fn_손패().GetChongtongMonth();
		if (iMonth < 0)
		{
			fn_총통체크(iStep + 1);
			return;
		}
		G.m_i총통카드번호 = iMonth;
		if (u == 0)
		{
			fn_총통스톱(0);
			return;
		}
		Popup.Show(new Popup_총통선택((popup, button) -> {
			// Only the NO button stops the hand with a win; any other button goes on to check the
			// next side.
			if (button == Popup.BUTTON_NO) fn_총통스톱(1);
			else fn_총통체크(iStep + 1);
		}));
	}
	
	void fn_총통스톱(int u)
	{
		G.m_b총통 = true;
		Effect.Start(new Effect_총통(u, () -> fn_게임끝(u)));
	}
	
	void fn_첫턴()
	{
		G.m_i현재턴유저 = fn_선();
		G.m_게임백그라운드.TurnStart(fn_선());
		fn_GM(fn_선()).UserTurnStart();
	}
	
	// ----------------------------------------------------------------------
	// 턴
	// ----------------------------------------------------------------------
	
	// 손패가 모두 비었으면 나가리, 유저는 터치를 기다리고, 컴은 잠시 뒤 스스로 낸다
	void fn_턴진행(int u)
	{
		G.m_i현재턴유저 = u;
		// Both hands empty means a draw, reported as winner 9. This check comes before the pass
		// below, so two empty hands cannot hand the turn back and forth.
		if (fn_GM(0).fn_손패().GetCardCount() == 0 && fn_GM(1).fn_손패().GetCardCount() == 0)
		{
			fn_게임끝(9);
			return;
		}
		if (fn_GM(u).fn_손패().GetCardCount() == 0)
		{
			fn_턴넘김(u);
			return;
		}
		if (u == 1)
		{
			fn_유저패보기세팅(true);
			m_b선택대기 = true;
			fn_패마크(true);
			G.m_b터치입력가능 = true;
			return;
		}
		G.m_b터치입력가능 = false;
		// The card is chosen only when the delay ends, from the floor as it is then.
		fn_대기(Manager_게임속도.GetSpeed(0.5f), () -> fn_카드내기(0, fn_GM(0).fn_AI카드선택()));
	}
	
	void fn_유저카드선택(int iIndex)
	{
		// Cleared on the first touch, so further touches before the next turn are ignored.
		if (!m_b선택대기) return;
		m_b선택대기 = false;
		G.m_b터치입력가능 = false;
		Card card = fn_GM(1).fn_손패().GetCardReference(iIndex);
		fn_패마크(false);
		fn_유저패보기세팅(true);
		fn_카드내기(1, card);
	}
	
	/**
	 * Marks the user's hand: cards that take (begin mark, the others blinded), three of a month
	 * (bomb mark when the fourth is on the floor, else shake mark).
	 */
	void fn_패마크(boolean bShow)
	{
		UserClosedSlot hand = fn_GM(1).fn_손패();
		for (Card card : hand.m_arrCard)
		{
			if (!bShow)
			{
				card.HideCardAttr();
				continue;
			}
			boolean b특수 = card.m_bBonusPee || card.m_bBombPee;
			// A bonus or bomb filler card can always be played; any other card is marked as taking
			// when the floor has a place for its m_iCardID.
			boolean b먹음 = !b특수 && fn_바닥().FindSlot(card.m_iCardID) >= 0;
			card.m_bBeginPae = b먹음;
			card.m_bEnable = b특수 || b먹음;
			card.m_bThreePae = !b특수 && hand.GetMonthCount(card.m_iCardID) == 3;
			card.ShowCardAttr();
			if (G.m_b유저패미니뷰모드) card.CardMiniAttr();
		}
	}
	
	/**
	 * false shrinks the user's hand to one small row (G.m_b유저패미니뷰모드) so the taken cards
	 * under it show; true brings it back.
	 */
	public void fn_유저패보기세팅(boolean b보기)
	{
		// Nothing happens when the mode already matches, so repeated calls do not re-sort the
		// hand.
		if (G.m_b유저패미니뷰모드 != b보기) return;
		G.m_b유저패미니뷰모드 = !b보기;
		fn_GM(1).fn_손패().fn_정렬(Manager_게임속도.ViewModeChange());
		for (Card card : fn_GM(1).fn_손패().m_arrCard)
		{
			if (!b보기) card.CardMiniAttr();
			else if (m_b선택대기) card.CardLargeAttr();
		}
	}
	
	/**
	 * Plays a hand card: a bonus card goes to the taken cards (a pee is taken from the opponent and
	 * a card drawn, and the turn goes on); a bomb filler card only vanishes; three of a month with
	 * the fourth on the floor is a bomb, without it a shake; then the card goes to the floor.
	 */
	void fn_카드내기(int u, Card card)
	{
		m_iUser = u;
		m_낸카드 = m_뒤집은카드 = null;
		m_i낸자리 = m_i뒤집은자리 = -1;
		m_i낸자리수 = m_i뒤집은자리수 = 0;
		m_i피뺏기 = m_i보너스랭크 = 0;
		m_arr먹을카드.clear();
		
		UserClosedSlot hand = fn_GM(u).fn_손패();
		// The card leaves the hand before GetMonthCards is asked, so arr holds only the other
		// cards of its month: size 2 means three were in hand.
		hand.RemoveCard(card);
		card.HideCardAttr();
		card.HideCardBack();
		card.setVisible(true);
		if (card.m_bBonusPee)
		{
			fn_손보너스(u, card);
			return;
		}
		// This comes after the bonus branch, so playing a bonus card does not count as a turn for
		// the first-turn bonuses.
		fn_GM(u).m_iTurnCount++;
		hand.fn_정렬(Manager_게임속도.ViewModeChange());
		
		if (card.m_bBombPee)
		{
			Effect.Start(new Effect_빈바닥패(card, () -> {
				// The filler card is only detached and then the pile is flipped; it takes nothing
				// and no card goes to the floor.
				CardSlot.fn_떼기(card);
				fn_뒤집기();
			}));
			return;
		}
		
		m_i낸자리 = fn_바닥().FindPutSlot(card);
		m_i낸자리수 = fn_바닥().GetCardCount(m_i낸자리);
		m_낸카드 = card;
		ArrayList<Card> arr = hand.GetMonthCards(card.m_iCardID);
		// A bomb needs exactly one card of the month on the floor. With none it is a shake, which
		// raises m_iShake and so doubles the scale in CalcScale.
		if (arr.size() == 2 && m_i낸자리수 == 1)
		{
			fn_폭탄(u, card, arr);
			return;
		}
		if (arr.size() == 2)
		{
			fn_GM(u).m_iShake++;
			GameManager.fn_점수갱신();
			Effect.Start(new Effect_흔듬(u, card.m_iCardNum, arr.get(0).m_iCardNum, arr.get(1).m_iCardNum,
					() -> fn_바닥에놓기(u, card, m_i낸자리, Manager_게임속도.SelectCardPutDown(), this::fn_뒤집기)));
			return;
		}
		fn_바닥에놓기(u, card, m_i낸자리, Manager_게임속도.SelectCardPutDown(), this::fn_뒤집기);
	}
	
	// 세 장을 바닥의 한 장 위에 놓고, 폭탄피 두 장을 손에 받는다
	void fn_폭탄(int u, Card card, ArrayList<Card> arr)
	{
		GameManager gm = fn_GM(u);
		gm.m_iBomb++;
		// A bomb earns one pee from the opponent, and on the first turn also bonus rank 5.
		m_i보너스랭크 = gm.fn_첫보너스(5);
		m_i피뺏기++;
		fn_바닥().AddCard(m_i낸자리, card);
		for (Card c : arr)
		{
			fn_GM(u).fn_손패().RemoveCard(c);
			c.HideCardAttr();
			c.HideCardBack();
			c.setVisible(true);
			fn_바닥().AddCard(m_i낸자리, c);
		}
		fn_GM(u).fn_손패().fn_정렬(Manager_게임속도.BombCardMove());
		fn_바닥().fn_정렬(Manager_게임속도.BombCardMove());
		fn_대기(Manager_게임속도.BombCardMove() + Manager_게임속도.BombCardMoveDelay(),
				() -> Effect.Start(new Effect_폭탄(u, () -> {
			for (int i = 0; i < 2; i++)
			{
				Card pee = fn_카드매니저().m_BadakSortSlot.GetBombPee();
				// The filler cards start at the pile's place at once and are then sorted into the
				// hand over f seconds, so they appear to come from the pile.
				CardSlot.fn_카드이동(pee, BadakClosedSlot.X, BadakClosedSlot.Y, Card.MIDDLESCALE, 0);
				fn_GM(u).fn_손패().AddCard(pee);
			}
			float f = Manager_게임속도.BadakClosedToUserClosed();
			fn_GM(u).fn_손패().fn_정렬(f);
			GameManager.fn_점수갱신();
			fn_대기(f, this::fn_뒤집기);
		})));
	}
	
	// 카드를 f 초 동안 바닥의 자리로 옮기고 놓는 이펙트를 보인다
	void fn_바닥에놓기(int u, Card card, int iSlot, float f, Listener next)
	{
		card.HideCardBack();
		card.setVisible(true);
		fn_바닥().AddCard(iSlot, card);
		fn_바닥().fn_정렬(f);
		fn_대기(f, () -> Effect.Start(new Effect_바닥에_패추가(u, card, iSlot, next)));
	}
	
	void fn_뒤집기효과(Card card, Listener next)
	{
		CardSlot.fn_떼기(card);
		Effect.Start(new Effect_바닥기리패_패뒤집기(card, next));
	}
	
	// 더미를 뒤집는다 : 보너스피는 먹고 한 번 더 뒤집는다
	void fn_뒤집기()
	{
		int u = m_iUser;
		Card card = fn_더미().Pop();
		// An empty pile skips the flip and goes straight to judging the played card alone.
		if (card == null)
		{
			fn_판정();
			return;
		}
		fn_뒤집기효과(card, () -> {
			if (card.m_bBonusPee)
			{
				float f = Manager_게임속도.CardToUserOpened();
				m_i피뺏기++;
				fn_GM(u).fn_먹은패().AddCard(card);
				fn_GM(u).fn_먹은패().fn_정렬(f);
				fn_대기(f, this::fn_뒤집기);
				return;
			}
			// The flipped card's place and that place's count are read before the card is added;
			// fn_판정 needs them to tell 쪽, 뻑 and 따닥 apart.
			m_i뒤집은자리 = fn_바닥().FindPutSlot(card);
			m_i뒤집은자리수 = fn_바닥().GetCardCount(m_i뒤집은자리);
			m_뒤집은카드 = card;
			fn_바닥에놓기(u, card, m_i뒤집은자리, Manager_게임속도.BadakClosedToUserClosed(), this::fn_판정);
		});
	}
	
	/**
	 * What the played and the flipped card take. On one place: 쪽, 뻑 or 따닥. Apart: each takes its
	 * place's card, one of two (the choice), or all three (자뻑 when the 뻑 was one's own).
	 */
	void fn_판정()
	{
		int u = m_iUser;
		GameManager gm = fn_GM(u);
		int iSlot = m_i낸자리;
		// The flipped card landed on the played card's place. m_i낸자리수 is the count before the
		// played card, so 1 means three cards now lie there: a 뻑 that takes nothing.
		if (m_낸카드 != null && m_뒤집은카드 != null && iSlot == m_i뒤집은자리)
		{
			// 그 자리에 있던 장수 : 0 쪽, 1 뻑, 2 따닥
			if (m_i낸자리수 == 1)
			{
				// The 뻑 is remembered per place, so fn_자리먹기 can check for 자뻑 when someone later
				// clears these three with the fourth.
				fn_바닥().m_arr뻑유저[iSlot] = u;
				m_i보너스랭크 = gm.fn_뻑추가();
				Effect.Start(new Effect_뻑(u, gm.m_iBbuk, iSlot, this::fn_먹기));
				return;
			}
			// 쪽 and 따닥 take the whole place, the played and flipped cards included, plus one pee.
			m_arr먹을카드.addAll(fn_바닥().GetSlotCards(iSlot));
			m_i피뺏기++;
			if (m_i낸자리수 == 0)
			{
				m_i보너스랭크 = gm.fn_첫보너스(3);
				Effect.Start(new Effect_쪽(u, iSlot, this::fn_먹기));
			}
			else
			{
				m_i보너스랭크 = gm.fn_첫보너스(4);
				Effect.Start(new Effect_따닥(u, iSlot, this::fn_먹기));
			}
			return;
		}
		fn_자리먹기(m_i낸자리, m_i낸자리수, m_낸카드,
				() -> fn_자리먹기(m_i뒤집은자리, m_i뒤집은자리수, m_뒤집은카드, this::fn_먹기));
	}
	
	void fn_자리먹기(int iSlot, int n, Card card, Listener next)
	{
		int u = m_iUser;
		// With no card, or with a place that was empty when the card arrived, the card just stays
		// on the floor and nothing is taken.
		if (card == null || n == 0)
		{
			next.onComplete();
			return;
		}
		ArrayList<Card> arr = fn_바닥().GetSlotCards(iSlot);
		// n counts the cards there before this one was added, and arr already includes it: n 1
		// takes both cards, n 3 takes all four.
		if (n != 2)
		{
			m_arr먹을카드.addAll(arr);
			// Taking a 뻑 this side made itself (m_arr뻑유저) adds a stolen pee and shows 자뻑.
			if (n == 3 && fn_바닥().m_arr뻑유저[iSlot] == u)
			{
				m_i피뺏기++;
				Effect.Start(new Effect_자뻑(u, iSlot, next));
				return;
			}
			next.onComplete();
			return;
		}
		// Two cards of the month were waiting, so the played card and one of the first two cards
		// of the place are taken.
		Card a = arr.get(0), b = arr.get(1);
		m_arr먹을카드.add(card);
		// When both are alike, a is taken; the computer picks by fn_AI패선택, with no popup either
		// way.
		if (GameManager.fn_같은종류(a, b) || u == 0)
		{
			m_arr먹을카드.add(u == 0 ? fn_GM(0).fn_AI패선택(a, b) : a);
			next.onComplete();
			return;
		}
		Popup.Show(new Popup_패선택(a.m_iCardNum, b.m_iCardNum, (popup, button) -> {
			m_arr먹을카드.add(button == Popup.BUTTON_YES ? a : b);
			next.onComplete();
		}));
	}
	
	// 먹은 카드를 가져온다 (33 은 처음 먹을 때 쌍피/열끗을 정한다), 바닥이 비면 싹쓸
	void fn_먹기()
	{
		int u = m_iUser;
		UserOpenedSlot my = fn_GM(u).fn_먹은패();
		for (Card card : m_arr먹을카드)
		{
			// Only the first 33 a side ever takes asks for its choice; m_b국진선택 keeps it from being
			// asked again.
			if (card.m_iCardNum != 33 || my.m_b국진선택) continue;
			my.m_b국진선택 = true;
			if (u == 0)
			{
				my.m_b국진피 = fn_GM(0).fn_AI국진쌍피();
				break;
			}
			Popup.Show(new Popup_국진선택((popup, button) -> {
				my.m_b국진피 = button == Popup.BUTTON_YES;
				// The popup answer arrives later, so fn_먹기 runs again from the start; m_b국진선택 is
				// now set and the loop passes over 33.
				fn_먹기();
			}));
			return;
		}
		
		float f = Manager_게임속도.CardToUserOpened();
		for (Card card : m_arr먹을카드)
		{
			fn_바닥().RemoveCard(card);
			card.setRotation(0);
			my.AddCard(card);
		}
		my.fn_정렬(f);
		fn_바닥().fn_정렬(f);
		// Decided before the wait, while the floor is known. A sweep needs something taken, an
		// empty floor and cards still in the pile, so the last flip never counts as 싹쓸.
		boolean b싹쓸 = !m_arr먹을카드.isEmpty() && fn_바닥().IsEmpty() && !fn_더미().IsEmpty();
		fn_대기(f, () -> {
			if (!b싹쓸)
			{
				fn_피뺏기(this::fn_턴보너스);
				return;
			}
			m_i피뺏기++;
			Effect.Start(new Effect_싹쓸(u, () -> fn_피뺏기(this::fn_턴보너스)));
		});
	}
	
	// 상대의 피를 m_i피뺏기 장 가져온다 (가장 낮은 피부터)
	void fn_피뺏기(Listener next)
	{
		int u = m_iUser;
		// Takes one pee per call, then calls itself after the move. If the opponent has no pee to
		// give, the rest are dropped and the count is cleared.
		Card pee = m_i피뺏기 > 0 ? fn_GM(1 - u).fn_먹은패().GetStealPee() : null;
		if (pee == null)
		{
			m_i피뺏기 = 0;
			next.onComplete();
			return;
		}
		m_i피뺏기--;
		SoundPlayManager.fn_피뺏기(u, 0);
		Effect.Start(new Effect_피뺏기(pee, () -> {
			float f = Manager_게임속도.CardToUserOpened();
			fn_GM(1 - u).fn_먹은패().RemoveCard(pee);
			// A stolen 33 is fixed as the taker's pee, and its choice is marked as made.
			if (pee.m_iCardNum == 33) fn_GM(u).fn_먹은패().m_b국진선택 = fn_GM(u).fn_먹은패().m_b국진피 = true;
			fn_GM(u).fn_먹은패().AddCard(pee);
			fn_GM(u).fn_먹은패().fn_정렬(f);
			fn_GM(1 - u).fn_먹은패().fn_정렬(f);
			fn_대기(f, () -> fn_피뺏기(next));
		}));
	}
	
	// 첫뻑, 연뻑, 첫쪽, 첫따닥, 첫폭탄, 쓰리뻑 : 상대가 바로 머니를 낸다
	void fn_턴보너스()
	{
		int u = m_iUser, iRank = m_i보너스랭크;
		m_i보너스랭크 = 0;
		if (iRank == 0)
		{
			fn_점수();
			return;
		}
		// Paid at once: rank 2 (2연뻑) is worth 14 points, so with 100 per point side u is credited
		// 1400.
		long lMoney = G.m_i점당판돈 * GameManager.fn_보너스점수(iRank);
		if (u == 1) G.fn_Add유저승리머니(lMoney);
		else G.fn_Add컴승리머니(lMoney);
		Popup.Show(new Popup_획득머니(u, iRank, (popup, button) -> fn_점수()));
	}
	
	void fn_점수()
	{
		int u = m_iUser;
		GameManager.fn_점수갱신();
		// A third 뻑 ends the hand at once, with this side as winner.
		if (fn_GM(u).m_iBbuk >= 3)
		{
			G.m_b쓰리뻑 = true;
			fn_게임끝(u);
			return;
		}
		fn_점수효과(this::fn_고스톱체크);
	}
	
	/**
	 * Shows, for both sides, what changed since the last time: 광, 고도리, 홍/청/초단, 비상, 비상실패,
	 * 박 and 박 lifted; then refreshes every mark.
	 */
	void fn_점수효과(Listener next)
	{
		ArrayList<Effect_Base> arr = new ArrayList<Effect_Base>();
		for (int i = 0; i < 2; i++)
		{
			// The side that just played is handled first, so its effects show before the
			// opponent's.
			int u = i == 0 ? m_iUser : 1 - m_iUser;
			GameManager gm = fn_GM(u);
			int iGwang = gm.fn_광종류();
			// The 광 effect shows only when the kind rises above the one last shown, for example
			// from 3 to 4.
			if (iGwang > gm.m_i광표시)
			{
				arr.add(new Effect_광(iGwang, u, null));
				gm.m_i광표시 = iGwang;
			}
			boolean[] arr상태 = gm.fn_표시상태();
			for (int k = 0; k < arr상태.length; k++)
			{
				if (arr상태[k] == gm.m_arr표시[k]) continue;
				gm.m_arr표시[k] = arr상태[k];
				Effect_Base effect = fn_표시효과(u, k, arr상태[k]);
				if (effect != null) arr.add(effect);
			}
		}
		fn_연속효과(arr, 0, () -> {
			G.m_게임마크.Init();
			next.onComplete();
		});
	}
	
	Effect_Base fn_표시효과(int u, int k, boolean bOn)
	{
		// Indexes follow fn_표시상태. Indexes 12 to 15 become 박 kinds 1 to 4 and are shown for the
		// other side, since a 박 falls on the opponent; only kinds 1 and 4 show an effect when
		// lifted.
		if (k >= 12)
		{
			int iType = k - 11;
			if (bOn) return new Effect_박(1 - u, iType, null);
			return iType == 1 || iType == 4 ? new Effect_박해제(1 - u, iType, null) : null;
		}
		if (!bOn) return null;
		if (k == 0) return new Effect_고도리(u, null);
		// Indexes 1 to 3 pass k as the kind, 4 to 7 give 비상 kinds 1 to 4, and 8 to 11 give the
		// fail flags as kinds 1 to 4 of Effect_비상해제.
		if (k <= 3) return new Effect_홍청초단(k, u, null);
		if (k <= 7) return new Effect_비상(u, k - 3, null);
		return new Effect_비상해제(u, k - 7, null);
	}
	
	// 7점 이상이면 고/스톱 (유저는 팝업, 컴은 AI), 마지막 패였으면 스톱
	void fn_고스톱체크()
	{
		int u = m_iUser;
		GameManager gm = fn_GM(u);
		if (!gm.fn_고스톱가능())
		{
			fn_턴넘김(u);
			return;
		}
		// No card is left to play, so the side stops without being asked.
		if (fn_GM(u).fn_손패().GetCardCount() == 0)
		{
			fn_스톱(u);
			return;
		}
		if (u == 0)
		{
			if (gm.fn_AI고()) fn_고(0);
			else fn_스톱(0);
			return;
		}
		Popup.Show(new Popup_고스톱선택((popup, button) -> {
			if (button == Popup.BUTTON_YES) fn_고(1);
			else fn_스톱(1);
		}));
	}
	
	void fn_고(int u)
	{
		GameManager gm = fn_GM(u);
		gm.m_iGo++;
		// The base score at this go is kept, so the next go or stop needs a higher one (fn_고스톱가능).
		gm.m_iGoScore = gm.m_iBaseScore;
		GameManager.fn_점수갱신();
		Effect.Start(new Effect_고(u, gm.m_iGo, () -> fn_점수효과(() -> fn_턴넘김(u))));
	}
	
	void fn_스톱(int u)
	{
		Effect.Start(new Effect_스톱(u, () -> fn_게임끝(u)));
	}
	
	void fn_턴넘김(int u)
	{
		// UserTurnStart calls back into fn_턴진행 for the other side.
		G.m_i현재턴유저 = 1 - u;
		G.m_게임백그라운드.TurnSwitch(1 - u);
		fn_GM(1 - u).UserTurnStart();
	}
	
	// 손의 보너스피를 내면 : 먹은 패로 옮기고, 피 한 장을 뺏고, 더미에서 한 장을 받아 턴을 이어간다
	void fn_손보너스(int u, Card card)
	{
		float[] pos = fn_GM(u).fn_먹은패().GetAddPos(card);
		CardSlot.fn_떼기(card);
		Effect.Start(new Effect_유저손보너스패_바닥으로_이동(u, card, CGPoint.ccp(pos[0], pos[1]), () -> {
			fn_GM(u).fn_먹은패().AddCard(card);
			fn_GM(u).fn_먹은패().fn_정렬(0);
			fn_GM(u).fn_손패().fn_정렬(Manager_게임속도.ViewModeChange());
			// A played bonus card takes one pee from the opponent, if the opponent has one.
			m_i피뺏기 = 1;
			fn_피뺏기(() -> {
				Listener 계속 = () -> {
					GameManager.fn_점수갱신();
					fn_점수효과(() -> fn_턴진행(u));
				};
				// After the draw the same side plays again, since 계속 leads to fn_턴진행(u) and not to
				// fn_턴넘김.
				Card draw = fn_더미().Pop();
				if (draw != null) fn_손으로(u, draw, u == 1 ? Manager_게임속도.UserClosedGet() : Manager_게임속도.ComClosedGet(), 계속);
				else if (fn_GM(u).fn_손패().GetCardCount() > 0) 계속.onComplete();
				else fn_점수();	// 마지막 패였으면 턴을 끝낸다
			});
		}));
	}
	
	// 판을 끝낸다 : 승리자 1 유저, 0 컴, 9 나가리 (나머지는 씬의 fn_게임종료)
	void fn_게임끝(int iWinner)
	{
		m_b선택대기 = false;
		G.m_b터치입력가능 = false;
		fn_패마크(false);
		// Input and marks are turned off first, so no touch reaches the ended hand before the
		// scene takes over.
		G.m_i현재승리자 = iWinner;
		GameManager.fn_점수갱신();
		m_Scene.fn_게임종료();
	}
}
