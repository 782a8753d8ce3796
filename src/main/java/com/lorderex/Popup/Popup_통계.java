/*
 * Builds a full-screen statistics popup: a background, a box sprite and a title sprite, with rows
 * of caption and value labels on the box. Every value is read once in the constructor from fields
 * and helpers on G and U, so the text shows the numbers as they were when the popup was created.
 * onEnter then slides the box and title into place and shows the back button only after the box
 * has arrived. onKeyBack is overridden with an empty body.
 */
package com.lorderex.Popup;

import com.ace.Assist.U;
import com.ace.Framework.PopupListener;
import com.ace.Framework.Popup_Base;
import com.lorderex.Activity.AppStartActivity;
import com.lorderex.Assist.G;
import com.lorderex.Assist.S;
import com.lorderex.Manager.SceneManager;

import org.cocos2d.actions.instant.CCShow;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;

//________________________________________________________________________________________
// 정보통계 팝업창
//________________________________________________________________________________________
public class Popup_통계 extends Popup_Base  
{
	/**
	 * These fields copy references out of S when the object is built, so a later reassignment of
	 * S's fields is not seen here. They run after the super constructor returns, so Popup_Base
	 * cannot use them.
	 */
	AppStartActivity 	MainActivity=S.MainActivity;
	SceneManager 		SceneManager=S.SceneManager;
	G 					G=S.G;
	U 					U=S.U;
	
	/**
	 * Field initializers run in textual order, so G is already assigned above before this call
	 * uses it. The number from fn_배경번호 is formatted into the file name: 3 gives
	 * "menu/main_bg3.jpg".
	 */
	CCSprite 			m_sprite배경=MakeSprite(String.format("menu/main_bg%d.jpg",G.fn_배경번호())),
						m_sprite박스=MakeSprite("menu/box_statistics.png"),
						m_sprite타이틀=MakeSprite("menu/title_statistics.png");
	
