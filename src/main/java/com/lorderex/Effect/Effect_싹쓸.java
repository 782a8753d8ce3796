/*
 * Flashes the hit sprite once at the screen centre: the constructor adds it already visible, and
 * onStart counts the event for user 1, plays that user's sound and runs a show-hide-show sequence
 * that ends in onEnd.
 */
package com.lorderex.Effect;

import com.ace.Framework.Effect_Base;
import com.ace.Framework.Listener;
import com.lorderex.Assist.S;
import com.lorderex.Manager.SoundPlayManager;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.instant.CCHide;
import org.cocos2d.actions.instant.CCShow;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCSprite;

public class Effect_싹쓸 extends Effect_Base {
	int					m_iUser;
	CCSprite			m_spriteHit	= MakeSprite( "effect/hit.png" );
	
	public Effect_싹쓸( int iUser, Listener listener ) {
		m_Listener = listener;
		m_iUser = iUser;
		
		// Visible as soon as it is added, at 240, 320, with no scale animation.
		AddChildCenter( this, m_spriteHit, 240, 320 );
	}
	
	public void onPause() {
		if ( !m_bStart ) return;
		
	}

	public void onResume() {
		if ( !m_bStart )return;
		
	}

	public void onStart() {
		super.onStart();
		
		// Only user 1 is counted.
		if ( m_iUser == 1 ) {
			S.G.m_i싹쓸++;
		}
		
		// The sound method is spelled fn_싹슬, unlike the class and the counter, and it is called
		// for either user.
		SoundPlayManager.fn_싹슬( m_iUser );
		
		// Shown 0.3 s, hidden 0.1 s, shown 0.3 s more, then onEnd. That is one blink in 0.7 s.
		CCSequence action = CCSequence.actions(
					CCDelayTime.action( 0.3f ),
					CCHide.action(),
					CCDelayTime.action( 0.1f ),
					CCShow.action(),
					CCDelayTime.action( 0.3f ),
					CCCallFunc.action( this, "onEnd" )
				);
		
		// The sequence runs on the sprite, so its CCHide and CCShow toggle the sprite and not this
		// effect node.
		m_spriteHit.runAction( action );
	}	
}
