/*
 * Represents one numbered card as a scene node. The constructor loads the face image for card
 * numbers 1 to 54. It stacks shadow, blind, mark, back and info overlays over the face, and the
 * switch sets the month ID and scoring flags that other game code reads. Round flags are set from
 * outside; ShowCardAttr turns them into visible, animated marks, and Init clears them again.
 * Scale, face-down and info-box methods change only presentation and leave the identity fields as
 * the constructor set them.
 */
package com.lorderex.Game;

import com.ace.Framework.Node_Base;
import com.ace.Manager.Cocos2dManager;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.interval.CCFadeIn;
import org.cocos2d.actions.interval.CCFadeOut;
import org.cocos2d.actions.interval.CCRotateTo;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.ccColor3B;

public class Card extends Node_Base{
	/**
	 * Factors for setScale on the 102x158 base size; at LARGESCALE a card draws about 68x105
	 * (102*0.665, 158*0.665).
	 */
	public static final float XLARGESCALE = 1.0f;
	public static final float LARGESCALE = 0.665f;
	public static final float MIDDLESCALE = 0.576f;
	public static final float POPUPSCALE = 0.8f;
	public static final float SMALLSCALE = 0.442f;
	public static final float MINIVIEWSCALE = 0.47f;
	public static final int H_WIDTH = 102;
	public static final int H_HEIGHT = 158;
	/**
	 * When false, ShowCardAttr shows the blind overlay and, for a m_bThreePae card, the shake mark
	 * instead of the bomb mark; Init sets it back to true.
	 */
	public boolean m_bEnable = true;
	/**
	 * Init clears all six of these; only the begin, end, three and special-bomb flags drive marks
	 * in this class.
	 */
	public boolean m_bBeginPae;
	public boolean m_bEndPae;
	public boolean m_bThreePae;
	public boolean m_bMainMission;
	public boolean m_bSubMission;
	public boolean m_bSpecialBomb;
	
	CCSprite m_spriteBack = MakeSprite("card/back1.png");				// 카드 백
	CCSprite m_spriteBeginMark = MakeSprite("card/mark_enable.png");	// 운때 마크
	CCSprite m_spriteEndMark = MakeSprite("card/mark_disable.png");		// 선정리 마크
	CCSprite m_spriteBombMark = MakeSprite("card/mark_bomb.png");		// 폭탄 마크
	CCSprite m_spriteShakeMark = MakeSprite("card/mark_shake.png");		// 흔들 마크
	CCSprite m_spriteDisable = MakeSprite("card/blind.png");			// 짬패 블라인드
	/**
	 * Black at alpha 50 of 255 and card-sized; it is added at offset (30, 40) and stays hidden
	 * until ShowCardShadow.
	 */
	CCColorLayer m_layerShadow = MakeColorLayer(ccc4(0, 0, 0, 50), H_WIDTH, H_HEIGHT);	// 카드 쉐도우
	CCColorLayer m_layerInfo = MakeColorLayer(ccBLACK4, 50, 50);		// 카드 수 / 카드 점수
	/**
	 * Sits inside m_layerInfo; starts as "1" and is replaced by SetCardScoreInfo,
	 * ShowCardCountInfo or ShowCardScoreInfo.
	 */
	CCLabel m_label = MakeLabel("1", 50, 50, CENTER, 30, ccWHITE3);		// 카드 정보 라벨
	
	public int m_iCardNum;			// 카드 번호
	CCSprite m_spriteCard;			// 카드 이미지
	/**
	 * Month 1 to 12 from the constructor switch, 13 for the bonus pee cards and 14 for the bomb
	 * pee card; it stays 0 for a number outside 1 to 54.
	 */
	public int m_iCardID;			// 카드 종류
	public boolean m_bPee;			// 피
	public boolean m_bBonusPee;		// 보너스 피
	/**
	 * 1 for plain pee, 2 for double pee and cards 49, 50 and 54, 3 for cards 51 and 53; card 33
	 * also gets 2 while m_bPee stays false.
	 */
	public int m_iPeeScore;			// 피 점수
	public boolean m_bBombPee;		// 폭탄 피
	public boolean m_bFive;			// 끗
	public boolean m_bTen;			// 열 끗
	public boolean m_bGwang;		// 광
	public boolean m_bBiGwang;
	public boolean m_bChungdan;		// 청단
	public boolean m_bGodori;		// 고도리
	public boolean m_bChodan;		// 초단
	public boolean m_bHongdan;		// 홍단
	
