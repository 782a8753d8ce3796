/*
 * Drives one game screen from the deal to the result. It owns the GameMain loop, routes touches on
 * the user's closed cards, and runs the chain that takes a finished game through scoring, records,
 * leaderboards, popups and ads to the next game or to leaving. Nearly all state lives in the
 * shared G object (flags, money, counters, managers, timer), so the order in which these methods
 * set and read those fields matters. onEnter calls fn_게임시작, which either resumes an interrupted
 * game or deals a new one. When fn_게임종료 is called, a draw loops back to fn_게임시작; any other result
 * goes through fn_게임결과계산 and the leaderboard log to the result popup. The popup's button then
 * passes through the bankruptcy, record, share and review handlers, and each path ends in
 * fn_결과버튼처리, fn_밀기 or fn_나가기.
 */
package com.lorderex.Scene;

import com.ace.Assist.AceHelper;
import com.ace.Assist.U;
import com.ace.Framework.Effect;
import com.ace.Framework.Listener;
import com.ace.Framework.Popup;
import com.ace.Framework.PopupListener;
import com.ace.Framework.Popup_Base;
import com.ace.Framework.Scene_Base;
import com.ace.Framework.ToastMessage;
import com.ace.ads.AdsListener;
import com.lorderex.Activity.AppStartActivity;
import com.lorderex.Assist.G;
import com.lorderex.Assist.S;
import com.lorderex.Effect.Effect_나가리;
import com.lorderex.Game.GameMain;
import com.lorderex.Game.GameManager;
import com.lorderex.Manager.Manager_프리로드;
import com.lorderex.Manager.SceneManager;
import com.lorderex.Manager.SoundPlayManager;
import com.lorderex.Popup.Popup_공유;
import com.lorderex.Popup.Popup_리뷰;
import com.lorderex.Popup_Game.Popup_게임결과;
import com.lorderex.Popup_Game.Popup_레벨;
import com.lorderex.Popup_Game.Popup_신기록금액;
import com.lorderex.Popup_Game.Popup_신기록점수;
import com.lorderex.gostop_2017.R;

// 게임화면 ==========================================================
public class Scene_게임 extends Scene_Base{
	
	/**
	 * Local references to the singletons in S. G holds almost all the game state this scene reads
	 * and writes.
	 */
	AppStartActivity	MainActivity 	= S.MainActivity;
	SceneManager 		SceneManager 	= S.SceneManager;
	G 					G				= S.G;
	U					U 				= S.U;

	
	Scene_게임		m_Scene			= this;
	
	/**
	 * One GameMain per scene. onInit binds it to this scene, and onUpdate advances it every frame
	 * unless the scene is paused.
	 */
	public GameMain			m_GameMain 		= new GameMain();
	
	/**
	 * True between onPause and onResume; fn_게임새로하기 also clears it whenever a new deal starts.
	 */
	boolean					m_bPause;
	/**
	 * Written only on a user win in fn_게임결과계산, so fn_밀기 restores the value saved by the most
	 * recent win.
	 */
	int						m_i승리전연패;		// 승리로 0이 된 연패, 밀기가 되돌린다
	
	// ----------------------------------------------------------------------
	// 씬 이벤트
	// ----------------------------------------------------------------------
	public void onInit()
	{	
		// Touch input starts disabled, so onKeyBack ignores the back key until the game flow
		// enables it again.
		G.m_b터치입력가능 = false;
		
		// Pairs with UnloadGameSprite in onDestroy.
		Manager_프리로드.LoadGameSprite();
		
		m_GameMain.Init( this );
		
		// The order of AddChild sets the drawing order: background lowest, then the cards, then
		// the marks on top.
		AddChild( this, G.m_게임백그라운드 			);
		AddChild( this, G.m_카드매니저 				);
		AddChild( this, G.m_게임마크 				);
		
		G.m_게임백그라운드.fn_배경이미지변경();
	}
	
	public void onEnter()
	{
		super.onEnter();

		// Every entry to the scene starts or resumes a game, so coming back after fn_나가기 runs
		// fn_게임시작 again.
		fn_게임시작();
	}
	
	
	public void onExit()
	{
		super.onExit();
		
	}
	

	// ----------------------------------------------------------------------
	// Destroy
	// ----------------------------------------------------------------------
	public void onDestroy()
	{
		// Unloads what onInit loaded. The G-owned nodes are removed with cleanup false, so their
		// actions and schedules are not stopped and the next onInit can add the same nodes again.
		Manager_프리로드.UnloadGameSprite();
		
		removeChild( G.m_게임백그라운드, false );
		removeChild( G.m_카드매니저, false );
		removeChild( G.m_게임마크, false );
	}
	
