/*
 * Builds and runs the end-of-hand result popup from the shared game state in G. The constructor
 * reads the win and bankruptcy flags, the earned money and the winning side's multipliers into
 * labels, and decides the 밀기 button's text and greying. onEnter plays the result sound, slides the
 * two box halves together and reveals the content 0.3 s later. onTouchDown gives the press effect
 * and onTouchUp acts: 확인 swaps the first button row for the second, 그만 and 계속 close with BUTTON_NO
 * and BUTTON_YES, and a finished video ad started by fn_밀기 closes with BUTTON_SPECIAL.
 */
package com.lorderex.Popup_Game;

import com.ace.Assist.U;
import com.ace.Framework.Popup;
import com.ace.Framework.PopupListener;
import com.ace.Framework.Popup_Base;
import com.ace.Framework.ToastMessage;
import com.ace.Manager.Cocos2dManager;
import com.ace.ads.VideoAds;
import com.ace.ads.VideoAdsListener;
import com.lorderex.Activity.AppStartActivity;
import com.lorderex.Assist.G;
import com.lorderex.Assist.S;
import com.lorderex.Game.GameManager;
import com.lorderex.Manager.SceneManager;
import com.lorderex.Manager.SoundPlayManager;

import org.cocos2d.actions.instant.CCShow;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;

/**
 * Result popup shown after a hand ends. Its buttons come in two stages: 밀기/확인 first, then 그만/계속/랭킹
 * once 확인 is pressed.
 */
public class Popup_게임결과 extends Popup_Base
{
	/**
	 * Shared objects copied from S. Field initialisers run before the constructor body, so G is
	 * ready when the body reads the game state.
	 */
	AppStartActivity MainActivity = S.MainActivity;
	SceneManager SceneManager = S.SceneManager;
	G G = S.G;
	U U = S.U;

	/**
	 * The two halves of the popup box. 박스1 also carries the content node, so everything drawn on
	 * it moves with it.
	 */
	CCSprite				m_sprite박스1		= MakeSprite("popup/box1_1.png");
	CCSprite				m_sprite박스2		= MakeSprite("popup/box1_2.png");
	CCNode					m_node팝업 			= MakeNode(480, 246);
	/**
	 * The title and amount labels start empty and the constructor fills them from G. The amount
	 * label's green is kept only for a user win.
	 */
	CCLabel					m_label타이틀		= MakeLabel("", 480, 36, CENTER, 32, ccWHITE3);
	CCLabel					m_label수입			= MakeLabel("", 480, 28, CENTER, 24, ccc3(198, 255, 0));
	CCLabel					m_label점수			= MakeLabel("", 480, 18, CENTER, 14, ccWHITE3);
	CCLabel					m_label출석배수		= MakeLabel("", 480, 18, CENTER, 14, ccc3(0, 250, 250));
	CCLabel					m_label밀기배수		= MakeLabel("", 480, 18, CENTER, 14, ccc3(80, 255, 0));
	/**
	 * First-stage buttons, shown until 확인 is tapped.
	 */
	CCLabel					m_label밀기			= MakeLabel("밀기", 170, 34, CENTER, 30, ccc3(80, 255, 0));
	CCLabel					m_label확인			= MakeLabel("확인", 120, 34, CENTER, 30, ccc3(255, 240, 0));
	
	/**
	 * Second-stage buttons. They are created and positioned here but hidden at the end of the
	 * constructor.
	 */
	CCLabel					m_label그만			= MakeLabel("그만", 120, 34, CENTER, 30, ccc3(240, 80, 80));
	CCLabel					m_label계속			= MakeLabel("계속", 120, 34, CENTER, 30, ccc3(255, 240, 0));
	CCLabel					m_label랭킹			= MakeLabel("랭킹확인", 120, 34, CENTER, 30, ccWHITE3);
	
	CCLabel					m_label광고;
	CCSprite				m_sprite광고;

