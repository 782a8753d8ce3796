/*
 * Builds the main menu scene: the background, title, play and monthly-ranking buttons, a settings
 * box with daily bonus sprites, and a bottom button row. onInit attaches every piece away from its
 * final position, and onEnter slides each one into place. After 0.3 s, onEnter calls fn_메인시작 to
 * turn touch back on and show the attendance toast. Touches are split between onTouchDown, which
 * gives press feedback, and onTouchUp, which runs the action. The three fn_..._버튼세팅 methods decide
 * which option sprites are visible from the shared speed, sound and background values, and the
 * touch handlers read that visibility.
 */
package com.lorderex.Scene;

import com.ace.Assist.AceHelper;
import com.ace.Assist.U;
import com.ace.Framework.Popup;
import com.ace.Framework.Scene_Base;
import com.ace.Framework.ToastMessage;
import com.lorderex.Activity.AppStartActivity;
import com.lorderex.Assist.G;
import com.lorderex.Assist.S;
import com.lorderex.Manager.SceneManager;
import com.lorderex.Manager.SoundPlayManager;
import com.lorderex.Popup.RankPopup;
import com.lorderex.Popup.Popup_심의;
import com.lorderex.Popup.Popup_통계;

import java.util.ArrayList;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;

public class Scene_메인 extends Scene_Base
{
	AppStartActivity MainActivity = S.MainActivity;
	SceneManager SceneManager = S.SceneManager;
	G gameState = S.G;
	U appUtils = S.U;

	/**
	 * Holds what fn_출석체크 returned during onInit; fn_메인시작 reads it later to decide whether to show
	 * a toast.
	 */
	boolean m_b출석보너스;
	/**
	 * Attendance count capped at G.최대보너스배수; it picks which day sprite uses the _on image.
	 */
	int m_i일차;

	// <배경>
	CCSprite m_sprite배경 = MakeSprite(String.format("menu/main_bg%d.jpg", gameState.fn_배경번호()));
	CCSprite m_sprite타이틀 = MakeSprite("menu/title_logo.png");
	CCSprite m_sprite게임시작 = MakeSprite("menu/btn_play.png");
	CCSprite m_sprite월간랭킹 = MakeSprite("menu/btn_rank.png");

	// <하단메뉴>
	CCSprite m_sprite심의 = MakeSprite("menu/btn_0.png");
	CCSprite m_sprite랭킹 = MakeSprite("menu/btn_1.png");
	CCSprite m_sprite업적 = MakeSprite("menu/btn_2.png");
	CCSprite m_sprite통계 = MakeSprite("menu/btn_3.png");
	CCSprite m_sprite리뷰 = MakeSprite("menu/btn_4.png");
	CCSprite m_sprite공유 = MakeSprite("menu/btn_5.png");

	// <설정>
	CCSprite m_sprite설정박스 = MakeSprite("menu/box_setup.png");
	/**
	 * In each option group, the sprite that is visible marks the current choice; the setter
	 * methods show at most one sprite per group.
	 */
	CCSprite m_sprite속도_초고속 = MakeSprite("menu/set_btn1.png");
	CCSprite m_sprite속도_빠름 = MakeSprite("menu/set_btn2.png");
	CCSprite m_sprite속도_보통 = MakeSprite("menu/set_btn3.png");
	CCSprite m_sprite속도_느림 = MakeSprite("menu/set_btn4.png");
	CCSprite m_sprite효과음_켜짐 = MakeSprite("menu/set_btn5.png");
	CCSprite m_sprite효과음_꺼짐 = MakeSprite("menu/set_btn6.png");
	CCSprite m_sprite배경_자동 = MakeSprite("menu/set_btn7.png");
	CCSprite m_sprite배경_주간 = MakeSprite("menu/set_btn8.png");
	CCSprite m_sprite배경_야간 = MakeSprite("menu/set_btn9.png");