	// ----------------------------------------------------------------------
	// 퍼즈, 복구
	// ----------------------------------------------------------------------
	public void onPause()
	{
		// The flag makes repeated onPause calls harmless, so G.m_Timer is paused once and resumed
		// once per pair.
		if( m_bPause ) return;
		m_bPause = true;

		G.m_Timer.Pause();
	}
	public void onResume()
	{
		// A resume takes effect only after a matching pause; a resume without a prior pause leaves
		// the timer alone.
		if( !m_bPause ) return;
		m_bPause = false;

		G.m_Timer.Resume();
	}

	// ----------------------------------------------------------------------
	// Update
	// ----------------------------------------------------------------------
	public void onUpdate(float dt)
	{
		super.onUpdate(dt);
		// The base update always runs. While paused, the background, marks and game logic do not
		// advance.
		if( m_bPause ) return;
		
		// Each frame runs in this order: background, then marks, then game logic.
		G.m_게임백그라운드.Update();
		G.m_게임마크.Update();
		m_GameMain.Update();
	}
	
	// ----------------------------------------------------------------------
	// 백버튼 / 백키
	// ----------------------------------------------------------------------
	public void onKeyBack()
	{
		if( !G.m_b터치입력가능 ) return;
		
		// Leaving this way keeps G.m_b게임진행중 set, so the next onEnter continues this game and
		// fn_게임이어하기 resumes the paused timer.
		G.m_Timer.Pause();
		fn_나가기();
	}
	// ----------------------------------------------------------------------
	// 터치입력
	// ----------------------------------------------------------------------
	public void onTouchDown(float x, float y)
	{
		super.onTouchDown(x, y);
		
		// Closed cards are hit-tested only on the user's turn (1). On any other turn, every touch
		// goes to the hand-view setting.
		if( G.m_i현재턴유저 == 1 )
		{	
			int _nIndex;
			_nIndex = G.m_카드매니저.m_UserClosedSlot.TouchCheck( x, y );
			// TouchCheck returns -1 when no card in the user's closed slot is hit.
			if( _nIndex > -1 )
			{	
				// Passes the pressed card and the select sound to ButtonDownEffect and returns, so
				// the hand-view setting below is skipped for this touch.
				ButtonDownEffect( G.m_카드매니저.m_UserClosedSlot.GetCardReference( _nIndex ), R.raw.eff_card_select );			
				return;
			}
		}
		// A touch that misses the user's cards turns the hand view off (false); the matching
		// release in onTouchUp turns it back on (true).
		m_GameMain.fn_유저패보기세팅( false );
	}
	public void onTouchUp(float x, float y)
	{
		super.onTouchUp(x, y);

		if( G.m_i현재턴유저 == 1 )
		{	
			int _nIndex;
			_nIndex = G.m_카드매니저.m_UserClosedSlot.TouchCheck( x, y );
			if( _nIndex > -1 )
			{
				// The card is selected only if the card under the release equals m_pressNode.
				// Pressing one card and releasing over another selects nothing.
				if( G.m_카드매니저.m_UserClosedSlot.GetCardReference( _nIndex ).equals(m_pressNode) )
				{
					// The slot index is passed on, not the card. Returning here also skips the
					// hand-view reset and the turn sound below.
					G.m_유저게임매니저.UserCardSelect( _nIndex );
					return;
				}
			}
		}
		
		
		// Any release that does not select a card restores the hand view and plays the turn sound.
		m_GameMain.fn_유저패보기세팅( true );
		SoundPlayManager.fn_내턴();
	}
	
	// ----------------------------------------------------------------------
	// 함수정의
	// ----------------------------------------------------------------------
	//게임시작
	
