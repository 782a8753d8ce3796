/*
 * Shows a popup with one list of month rows per year from 2016 to 2021, each row carrying that
 * month's income text, and lets the user switch years and tap a row to call
 * MainActivity.ShowLeaderBoard with a year-month id. The constructor stores the current year and
 * month, builds every year's rows once through fn_리스트구성, then calls fn_리스트뷰변경 to show the year in
 * m_iView. m_iView is the shared state that ties the visible container to the touch handlers,
 * which first test the six year buttons and then only the rows of the shown year. A row's tag,
 * fixed at build time from the stored year and month, decides whether releasing a touch on it
 * reaches ShowLeaderBoard. onEnter slides the box, title and buttons into place, and onUpdate
 * refreshes a countdown label until the month changes.
 */
package com.lorderex.Popup;

import com.ace.Assist.U;
import com.ace.Framework.PopupListener;
import com.ace.Framework.Popup_Base;
import com.lorderex.Activity.AppStartActivity;
import com.lorderex.Assist.G;
import com.lorderex.Assist.S;
import com.lorderex.Manager.SceneManager;

import java.util.ArrayList;

import org.cocos2d.actions.instant.CCShow;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;

/**
 * m_spriteNo is assigned here but not declared, so it is a field inherited from Popup_Base, as are
 * the MakeSprite, MakeLabel, AddChild and touch-check helpers used throughout.
 */
public class RankPopup extends Popup_Base {
	/**
	 * These references are copied from S when the popup is created, so reassigning S's fields
	 * afterwards does not affect this instance.
	 */
	AppStartActivity MainActivity = S.MainActivity;
	SceneManager SceneManager = S.SceneManager;
	G G = S.G;
	U U = S.U;
	
	/**
	 * The background number is read from G.fn_배경번호() only once, at construction.
	 */
	CCSprite m_sprite배경 = MakeSprite(String.format("menu/main_bg%d.jpg", G.fn_배경번호()));
	CCSprite m_sprite박스 = MakeSprite("menu/box_rank.png");
	CCSprite m_sprite타이틀 = MakeSprite("menu/title_rank.png");

	/**
	 * Every button starts with its gray texture; fn_리스트뷰변경 swaps the selected year's button to its
	 * non-gray texture.
	 */
	CCSprite m_sprite2021 = MakeSprite("menu/btn_2021_gray.png");
	CCSprite m_sprite2020 = MakeSprite("menu/btn_2020_gray.png");
	CCSprite m_sprite2019 = MakeSprite("menu/btn_2019_gray.png");
	CCSprite m_sprite2018 = MakeSprite("menu/btn_2018_gray.png");
	CCSprite m_sprite2017 = MakeSprite("menu/btn_2017_gray.png");
	CCSprite m_sprite2016 = MakeSprite("menu/btn_2016_gray.png");

	/**
	 * Right-aligned, 330 wide, and placed at the same points as the left-aligned captions in the
	 * constructor, so caption and value share a row from opposite ends.
	 */
	CCLabel m_label수입 = MakeLabel("", 330, 20, RIGHT, 16, ccc3(255,170,0));
	CCLabel m_label시간 = MakeLabel("", 330, 20, RIGHT, 16, ccc3(255,170,0));
	
	/**
	 * One 480 x 738 container per year holding that year's rows; only the container for m_iView is
	 * visible.
	 */
	CCNode m_node2016 = MakeNode(480, 738);
	CCNode m_node2017 = MakeNode(480, 738);
	CCNode m_node2018 = MakeNode(480, 738);
	CCNode m_node2019 = MakeNode(480, 738);
	CCNode m_node2020 = MakeNode(480, 738);
	CCNode m_node2021 = MakeNode(480, 738);

	/**
	 * The same row sprites in build order, so index k maps back to month k+11 for 2016 and month
	 * k+1 for every other year.
	 */
	ArrayList<CCSprite> m_list2016 = new ArrayList<CCSprite>();
	ArrayList<CCSprite> m_list2017 = new ArrayList<CCSprite>();
	ArrayList<CCSprite> m_list2018 = new ArrayList<CCSprite>();
	ArrayList<CCSprite> m_list2019 = new ArrayList<CCSprite>();
	ArrayList<CCSprite> m_list2020 = new ArrayList<CCSprite>();
	ArrayList<CCSprite> m_list2021 = new ArrayList<CCSprite>();
	