	public Popup_게임결과(PopupListener p리스너) 
	{
		super(0, 0, p리스너);

		// Flags are checked in this order, so m_b컴파산 wins the title even if other flags are also
		// set.
		if (G.m_b컴파산) m_label타이틀.setString(String.format("레벨 %d - 클리어!", G.m_i유저레벨));
		else if (G.m_b유저파산) m_label타이틀.setString(String.format("레벨 %d - 파산!", G.m_i유저레벨));
		else if (G.m_b유저승리) m_label타이틀.setString(String.format("레벨 %d - 승리!", G.m_i유저레벨));
		else m_label타이틀.setString(String.format("레벨 %d - 패배!", G.m_i유저레벨));

		// Both branches show the same G.m_l게임결과획득머니. Only the prefix and, when the user did not
		// win, the colour differ.
		if (G.m_b유저승리)
		{
			// fn_머니스트링 formats the amount, and the label keeps the colour set in its field
			// initialiser.
			m_label수입.setString("수입 " + G.fn_머니스트링(G.m_l게임결과획득머니));
		}
		else
		{
			m_label수입.setString("지출 " + G.fn_머니스트링(G.m_l게임결과획득머니));
			m_label수입.setColor(ccc3(240, 80, 80));
		}
		
		// The multipliers shown come from the winning side's game manager.
		GameManager gamemanager;
		if (G.m_b유저승리) gamemanager = G.m_유저게임매니저;
		else gamemanager = G.m_컴게임매니저;

		// %,d groups thousands, so a BasicScale of 1000 prints as 1,000배.
		m_label점수.setString(String.format("점%s x %s점 x %,d배", G.fn_판돈스트링(), G.fn_숫자스트링(G.m_l게임결과점수), gamemanager.m_lBasicScale));
		// The attendance multiplier row is always shown, even when the multiplier is 1.
		m_label출석배수.setString(String.format("x 출석보너스 %d배", G.m_i보너스배수));
		// A 밀기 multiplier of 1 or less hides the row instead of printing it.
		if (gamemanager.m_iScaleMilgi > 1) m_label밀기배수.setString(String.format("x 밀기 %,d배", gamemanager.m_iScaleMilgi));
		else m_label밀기배수.setVisible(false);

		// Both boxes start off-screen at x ±480, and onEnter slides them to 0.
		AddChild(this, m_sprite박스2, 480, 216);
		AddChild(this, m_sprite박스1, -480, 216);
		// The content node stays hidden until onEnter's delayed CCShow.
		AddChild(m_sprite박스1, m_node팝업).setVisible(false);
		// Offsets are relative to m_node팝업. The rows sit at y 36, 78, 108, 126 and 144, and the
		// buttons sit at y 178.
		AddChild(m_node팝업, m_label타이틀, 0, 36);
		AddChild(m_node팝업, m_label수입, 0, 78);
		AddChild(m_node팝업, m_label점수, 0, 108);
		AddChild(m_node팝업, m_label출석배수, 0, 126);
		AddChild(m_node팝업, m_label밀기배수, 0, 144);

		AddChild(m_node팝업, m_label밀기, 36, 178);
		AddChild(m_node팝업, m_label확인, 300, 178);
		// 확인 and 계속 share position 300,178. Only one of them is visible at a time, which is why
		// every touch check also tests visibility.
		AddChild(m_node팝업, m_label그만, 60, 178);
		AddChild(m_node팝업, m_label계속, 300, 178);
		AddChild(m_node팝업, m_label랭킹, 180, 178);

		if (G.m_b컴파산)
		{
			// In every outcome other than a plain user win, 밀기 is only greyed. It stays visible,
			// so onTouchUp has to filter these cases itself.
			m_label밀기.setColor(ccc3(150, 150, 150));
			// Only the two bankruptcy outcomes relabel 계속. Otherwise it keeps its field text.
			m_label계속.setString("다음레벨");
		}
		else if (G.m_b유저파산)
		{
			m_label밀기.setColor(ccc3(150, 150, 150));
			m_label계속.setString("재도전");
		}
		else if (G.m_b컴승리)
		{
			m_label밀기.setColor(ccc3(150, 150, 150));
		}
		else
		{
			// At 9 pushes the button shows the cap and is greyed, and no ad marker is built.
			if (G.m_i밀기횟수 >= 9)
			{
				m_label밀기.setString("512배 밀기");
				m_label밀기.setColor(ccc3(150, 150, 150));
			}
			else
			{
				// The next push doubles the current multiplier, e.g. 4 becomes 8.
				int iScaleMilgi = G.m_유저게임매니저.m_iScaleMilgi * 2;
				// Example: a current multiplier of 8 gives "16배 밀기".
				m_label밀기.setString(String.format("%d배 밀기", iScaleMilgi));
				
				// m_label광고 and m_sprite광고 are created only in this branch and stay null
				// otherwise.
				m_label광고 = AddChild(m_node팝업, MakeLabel(String.format("동영상광고 시청 시 %d배판 시작", iScaleMilgi), 218, 16, CENTER, 12, ccc3(120,120,120)), 12, 216);
				// The ad mark sits between 밀기 at x 36 and 확인 at x 300, and the hint sits below the
				// button row at y 216.
				m_sprite광고 = AddChildCenter(m_node팝업, "popup/mark_ad.png", 184, 176);
				// The pulse repeats forever. 확인 later hides the sprite but does not stop the
				// action.
				m_sprite광고.runAction(Cocos2dManager.MakeActionScaleDownUpForever(1.0f, 0.1f));
			}
		}

		// The second-stage buttons stay hidden until 확인 is pressed.
		m_label그만.setVisible(false);
		m_label계속.setVisible(false);
		m_label랭킹.setVisible(false);
	}

	@Override
	public void onEnter() 
	{
		super.onEnter();

		// If neither win flag is set, no sound plays.
		if (G.m_b유저승리) SoundPlayManager.fn_승(1);
		else if (G.m_b컴승리) SoundPlayManager.fn_패();

		// Both halves end at x 0, y 584 after 0.2 s.
		m_sprite박스1.runAction(CCMoveTo.action(0.2f, 0, 584));
		m_sprite박스2.runAction(CCMoveTo.action(0.2f, 0, 584));

		// The 0.3 s delay lets the 0.2 s slide finish before the content appears.
		m_node팝업.runAction(CCSequence.actions(CCDelayTime.action(0.3f), CCShow.action()));
	}