	public void fn_게임시작()
	{
		// Auto-play is cleared on every start, whether the game is continued or newly dealt.
		G.m_b자동치기 = false;							// 자동치기 초기화
		
		// Both bankruptcy checks run before choosing between continue and new game. Either one
		// clears G.m_b게임진행중 and forces a new game. User bankruptcy also resets the computer's
		// money.
		if (G.fn_컴파산체크() )					// 컴플레이어 파산체크
		{
			G.fn_컴머니초기화();					// 컴플레이어 파산 => 컴플레이어 머니초기화
			G.m_b게임진행중 = false;				// 게임진행중 비활성화
		}
		
		if( G.fn_유저파산체크() )				// 유저플레이어 파산체크
		{
			G.fn_유저머니초기화();					// 유저플레이어 파산 => 유저플레이어 머니초기화
			G.fn_컴머니초기화();
			G.m_b게임진행중 = false;					// 게임진행중 비활성화
		}
		
		// Still true only when the last game was left unfinished and neither bankruptcy check
		// above cleared it.
		if( G.m_b게임진행중 ) 
		{
			fn_게임이어하기();							// 게임이어하기
		}
		else
		{
			fn_게임새로하기();							// 게임새로하기(새로운 패돌리기 카드 위치 애니..)
		}
	}

	
	public void fn_게임이어하기()									// 게임이어하기
	{
		// Resume, not Start, keeps the elapsed time of the interrupted game.
		G.m_Timer.Resume();
		
		// A continued game re-initialises the background with Init(false), where a new deal uses
		// Init(true), and then hands the turn back to whoever held it.
		G.m_게임마크.Init();
		G.m_게임백그라운드.Init( false );
		
		G.m_게임백그라운드.TurnStart( G.m_i현재턴유저 );			// TurnStart - 현재 턴에 따라 플레이어 동작
		if( G.m_i현재턴유저 == 1 )
		{
			// The user and computer managers share the UserTurnStart entry, chosen by G.m_i현재턴유저
			// (1 is the user).
			G.m_유저게임매니저.UserTurnStart();
		}
		else		// 컴퓨터
		{
			G.m_컴게임매니저.UserTurnStart();
		}
	}
	
	public void fn_게임새로하기()									// 게임새로하기(새로운 패돌리기 카드 위치 애니..)
	{
		// Start, unlike the Resume in fn_게임이어하기, begins timing a fresh game.
		G.m_Timer.Start();
		
		SoundPlayManager.fn_게임시작();
		
		
		// ----------------------------------------------------------------------------
		//	@@ 새 게임에 대한 옵션값 기본적인 초기화
		// ----------------------------------------------------------------------------
		m_bPause 			= false;
		// The game counts as in progress from the deal onward, so leaving before it ends makes the
		// next fn_게임시작 continue rather than redeal.
		G.m_b게임진행중 		= true;
		// Touch input, and with it the back key, is switched off here; nothing in this method
		// turns it back on.
		G.m_b터치입력가능 	= false;
		G.m_b패리스트보기 	= true;
		G.m_b유저패미니뷰모드 = false;
		G.m_b컴패숨기기 	= false;
		G.m_b총통 			= false;
		G.m_b쓰리뻑 		= false;
		// 9 means no winner yet. fn_게임종료 treats 9 as a draw, while 1 is the user and 0 the
		// computer.
		G.m_i현재승리자 		= 9;
		G.fn_복구머니기록();
		// The save file is written here only before the very first game.
		if( G.m_i총게임수 == 0 ) G.fn_세이브파일저장();
		
		G.m_카드매니저.Init();
		G.m_유저게임매니저.Init();
		G.m_컴게임매니저.Init();
		
		// CalcScale must run after the managers' Init. The toast multiplies the two factors, e.g.
		// Milgi 2 and Nagari 3 show "6배판 시작!".
		G.m_유저게임매니저.CalcScale();
		G.m_컴게임매니저.CalcScale();
		
		G.m_게임백그라운드.Init( true );
		G.m_게임마크.Init();
		
		
		// ----------------------------------------------------------------------------
		//	@@ 컴 AI 레벨 조정
		// ----------------------------------------------------------------------------
		G.fn_컴AI난이도세팅();
		
		
		// ----------------------------------------------------------------------------
		//	@@ 게임 시작
		// ----------------------------------------------------------------------------
		G.m_카드매니저.CardShuffle();
		
		// On a level's first game, dealing waits until the level popup closes.
		if( G.m_i레벨게임수 == 0 )												// 레벨 첫 게임이면 레벨 팝업 후 시작
		{
			// The deal and the scale toast run inside this listener, and the else branch repeats
			// the same two steps without the popup, so both branches must be kept in step. The
			// toast needs either factor above 1, so Milgi 1 and Nagari 1 show nothing.
			Popup.Show( new Popup_레벨 ( new PopupListener() 
			{
				public void onComplete(Popup_Base popup, int button ) 
				{
					m_GameMain.fn_패돌리기이펙트();
					
					if ( G.m_유저게임매니저.m_iScaleMilgi > 1 || G.m_유저게임매니저.m_iScaleNagari > 1 )
					{
						ToastMessage.Show( String.format("%d배판 시작!", G.m_유저게임매니저.m_iScaleMilgi * G.m_유저게임매니저.m_iScaleNagari  ) );
					}
				}
			}));
		}
		else
		{
			m_GameMain.fn_패돌리기이펙트();
			if ( G.m_유저게임매니저.m_iScaleMilgi > 1 || G.m_유저게임매니저.m_iScaleNagari > 1 )
			{
				ToastMessage.Show( String.format("%d배판 시작!", G.m_유저게임매니저.m_iScaleMilgi * G.m_유저게임매니저.m_iScaleNagari  ) );
			}
		}
	}
	//게임시작 end
	