	/**
	 * Read once at construction; they choose each row's texture and tag, and onUpdate compares the
	 * live month against m_iMonth.
	 */
	int m_iYear, m_iMonth;
	/**
	 * Year whose list is shown; the view switch and both touch handlers treat any value other than
	 * 2016 to 2020 as 2021.
	 */
	int m_iView;
	
	/**
	 * Scratch values overwritten on every onUpdate call from the time remaining in the month.
	 */
	long m_lTimeMillis;
	int m_iDay, m_iHour, m_iMinute, m_iSecond;
	
	/**
	 * Cleared once the countdown shows "종료"; after that onUpdate returns immediately.
	 */
	boolean m_bUpdate;
	
	public RankPopup(PopupListener listener) {
		super(0, 0, listener);
		
		m_iYear = U.GetCurrentYear();
		m_iMonth = U.GetCurrentMonth();
		
		// After 2021 there is no newer list, so the view stays on 2021 and the countdown is fixed
		// at "종료" and never updated.
		m_iView = m_iYear;
		m_bUpdate = true;
		if(m_iYear > 2021)
		{
			m_iView = 2021;
			m_label시간.setString("종료");
			m_bUpdate = false;
		}

		// Set once here and not refreshed later, even while the popup stays open.
		m_label수입.setString(G.fn_이번달수입스트링());

		// Added below but hidden; onEnter shows it after 0.3 s, when the box's 0.3 s slide ends.
		m_spriteNo = MakeSprite("menu/btn_back.png");
		
		AddChild(this, m_sprite배경);

		// The box starts at x = -480, and the year containers are its children, so they move with
		// it when onEnter slides it.
		AddChild(this, m_sprite박스, -480, 42);
		AddChild(m_sprite박스, m_node2016);
		AddChild(m_sprite박스, m_node2017);
		AddChild(m_sprite박스, m_node2018);
		AddChild(m_sprite박스, m_node2019);
		AddChild(m_sprite박스, m_node2020);
		AddChild(m_sprite박스, m_node2021);

		AddChild(this, m_sprite타이틀, -112, 32);

		// Buttons are spaced 70 apart, 2021 at y = 250 down to 2016 at y = 600; the onEnter
		// targets keep the same 70 spacing and order.
		AddChild(this, m_sprite2021, -120, 250);
		AddChild(this, m_sprite2020, -120, 320);
		AddChild(this, m_sprite2019, -120, 390);
		AddChild(this, m_sprite2018, -120, 460);
		AddChild(this, m_sprite2017, -120, 530);
		AddChild(this, m_sprite2016, -120, 600);
		
		AddChild(this, m_spriteNo, 18, 672).setVisible(false);

		AddChild(m_sprite박스, MakeLabel("이번달 수입", 330, 20, LEFT, 16, ccc3(255,170,0)), 130, 32);
		AddChild(m_sprite박스, m_label수입, 130, 32);
		
		AddChild(m_sprite박스, MakeLabel("랭킹종료까지 남은 시간", 330, 20, LEFT, 16, ccc3(255,170,0)), 130, 64);
		AddChild(m_sprite박스, m_label시간, 130, 64);
		
		// Rows must exist before fn_리스트뷰변경 runs, since it only toggles the visibility of already
		// filled containers.
		fn_리스트구성();
		fn_리스트뷰변경();
	}

	/**
	 * Empty override, so the back key does nothing while this popup is shown.
	 */
	@Override
	public void onKeyBack() {
	}