	/**
	 * CardNum picks the face file via GetFileName and the flags via the switch below; a value no
	 * case matches leaves every identity field at its default.
	 */
	public Card(int CardNum)
	{
		m_iCardNum = CardNum;
		setContentSize(H_WIDTH, H_HEIGHT);
		m_spriteCard = MakeSprite(GetFileName(CardNum));
		m_layerShadow.setVisible(false);
		m_spriteBack.setVisible(false);
		m_layerInfo.setVisible(false);
		
		// The shadow, face, blind and begin/end marks all attach at the origin except the shadow;
		// the info box goes at (102-50, 158-50) = (52, 108), so its 50x50 square sits flush
		// against the card's far corner.
		AddChild(this, m_layerShadow, 30, 40);
		AddChild(this, m_spriteCard, 0, 0);
		AddChild(this, m_spriteDisable, 0, 0);
		AddChild(this, m_spriteBeginMark, 0, 0);
		AddChild(this, m_spriteEndMark, 0, 0);
		// The bomb and shake marks are centred on the same point (52, 26), so only one of them
		// should be visible at a time.
		AddChildCenter(this, m_spriteBombMark, 52, 26);
		AddChildCenter(this, m_spriteShakeMark, 52, 26);
		AddChild(this, m_spriteBack, 0, 0);
		AddChild(this, m_layerInfo, H_WIDTH - 50, H_HEIGHT - 50);
		AddChild(m_layerInfo, m_label, 0, 0);
		
		// Hides all marks and the blind, so none shows before ShowCardAttr is called.
		HideCardAttr();
		
		// Each month takes four numbers in a row, so for 1 to 48 the ID equals (CardNum + 3) / 4;
		// for example, 30 gives 33 / 4 = 8. Numbers 49 to 54 are the extra bonus and bomb cards.
		switch (m_iCardNum)
		{
		case 1:		// 1월 광
			m_iCardID = 1;
			m_bGwang = true;
			break;
		case 2:		// 1월 홍단
			m_iCardID = 1;
			m_bFive = true;
			m_bHongdan = true;
			break;
		case 3:		// 1월 피
		case 4:
			m_iCardID = 1;
			m_bPee = true;
			m_iPeeScore = 1;
			break;
		case 5:		// 2월 고도리
			m_iCardID = 2;
			m_bTen = true;
			m_bGodori = true;
			break;
		case 6:		// 2월 홍단
			m_iCardID = 2;
			m_bFive = true;
			m_bHongdan = true;
			break;
		case 7:		// 2월 피
		case 8:
			m_iCardID = 2;
			m_bPee = true;
			m_iPeeScore = 1;
			break;
		case 9:		// 3월 광
			m_iCardID = 3;
			m_bGwang = true;
			break;
		case 10:	// 3월 홍단
			m_iCardID = 3;
			m_bFive = true;
			m_bHongdan = true;
			break;
		case 11:	// 3월 피
		case 12:
			m_iCardID = 3;
			m_bPee = true;
			m_iPeeScore = 1;
			break;
		case 13:	// 4월 고도리
			m_iCardID = 4;
			m_bTen = true;
			m_bGodori = true;
			break;
		case 14:	// 4월 초단
			m_iCardID = 4;
			m_bFive = true;
			m_bChodan = true;
			break;
		case 15:	// 4월 피
		case 16:
			m_iCardID = 4;
			m_bPee = true;
			m_iPeeScore = 1;
			break;
		case 17:	// 5월 열끗
			m_iCardID = 5;
			m_bTen = true;
			break;
		case 18:	// 5월 초단
			m_iCardID = 5;
			m_bFive = true;
			m_bChodan = true;
			break;
		case 19:	// 5월 피
		case 20:
			m_iCardID = 5;
			m_bPee = true;
			m_iPeeScore = 1;
			break;
		case 21:	// 6월 열끗
			m_iCardID = 6;
			m_bTen = true;
			break;
		case 22:	// 6월 청단
			m_iCardID = 6;
			m_bFive = true;
			m_bChungdan = true;
			break;
		case 23:	// 6월 피
		case 24:
			m_iCardID = 6;
			m_bPee = true;
			m_iPeeScore = 1;
			break;
		case 25:	// 7월 열끗
			m_iCardID = 7;
			m_bTen = true;
			break;
		case 26:	// 7월 초단
			m_iCardID = 7;
			m_bFive = true;
			m_bChodan = true;
			break;
		case 27:	// 7월 피
		case 28:
			m_iCardID = 7;
			m_bPee = true;
			m_iPeeScore = 1;
			break;
		case 29:	// 8월 광
			m_iCardID = 8;
			m_bGwang = true;
			break;
		case 30:	// 8월 고도리
			m_iCardID = 8;
			m_bTen = true;
			m_bGodori = true;
			break;
		case 31:	// 8월 피
		case 32:
			m_iCardID = 8;
			m_bPee = true;
			m_iPeeScore = 1;
			break;
		case 33:	// 9월 열끗
			m_iCardID = 9;
			m_bTen = true;
			m_iPeeScore = 2;
			break;
		case 34:	// 9월 청단
			m_iCardID = 9;
			m_bFive = true;
			m_bChungdan = true;
			break;
		case 35:	// 9월 피
		case 36:
			m_iCardID = 9;
			m_bPee = true;
			m_iPeeScore = 1;
			break;
		case 37:	// 10월 열끗
			m_iCardID = 10;
			m_bTen = true;
			break;
		case 38:	// 10월 청단
			m_iCardID = 10;
			m_bFive = true;
			m_bChungdan = true;
			break;
		case 39:	// 10월 피 
		case 40:
			m_iCardID = 10;
			m_bPee = true;
			m_iPeeScore = 1;
			break;
		case 41:	// 11월 광
			m_iCardID = 11;
			m_bGwang = true;
			break;
		case 42:	// 11월 쌍피
			m_iCardID = 11;
			m_bPee = true;
			m_iPeeScore = 2;
			break;
		case 43:	// 11월 피
		case 44:
			m_iCardID = 11;
			m_bPee = true;
			m_iPeeScore = 1;
			break;
		case 45:	// 12월 비광
			m_iCardID = 12;
			m_bGwang = true;
			m_bBiGwang = true;
			break;
		case 46:	// 12월 열끗
			m_iCardID = 12;
			m_bTen = true;
			break;
		case 47:	// 12월 5끗
			m_iCardID = 12;
			m_bFive = true;
			break;
		case 48:	// 12월 쌍피
			m_iCardID = 12;
			m_bPee = true;
			m_iPeeScore = 2;
			break;
		case 49:	// 보너스 피
			m_iCardID = 13;
			m_bPee = true;
			m_bBonusPee = true;
			m_iPeeScore = 2;
			break;
		case 50:	// 보너스 피
			m_iCardID = 13;
			m_bPee = true;
			m_bBonusPee = true;
			m_iPeeScore = 2;
			break;
		case 51:	// 보너스 피
			m_iCardID = 13;
			m_bPee = true;
			m_bBonusPee = true;
			m_iPeeScore = 3;
			break;
		case 52:	// 폭탄 피
			m_iCardID = 14;
			m_bBombPee = true;
			break;
		case 53:	// 보너스 피
			m_iCardID = 13;
			m_bPee = true;
			m_bBonusPee = true;
			m_iPeeScore = 3;
			break;
		case 54:	// 보너스 피
			m_iCardID = 13;
			m_bPee = true;
			m_bBonusPee = true;
			m_iPeeScore = 2;
			break;
		}
	}
	