	//--------------------------------------
	//--------- 게임종료 함수
	//--------------------------------------
	
	public void fn_게임종료() {
		// The timer is stopped before its time is added to the total play time.
		G.m_Timer.Stop();
		
		// ----------------------------------------------------------------------------
		//	@@ 플레이타임 기록
		// ----------------------------------------------------------------------------
		G.m_l총플레이타임 += G.m_Timer.GetTime();
		
		// Auto-play is cleared on every ending, draw or not.
		G.m_b자동치기 = false;
		
		// On a draw, the draw count rises and the game is saved. After the effect a new game
		// starts, and the streaks and records stay untouched.
		if( G.m_i현재승리자 == 9 )
		{
			G.m_b게임진행중 = false;
			// The draw count keeps rising over consecutive draws, and any decided game sets it
			// back to 0.
			G.m_i나가리횟수++;
			G.fn_세이브파일저장();

			
			Effect.Start( new Effect_나가리( new Listener() 
			{
				public void onComplete() 
				{
					// G.m_b게임진행중 was cleared just above, so this call always redeals.
					fn_게임시작();
				}
			}));
		}
		else
		{	
			// Results are computed before the leaderboard log, because the log reads the updated
			// records and winnings.
			fn_게임결과계산();							// @@ 게임결과 계산
			
			GooglePlayGameServiceLog();
			
			G.m_i나가리횟수 = 0;
			G.m_b게임진행중 = false;
			// The save comes after the results and the leaderboard log, so the file holds the
			// updated records.
			G.fn_세이브파일저장();
			G.m_게임백그라운드.GameEnd();		
														
			fn_결과화면보기();							// 게임결과에 대한 알림 팝업창 -> 다시한판
		}
	}
	
	//--------------------------------------
	//--------- 게임결과계산 함수
	//--------------------------------------