	/**
	 * Builds each row once: a month sprite with a label from G.fn_년월수입스트링(year, month) at (58, 14)
	 * inside it, added to both the year's list and its container. Tag 1 lets a released touch
	 * reach ShowLeaderBoard; tag 0 rows still take touches but call nothing. 2016 has only months
	 * 11 and 12, and 2017 to 2019 are built with tag 1 throughout.
	 */
	public void fn_리스트구성() {
		for(int k=0; k<2; ++k)
		{
			int month = k+11;
			CCSprite sprite = MakeSprite(String.format("menu/month%d_1.png", month));
			sprite.setTag(1);
			
			CCLabel label = MakeLabel(String.format("%d월 수입 : %s", month, G.fn_년월수입스트링(2016, month)), 196, 20, LEFT, 16, ccc3(50,20,0));
			AddChild(sprite, label, 58, 14);
			
			m_list2016.add(sprite);
			// Rows stack 48 apart from y = 124, so the second row (k = 1) sits at 172.
			AddChild(m_node2016, sprite, 124, 124+k*48);
		}

		for(int k=0; k<12; ++k)
		{
			int month = k+1;
			CCSprite sprite = MakeSprite(String.format("menu/month%d_1.png", month));
			sprite.setTag(1);
			
			CCLabel label = MakeLabel(String.format("%d월 수입 : %s", month, G.fn_년월수입스트링(2017, month)), 196, 20, LEFT, 16, ccc3(50,20,0));
			AddChild(sprite, label, 58, 14);
			
			m_list2017.add(sprite);
			AddChild(m_node2017, sprite, 124, 124+k*48);
		}

		for(int k=0; k<12; ++k)
		{
			int month = k+1;
			CCSprite sprite = MakeSprite(String.format("menu/month%d_1.png", month));
			sprite.setTag(1);
			
			CCLabel label = MakeLabel(String.format("%d월 수입 : %s", month, G.fn_년월수입스트링(2018, month)), 196, 20, LEFT, 16, ccc3(50,20,0));
			AddChild(sprite, label, 58, 14);
			
			m_list2018.add(sprite);
			AddChild(m_node2018, sprite, 124, 124+k*48);
		}

		for(int k=0; k<12; ++k)
		{
			int month = k+1;
			CCSprite sprite = MakeSprite(String.format("menu/month%d_1.png", month));
			sprite.setTag(1);
			
			CCLabel label = MakeLabel(String.format("%d월 수입 : %s", month, G.fn_년월수입스트링(2019, month)), 196, 20, LEFT, 16, ccc3(50,20,0));
			AddChild(sprite, label, 58, 14);
			
			m_list2019.add(sprite);
			AddChild(m_node2019, sprite, 124, 124+k*48);
		}

		for(int k=0; k<12; ++k)
		{
			int month = k+1;
			CCLabel label = MakeLabel(String.format("%d월 수입 : %s", month, G.fn_년월수입스트링(2020, month)), 196, 20, LEFT, 16, ccc3(50,20,0));
			CCSprite sprite;
			// In the stored year, suffix _1 marks past months, _2 the current month and _3 later
			// months, and only later months get tag 0. E.g. in June 2020, months 1 to 5 use _1,
			// month 6 uses _2, and 7 to 12 use _3 with tag 0; in any other year every 2020 row is
			// _1 with tag 1.
			if(m_iYear == 2020)
			{
				if(month < m_iMonth)
				{
					sprite = MakeSprite(String.format("menu/month%d_1.png", month));
					sprite.setTag(1);
				}
				else if(month == m_iMonth)
				{
					sprite = MakeSprite(String.format("menu/month%d_2.png", month));
					sprite.setTag(1);
				}
				else
				{
					sprite = MakeSprite(String.format("menu/month%d_3.png", month));
					sprite.setTag(0);
				}
			}
			else
			{
				sprite = MakeSprite(String.format("menu/month%d_1.png", month));
				sprite.setTag(1);
			}
			AddChild(sprite, label, 58, 14);
			
			m_list2020.add(sprite);
			AddChild(m_node2020, sprite, 124, 124+k*48);
		}

		for(int k=0; k<12; ++k)
		{
			int month = k+1;
			CCLabel label = MakeLabel(String.format("%d월 수입 : %s", month, G.fn_년월수입스트링(2021, month)), 196, 20, LEFT, 16, ccc3(50,20,0));
			CCSprite sprite;
			if(m_iYear == 2021)
			{
				if(month < m_iMonth)
				{
					sprite = MakeSprite(String.format("menu/month%d_1.png", month));
					sprite.setTag(1);
				}
				else if(month == m_iMonth)
				{
					sprite = MakeSprite(String.format("menu/month%d_2.png", month));
					sprite.setTag(1);
				}
				else
				{
					sprite = MakeSprite(String.format("menu/month%d_3.png", month));
					sprite.setTag(0);
				}
			}
			else if(m_iYear == 2020)
			{
				// While the stored year is 2020 the whole 2021 list lies ahead, so every row is _3
				// with tag 0.
				sprite = MakeSprite(String.format("menu/month%d_3.png", month));
				sprite.setTag(0);
			}
			else
			{
				sprite = MakeSprite(String.format("menu/month%d_1.png", month));
				sprite.setTag(1);
			}
			AddChild(sprite, label, 58, 14);
			
			m_list2021.add(sprite);
			AddChild(m_node2021, sprite, 124, 124+k*48);
		}
	}
	