	/**
	 * Prepares a reused card for a new round: restores the round flags and hides marks, blind and
	 * info box, without touching the face, back, scale or shadow.
	 */
	public void Init()
	{
		m_bEnable = true;
		m_bBeginPae = false;
		m_bEndPae = false;
		m_bThreePae = false;
		m_bSpecialBomb = false;
		m_bMainMission = false;
		m_bSubMission = false;
		HideCardAttr();
		HideCardInfo();
	}
	
	static public String GetFileName(int iCardNum)
	{
		// %02d zero-pads to two digits: card 7 loads "card/07.png", card 45 loads "card/45.png".
		return String.format("card/%02d.png", iCardNum);
	}
	
	public String GetCurrentFileName()
	{
		return GetFileName(m_iCardNum);
	}

	public boolean TouchCheck(float x, float y)
	{
		return Cocos2dManager.TouchCheck(this, x, y);
	}
	
	public void ShowCardShadow()
	{
		m_layerShadow.setVisible(true);
	}
	
	public void HideCardShadow()
	{
		m_layerShadow.setVisible(false);
	}
	
	/**
	 * Swaps only the face and back sprites; marks, blind and info box keep their current
	 * visibility.
	 */
	public void ShowCardBack()
	{
		m_spriteCard.setVisible(false);
		m_spriteBack.setVisible(true);
	}
	
