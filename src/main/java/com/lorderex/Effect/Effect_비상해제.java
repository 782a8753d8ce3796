/*
 * Shows a bisang set image with the bisang_fail overlay on top, hidden at scale 0. onStart clears
 * the set's mark for the user at once and grows the sprite to 0.4. Finish, named in the
 * CCCallFunc, then calls the set-mark method for that type and onEnd.
 */
package com.lorderex.Effect;

import com.ace.Framework.Effect_Base;
import com.ace.Framework.Listener;
import com.lorderex.Assist.S;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCSprite;

public class Effect_비상해제 extends Effect_Base {
	int					m_iType;
	int					m_iUser;
	CCSprite			m_spriteEffect;
	
	public Effect_비상해제( int iUser, int iType, Listener listener ) {
		m_Listener = listener;
		m_iUser = iUser;
		m_iType = iType;
		
		// This is the same image and x table as Effect_비상, so both draw at the same spot.
		switch ( m_iType ) {
		case 1: m_spriteEffect = MakeSprite( "effect/bisang_hong.png" ); m_x = 262; break;
		case 2: m_spriteEffect = MakeSprite( "effect/bisang_chung.png" ); m_x = 300; break;
		case 3: m_spriteEffect = MakeSprite( "effect/bisang_cho.png" ); m_x = 224; break;
		case 4: m_spriteEffect = MakeSprite( "effect/bisang_godol.png" ); m_x = 142; break;
		}
		
		if ( iUser == 1 ) {
			AddChildCenter( this, m_spriteEffect, m_x, 626 );
		} else {
			AddChildCenter( this, m_spriteEffect, m_x, 34 );
		}		
		// bisang_fail.png is a child of the effect sprite, so it grows with it from scale 0.
		AddChild( m_spriteEffect, "effect/bisang_fail.png" );
		m_spriteEffect.setScale( 0.0f );
	}
	
	@Override
	public void onPause() {
		// Only the guard runs, so the growth continues through a pause.
		if ( !m_bStart ) return;
		
	}

	@Override
	public void onResume() {
		if ( !m_bStart ) return;		
	}

	@Override
	public void onStart() {
		// Because the mark is cleared at the start and set again in Finish, it is absent only
		// during the 0.2 s growth.
		super.onStart();
		
		// The 초기화 call for this type runs as soon as the effect starts, before any animation.
		switch ( m_iType ) {
		case 1: S.G.m_게임마크.fn_홍단비상마크초기화( m_iUser ); break;
		case 2: S.G.m_게임마크.fn_청단비상마크초기화( m_iUser ); break;
		case 3: S.G.m_게임마크.fn_초단비상마크초기화( m_iUser ); break;
		case 4: S.G.m_게임마크.fn_고도리비상마크초기화( m_iUser ); break;
		}
		
		// Grows only to 0.4 over 0.2 s with no hold, then calls Finish by name.
		CCSequence action = CCSequence.actions(
				CCScaleTo.action( 0.2f, 0.4f ),
				CCCallFunc.action( this, "Finish" )
				);

		// With no hold after the scale, the effect ends about 0.2 s after onStart, far sooner than
		// the 0.7 s of Effect_비상.
		m_spriteEffect.runAction( action );
	}
	
	/**
	 * Calls the same mark methods as Effect_비상.Finish, then onEnd.
	 */
	public void Finish() {
		switch ( m_iType ) {
		case 1: S.G.m_게임마크.fn_홍단비상마크( m_iUser ); break;
		case 2: S.G.m_게임마크.fn_청단비상마크( m_iUser ); break;
		case 3: S.G.m_게임마크.fn_초단비상마크( m_iUser ); break;
		case 4: S.G.m_게임마크.fn_고도리비상마크( m_iUser ); break;
		}
		
		onEnd();
	}
}
