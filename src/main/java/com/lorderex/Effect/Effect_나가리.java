/*
 * Shows the nagari banner in the screen centre. The constructor creates it at scale 0. onStart
 * counts the draw, plays a sound chosen by the current lead player, spins the banner to 0.8, holds
 * it for 0.5 s and then calls onEnd by name.
 */
package com.lorderex.Effect;

import com.ace.Framework.Effect_Base;
import com.ace.Framework.Listener;
import com.lorderex.Assist.S;
import com.lorderex.Manager.SoundPlayManager;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCRotateBy;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.actions.interval.CCSpawn;
import org.cocos2d.nodes.CCSprite;

public class Effect_나가리  extends Effect_Base
{
	CCSprite m_spriteEffect;

	public Effect_나가리( Listener listener ) 
	{
		
		m_Listener = listener;
		
		m_spriteEffect = MakeSprite( "effect/nagari.png" );
		
		AddChildCenter(this, m_spriteEffect, 240, 320).setScale(0);
	}
	
	@Override
	public void onPause() 
	{
		// Only the m_bStart guard is here, so the banner's action keeps running through a pause.
		if ( !m_bStart )
			return;
	}

	@Override
	public void onResume() 
	{
		if ( !m_bStart )
			return;
	}

	@Override
	public void onStart() 
	{
		super.onStart();
		
		
		// Counted for every draw, whichever user triggered it.
		S.G.m_i나가리 += 1;

		// The sound depends on the player who currently leads the game.
		SoundPlayManager.fn_나가리(S.G.m_i현재게임선);

		CCSequence action = CCSequence.actions(
				CCSpawn.actions(
						CCScaleTo.action( 0.2f, 0.8f ),
						CCRotateBy.action( 0.2f, 350 )),
				CCDelayTime.action( 0.5f ),
				CCCallFunc.action(this,  "onEnd"));
		m_spriteEffect.runAction( action );
	}
}