	public void HideCardBack()
	{
		m_spriteBack.setVisible(false);
		m_spriteCard.setVisible(true);
	}
	
	/**
	 * Rebuilds the marks from the flags in priority order: begin beats end, a three-card group or
	 * special bomb then hides both, and the blind is added last for a disabled card. HideCardAttr
	 * runs first and stops earlier loops, so each call restarts the animations once. Example: with
	 * m_bBeginPae and m_bThreePae set and m_bEnable false, the call ends with only the shake mark
	 * rotating, plus the blind.
	 */
	public void ShowCardAttr()
	{
		HideCardAttr();
		
		if (m_bBeginPae)
		{
			m_spriteBeginMark.setVisible(true);
			ActionBeginMark();
		}
		else if (m_bEndPae)
		{
			m_spriteEndMark.setVisible(true);
			ActionEndMark();
		}
		
		if (m_bThreePae)
		{
			m_spriteBeginMark.setVisible(false);
			m_spriteEndMark.setVisible(false);
			if (m_bEnable)
			{
				m_spriteBombMark.setVisible(true);
				ActionBombMark();
			}
			else
			{
				m_spriteShakeMark.setVisible(true);
				ActionShakeMark();
			}
		}
		
		if (m_bSpecialBomb)
		{
			m_spriteBeginMark.setVisible(false);
			m_spriteEndMark.setVisible(false);
			m_spriteBombMark.setVisible(true);
			ActionBombMark();
		}
		
		if (!m_bEnable)
		{
			m_spriteDisable.setVisible(true);
		}
	}
	
	/**
	 * Hiding alone would leave the RepeatForever loops running, so each mark's actions are stopped
	 * too; the blind runs no action.
	 */
	public void HideCardAttr()
	{
		m_spriteBeginMark.setVisible(false);		m_spriteBeginMark.stopAllActions();
		m_spriteEndMark.setVisible(false);			m_spriteEndMark.stopAllActions();
		m_spriteBombMark.setVisible(false);			m_spriteBombMark.stopAllActions();
		m_spriteShakeMark.setVisible(false);		m_spriteShakeMark.stopAllActions();
		m_spriteDisable.setVisible(false);
	}
	
	/**
	 * Hides the four marks but leaves the blind and any running loops, so CardLargeAttr can show
	 * the marks again without restarting their animations.
	 */
	public void CardMiniAttr()
	{
		m_spriteBeginMark.setVisible(false);
		m_spriteEndMark.setVisible(false);
		m_spriteBombMark.setVisible(false);
		m_spriteShakeMark.setVisible(false);
	}
	