	// <보너스수입>
	ArrayList<CCSprite> m_list보너스 = new ArrayList<CCSprite>();
	/**
	 * Parented to the monthly-ranking sprite in onInit, so the label slides in with that button.
	 */
	CCLabel m_label수입 = MakeLabel("", 274, 24, CENTER, 20, ccWHITE3);
	/**
	 * Container for the bottom row, so the whole row moves as one with a single action in onEnter.
	 */
	CCNode m_node하단메뉴 = MakeNode(AceHelper.SCREEN_WIDTH, 98);
	
	//-----------------------------------------------------------------------------
	@Override public void onInit()
	{
		// Cleared here and set again only in fn_메인시작, which runs after the entry animations.
		gameState.m_b터치입력가능 = false;
		
		m_b출석보너스 = gameState.fn_출석체크();
		m_i일차 = gameState.m_i출석횟수;

		// Caps the day, so a count past the bonus limit still highlights the last day sprite
		// instead of none.
		if(m_i일차 > G.최대보너스배수)
		{
			m_i일차 = G.최대보너스배수;
		}
		
		//보너스수입
		for(int i = 0; i < G.최대보너스배수; i++)
		{
			// Only the sprite whose 1-based day equals m_i일차 gets the _on image; for example,
			// m_i일차 3 highlights the sprite made at i = 2.
			CCSprite _sprite = MakeSprite(String.format((i + 1) == m_i일차 ? "menu/day%d_on.png" : "menu/day%d.png", (i + 1)));
			m_list보너스.add(_sprite);
			// Day sprites sit 64 units apart inside the settings box: x = 14, 78, 142 and so on.
			AddChild(m_sprite설정박스, _sprite, 14 + (i * 64), 52);
		}
		
		m_label수입.setString(String.format("이번달 수입 : %s", gameState.fn_이번달수입스트링()));

		// 배경
		AddChild(this, m_sprite배경);
		// These start away from their final spots and are moved there by the CCMoveTo actions in
		// onEnter.
		AddChild(this, m_sprite타이틀, -138, 40);
		AddChild(this, m_sprite게임시작, AceHelper.SCREEN_WIDTH, 58);
		AddChild(this, m_sprite월간랭킹, AceHelper.SCREEN_WIDTH, 180);
		AddChild(m_sprite월간랭킹, m_label수입, 52, 82);

		// 설정
		AddChild(this, m_sprite설정박스, -AceHelper.SCREEN_WIDTH, 334);
		AddChild(m_sprite설정박스, m_sprite속도_초고속, 122, 182);
		AddChild(m_sprite설정박스, m_sprite속도_빠름, 204, 182);
		AddChild(m_sprite설정박스, m_sprite속도_보통, 286, 182);
		AddChild(m_sprite설정박스, m_sprite속도_느림, 368, 182);
		AddChild(m_sprite설정박스, m_sprite효과음_켜짐, 122, 232);
		AddChild(m_sprite설정박스, m_sprite효과음_꺼짐, 286, 232);
		AddChild(m_sprite설정박스, m_sprite배경_자동, 122, 282);
		AddChild(m_sprite설정박스, m_sprite배경_주간, 232, 282);
		AddChild(m_sprite설정박스, m_sprite배경_야간, 342, 282);

		// 하단메뉴
		AddChild(this, m_sprite심의, 434, 10);

		AddChild(this, m_node하단메뉴, 0, AceHelper.SCREEN_HEIGHT);
		AddChild(m_node하단메뉴, m_sprite랭킹, 6, 0);
		AddChild(m_node하단메뉴, m_sprite업적, 100, 0);
		AddChild(m_node하단메뉴, m_sprite통계, 194, 0);
		AddChild(m_node하단메뉴, m_sprite리뷰, 288, 0);
		AddChild(m_node하단메뉴, m_sprite공유, 382, 0);

		//-------------------------------------------------
		fn_게임속도_버튼세팅();
		fn_효과음_버튼세팅();
		fn_게임배경_버튼세팅();
	}