	/**
	 * The box slides for 0.3 s and the title for 0.2 s; the buttons wait 0.1 s and then slide for
	 * 0.2 s, so everything settles at 0.3 s, when the back button appears.
	 */
	@Override
	public void onEnter() {
		super.onEnter();
		
		m_sprite박스.runAction(CCMoveTo.action(0.3f, CGPoint.ccp(0, 758)));
		m_sprite타이틀.runAction(CCMoveTo.action(0.2f, CGPoint.ccp(0, 768)));
		
		// Targets step down by 70 from y = 550 for 2021 to y = 200 for 2016, keeping 2021 at the
		// top.
		m_sprite2021.runAction(CCSequence.actions(CCDelayTime.action(0.1f), CCMoveTo.action(0.2f, CGPoint.ccp(-10, 550))));
		m_sprite2020.runAction(CCSequence.actions(CCDelayTime.action(0.1f), CCMoveTo.action(0.2f, CGPoint.ccp(-10, 480))));
		m_sprite2019.runAction(CCSequence.actions(CCDelayTime.action(0.1f), CCMoveTo.action(0.2f, CGPoint.ccp(-10, 410))));
		m_sprite2018.runAction(CCSequence.actions(CCDelayTime.action(0.1f), CCMoveTo.action(0.2f, CGPoint.ccp(-10, 340))));
		m_sprite2017.runAction(CCSequence.actions(CCDelayTime.action(0.1f), CCMoveTo.action(0.2f, CGPoint.ccp(-10, 270))));
		m_sprite2016.runAction(CCSequence.actions(CCDelayTime.action(0.1f), CCMoveTo.action(0.2f, CGPoint.ccp(-10, 200))));
		
		m_spriteNo.runAction(CCSequence.actions(CCDelayTime.action(0.3f), CCShow.action()));
	}
	
	/**
	 * The text starts at the largest nonzero unit and includes every smaller one; e.g. 0 days, 2
	 * h, 5 min, 3 s gives "2시간 5분 3초", and all zero gives "종료".
	 */
	@Override
	public void onUpdate(float dt) {
		if(!m_bUpdate)
			return;

		// A month different from m_iMonth means the month has rolled over, so the label is frozen
		// and updates stop; the rows are not rebuilt, so their tags stay as built.
		if(U.GetCurrentMonth() != m_iMonth)
		{
			m_label시간.setString("종료");
			m_bUpdate = false;
			return;
		}
		
		// All four units come from this one value, so they agree with each other within a call.
		m_lTimeMillis = U.GetRemainTimeMillisInMonth();
		m_iDay = U.GetDay(m_lTimeMillis);
		m_iHour = U.GetHourS(m_lTimeMillis);
		m_iMinute = U.GetMinuteS(m_lTimeMillis);
		m_iSecond = U.GetSecondS(m_lTimeMillis);
		
		if(m_iDay > 0)
		{
			m_label시간.setString(String.format("%d일 %d시간 %d분 %d초", m_iDay, m_iHour, m_iMinute, m_iSecond));
		}
		else
		{
			if(m_iHour > 0)
			{
				m_label시간.setString(String.format("%d시간 %d분 %d초", m_iHour, m_iMinute, m_iSecond));
			}
			else
			{
				if(m_iMinute > 0)
				{
					m_label시간.setString(String.format("%d분 %d초", m_iMinute, m_iSecond));
				}
				else
				{
					if(m_iSecond > 0)
					{
						m_label시간.setString(String.format("%d초", m_iSecond));
					}
					else
					{
						m_label시간.setString("종료");
					}
				}
			}
		}
	}
	
