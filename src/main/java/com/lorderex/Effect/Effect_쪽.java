/*
 * Pops the jjok sprite up over one face-up floor place: the constructor places it at a fixed
 * offset from that place's position in the card manager's BadakOpenedSlot, and onStart counts the
 * event for user 1, plays that user's sound and runs a 0.7 s grow-and-spin that ends by calling
 * onEnd. Unlike Effect_자뻑, the x offset is the same for every place.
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

public class Effect_쪽 extends Effect_Base {
	int					m_iUser;
	CCSprite			m_spriteEffect	= MakeSprite( "effect/jjok.png" );
	
	public Effect_쪽( int iUser, int iSlotIndex, Listener listener ) {
		m_Listener = listener;
		m_iUser = iUser;
		// Offsets 36 and 52 from the slot position. A slot at 100, 200 puts the sprite at 136,
		// 252.
		m_x = S.G.m_카드매니저.m_BadakOpenedSlot.GetSlotX( iSlotIndex ) + 36;
		m_y = S.G.m_카드매니저.m_BadakOpenedSlot.GetSlotY( iSlotIndex ) + 52;
		
		// Scale 0 keeps it unseen until onStart.
		AddChildCenter( this, m_spriteEffect, m_x, m_y ).setScale( 0.0f );
	}
	
	public void onPause() {
		if ( !m_bStart ) return;		
	}

	public void onResume() {
		if ( !m_bStart ) return;
		
	}

	public void onStart() {
		super.onStart();
		
		// Only user 1 increments the count.
		if ( m_iUser == 1 ) {
			// The count goes up when the effect starts, before any of the animation has played.
			S.G.m_i쪽++;
		}		
		
		SoundPlayManager.fn_쪽( m_iUser );
		
		// 0.2 s to full scale with a turn, 0.5 s hold, then onEnd.
		CCSequence action = CCSequence.actions(
					CCSpawn.actions(
								CCScaleTo.action( 0.2f, 1.0f ),
								CCRotateBy.action( 0.2f, 350.0f )
						),
					CCDelayTime.action( 0.5f ),
					CCCallFunc.action( this, "onEnd" )
				);
		
		m_spriteEffect.runAction( action );
	} 	
}