	public void fn_게임결과계산() 
	{
		// ----------------------------------------------------------------------------
		//	@@ 결과 데이터 초기화
		// ----------------------------------------------------------------------------
		G.m_b유저승리 		= false;
		G.m_b컴승리 		= false;
		G.m_b유저파산 		= false;
		G.m_b컴파산 		= false;
		G.m_b최고획득금액 	= false;
		G.m_b최고획득점수 	= false;
		G.m_b최다연승기록 	= false;
		
		// A winner value of 9 sets neither flag, and the else branch below then zeroes the whole
		// result.
		if( G.m_i현재승리자 == 1	)		G.m_b유저승리 = true;
		else if( G.m_i현재승리자 == 0	)	G.m_b컴승리 = true;

		// The winner (1 or 0) becomes the first player of the next game.
		G.m_i현재게임선 = G.m_i현재승리자;		// 승리자가 다음 게임의 선
		
		GameManager 	_마지막승리유저게임매니저;
		
		// With neither flag set, the computer's manager is chosen. It is read only inside the win
		// branch and in the user-win record block, both guarded by a win flag.
		if( G.m_b유저승리 )	_마지막승리유저게임매니저 = G.m_유저게임매니저;
		else				_마지막승리유저게임매니저 = G.m_컴게임매니저;

		
		// 유저나 컴 둘 중에 한명이 이겼을때 (게임규칙이 다 있음) ////////////////////////////////////////////////////
		if( G.m_b유저승리 || G.m_b컴승리 )	
		{
			// ----------------------------------------------------------------------------
			//	@@ 게임결과에 대한 규칙들
			// ----------------------------------------------------------------------------
			if( G.m_b총통 )									//총통 7점 시스템
			{
				// Score overrides are applied in order. 총통 sets 7, then 쓰리뻑 sets 21 if the
				// winner's turn count is exactly 3, otherwise 7. So 쓰리뻑 wins over 총통.
				_마지막승리유저게임매니저.m_iScore = 7;	//기본7점
			}
			
			if( G.m_b쓰리뻑 && _마지막승리유저게임매니저.m_iTurnCount == 3 )			// 쓰리뻑과 턴이 3번과 일치하면
			{
				_마지막승리유저게임매니저.m_iScore = 21;									// 무조건 21점
			}
			else if( G.m_b쓰리뻑 )
			{
				_마지막승리유저게임매니저.m_iScore = 7;
			}
			
			
			
			// ----------------------------------------------------------------------------
			//	@@ 결과에 따른 여러 데이터 값 셋팅
			// ----------------------------------------------------------------------------

			// 게임배수, 점수, 총점수, 획득금액 순서로 처리
			G.m_l게임결과배수 		= _마지막승리유저게임매니저.m_lScale;
			G.m_l게임결과점수 		= _마지막승리유저게임매니저.m_iScore;
			// Total is score times scale, and winnings are total times stake. E.g. score 7, scale
			// 4 and stake 100 give 28 and 2800.
			G.m_l게임결과총점수	= _마지막승리유저게임매니저.m_iScore * _마지막승리유저게임매니저.m_lScale;	
			G.m_l게임결과획득머니 	= G.m_l게임결과총점수 * G.m_i점당판돈;
			
			
			// 올인모드시 처리
			if( G.m_b올인모드 )								
			{
				// All-in mode replaces the winnings with the loser's whole balance.
				if( G.m_b유저승리 )	G.m_l게임결과획득머니 = G.fn_Get컴머니();
				else 				G.m_l게임결과획득머니 = G.fn_Get유저머니();
			}
			// ----------------------------------------------------------------------------
			//	@@ 게임결과에 대한 게임승리점수에 대한 처리작업
			// ----------------------------------------------------------------------------
			// 게임결과획득머니가 0보다 크면 게임승리자에게 머니 추가 후 실제 추가된 머니로 갱신
			if( G.m_l게임결과획득머니 > 0 )
			{
				// The credited amount replaces the computed one, so it is this value that later
				// feeds the best-amount record, the monthly leaderboard total and fn_밀기's
				// transfer.
				if( G.m_b유저승리 )
					G.m_l게임결과획득머니 = G.fn_Add유저승리머니( G.m_l게임결과획득머니 );
				else 
				if( G.m_b컴승리 )
					G.m_l게임결과획득머니 = G.fn_Add컴승리머니( G.m_l게임결과획득머니 );
			}
		}
		else
		{
			// Without a winner, the result reads scale 1 and zero for score, total and winnings.
			G.m_l게임결과배수 		= 1;
			G.m_l게임결과점수 		= 0;
			G.m_l게임결과총점수 		= 0;
			G.m_l게임결과획득머니 	= 0;
		}
		// ---------------------------------------------------
		//	파산체크
		// ---------------------------------------------------
		if( G.m_b유저승리 )
		{
			// Only the loser is checked for bankruptcy. Both flags were cleared at the top, so the
			// winner's flag stays false.
			G.m_b컴파산 = G.fn_컴파산체크();		// 유저승리로 컴파산체크
		}
		else if( G.m_b컴승리 )
		{
			G.m_b유저파산 = G.fn_유저파산체크();
		}


		// ----------------------------------------------------------------------------
		//	@@ 기록
		// ----------------------------------------------------------------------------
		G.m_i총게임수++;
		// The per-level count also decides whether fn_게임새로하기 shows the level popup, which it does
		// when the count is 0.
		G.m_i레벨게임수++;
		
		if( G.m_b유저승리 )
		{ 
			G.m_i승리++;												// 총승리에 1추가			
			G.m_i레벨승리++;											// 레벨승리에 1추가
			m_i승리전연패 = G.m_i연패;
			G.m_i연패 = 0;												// 연패 0초기화
			G.m_i연승++;												// 연승에 1추가
			if( G.m_i연승 > G.m_i최다연승 )								// 최다연승 갱신
			{
				G.m_i최다연승 = G.m_i연승;
				G.m_b최다연승기록 = true;								// 최다연승기록이 갱신되었는가
			}
			
			// After the increment, m_i승리 is 1 on the first win. The record is stored then, but no
			// new-record flag is raised.
			if( G.m_l게임결과획득머니 > G.m_l최고획득금액 )
			{
				G.m_l최고획득금액 = G.m_l게임결과획득머니;					// 최고획득금액 갱신
				if( G.m_i승리 > 1 ) G.m_b최고획득금액 = true;				// 첫 승리가 아니면 최고획득금액 신기록 표시
			}

			if( G.m_l게임결과총점수 > G.m_l최고획득점수 )
			{
				G.m_l최고획득점수 = G.m_l게임결과총점수;					// 최고획득점수 갱신
				if( G.m_i승리 > 1 ) G.m_b최고획득점수 = true;				// 첫 승리가 아니면 최고획득점수 신기록 표시
			}

			// Each bak flag set on the winning manager adds one to its lifetime counter, and only
			// on user wins.
			if( _마지막승리유저게임매니저.m_bGwangBak ) G.m_i광박++;
			if( _마지막승리유저게임매니저.m_bGoBak ) G.m_i고박++;
			if( _마지막승리유저게임매니저.m_bMguri ) G.m_i멍박++;	
			if( _마지막승리유저게임매니저.m_bPeeBak ) G.m_i피박++;
		}
		else if( G.m_b컴승리 )
		{
			// A computer win touches no best-amount, best-score or bak records; it only moves the
			// loss-side tallies.
			G.m_i패배++;
			G.m_i레벨패배++;
			G.m_i연승 = 0;				//연승, 연패 구분
			G.m_i연패++;
		}
	}
	