	@Override public void onEnter()
	{
		super.onEnter();
		
		SoundPlayManager.fn_배경음();
		
		m_sprite타이틀.runAction(CCMoveTo.action(0.2f, CGPoint.ccp(0, 760)));
		m_sprite게임시작.runAction(CCMoveTo.action(0.2f, CGPoint.ccp(140, 742)));
		m_sprite월간랭킹.runAction(CCMoveTo.action(0.2f, CGPoint.ccp(140, 620)));
		m_sprite설정박스.runAction(CCMoveTo.action(0.3f, CGPoint.ccp(0, 466)));
		m_node하단메뉴.runAction(CCMoveTo.action(0.2f, CGPoint.ccp(0, 100)));
		// The 0.3 s delay matches the settings-box slide, so fn_메인시작 runs once every piece has
		// arrived.
		runAction(CCSequence.actions(
			CCDelayTime.action(0.3f), 
			CCCallFunc.action(this, "fn_메인시작")
			));
	}

	/**
	 * Called by name through CCCallFunc, so renaming it or making it non-public breaks the
	 * callback.
	 */
	public void fn_메인시작()
	{
		gameState.m_b터치입력가능 = true;
		
		if(m_b출석보너스)
		{
			// A count of 1 gets a general invitation to come back daily; higher counts report the
			// day number, for example 4.
			if(gameState.m_i출석횟수 == 1)
			{
				ToastMessage.Show("매일매일 출석해서 보너스를 받으세요!");
			}
			else
			{
				ToastMessage.Show(String.format("%d일차 출석보너스를 받았습니다!", gameState.m_i출석횟수));
			}
		}
	}
	
	//-----------------------------------------------------------------------------
	@Override public void onExit() { super.onExit(); SoundPlayManager.fn_배경음_중지(); }
	@Override public void onKeyBack() { MainActivity.ShowTnkAppExitDialog(); }

	//-----------------------------------------------------------------------------
	@Override
	public void onTouchDown(float x, float y)
	{
		super.onTouchDown(x, y);

		// Checks stop at the first hit, so where bounds overlap, the earlier line wins; main
		// buttons also get press feedback.
		if(TouchDownCheck(m_sprite심의, x, y)) { ButtonDownEffect(m_sprite심의, true); return; }
		if(TouchDownCheck(m_sprite게임시작, x, y)) { ButtonDownEffect(m_sprite게임시작, true); return; }
		if(TouchDownCheck(m_sprite월간랭킹, x, y)) { ButtonDownEffect(m_sprite월간랭킹, true); return; }
		if(TouchDownCheck(m_sprite랭킹, x, y)) { ButtonDownEffect(m_sprite랭킹, true); return; }
		if(TouchDownCheck(m_sprite업적, x, y)) { ButtonDownEffect(m_sprite업적, true); return; }
		if(TouchDownCheck(m_sprite통계, x, y)) { ButtonDownEffect(m_sprite통계, true); return; }
		if(TouchDownCheck(m_sprite리뷰, x, y)) { ButtonDownEffect(m_sprite리뷰, true); return; }
		if(TouchDownCheck(m_sprite공유, x, y)) { ButtonDownEffect(m_sprite공유, true); return; }

		// An option is tested only while its sprite is hidden, because the visible one is the
		// current choice; pressing it gives no sound and, in onTouchUp, changes nothing.
		if(!m_sprite속도_초고속.getVisible())
		{
			if(TouchDownCheck(m_sprite속도_초고속, x, y)) { SoundPlayManager.fn_버튼(); return; }
		}
		
		if(!m_sprite속도_빠름.getVisible())
		{
			if(TouchDownCheck(m_sprite속도_빠름, x, y)) { SoundPlayManager.fn_버튼(); return; }
		}
		
		if(!m_sprite속도_보통.getVisible())
		{
			if(TouchDownCheck(m_sprite속도_보통, x, y)) { SoundPlayManager.fn_버튼(); return; }
		}
		
		if(!m_sprite속도_느림.getVisible())
		{
			if(TouchDownCheck(m_sprite속도_느림, x, y)) { SoundPlayManager.fn_버튼(); return; }
		}

		if(!m_sprite효과음_켜짐.getVisible())
		{
			if(TouchDownCheck(m_sprite효과음_켜짐, x, y)) { SoundPlayManager.fn_버튼(); return; }
		}
		
		if(!m_sprite효과음_꺼짐.getVisible())
		{
			if(TouchDownCheck(m_sprite효과음_꺼짐, x, y)) { SoundPlayManager.fn_버튼(); return; }
		}

		if(!m_sprite배경_자동.getVisible())
		{
			if(TouchDownCheck(m_sprite배경_자동, x, y)) { SoundPlayManager.fn_버튼(); return; }
		}
		
		if(!m_sprite배경_주간.getVisible())
		{
			if(TouchDownCheck(m_sprite배경_주간, x, y)) { SoundPlayManager.fn_버튼(); return; }
		}
		
		if(!m_sprite배경_야간.getVisible())
		{
			if(TouchDownCheck(m_sprite배경_야간, x, y)) { SoundPlayManager.fn_버튼(); return; }
		}
	}