	/**
	 * Follows the same visibility rules as ShowCardAttr but starts no animation and ignores the
	 * blind. It only turns marks on, so it expects the hidden state that CardMiniAttr leaves.
	 */
	public void CardLargeAttr()
	{
		if (m_bBeginPae)
			m_spriteBeginMark.setVisible(true);
		else if (m_bEndPae)
			m_spriteEndMark.setVisible(true);
		
		if (m_bThreePae)
		{
			m_spriteBeginMark.setVisible(false);
			m_spriteEndMark.setVisible(false);
			if (m_bEnable)
				m_spriteBombMark.setVisible(true);
			else
				m_spriteShakeMark.setVisible(true);
		}
		
		if (m_bSpecialBomb)
		{
			m_spriteBeginMark.setVisible(false);
			m_spriteEndMark.setVisible(false);
			m_spriteBombMark.setVisible(true);
		}
	}
	
	public void ShowCardInfo()
	{
		m_layerInfo.setVisible(true);
	}
	
	public void HideCardInfo()
	{
		m_layerInfo.setVisible(false);
	}
	
	/**
	 * Changes only the text; colours and visibility stay as the last ShowCardCountInfo or
	 * ShowCardScoreInfo call left them.
	 */
	public void SetCardScoreInfo(String info)
	{
		m_label.setString(info);
	}
	
	/**
	 * The count style is white text on black and the score style below is the inverse; both make
	 * the box visible.
	 */
	public void ShowCardCountInfo(String info)
	{
		m_layerInfo.setColor(ccColor3B.ccBLACK);
		m_label.setColor(ccColor3B.ccWHITE);
		m_label.setString(info);
		m_layerInfo.setVisible(true);
	}
	
	public void ShowCardScoreInfo(String info)
	{
		m_layerInfo.setColor(ccColor3B.ccWHITE);
		m_label.setColor(ccColor3B.ccBLACK);
		m_label.setString(info);
		m_layerInfo.setVisible(true);
	}
	
	public void ShowCardXLarge()
	{
		setScale(XLARGESCALE);
	}
	
	public void ShowCardLarge()
	{
		setScale(LARGESCALE);
	}
	
	public void ShowCardMiddle()
	{
		setScale(MIDDLESCALE);
	}
	
	public void ShowCardSmall()
	{
		setScale(SMALLSCALE);
	}
	
	public void ShowCardMiniview()
	{
		setScale(MINIVIEWSCALE);
	}
	
	/**
	 * Opacity is set to 0 first, so the loop starts from invisible: a 1 s fade in and a 1 s fade
	 * out, repeating every 2 s.
	 */
	public void ActionBeginMark()
	{
		CCRepeatForever act = CCRepeatForever.action(
				CCSequence.actions(
						CCFadeIn.action(1),
						CCFadeOut.action(1)));
		m_spriteBeginMark.setOpacity(0);
		m_spriteBeginMark.runAction(act);
	}
	
	public void ActionEndMark()
	{
		CCRepeatForever act = CCRepeatForever.action(
				CCSequence.actions(
						CCFadeIn.action(1),
						CCFadeOut.action(1)));
		m_spriteEndMark.setOpacity(0);
		m_spriteEndMark.runAction(act);
	}
	
	/**
	 * Pulses between 0.6 and full scale, 1 s each way; no start scale is set, so the first move
	 * runs from the sprite's current scale.
	 */
	public void ActionBombMark()
	{
		CCRepeatForever act = CCRepeatForever.action(
				CCSequence.actions(
						CCScaleTo.action(1, 0.6f),
						CCScaleTo.action(1, 1.0f)));
		m_spriteBombMark.runAction(act);
	}
	
	/**
	 * Swings between 30 and -30 degrees, 1 s per move; the first move starts from the sprite's
	 * current rotation.
	 */
	public void ActionShakeMark()
	{
		CCRepeatForever act = CCRepeatForever.action(
				CCSequence.actions(
						CCRotateTo.action(1, 30),
						CCRotateTo.action(1, -30)));
		m_spriteShakeMark.runAction(act);
	}
}