	//구글플레이 게임서비스 로그
	
	public void GooglePlayGameServiceLog() {
		// Boards 1 to 6 receive the current totals on every decided game, including the values
		// fn_게임결과계산 just updated; user money is read after the winnings were credited.
		MainActivity.RegisterLeaderBoard( 1, G.m_l최고획득금액 );
		MainActivity.RegisterLeaderBoard( 2, G.m_l최고획득점수 );
		MainActivity.RegisterLeaderBoard( 3, G.m_i유저레벨 );
		MainActivity.RegisterLeaderBoard( 4, G.m_i승리 );
		MainActivity.RegisterLeaderBoard( 5, G.fn_Get유저머니() );
		MainActivity.RegisterLeaderBoard( 6, G.m_l누적획득금액 );
		
		// The monthly board id is year*100+month, e.g. March 2021 gives 202103. The month is used
		// as a 1-based index. Only 2020 and 2021 accumulate and post monthly totals.
		int _년 = U.GetCurrentYear();
		int _월 = U.GetCurrentMonth();
		int _아이디 = _년*100+_월;				// 월별 리더보드 번호 (yyyyMM)
		
		if ( G.m_b유저승리 ) { 
			if ( _년 == 2020 ) {
				// The running monthly sum is posted, not the single game's winnings; a computer
				// win posts nothing here.
				G.m_arr2020[_월-1] += G.m_l게임결과획득머니 ;
				MainActivity.RegisterLeaderBoard( _아이디, G.m_arr2020[_월-1] );
			} else if ( _년 == 2021 ) {
				G.m_arr2021[_월-1] += G.m_l게임결과획득머니 ;
				MainActivity.RegisterLeaderBoard( _아이디, G.m_arr2021[_월-1] );
			}
		} 
			
		// The achievement checks run after the counters were updated in fn_게임결과계산.
		S.Achievement_2.fn_업적01_첫대전();
		// Every check is called on every decided game (draws never reach this method), and each
		// one reads the shared counters.
		S.Achievement_2.fn_업적02_첫승();
		S.Achievement_2.fn_업적03_10판();
		S.Achievement_2.fn_업적04_3연승();
		S.Achievement_2.fn_업적06_50판();
		S.Achievement_2.fn_업적07_30승();
		S.Achievement_2.fn_업적08_5연승();
		S.Achievement_2.fn_업적11_100판();
		S.Achievement_2.fn_업적12_300판();
		S.Achievement_2.fn_업적13_100승();
		S.Achievement_2.fn_업적14_10연승();
		S.Achievement_2.fn_업적16_1000판();
		S.Achievement_2.fn_업적17_3000판();
		S.Achievement_2.fn_업적18_1000승();
		S.Achievement_2.fn_업적19_20연승();
		S.Achievement_2.fn_업적22_50연승();
		S.Achievement_2.fn_업적23_10000판();
		S.Achievement_2.fn_업적24_20000판();
		S.Achievement_2.fn_업적25_10000승();
		
		
	}
	
	//--------------------------------------
	//---------- 결과처리 함수들
	//--------------------------------------
	
	// 결과 팝업창
	