	@Override
	public void onTouchDown(float x, float y) 
	{
		// The base handler runs before any button test.
		super.onTouchDown(x, y);

		// The first visible label hit wins, and only one press effect is started.
		if(m_label밀기.getVisible() && TouchDownCheck(m_label밀기, x, y)) { ButtonDownEffect(m_label밀기, true); return; }
		if(m_label확인.getVisible()&& TouchDownCheck(m_label확인, x, y)) { ButtonDownEffect(m_label확인, true); return; }
		if(m_label그만.getVisible() && TouchDownCheck(m_label그만, x, y)) { ButtonDownEffect(m_label그만, true); return; }
		if(m_label계속.getVisible()&& TouchDownCheck(m_label계속, x, y)) { ButtonDownEffect(m_label계속, true); return; }
		if(m_label랭킹.getVisible()&& TouchDownCheck(m_label랭킹, x, y)) { ButtonDownEffect(m_label랭킹, true); return; }
	}

	@Override
	public void onTouchUp(float x, float y) 
	{
		super.onTouchUp(x, y);

		// The touch-up tests run in the same order as onTouchDown, and each branch returns, so one
		// tap triggers at most one action.
		if (m_label밀기.getVisible() && TouchUpCheck(m_label밀기, x, y))
		{
			// A greyed 밀기 is still visible and receives taps. The computer results stop here.
			if (G.m_b컴승리 || G.m_b컴파산) return;

			// At the cap a toast is shown and no ad is played.
			if (G.m_i밀기횟수 >= 9)
			{
				ToastMessage.Show("최대 밀기 배수에 도달했습니다.(512배)");
				return;
			}
			
			// Same doubling as the ad hint in the constructor, read again from the user's game
			// manager just before the ad starts.
			int iScaleMilgi = G.m_유저게임매니저.m_iScaleMilgi * 2;
			ToastMessage.Show(String.format("동영상광고 시청 시 %d배판 시작", iScaleMilgi));

			// fn_밀기 only starts the ad. The popup stays open until the ad's listener reports back.
			fn_밀기();
			return;
		}
		
		if (m_label확인.getVisible() && TouchUpCheck(m_label확인, x, y))
		{
			// Null checks are needed because the ad label and sprite exist only when the push
			// branch ran.
			if(m_label광고 != null) m_label광고.setVisible(false);
			if(m_sprite광고 != null) m_sprite광고.setVisible(false);
			
			// The visibility swap is what moves the popup to its second stage. Every touch test
			// checks getVisible, so the hidden buttons stop responding.
			m_label밀기.setVisible(false);
			m_label확인.setVisible(false);
			m_label그만.setVisible(true);
			m_label계속.setVisible(true);
			m_label랭킹.setVisible(true);

			// Plays the win sound with argument 2 when the stage changes.
			SoundPlayManager.fn_승(2);
			return;
		}

		if(m_label그만.getVisible() && TouchUpCheck(m_label그만, x, y)) 
		{
			// The chosen button code reaches the listener through onClose.
			m_iButton = Popup.BUTTON_NO;
			onClose();
			return;
		}

		if(m_label계속.getVisible() && TouchUpCheck(m_label계속, x, y)) 
		{
			// 계속 returns BUTTON_YES whatever its text, so 다음레벨 and 재도전 give the listener the same
			// code.
			m_iButton = Popup.BUTTON_YES;
			onClose();
			return;
		}
		
		if(m_label랭킹.getVisible() && TouchUpCheck(m_label랭킹, x, y))
		{
			// The ID is the year followed by the month, i.e. year*100 + month.
			int year = U.GetCurrentYear();
			int month = U.GetCurrentMonth();
			int leaderboardId = (year * 100) + month;

			// fall back to board 0 when this month's board is not registered
			if(MainActivity.GetLeaderBoardID(leaderboardId) == null) leaderboardId = 0;
			
			// The popup does not close here, so the user can come back to the same buttons.
			MainActivity.ShowLeaderBoard(leaderboardId);
			return;
		}
	}

	/**
	 * The popup closes with BUTTON_SPECIAL only when the ad reports 0 or 1. Results 2 and -1 show
	 * a toast and keep the popup open, and any other result does nothing.
	 */
	public void fn_밀기()
	{
		// The anonymous listener captures this popup, so its callback can set m_iButton and call
		// onClose on it.
		VideoAdsListener listener = new VideoAdsListener()
		{
			@Override
			public void onVideoView(int iResult)
			{
				if (iResult == 1 || iResult == 0)
				{
					m_iButton = Popup.BUTTON_SPECIAL;
					onClose();
				}
				else if (iResult == 2)
				{
					ToastMessage.Show("동영상광고 시청 취소");
				}
				else if (iResult == -1)
				{
					ToastMessage.Show("네트워크를 연결하세요.");
				}
			}
		};
		
		// What happens next depends only on the result code passed to onVideoView.
		VideoAds.GetInstance().Play(listener);
	}


	/**
	 * The back key is ignored, so the popup closes only through its buttons.
	 */
	@Override
	public void onKeyBack() 
	{
		
	}
}
