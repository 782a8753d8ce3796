/*
 * Plays the go announcement. The constructor prepares a centred, invisible sprite chosen by the go
 * count. onStart raises the statistics counter, plays the sound and runs a grow-and-spin animation
 * whose last step calls onEnd by name. The listener is stored first, so it is already set when
 * that callback fires.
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

public class Effect_고 extends Effect_Base
{
	CCSprite m_spriteEffect;

	int m_iUser;
	int m_iGo;
	
	public Effect_고( int iUser, int iGo, Listener listener ) 
	{
		m_Listener = listener;
		m_iUser = iUser;
		m_iGo = iGo;
			
		// iGo picks the image, so iGo 3 loads "effect/3go.png".
		m_spriteEffect = MakeSprite( String.format( "effect/%dgo.png", iGo ) );
		
		// Starts at scale 0, which keeps it invisible until onStart animates it.
		AddChildCenter(this, m_spriteEffect, 240, 320).setScale(0);
	}
	
	@Override
	public void onPause() 
	{
		// After the m_bStart guard nothing else runs, so the sprite's running animation is not
		// paused here.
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
		
		// Only user 1's go count is recorded.
		if ( m_iUser == 1 )
			S.G.m_i고 += 1;

		SoundPlayManager.fn_고(m_iUser, m_iGo);
		
		// Scales to 0.8 while rotating 350 degrees over 0.2s, holds for 0.5s, then ends. That is
		// about 0.7s in all.
		CCSequence action = CCSequence.actions(
				CCSpawn.actions(
						CCScaleTo.action( 0.2f, 0.8f ),
						CCRotateBy.action( 0.2f, 350 )),
				CCDelayTime.action( 0.5f ),
				CCCallFunc.action(this,  "onEnd"));
		m_spriteEffect.runAction( action );
	}
}