	public void fn_결과화면보기() 
	{
		// The button that closes this popup is carried unchanged through every later step, and in
		// the end it picks between the next game (BUTTON_YES) and leaving.
		Popup.Show( new Popup_게임결과 ( new PopupListener() 
		{
			public void onComplete(Popup_Base popup, int button ) 
			{
				// The special button returns before m_i밀기횟수 is reset, so consecutive uses keep
				// counting.
				if( button == Popup.BUTTON_SPECIAL )
				{
					fn_밀기();
					return;
				}
				
				// Any non-special choice restarts the push count from zero.
				G.m_i밀기횟수 = 0;
				
				// Bankruptcy is handled before the record popups. A bankrupt user skips them
				// entirely.
				if( G.m_b유저파산 )			
				{
					// A user bankruptcy resets both balances and goes straight to the ad and the
					// chosen action.
					fn_유저파산( button );
				}
				else if( G.m_b컴파산 )		
				{
					fn_컴파산( button );
				}
				else
				{
					if( G.m_b유저승리 )
					{
						// A plain user win still passes the record popups. The share and review
						// steps need G.m_b컴파산, so they are skipped.
						fn_신기록금액팝업체크( button );
					}
					else
					{
						fn_결과버튼처리( button );
					}
				}
			}
		}));		
	}
	

	
	// ---------------------------------------------------
	//	밀기 처리
	// ---------------------------------------------------
	
	public void fn_밀기()
	{						
		// This reverses the counters raised by the last win and restores the loss streak it reset.
		// The best streak is rolled back only
		// if this game set it. The winnings are credited to the computer before a new game starts.
		G.m_i총게임수--;		// 총게임수 1감소
		G.m_i레벨게임수--;
		G.m_i승리--;
		G.m_i레벨승리--;
		G.m_i연승--;
		G.m_i연패 = m_i승리전연패;
		// G.m_i연승 was already decremented, so the best streak drops back by one along with it,
		// e.g. 5 becomes 4.
		if( G.m_b최다연승기록 ) G.m_i최다연승 = G.m_i연승;
		
		// G.m_i밀기횟수 is reset on any other result button, while G.m_i밀기 is never reset in this
		// scene.
		G.m_i밀기횟수++;
		G.m_i밀기++;
		// Credits the computer with the same G.m_l게임결과획득머니 the user was credited with; fn_게임시작
		// then redeals, since fn_게임종료 already cleared G.m_b게임진행중.
		G.fn_Add컴승리머니( G.m_l게임결과획득머니 );
		fn_게임시작();
	}
	
	//유저파산처리
	public void fn_유저파산( int button )
	{
		G.m_i유저파산++;

		// Both balances are reset, as in the user-bankruptcy branch of fn_게임시작.
		G.fn_유저머니초기화();
		G.fn_컴머니초기화();
		// No record, share or review popups follow a user bankruptcy.
		fn_결과버튼처리( button );
	}

	// ---------------------------------------------------
	//		컴파산처리 / 유저 레벨업
	// ---------------------------------------------------
	public void fn_컴파산( int button )
	{
		// The counter rises first, so the share and review checks see this bankruptcy. For
		// example, the first one makes it 1, which skips sharing and offers the review popup.
		G.m_i상대파산++;
						
		// The level-up happens before the level achievement checks so they see the new level.
		G.fn_유저레벨업();
		
		S.Achievement_2.fn_업적05_첫레벨업();
		S.Achievement_2.fn_업적09_레벨5();
		S.Achievement_2.fn_업적10_레벨10();
		S.Achievement_2.fn_업적15_레벨30();
		S.Achievement_2.fn_업적20_레벨100();
		S.Achievement_2.fn_업적21_레벨300();
		S.Achievement_2.fn_업적26_레벨1000();
		
		fn_신기록금액팝업체크( button );
	}

	
	
	// ---------------------------------------------------
	//		신기록처리 / 신기록 금액팝업
	// ---------------------------------------------------
	
	public void fn_신기록금액팝업체크( final int iResultButton )
	{
		// Popup chain: amount record, then score record, then share and review (only when the
		// computer went bankrupt), then the result button. The original result button is passed
		// through each step.
		if( G.m_b최고획득금액 )
		{
			// The listener ignores which button closed this popup and carries iResultButton on.
			Popup.ShowNoSound( new Popup_신기록금액( new PopupListener() 
			{
				public void onComplete(Popup_Base popup, int button ) 
				{
					fn_신기록점수팝업체크( iResultButton );
				}
			}));
		}
		else
		{
			fn_신기록점수팝업체크( iResultButton );
		}
	}
	
	// ---------------------------------------------------
	//		신기록처리 / 신기록 점수팝업
	// ---------------------------------------------------
	
	public void fn_신기록점수팝업체크( final int iResultButton )
	{
		if( G.m_b최고획득점수 )
		{
			Popup.ShowNoSound( new Popup_신기록점수( new PopupListener() 
			{
				public void onComplete(Popup_Base popup, int button ) 
				{
					// Whether the share and review steps run depends only on G.m_b컴파산, so a plain
					// win ends here at fn_결과버튼처리.
					if ( G.m_b컴파산 ) {
						fn_공유팝업체크( iResultButton );
					} else {
						fn_결과버튼처리( iResultButton );
					}
				}
			}));
		}
		else if ( G.m_b컴파산 ) {
			fn_공유팝업체크( iResultButton );
		} else 
		{
			fn_결과버튼처리( iResultButton );
		}
	}
	