	//-----------------------------------------------------------------------------
	@Override public void onTouchUp(float x, float y)
	{
		super.onTouchUp(x, y);

		// Actions run on release, checked in the same order as in onTouchDown.
		if(TouchUpCheck(m_sprite심의, x, y)) { Popup.Show(new Popup_심의(null)); return; }
		if(TouchUpCheck(m_sprite게임시작, x, y)) { SceneManager.CallScene(3); return; }
		if(TouchUpCheck(m_sprite월간랭킹, x, y)) { Popup.ShowNoSound(new RankPopup(null)); return; }
		if(TouchUpCheck(m_sprite랭킹, x, y)) { MainActivity.ShowLeaderBoard(0); return; }
		if(TouchUpCheck(m_sprite업적, x, y)) { MainActivity.ShowAchievement(); return; }
		if(TouchUpCheck(m_sprite통계, x, y)) { Popup.ShowNoSound(new Popup_통계(null)); return; }
		if(TouchUpCheck(m_sprite리뷰, x, y)) { appUtils.CallWebBrowser("market://details?id=com.lorderex.gostop_2017"); return; }
		if(TouchUpCheck(m_sprite공유, x, y)) 
		{
			appUtils.Share
			(
				MainActivity,
				"무료맞고 2021",
				"무료맞고 2021\nhttps://play.google.com/store/apps/details?id=com.lorderex.gostop_2017"
			); 
			return; 
		}
		
		if(!m_sprite속도_초고속.getVisible())
		{
			// Speeds 4 down to 1 map to the four buttons from left to right; the setter then moves
			// the visible marker to the new choice.
			if(TouchUpCheck(m_sprite속도_초고속, x, y)) { AceHelper.m_iGameSpeed = 4; fn_게임속도_버튼세팅(); return; }
		}
		
		if(!m_sprite속도_빠름.getVisible())
		{
			if(TouchUpCheck(m_sprite속도_빠름, x, y)) { AceHelper.m_iGameSpeed = 3; fn_게임속도_버튼세팅(); return; }
		}
		
		if(!m_sprite속도_보통.getVisible())
		{
			if(TouchUpCheck(m_sprite속도_보통, x, y)) { AceHelper.m_iGameSpeed = 2; fn_게임속도_버튼세팅(); return; }
		}
		
		if(!m_sprite속도_느림.getVisible())
		{
			if(TouchUpCheck(m_sprite속도_느림, x, y)) { AceHelper.m_iGameSpeed = 1; fn_게임속도_버튼세팅(); return; }
		}
		
		if(!m_sprite효과음_켜짐.getVisible())
		{
			if(TouchUpCheck(m_sprite효과음_켜짐, x, y)) 
			{
				// Turns the effect and music flags on together and starts music at once, instead
				// of waiting for the next scene entry.
				AceHelper.m_bSound = true;
				AceHelper.m_bBGM = true;
				fn_효과음_버튼세팅(); 
				
				SoundPlayManager.fn_배경음();
				
				return;
			}
		}
		
		if(!m_sprite효과음_꺼짐.getVisible())
		{
			if(TouchUpCheck(m_sprite효과음_꺼짐, x, y)) 
			{
				// Turns both flags off and stops the music that onEnter started.
				AceHelper.m_bSound = false;
				AceHelper.m_bBGM = false;
				fn_효과음_버튼세팅(); 
				
				SoundPlayManager.fn_배경음_중지();
				
				return;
			}
		}

		if(!m_sprite배경_자동.getVisible())
		{
			// Background values are 3 for 자동, 1 for 주간 and 2 for 야간, matching the branches in
			// fn_게임배경_버튼세팅.
			if(TouchUpCheck(m_sprite배경_자동, x, y)) { gameState.m_i배경설정 = 3; fn_게임배경_버튼세팅(); return; }
		}
		
		if(!m_sprite배경_주간.getVisible())
		{
			if(TouchUpCheck(m_sprite배경_주간, x, y)) { gameState.m_i배경설정 = 1; fn_게임배경_버튼세팅(); return; }
		}
		
		if(!m_sprite배경_야간.getVisible())
		{
			if(TouchUpCheck(m_sprite배경_야간, x, y)) { gameState.m_i배경설정 = 2; fn_게임배경_버튼세팅(); return; }
		}
	}

