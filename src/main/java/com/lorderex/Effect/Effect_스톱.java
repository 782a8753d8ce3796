/*
 * Shows the stop sprite at the screen centre: the constructor adds it at scale 0, and onStart
 * counts the event for user 1, plays that user's sound and runs a grow-and-spin sequence whose
 * last step calls onEnd. onPause and onResume only return early when not started and otherwise do
 * nothing, so the animation keeps running through a pause.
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

public class Effect_스톱 extends Effect_Base {
	int					m_iUser;
	/**
	 * Built during field initialisation, before the constructor body runs, so it already exists
	 * when the constructor adds it.
	 */
	CCSprite			m_spriteEffect	= MakeSprite( "effect/stop.png" );	
	
	public Effect_스톱( int iUser, Listener listener ) {
		m_Listener = listener;
		m_iUser = iUser;

		// Fixed at 240, 320 rather than at a slot or user position. Hidden at scale 0 until
		// onStart.
		AddChildCenter( this, m_spriteEffect, 240, 320 ).setScale( 0.0f );
	}
	
	public void onPause() {
		if ( !m_bStart ) return;
		
	}

	public void onResume() {
		if ( !m_bStart )return;
		
	}

	public void onStart() {
		super.onStart();

		// The counter goes up only for user 1. The sound plays for either user.
		if ( m_iUser == 1 ) {
			S.G.m_i스톱++;
		}
		
		SoundPlayManager.fn_스톱( m_iUser );
		
		// 0.2 s grow and turn, 0.5 s hold, then onEnd, about 0.7 s in all.
		CCSequence action = CCSequence.actions(
					CCSpawn.actions(
								CCScaleTo.action( 0.2f, 0.8f ),
								CCRotateBy.action( 0.2f, 350.0f )
						),
					CCDelayTime.action( 0.5f ),
					CCCallFunc.action( this, "onEnd" )
				);
		
		// The last step of the sequence reaches onEnd by name through CCCallFunc, so renaming
		// onEnd breaks the end call without a compile error.
		m_spriteEffect.runAction( action );
	}
}
