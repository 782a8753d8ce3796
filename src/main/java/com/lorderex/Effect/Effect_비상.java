/*
 * Shows a bisang warning for one of four sets. The constructor picks the image and x column by
 * type and places the sprite hidden in the user's row. onStart checks both closed hands and, only
 * if both still hold cards, plays the sound and spins the sprite in. Finish, reached by name, then
 * sets the matching bisang mark and ends. With an empty hand Finish never runs, so no mark is set.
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

public class Effect_비상 extends Effect_Base {
	int					m_iType;
	int					m_iUser;
	CCSprite			m_spriteEffect;
	
	public Effect_비상( int iUser, int iType, Listener listener ) {
		m_Listener = listener;
		m_iUser = iUser;
		m_iType = iType;
		
		// The type picks the image and the x position. Finish uses the same type to set the
		// matching mark.
		switch ( m_iType ) {
		// The columns for types 1 to 4 are 262, 300, 224 and 142. Effect_비상해제 repeats this table,
		// so the two must change together.
		case 1: m_spriteEffect = MakeSprite( "effect/bisang_hong.png" ); m_x = 262; break;
		case 2: m_spriteEffect = MakeSprite( "effect/bisang_chung.png" ); m_x = 300; break;
		case 3: m_spriteEffect = MakeSprite( "effect/bisang_cho.png" ); m_x = 224; break;
		case 4: m_spriteEffect = MakeSprite( "effect/bisang_godol.png" ); m_x = 142; break;
		}
		
		// User 1 is placed at y 626, and any other user at y 34.
		if ( m_iUser == 1 ) {
			AddChildCenter( this, m_spriteEffect, m_x, 626 );
		} else {
			AddChildCenter( this, m_spriteEffect, m_x, 34 );
		}		
		m_spriteEffect.setScale( 0.0f );
	}
	
	@Override
	public void onPause() {
		// Only the guard runs, and the spin is left going.
		if ( !m_bStart ) return;
		
	}

	@Override
	public void onResume() {
		if ( !m_bStart ) return;
		
	}

	@Override
	public void onStart() {
		super.onStart();
		
		// Both counts start at 0 only to be overwritten: the check reads the live slot counts when
		// the effect starts, not when it was built.
		int i유저손패수 = 0;
		int i컴손패수 = 0;
		// If either closed slot holds no cards, the effect ends at once, with no sound, animation
		// or mark.
		i유저손패수 = S.G.m_카드매니저.m_UserClosedSlot.GetCardCount();
		i컴손패수 = S.G.m_카드매니저.m_ComClosedSlot.GetCardCount();
		
		if ( i유저손패수 == 0 || i컴손패수 == 0 ) {
			onEnd();
			return;
		}
		
		// The sound plays only once both counts are non-zero.
		SoundPlayManager.fn_비상( m_iUser );
		
		// Grows to 0.8 with a 350-degree turn over 0.2 s, holds 0.5 s, then calls Finish by name.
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
	 * CCCallFunc calls this by name. It sets the mark for m_iUser before onEnd.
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