	//-----------------------------------------------------------------------------
	public void fn_게임속도_버튼세팅()
	{
		// Hides all four first, so only the matching one is shown; a speed outside 1 to 4 leaves
		// all four hidden, which makes every option tappable.
		m_sprite속도_초고속.setVisible(false);
		m_sprite속도_빠름.setVisible(false);
		m_sprite속도_보통.setVisible(false);
		m_sprite속도_느림.setVisible(false);
		
		if(AceHelper.m_iGameSpeed == 4)
		{
			m_sprite속도_초고속.setVisible(true);
		}
		else if(AceHelper.m_iGameSpeed == 3)
		{
			m_sprite속도_빠름.setVisible(true);
		}
		else if(AceHelper.m_iGameSpeed == 2)
		{
			m_sprite속도_보통.setVisible(true);
		}
		else if(AceHelper.m_iGameSpeed == 1)
		{
			m_sprite속도_느림.setVisible(true);
		}
	}
	
	public void fn_효과음_버튼세팅()
	{
		m_sprite효과음_켜짐.setVisible(false);
		m_sprite효과음_꺼짐.setVisible(false);
		
		// Exactly one of the two is shown, chosen by m_bSound alone; m_bBGM is not read here.
		if(AceHelper.m_bSound)
		{
			m_sprite효과음_켜짐.setVisible(true);
		}
		else
		{
			m_sprite효과음_꺼짐.setVisible(true);
		}
	}
	
	public void fn_게임배경_버튼세팅()
	{
		// Uses the same hide-then-show pattern; any value other than 1, 2 or 3 leaves all three
		// hidden.
		m_sprite배경_자동.setVisible(false);
		m_sprite배경_주간.setVisible(false);
		m_sprite배경_야간.setVisible(false);
		
		if(gameState.m_i배경설정 == 3)
		{
			m_sprite배경_자동.setVisible(true);
		}
		else if(gameState.m_i배경설정 == 2)
		{
			m_sprite배경_야간.setVisible(true);
		}
		else if(gameState.m_i배경설정 == 1)
		{
			m_sprite배경_주간.setVisible(true);
		}
		
		// Swaps the background texture, using the number from fn_배경번호 again, so a new setting
		// shows right away without rebuilding the scene.
		ChangeSpriteTexture(m_sprite배경, String.format("menu/main_bg%d.jpg", gameState.fn_배경번호()));
	}
}
