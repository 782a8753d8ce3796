/*
 * Shows one of four bak marks for a user. The type chosen in the constructor fixes the image, the
 * x column and, for type 3, a row nearer the centre, and the sprite waits hidden at scale 0.
 * onStart spins it in. Finish, reached by name after the 0.7 s sequence, calls the mark method for
 * that type and then onEnd. No sound or counter is touched here.
 */
package com.lorderex.Effect;

import com.ace.Framework.Effect_Base;
import com.ace.Framework.Listener;
import com.lorderex.Assist.S;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCRotateBy;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.actions.interval.CCSpawn;
import org.cocos2d.nodes.CCSprite;

public class Effect_박 extends Effect_Base {
	int					m_iType;
	int					m_iUser;
	CCSprite			m_spriteEffect;
	
	public Effect_박( int iUser, int iType, Listener listener ) {
		m_Listener = listener;
		m_iUser = iUser;
		m_iType = iType;
		
		// m_iType 1 to 4 picks the image, the x position and the mark call made later in Finish.
		switch ( m_iType ) {
		// The x columns are 42, 142, 238 and 400 for types 1 to 4, and type 2 shares x 142 with
		// the godori effect.
		case 1: m_spriteEffect = MakeSprite( "effect/mark_bak1.png" ); m_x = 42; break;
		case 2: m_spriteEffect = MakeSprite( "effect/mark_bak2.png" ); m_x = 142; break;
		case 3: m_spriteEffect = MakeSprite( "effect/mark_bak3.png" ); m_x = 238; break;
		case 4: m_spriteEffect = MakeSprite( "effect/mark_bak4.png" ); m_x = 400; break;
		}
		
		// Type 3 sits at its own height, y 548 for user 1 and 132 for anyone else. Every other
		// type uses 626 or 34.
		if ( m_iType == 3 ) {
			if ( m_iUser == 1 ) {
				m_y = 548;
			} else {
				m_y = 132;
			}
		} else {
			if ( m_iUser == 1 ) {
				m_y = 626;
			} else {
				m_y = 34;
			}
		}		
		AddChildCenter( this, m_spriteEffect, m_x, m_y );		
		// Starts at scale 0, so nothing shows until onStart grows it.
		m_spriteEffect.setScale( 0.0f );
	}
	
	/**
	 * Nothing is paused beyond the m_bStart guard, so the spin continues during a pause.
	 */
	public void onPause() {
		if ( !m_bStart ) return;
		
	}

	public void onResume() {
		if ( !m_bStart ) return;
		
	}

	public void onStart() {		
		super.onStart();
		
		// Grows to 0.8 while turning 350 degrees over 0.2 s, then holds 0.5 s, about 0.7 s in all
		// before Finish.
		CCSequence action = CCSequence.actions(
					CCSpawn.actions(
								CCScaleTo.action( 0.2f, 0.8f ),
								CCRotateBy.action( 0.2f, 350.0f )
						),
					CCDelayTime.action( 0.5f ),
					CCCallFunc.action( this, "Finish" )
				);
		
		m_spriteEffect.runAction( action );
	}
	
	/**
	 * CCCallFunc finds this method by name, so renaming it breaks the callback. It sets the mark
	 * for m_iUser, then ends.
	 */
	public void Finish() {		
		// A type outside 1 to 4 sets no mark but still reaches onEnd.
		switch ( m_iType ) {
		case 1: S.G.m_게임마크.fn_광박마크( m_iUser ); break;
		case 2: S.G.m_게임마크.fn_멍박마크( m_iUser ); break;
		case 3: S.G.m_게임마크.fn_고박마크( m_iUser ); break;
		case 4: S.G.m_게임마크.fn_피박마크( m_iUser ); break;
		}
		
		onEnd();
	}
}