	/**
	 * Press feedback only: year buttons are tested before rows and the first hit returns, so a row
	 * under a button never reacts as well. Nothing changes until onTouchUp.
	 */
	@Override
	public void onTouchDown(float x, float y) {
		super.onTouchDown(x, y);
		
		if(TouchDownCheck(m_sprite2016, x, y))
		{ButtonDownEffect(m_sprite2016, true); return;}
		if(TouchDownCheck(m_sprite2017, x, y))
		{ButtonDownEffect(m_sprite2017, true); return;}
		if(TouchDownCheck(m_sprite2018, x, y))
		{ButtonDownEffect(m_sprite2018, true); return;}
		if(TouchDownCheck(m_sprite2019, x, y))
		{ButtonDownEffect(m_sprite2019, true); return;}
		if(TouchDownCheck(m_sprite2020, x, y))
		{ButtonDownEffect(m_sprite2020, true); return;}
		if(TouchDownCheck(m_sprite2021, x, y))
		{ButtonDownEffect(m_sprite2021, true); return;}
		
		// All six year nodes are 480 x 738 and sit at (0, 0) of the box, so their rows overlap on
		// screen; only the list of the year in m_iView is hit-tested, so hidden rows cannot take
		// the touch.
		if(m_iView == 2016)
		{
			for(int k=0; k<2; ++k)
			{
				CCSprite sprite = m_list2016.get(k);
				if(TouchDownCheck(sprite, x, y))
				{ButtonDownEffect(sprite, true); return;}
			}
		}
		else if(m_iView == 2017)
		{
			for(int k=0; k<12; ++k)
			{
				CCSprite sprite = m_list2017.get(k);
				if(TouchDownCheck(sprite, x, y))
				{ButtonDownEffect(sprite, true); return;}
			}
		}
		else if(m_iView == 2018)
		{
			for(int k=0; k<12; ++k)
			{
				CCSprite sprite = m_list2018.get(k);
				if(TouchDownCheck(sprite, x, y))
				{ButtonDownEffect(sprite, true); return;}
			}
		}
		else if(m_iView == 2019)
		{
			for(int k=0; k<12; ++k)
			{
				CCSprite sprite = m_list2019.get(k);
				if(TouchDownCheck(sprite, x, y))
				{ButtonDownEffect(sprite, true); return;}
			}
		}
		else if(m_iView == 2020)
		{
			for(int k=0; k<12; ++k)
			{
				CCSprite sprite = m_list2020.get(k);
				if(TouchDownCheck(sprite, x, y))
				{ButtonDownEffect(sprite, true); return;}
			}
		}
		else
		{
			for(int k=0; k<12; ++k)
			{
				CCSprite sprite = m_list2021.get(k);
				if(TouchDownCheck(sprite, x, y))
				{ButtonDownEffect(sprite, true); return;}
			}
		}
	}

