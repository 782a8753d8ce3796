/*
 * Shows the intro image with a privacy button over it. A touch on the button opens a web page; a
 * touch anywhere else moves on to scene 2. Each time the scene is entered, it asks AppSet to show
 * the notice and the cross display. The back key is ignored.
 */
package com.lorderex.Scene;

import com.ace.Assist.U;
import com.ace.Framework.Scene_Base;
import com.lorderex.Activity.AppStartActivity;
import com.lorderex.Assist.AppSet;
import com.lorderex.Assist.G;
import com.lorderex.Assist.S;
import com.lorderex.Manager.SceneManager;

import org.cocos2d.nodes.CCSprite;

public class Scene_로고 extends Scene_Base{
	
	AppStartActivity	MainActivity 	= S.MainActivity;
	SceneManager 		SceneManager 	= S.SceneManager;
	G 					G				= S.G;
	U					U 				= S.U;

	/**
	 * The background goes in at AddChild's default position; only the privacy button gets explicit
	 * coordinates.
	 */
	CCSprite	m_sprite배경		= MakeSprite( "logo/intro.jpg" );
	CCSprite	m_sprite약관		= MakeSprite( "logo/btn_privacy.png" );
	
	public void onInit()
	{
		AddChild( this, m_sprite배경 );
		// The privacy button is placed at a fixed position (180, 718) over the background.
		AddChild( this, m_sprite약관, 180.0f, 718.0f );
	}
	
	public void onEnter()
	{
		super.onEnter();
		
		// The notice and the cross display run on every entry to this scene, not only the first.
		AppSet.GetInstance().fn_공지사항보기();		//공지사항 보기
		AppSet.GetInstance().ShowCross();
	}
	
	public void onExit()
	{
		super.onExit();
	}
	
	// ----------------------------------------------------------------------
	// 백키 (무시)
	// ----------------------------------------------------------------------
	public void onKeyBack()
	{
	}	
	// ----------------------------------------------------------------------
	// 터치입력
	// ----------------------------------------------------------------------
	public void onTouchDown(float x, float y)
	{
		super.onTouchDown(x, y);
		
		// A touch on the privacy button only opens the browser and returns. Any other touch,
		// anywhere on the screen, moves on to scene 2. Both act on touch down, so onTouchUp does
		// nothing.
		if( TouchDownCheck( m_sprite약관, x, y ) )
		{
			S.U.CallWebBrowser( "https://privacy.example/" );
			return;
		}
		
		fn_메인시작();
	}
	
	public void onTouchUp(float x, float y)
	{
		super.onTouchUp(x, y);
	}
	
	// ----------------------------------------------------------------------
	// 함수정의
	// ----------------------------------------------------------------------
	
	public void fn_메인시작()
	{
		// Scene 2 is the same scene the game screen's fn_나가기 returns to.
		SceneManager.CallScene( 2 );
	}
	
}
