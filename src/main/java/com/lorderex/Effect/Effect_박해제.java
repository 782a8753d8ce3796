/*
 * Plays a three-frame smoke puff where a bak mark sits. The constructor places the first smoke
 * frame in the user's row and builds the animation-then-onEnd sequence. onStart plays the sound
 * and runs that sequence on the sprite, and pause and resume act on the same sprite.
 */
package com.lorderex.Effect;

import com.ace.Framework.Effect_Base;
import com.ace.Framework.Listener;
import com.lorderex.Manager.SoundPlayManager;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCSprite;

public class Effect_박해제 extends Effect_Base {
	int					m_iType;
	int					m_iUser;
	CCSprite			m_spriteEffect	= MakeSprite( "effect/smog_1.png" );
	CCSequence			m_action;
	
	public Effect_박해제( int iUser, int iType, Listener listener ) {
		m_Listener = listener;
		m_iUser = iUser;
		m_iType = iType;
		
		// Only types 1 and 4 get an x position here.
		if ( iType == 1 ) {
			// The x values for types 1 and 4 match Effect_박, so the smoke covers the mark that
			// type 1 or type 4 set there.
			m_x = 42;
		} else if ( iType == 4 ){
			m_x = 400;
		}

		if ( m_iUser == 1 ) {
			m_y = 626; 
		} else {
			m_y = 34;
		}
		
		AddChildCenter( this, m_spriteEffect, m_x, m_y ) ;
		
		// Three frames, smog_1 to smog_3, play over 0.3 s. The sprite already shows smog_1 before
		// they start.
		CCAnimation ani = CCAnimation.animation( "Effect_피뺏기" );
		// The action below plays these frames with restore set to false, so the sprite stays on
		// smog_3 once they finish.
		for ( int i = 0; i < 3; i++ ) {
			ani.addFrame( String.format( "effect/smog_%d.png", i + 1 ) );
		}	
		
		// The action is built once here and run in onStart. onEnd is looked up by name when the
		// frames finish.
		m_action = CCSequence.actions(
					CCAnimate.action( 0.3f, ani, false ),
					CCCallFunc.action( this, "onEnd" )
				);
	}
	
	public void onPause() {
		if ( !m_bStart ) return;
		
		// Pausing the sprite also pauses m_action. Before onStart there is nothing to pause.
		m_spriteEffect.pauseSchedulerAndActions();
	}

	public void onResume() {
		if ( !m_bStart ) return;
		
		m_spriteEffect.resumeSchedulerAndActions();
	}

	public void onStart() {
		super.onStart();
		
		SoundPlayManager.fn_박해제();
		m_spriteEffect.runAction( m_action );
	}
}