	/**
	 * On release a year button sets m_iView and refreshes the view; otherwise the first row of the
	 * shown year under the touch ends the search, and only a tag 1 row calls ShowLeaderBoard.
	 */
	@Override
	public void onTouchUp(float x, float y) {
		super.onTouchUp(x, y);
		
		if(TouchUpCheck(m_sprite2016, x, y))
		{m_iView = 2016; fn_리스트뷰변경(); return;}
		if(TouchUpCheck(m_sprite2017, x, y))
		{m_iView = 2017; fn_리스트뷰변경(); return;}
		if(TouchUpCheck(m_sprite2018, x, y))
		{m_iView = 2018; fn_리스트뷰변경(); return;}
		if(TouchUpCheck(m_sprite2019, x, y))
		{m_iView = 2019; fn_리스트뷰변경(); return;}
		if(TouchUpCheck(m_sprite2020, x, y))
		{m_iView = 2020; fn_리스트뷰변경(); return;}
		if(TouchUpCheck(m_sprite2021, x, y))
		{m_iView = 2021; fn_리스트뷰변경(); return;}
		
		if(m_iView == 2016)
		{
			for(int k=0; k<2; ++k)
			{
				CCSprite sprite = m_list2016.get(k);
				if(TouchUpCheck(sprite, x, y))
				{
					// The id is year * 100 + month; k = 0 is November here, giving 201611.
					if(sprite.getTag() == 1)
						MainActivity.ShowLeaderBoard(201600+(11+k));
					return;
				}
			}
		}
		else if(m_iView == 2017)
		{
			for(int k=0; k<12; ++k)
			{
				CCSprite sprite = m_list2017.get(k);
				if(TouchUpCheck(sprite, x, y))
				{
					// Same year * 100 + month scheme; e.g. k = 2 is March, giving 201703.
					if(sprite.getTag() == 1)
						MainActivity.ShowLeaderBoard(201700+(1+k));
					return;
				}
			}
		}
		else if(m_iView == 2018)
		{
			for(int k=0; k<12; ++k)
			{
				CCSprite sprite = m_list2018.get(k);
				if(TouchUpCheck(sprite, x, y))
				{
					if(sprite.getTag() == 1)
						MainActivity.ShowLeaderBoard(201800+(1+k));
					return;
				}
			}
		}
		else if(m_iView == 2019)
		{
			for(int k=0; k<12; ++k)
			{
				CCSprite sprite = m_list2019.get(k);
				if(TouchUpCheck(sprite, x, y))
				{
					if(sprite.getTag() == 1)
						MainActivity.ShowLeaderBoard(201900+(1+k));
					return;
				}
			}
		}
		else if(m_iView == 2020)
		{
			for(int k=0; k<12; ++k)
			{
				CCSprite sprite = m_list2020.get(k);
				if(TouchUpCheck(sprite, x, y))
				{
					if(sprite.getTag() == 1)
						MainActivity.ShowLeaderBoard(202000+(1+k));
					return;
				}
			}
		}
		else
		{
			for(int k=0; k<12; ++k)
			{
				CCSprite sprite = m_list2021.get(k);
				if(TouchUpCheck(sprite, x, y))
				{
					if(sprite.getTag() == 1)
						MainActivity.ShowLeaderBoard(202100+(1+k));
					return;
				}
			}
		}
	}
	