	// ---------------------------------------------------
	//		공유 팝업처리
	// ---------------------------------------------------
	
	public void fn_공유팝업체크( final int iResultButton )
	{
		// Once sharing has been accepted or declined, the chain skips straight to the review
		// check.
		if( AceHelper.m_bShare )			
		{
			fn_리뷰팝업체크( iResultButton );
		}
		else
		{
			// The share popup appears on the 3rd and every 15th computer bankruptcy (3, 15, 30,
			// ...) until m_bShare is set.
			if ( G.m_i상대파산 == 3 || G.m_i상대파산 % 15 == 0 ) {
				// For example, the 3rd bankruptcy shows it, the 5th and the 10th fall through to
				// the review check (10 % 15 is 10), and the 30th shows it again.
				Popup.ShowNoSound( new Popup_공유( new PopupListener() 
				{
					public void onComplete(Popup_Base popup, int button ) 
					{
						if ( button == Popup.BUTTON_YES ) 
						{
							AceHelper.m_bShare = true;
							U.Share( MainActivity, "무료맞고 2021", "무료맞고 2021\nhttps://play.google.com/store/apps/details?id=com.lorderex.gostop_2017" );
						} 
						else 
						if( button == Popup.BUTTON_NO )	
						{
							// Declining also sets the flag so the popup is not offered again. Any
							// other button leaves it unset.
							AceHelper.m_bShare = true;
						}
						// The share path ends at fn_결과버튼처리 whatever the answer, so the review
						// popup is never shown in the same chain.
						fn_결과버튼처리		( iResultButton );						
					}
				}));			
			} else {
				fn_리뷰팝업체크( iResultButton );
			}
		}
	}
	
	// ---------------------------------------------------
	//		리뷰 팝업처리
	// ---------------------------------------------------
	
	public void fn_리뷰팝업체크( final int iResultButton )
	{
		if ( AceHelper.m_bReview ) 
		{
			fn_결과버튼처리( iResultButton );
		} 
		else 
		{
			// The review popup appears on the 1st and every 10th computer bankruptcy until
			// m_bReview is set.
			if( G.m_i상대파산 == 1 || G.m_i상대파산 % 10 == 0 ) {
				// At counts that meet both tests, such as 30, the share check runs first, so the
				// review popup appears only once sharing is settled.
				Popup.ShowNoSound( new Popup_리뷰( new PopupListener() {
					public void onComplete(Popup_Base popup, int button) {
						if ( button == Popup.BUTTON_YES ) {
							AceHelper.m_bReview = true;
							U.CallWebBrowser( "market://details?id=com.lorderex.gostop_2017" );
							// Accepting the review goes straight to the next game or exit without
							// the interstitial ad.
							if( iResultButton == Popup.BUTTON_YES ) 
							{
								fn_게임시작();
							}
							else
							{
								fn_나가기();
							}
						} else if( button == Popup.BUTTON_NO )	{
							AceHelper.m_bReview = true;
							// Declining sets m_bReview, so the popup is not offered again. Other
							// buttons leave it unset, so it can come back at the next multiple of
							// 10.
							fn_결과버튼처리( iResultButton );
						} else {
							fn_결과버튼처리( iResultButton );
						}
					} 
				}));			
			} else {
				fn_결과버튼처리( iResultButton );
			}
		}
	}
	
	
	// ---------------------------------------------------
	//		결과팝업시 버튼별 처리
	// ---------------------------------------------------
	public void fn_결과버튼처리( int button )
	{
		// Both choices show the interstitial ad first. The next game or exit runs only in
		// onClosed.
		if( button == Popup.BUTTON_YES )		
		{
				
			// Nothing after this call runs the next step; onClosed is the only path to fn_게임시작
			// here.
			MainActivity.fn_전면광고보기( new AdsListener() {
					@Override
					public void onClosed() 
					{
						fn_게임시작();
					}
				});
			
		}
		else
		{
			MainActivity.fn_전면광고보기( new AdsListener() {
				@Override
				public void onClosed() 
				{
					fn_나가기();
				}
			});
		}
	}
	
	public void fn_나가기()
	{	
		// Scene 2 is the scene the logo screen opens on a touch.
		SceneManager.CallScene( 2 );
	}
		
	
	
}
