/*
 * Shows the godori mark for one user. The constructor places a scale-0 sprite in that user's row.
 * onStart counts the event for user 1, plays the sound, clears the godori bisang mark and starts
 * the animation. Finish, reached by name through CCCallFunc, then sets the godori mark and calls
 * onEnd. The calls must come in the order constructor, onStart, Finish.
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

public class Effect_고도리 extends Effect_Base
{
	CCSprite m_spriteEffect;

	int m_iUser;
	
	public Effect_고도리( int iUser, Listener listener ) 
	{
		m_Listener = listener;
		m_iUser = iUser;

		m_spriteEffect = MakeSprite( "effect/godori.png" );

		// User 1's mark sits at the top (y 626) and the other user's at the bottom (y 34).
		if ( iUser == 1 )
			AddChildCenter(this, m_spriteEffect, 142, 626);
		else
			AddChildCenter(this, m_spriteEffect, 142, 34);
		
		m_spriteEffect.setScale(0);
	}
	
	@Override
	public void onPause() 
	{
		// Besides the m_bStart guard this does nothing, so the sprite's action is left running.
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

		if ( m_iUser == 1 )
			S.G.m_i고도리 += 1;

		SoundPlayManager.fn_고도리(m_iUser);

		// The mark is cleared when the effect starts and set again in Finish, so it reappears only
		// after the animation.
		S.G.m_게임마크.fn_고도리비상마크초기화(m_iUser);

		// CCCallFunc names Finish as a string, so renaming Finish would stop the effect from ever
		// reaching its mark and onEnd.
		CCSequence action = CCSequence.actions(
				CCSpawn.actions(
						CCScaleTo.action( 0.2f, 0.8f ),
						CCRotateBy.action( 0.2f, 350 )),
				CCDelayTime.action( 0.5f ),
				CCCallFunc.action(this,  "Finish"));
		m_spriteEffect.runAction( action );
	}

	/**
	 * Sets the mark before onEnd, so the listener sees it already in place.
	 */
	public void Finish()
	{
		S.G.m_게임마크.fn_고도리마크(m_iUser);
		onEnd();
	}
}