	/**
	 * Shows exactly one container and gives that year's button its non-gray texture while graying
	 * the other five. Each call resets all six, so repeating it for the same year gives the same
	 * result.
	 */
	public void fn_리스트뷰변경() {
		if(m_iView == 2016)
		{
			m_node2016.setVisible(true);
			m_node2017.setVisible(false);
			m_node2018.setVisible(false);
			m_node2019.setVisible(false);
			m_node2020.setVisible(false);
			m_node2021.setVisible(false);

			ChangeSpriteTexture(m_sprite2016, "menu/btn_2016.png");
			ChangeSpriteTexture(m_sprite2017, "menu/btn_2017_gray.png");
			ChangeSpriteTexture(m_sprite2018, "menu/btn_2018_gray.png");
			ChangeSpriteTexture(m_sprite2019, "menu/btn_2019_gray.png");
			ChangeSpriteTexture(m_sprite2020, "menu/btn_2020_gray.png");
			ChangeSpriteTexture(m_sprite2021, "menu/btn_2021_gray.png");
		}
		else if(m_iView == 2017)
		{
			m_node2016.setVisible(false);
			m_node2017.setVisible(true);
			m_node2018.setVisible(false);
			m_node2019.setVisible(false);
			m_node2020.setVisible(false);
			m_node2021.setVisible(false);
			
			ChangeSpriteTexture(m_sprite2016, "menu/btn_2016_gray.png");
			ChangeSpriteTexture(m_sprite2017, "menu/btn_2017.png");
			ChangeSpriteTexture(m_sprite2018, "menu/btn_2018_gray.png");
			ChangeSpriteTexture(m_sprite2019, "menu/btn_2019_gray.png");
			ChangeSpriteTexture(m_sprite2020, "menu/btn_2020_gray.png");
			ChangeSpriteTexture(m_sprite2021, "menu/btn_2021_gray.png");
		}
		else if(m_iView == 2018)
		{
			m_node2016.setVisible(false);
			m_node2017.setVisible(false);
			m_node2018.setVisible(true);
			m_node2019.setVisible(false);
			m_node2020.setVisible(false);
			m_node2021.setVisible(false);

			ChangeSpriteTexture(m_sprite2016, "menu/btn_2016_gray.png");
			ChangeSpriteTexture(m_sprite2017, "menu/btn_2017_gray.png");
			ChangeSpriteTexture(m_sprite2018, "menu/btn_2018.png");
			ChangeSpriteTexture(m_sprite2019, "menu/btn_2019_gray.png");
			ChangeSpriteTexture(m_sprite2020, "menu/btn_2020_gray.png");
			ChangeSpriteTexture(m_sprite2021, "menu/btn_2021_gray.png");
		}
		else if(m_iView == 2019)
		{
			m_node2016.setVisible(false);
			m_node2017.setVisible(false);
			m_node2018.setVisible(false);
			m_node2019.setVisible(true);
			m_node2020.setVisible(false);
			m_node2021.setVisible(false);

			ChangeSpriteTexture(m_sprite2016, "menu/btn_2016_gray.png");
			ChangeSpriteTexture(m_sprite2017, "menu/btn_2017_gray.png");
			ChangeSpriteTexture(m_sprite2018, "menu/btn_2018_gray.png");
			ChangeSpriteTexture(m_sprite2019, "menu/btn_2019.png");
			ChangeSpriteTexture(m_sprite2020, "menu/btn_2020_gray.png");
			ChangeSpriteTexture(m_sprite2021, "menu/btn_2021_gray.png");
		}
		else if(m_iView == 2020)
		{
			m_node2016.setVisible(false);
			m_node2017.setVisible(false);
			m_node2018.setVisible(false);
			m_node2019.setVisible(false);
			m_node2020.setVisible(true);
			m_node2021.setVisible(false);

			ChangeSpriteTexture(m_sprite2016, "menu/btn_2016_gray.png");
			ChangeSpriteTexture(m_sprite2017, "menu/btn_2017_gray.png");
			ChangeSpriteTexture(m_sprite2018, "menu/btn_2018_gray.png");
			ChangeSpriteTexture(m_sprite2019, "menu/btn_2019_gray.png");
			ChangeSpriteTexture(m_sprite2020, "menu/btn_2020.png");
			ChangeSpriteTexture(m_sprite2021, "menu/btn_2021_gray.png");
		}
		else
		{
			// Any m_iView outside 2016 to 2020 falls through to here, including a year before 2016
			// stored by the constructor, so 2021 is shown.
			m_node2016.setVisible(false);
			m_node2017.setVisible(false);
			m_node2018.setVisible(false);
			m_node2019.setVisible(false);
			m_node2020.setVisible(false);
			m_node2021.setVisible(true);

			ChangeSpriteTexture(m_sprite2016, "menu/btn_2016_gray.png");
			ChangeSpriteTexture(m_sprite2017, "menu/btn_2017_gray.png");
			ChangeSpriteTexture(m_sprite2018, "menu/btn_2018_gray.png");
			ChangeSpriteTexture(m_sprite2019, "menu/btn_2019_gray.png");
			ChangeSpriteTexture(m_sprite2020, "menu/btn_2020_gray.png");
			ChangeSpriteTexture(m_sprite2021, "menu/btn_2021.png");
		}
	}
}