	/** 우측 정보 레이블 */
	CCLabel m_label레벨=MakeLabel("",330,20,RIGHT,16,ccc3(255,170,0)),
			m_label이번달수입=MakeLabel("",330,20,RIGHT,16,ccc3(255,170,0)),
			m_label현재소지금=MakeLabel("",330,20,RIGHT,16,ccc3(255,170,0)),
			m_label통산수입=MakeLabel("",330,18,RIGHT,14,ccWHITE3),
			m_label통산지출=MakeLabel("",330,18,RIGHT,14,ccWHITE3),
			m_label최고수입=MakeLabel("",330,18,RIGHT,14,ccWHITE3),
			m_label최고점수=MakeLabel("",330,18,RIGHT,14,ccWHITE3),
			m_label총게임수=MakeLabel("",330,18,RIGHT,14,ccWHITE3),
			m_label총플레이타임=MakeLabel("",330,18,RIGHT,14,ccWHITE3),
			m_label한판플레이타임=MakeLabel("",330,18,RIGHT,14,ccWHITE3),
			m_label통산승패=MakeLabel("",330,18,RIGHT,14,ccWHITE3),
			m_label현레벨승패=MakeLabel("",330,18,RIGHT,14,ccWHITE3),
			m_label최다연승=MakeLabel("",330,18,RIGHT,14,ccWHITE3),
			m_label상대파산=MakeLabel("",330,18,RIGHT,14,ccWHITE3),
			m_label파산=MakeLabel("",330,18,RIGHT,14,ccWHITE3);
	
	
  /**
   * Every row is added in the same way: a LEFT-aligned caption and a RIGHT-aligned value label,
   * both 330 wide, at the same position on the box sprite. The two share one line, with the
   * caption at its left edge and the value at its right edge.
   */
  public Popup_통계(PopupListener listener) 
  {
	  super(0,0,listener);
	  // m_spriteNo is not declared in this class, so it is inherited. It must be created here,
	  // before it is added below and before onEnter runs an action on it.
	  m_spriteNo=MakeSprite("menu/btn_back.png");
	  
	  this.AddChild(this, m_sprite배경					); // 배경사진
	  // The box starts at a position other than the target that onEnter moves it to, which makes
	  // it slide in. The labels are children of the box, so they move with it.
	  this.AddChild(this, m_sprite박스					, -480, 42);// 사각박스
	  this.AddChild(this, m_sprite타이틀					, -112, 32);// 타이틀
	  // The close button is hidden at first and is shown by the CCShow step in onEnter.
	  this.AddChild(this, m_spriteNo					, 18, 672).setVisible(false);//닫기버튼
	  
	  this.AddChild(m_sprite박스, MakeLabel("레벨",330,20,LEFT,16,ccc3(255,170,0)				), 134, 26);
	  this.AddChild(m_sprite박스, m_label레벨													, 134, 26);
	  m_label레벨.setString(String.format("%d", G.m_i유저레벨));
	  
	  this.AddChild(m_sprite박스, MakeLabel("이번달 수입",330,20,LEFT,16,ccc3(255,170,0)		), 134, 48);
	  this.AddChild(m_sprite박스, m_label이번달수입												, 134, 48);
	  m_label이번달수입.setString(G.fn_이번달수입스트링());
	  
	  this.AddChild(m_sprite박스, MakeLabel("현재 소지금",330,20,LEFT,16,ccc3(255,170,0)			), 134, 70);
	  this.AddChild(m_sprite박스, m_label현재소지금												, 134, 70);
	  m_label현재소지금.setString(G.fn_유저머니스트링());
	  
	  
	  this.AddChild(m_sprite박스, MakeLabel("통산 수입",330,18,LEFT,14,ccWHITE3)				, 134, 117);
	  this.AddChild(m_sprite박스, m_label통산수입												, 134, 117);
	  m_label통산수입.setString(G.fn_머니스트링(G.m_l누적획득금액));

	  this.AddChild(m_sprite박스, MakeLabel("통산 지출",330,18,LEFT,14,ccWHITE3)				, 134, 134);
	  this.AddChild(m_sprite박스, m_label통산지출													, 134, 134);
	  m_label통산지출.setString(G.fn_머니스트링(G.m_l누적잃은금액));

	  this.AddChild(m_sprite박스, MakeLabel("최고 수입",330,18,LEFT,14,ccWHITE3)				, 134, 151);
	  this.AddChild(m_sprite박스, m_label최고수입												, 134, 151);
	  m_label최고수입.setString(G.fn_머니스트링(G.m_l최고획득금액));

	  this.AddChild(m_sprite박스, MakeLabel("최고 점수",330,18,LEFT,14,ccWHITE3)				, 134, 168);
	  this.AddChild(m_sprite박스, m_label최고점수												, 134, 168);
	  m_label최고점수.setString(String.format("%s점", U.GetNumString(G.m_l최고획득점수, 2)));

	  this.AddChild(m_sprite박스, MakeLabel("총 게임수",330,18,LEFT,14,ccWHITE3)				, 134, 195);
	  this.AddChild(m_sprite박스, m_label총게임수				, 134, 195);
	  m_label총게임수.setString(String.format("%,d회", G.m_i총게임수));
	  
	  this.AddChild(m_sprite박스, MakeLabel("총 플레이타임",330,18,LEFT,14,ccWHITE3)				, 134, 212);
	  this.AddChild(m_sprite박스, m_label총플레이타임												, 134, 212);
	  // When the total is 0 this block is skipped and the label keeps its empty initial text.
	  if(G.m_l총플레이타임>0)
	  {
		  	int hour   = U.GetHour(G.m_l총플레이타임);
		  	int minute = U.GetMinuteS(G.m_l총플레이타임);
		  	int second = U.GetSecondS(G.m_l총플레이타임);
		  	// The largest nonzero unit picks the format: hour 0, minute 5, second 3 skips the
		  	// first branch and gives "5분 3초". Seconds are always shown, even when 0.
		  	if(hour  >0)m_label총플레이타임.setString(String.format("%d시간 %d분 %d초",hour,minute,second));
			else if(minute>0)m_label총플레이타임.setString(String.format("%d분 %d초",minute,second));
			else m_label총플레이타임.setString(String.format("%d초",second));

	  }
	  
	  
	  this.AddChild(m_sprite박스, MakeLabel("한판 플레이타임(평균)",330,18,LEFT,14,ccWHITE3)	, 134, 228);
	  this.AddChild(m_sprite박스, m_label한판플레이타임											, 134, 228);

	  // Testing the game count guards the division below against zero. The long division
	  // truncates, so a total of 1000 over 3 games gives 333 before it is split into units.
	  if(G.m_i총게임수>0)
	  {
		  	int hour   = U.GetHour(G.m_l총플레이타임/G.m_i총게임수);
		  	int minute = U.GetMinuteS(G.m_l총플레이타임/G.m_i총게임수);
		  	int second = U.GetSecondS(G.m_l총플레이타임/G.m_i총게임수);
		  	
		  	if(hour  >0)m_label한판플레이타임.setString(String.format("%d시간 %d분 %d초",hour,minute,second));
			else if(minute>0)m_label한판플레이타임.setString(String.format("%d분 %d초",minute,second));
			else m_label한판플레이타임.setString(String.format("%d초",second));
	  }

	  
	  this.AddChild(m_sprite박스, MakeLabel("통산 승패(승률)",330,18,LEFT,14,ccWHITE3)			, 134, 245);
	  this.AddChild(m_sprite박스, m_label통산승패												, 134, 245);
	  
	  // fPer stays 0 when there are no games or no wins. The cast to float happens before the
	  // division, so 7 wins in 20 games gives 7/20*100 = 35.0 and the label reads "7승/…(35.0%)"
	  // rather than 0.
	  float fPer=0;
	  if(G.m_i총게임수!=0 && G.m_i승리!=0)fPer=(float)G.m_i승리/G.m_i총게임수*100.0f;
	  
	  m_label통산승패.setString(String.format("%d승/%d패(%.1f%%)", G.m_i승리,G.m_i패배,fPer));

	  this.AddChild(m_sprite박스, MakeLabel("현 레벨 승패(승률)",330,18,LEFT,14,ccWHITE3)	, 134, 262);
	  this.AddChild(m_sprite박스, m_label현레벨승패												, 134, 262);
	  fPer=0;
	  // This rate uses wins plus losses as the total, unlike the overall rate.
	  float total = G.m_i레벨승리 + G.m_i레벨패배;
	  // total is a float, so the division is done in floating point. The total test keeps a level
	  // with no games recorded from dividing by zero.
	  if(total!=0 && G.m_i레벨승리!=0)fPer=G.m_i레벨승리/total*100.0f;	  
	  m_label현레벨승패.setString(String.format("%d승/%d패(%.1f%%)", G.m_i레벨승리,G.m_i레벨패배,fPer));

	  this.AddChild(m_sprite박스, MakeLabel("최다 연승",330,18,LEFT,14,ccWHITE3)	, 134, 279);
	  this.AddChild(m_sprite박스, m_label최다연승												, 134, 279);
	  // The label is filled only when the best streak is above 1. For 0 or 1 it keeps its empty
	  // initial text.
	  if(G.m_i최다연승>1)m_label최다연승.setString(String.format("%,d연승", G.m_i최다연승));
	  
	  this.AddChild(m_sprite박스, MakeLabel("상대파산",330,18,LEFT,14,ccWHITE3)	, 134, 295);
	  this.AddChild(m_sprite박스, m_label상대파산												, 134, 295);
	  // %,d uses the default locale's grouping, so 12345 becomes "12,345회" where the separator is
	  // a comma.
	  m_label상대파산.setString(String.format("%,d회", G.m_i상대파산));

	  this.AddChild(m_sprite박스, MakeLabel("파산",330,18,LEFT,14,ccWHITE3)	, 134, 312);
	  this.AddChild(m_sprite박스, m_label파산												, 134, 312);
	  m_label파산.setString(String.format("%,d회", G.m_i유저파산));
	  
	  
	  // From here on the value labels are created inline and not kept in fields, because nothing
	  // changes them after construction. Rows go on down the box in steps of about 17 units.
	  this.AddChild(m_sprite박스, MakeLabel("고",330,18,LEFT,14,ccWHITE3)		, 134, 340);
	  this.AddChild(m_sprite박스, MakeLabel(String.format("%,d회", G.m_i고),330,18,RIGHT,14,ccWHITE3), 134, 340);
	  
	  this.AddChild(m_sprite박스, MakeLabel("스톱",330,18,LEFT,14,ccWHITE3)		, 134, 357);
	  this.AddChild(m_sprite박스, MakeLabel(String.format("%,d회", G.m_i스톱),330,18,RIGHT,14,ccWHITE3), 134, 357);

	  this.AddChild(m_sprite박스, MakeLabel("밀기",330,18,LEFT,14,ccWHITE3)		, 134, 374);
	  this.AddChild(m_sprite박스, MakeLabel(String.format("%,d회", G.m_i밀기),330,18,RIGHT,14,ccWHITE3), 134, 374);
	  
	  this.AddChild(m_sprite박스, MakeLabel("총통",330,18,LEFT,14,ccWHITE3)		, 134, 390);
	  this.AddChild(m_sprite박스, MakeLabel(String.format("%,d회", G.m_i총통),330,18,RIGHT,14,ccWHITE3), 134, 390);

	  this.AddChild(m_sprite박스, MakeLabel("나가리",330,18,LEFT,14,ccWHITE3)	, 134, 407);
	  this.AddChild(m_sprite박스, MakeLabel(String.format("%,d회", G.m_i나가리),330,18,RIGHT,14,ccWHITE3), 134, 407);

	  this.AddChild(m_sprite박스, MakeLabel("5광",330,18,LEFT,14,ccWHITE3)		, 134, 424);
	  this.AddChild(m_sprite박스, MakeLabel(String.format("%,d회", G.m_i오광),330,18,RIGHT,14,ccWHITE3), 134, 424);
	  
	  this.AddChild(m_sprite박스, MakeLabel("4광",330,18,LEFT,14,ccWHITE3)		, 134, 441);
	  this.AddChild(m_sprite박스, MakeLabel(String.format("%,d회", G.m_i사광),330,18,RIGHT,14,ccWHITE3), 134, 441);
	  
	  this.AddChild(m_sprite박스, MakeLabel("3광",330,18,LEFT,14,ccWHITE3)		, 134, 458);
	  this.AddChild(m_sprite박스, MakeLabel(String.format("%,d회", G.m_i삼광),330,18,RIGHT,14,ccWHITE3), 134, 458);
	  
	  this.AddChild(m_sprite박스, MakeLabel("비광",330,18,LEFT,14,ccWHITE3)		, 134, 474);
	  this.AddChild(m_sprite박스, MakeLabel(String.format("%,d회", G.m_i비광),330,18,RIGHT,14,ccWHITE3), 134, 474);

	  this.AddChild(m_sprite박스, MakeLabel("고도리",330,18,LEFT,14,ccWHITE3)	, 134, 491);
	  this.AddChild(m_sprite박스, MakeLabel(String.format("%,d회", G.m_i고도리),330,18,RIGHT,14,ccWHITE3), 134, 491);

	  this.AddChild(m_sprite박스, MakeLabel("홍단",330,18,LEFT,14,ccWHITE3)		, 134, 508);
	  this.AddChild(m_sprite박스, MakeLabel(String.format("%,d회", G.m_i홍단),330,18,RIGHT,14,ccWHITE3), 134, 508);

	  this.AddChild(m_sprite박스, MakeLabel("청단",330,18,LEFT,14,ccWHITE3)		, 134, 525);
	  this.AddChild(m_sprite박스, MakeLabel(String.format("%,d회", G.m_i청단),330,18,RIGHT,14,ccWHITE3), 134, 525);

	  this.AddChild(m_sprite박스, MakeLabel("초단",330,18,LEFT,14,ccWHITE3)		, 134, 542);
	  this.AddChild(m_sprite박스, MakeLabel(String.format("%,d회", G.m_i초단),330,18,RIGHT,14,ccWHITE3), 134, 542);
	  

	  this.AddChild(m_sprite박스, MakeLabel("쪽",330,18,LEFT,14,ccWHITE3)		, 134, 559);
	  this.AddChild(m_sprite박스, MakeLabel(String.format("%,d회", G.m_i쪽),330,18,RIGHT,14,ccWHITE3), 134, 559);

	  this.AddChild(m_sprite박스, MakeLabel("뻑",330,18,LEFT,14,ccWHITE3)		, 134, 575);
	  this.AddChild(m_sprite박스, MakeLabel(String.format("%,d회", G.m_i뻑),330,18,RIGHT,14,ccWHITE3), 134, 575);
	  
	  this.AddChild(m_sprite박스, MakeLabel("자뻑",330,18,LEFT,14,ccWHITE3)		, 134, 592);
	  this.AddChild(m_sprite박스, MakeLabel(String.format("%,d회", G.m_i자뻑),330,18,RIGHT,14,ccWHITE3), 134, 592);

	  this.AddChild(m_sprite박스, MakeLabel("따닥",330,18,LEFT,14,ccWHITE3)		, 134, 609);
	  this.AddChild(m_sprite박스, MakeLabel(String.format("%,d회", G.m_i따닥),330,18,RIGHT,14,ccWHITE3), 134, 609);

	  this.AddChild(m_sprite박스, MakeLabel("싹쓸",330,18,LEFT,14,ccWHITE3)		, 134, 626);
	  this.AddChild(m_sprite박스, MakeLabel(String.format("%,d회", G.m_i싹쓸),330,18,RIGHT,14,ccWHITE3), 134, 626);
	  
	  this.AddChild(m_sprite박스, MakeLabel("광박",330,18,LEFT,14,ccWHITE3)		, 134, 643);
	  this.AddChild(m_sprite박스, MakeLabel(String.format("%,d회", G.m_i광박),330,18,RIGHT,14,ccWHITE3), 134, 643);
	  
	  this.AddChild(m_sprite박스, MakeLabel("고박",330,18,LEFT,14,ccWHITE3)		, 134, 659);
	  this.AddChild(m_sprite박스, MakeLabel(String.format("%,d회", G.m_i고박),330,18,RIGHT,14,ccWHITE3), 134, 659);
	  
	  this.AddChild(m_sprite박스, MakeLabel("멍박",330,18,LEFT,14,ccWHITE3)		, 134, 676);
	  this.AddChild(m_sprite박스, MakeLabel(String.format("%,d회", G.m_i멍박),330,18,RIGHT,14,ccWHITE3), 134, 676);

	  this.AddChild(m_sprite박스, MakeLabel("피박",330,18,LEFT,14,ccWHITE3)		, 134, 693);
	  this.AddChild(m_sprite박스, MakeLabel(String.format("%,d회", G.m_i피박),330,18,RIGHT,14,ccWHITE3), 134, 693);
	  
  }



  //__________________________________________________________________
  @Override
  public void onEnter()
  {
	  // super.onEnter is called first, so the base class finishes its own entry before any actions
	  // are started on child nodes.
	  super.onEnter();

	  // The box moves in 0.3 seconds and the title in 0.2 seconds, so the title settles first.
	  m_sprite박스.runAction(CCMoveTo.action(0.3f, CGPoint.ccp(0, 758)));	//	MoveTO
	  m_sprite타이틀.runAction(CCMoveTo.action(0.2f, CGPoint.ccp(0, 768)));	//	MoveTO

		// 박스 이동이 끝난 뒤 닫기버튼 표시
		m_spriteNo.runAction(CCSequence.actions(CCDelayTime.action(0.3f),CCShow.action()));
  }

  /**
   * The empty body leaves the back key with no effect while this popup is showing, because none of
   * the base handling is called.
   */
  @Override
  public void onKeyBack()
  {
  }

}
