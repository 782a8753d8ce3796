/*
 * Draws the table background and both players' info boxes, reading all values from the shared game
 * state S.G. Init reloads the background image, places the first-player mark and may slide the
 * boxes in. After that, each Update call copies both players' scores and money into the labels.
 * GameEnd does a last refresh and stops further updates. TurnStart and TurnSwitch both route to
 * fn_턴변경 to swap the turn strips.
 */
package com.lorderex.Game;

import com.ace.Assist.AceHelper;
import com.ace.Assist.U;
import com.ace.Framework.Node_Base;
import com.lorderex.Assist.G;
import com.lorderex.Assist.S;

import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;

public class GameBackground extends Node_Base{
	G gameState = S.G;
	U appUtils = S.U;
	
	/**
	 * Picked here from fn_배경번호; fn_배경이미지변경 swaps the texture on each Init, so a changed number
	 * takes effect there.
	 */
	CCSprite m_sprite배경 = MakeSprite(String.format("badak/bg%d.jpg", gameState.fn_배경번호()));
	CCColorLayer m_layer컴턴 = MakeColorLayer(ccBLACK4, AceHelper.SCREEN_WIDTH, 108, 100);
	CCColorLayer m_layer유저턴 = MakeColorLayer(ccBLACK4, AceHelper.SCREEN_WIDTH, 228, 100);
	CCSprite m_sprite컴박스 = MakeSprite("badak/info_box.png");
	CCSprite m_sprite유저박스 = MakeSprite("badak/info_box.png");
	CCSprite m_sprite컴선 = MakeSprite("badak/mark_first.png");
	CCSprite m_sprite유저선 = MakeSprite("badak/mark_first.png");
	/**
	 * The score and money labels share the same 420-wide row at (50, 24) in each box, score
	 * left-aligned and money right-aligned, so together they read as one line.
	 */
	CCLabel m_label컴머니 = MakeLabel("", 420, 28, RIGHT, 20, ccWHITE3);
	CCLabel m_label컴점수 = MakeLabel("", 420, 28, LEFT, 20, ccWHITE3);
	CCLabel m_label유저머니 = MakeLabel("", 420, 28, RIGHT, 20, ccWHITE3);
	CCLabel m_label유저점수 = MakeLabel("", 420, 28, LEFT, 20, ccWHITE3);
	
	/**
	 * GameEnd clears it so the final figures stay frozen; only Init sets it again.
	 */
	boolean m_bUpdate;
	
	public GameBackground()
	{
		setContentSize(AceHelper.SCREEN_WIDTH, AceHelper.SCREEN_HEIGHT);
		AddChild(this, m_sprite배경);
		AddChild(this, m_layer컴턴, 0, 0).setVisible(false);
		AddChild(this, m_layer유저턴, 0, 572).setVisible(false);
		AddChild(this, m_sprite컴박스, 0, 94);
		// The second-player mark always shows at (2, 16); the first-player sprite shares that
		// spot, and Init toggles its visibility.
		AddChild(m_sprite컴박스, "badak/mark_second.png", 2, 16);
		AddChild(m_sprite컴박스, m_sprite컴선, 2, 16).setVisible(false);
		AddChild(m_sprite컴박스, m_label컴점수, 50, 24);
		AddChild(m_sprite컴박스, m_label컴머니, 50, 24);
		AddChild(this, m_sprite유저박스, 0, 510);
		AddChild(m_sprite유저박스, "badak/mark_second.png", 2, 16);
		AddChild(m_sprite유저박스, m_sprite유저선, 2, 16).setVisible(false);
		AddChild(m_sprite유저박스, m_label유저점수, 50, 24);
		AddChild(m_sprite유저박스, m_label유저머니, 50, 24);
	}
	
	public void Init(boolean bTween)
	{
		m_bUpdate = true;
		fn_배경이미지변경();
		
		// A value of 1 puts the first-player mark on the user's box; any other value puts it on
		// the computer's.
		if (gameState.m_i현재게임선 == 1)
		{
			m_sprite컴선.setVisible(false);
			m_sprite유저선.setVisible(true);
		}
		else
		{
			m_sprite컴선.setVisible(true);
			m_sprite유저선.setVisible(false);
		}
		
		// Slides only on a first entry or when m_i레벨게임수 is 0. Clearing m_b첫입장 stops later Inits
		// from sliding unless the level game count is 0 again.
		if (bTween && (gameState.m_b첫입장 || gameState.m_i레벨게임수 == 0))
		{
			gameState.m_b첫입장 = false;
			// Each box starts one screen width off-screen and slides to x=0 in 0.2 seconds.
			SetPosition(m_sprite컴박스, AceHelper.SCREEN_WIDTH, 94);
			SetPosition(m_sprite유저박스, -AceHelper.SCREEN_WIDTH, 510);
			m_sprite컴박스.runAction(CCMoveTo.action(0.2f, 0, AceHelper.SCREEN_HEIGHT - 94));
			m_sprite유저박스.runAction(CCMoveTo.action(0.2f, 0, AceHelper.SCREEN_HEIGHT - 510));
		}
	}
	
	public void Update()
	{
		if (!m_bUpdate) return;
		
		// The multiplier shows only above 1: score 7 with scale 3 prints "7점x3배", and with scale 1
		// just "7점".
		if (gameState.m_컴게임매니저.m_lBasicScale > 1)
		{
			m_label컴점수.setString(String.format("%d점x%d배",
					gameState.m_컴게임매니저.m_iScore,
					gameState.m_컴게임매니저.m_lBasicScale));
		}
		else
		{
			m_label컴점수.setString(String.format("%d점",
					gameState.m_컴게임매니저.m_iScore));
		}
			
		m_label컴머니.setString(gameState.fn_컴머니스트링());
		
		if (gameState.m_유저게임매니저.m_lBasicScale > 1)
		{
			m_label유저점수.setString(String.format("%d점x%d배",
					gameState.m_유저게임매니저.m_iScore,
					gameState.m_유저게임매니저.m_lBasicScale));
		}
		else
		{
			m_label유저점수.setString(String.format("%d점",
					gameState.m_유저게임매니저.m_iScore));
		}
		
		m_label유저머니.setString(gameState.fn_유저머니스트링());
	}
	
	public void TurnStart(int iPlayer)
	{
		fn_턴변경(iPlayer);
	}
	
	public void TurnSwitch(int iPlayer)
	{
		fn_턴변경(iPlayer);
	}
	
	/**
	 * Refreshes once before clearing m_bUpdate, so the labels keep the end-of-game values.
	 */
	public void GameEnd()
	{
		Update();
		m_bUpdate = false;
	}

	/**
	 * Any value other than 1 takes the else branch, so both turn strips are never shown at once.
	 */
	public void fn_턴변경(int iTurn)
	{
		// iTurn: whose turn it is (1 user, 0 computer); the other side's strip is darkened.
		if (iTurn == 1)
		{
			m_layer컴턴.setVisible(true);
			m_layer유저턴.setVisible(false);
		}
		else
		{
			m_layer컴턴.setVisible(false);
			m_layer유저턴.setVisible(true);
		}
	}
	
	public void fn_배경이미지변경()
	{
		ChangeSpriteTexture(m_sprite배경, String.format("badak/bg%d.jpg", gameState.fn_배경번호()));
	}
}
