/*
 * Shows the bbuk mark over an opened floor slot. The constructor reads the slot's position from
 * the card manager to place the sprite at scale 0. onStart raises user 1's counter, plays the
 * sound for the user and type, then spins the sprite to full size, holds 0.5 s and calls onEnd by
 * name.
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

public class Effect_뻑 extends Effect_Base {
	int				m_iType;
	int				m_iUser;
	CCSprite		m_spriteEffect = MakeSprite( "effect/bbuk.png" );
	
	/**
	 * The slot position is read only once, here, so if the slot moves before onStart the mark
	 * stays where it was.
	 */
	public Effect_뻑( int iUser, int iType, int iSlotIndex, Listener listener ) {		
		m_Listener = listener;
		m_iUser = iUser;
		m_iType = iType;
		
		// The sprite centre sits 48 right of the chosen opened slot's x and 62 above its y. A slot
		// at 100, 200 gives 148, 262.
		m_x = S.G.m_카드매니저.m_BadakOpenedSlot.GetSlotX( iSlotIndex ) + 48;
		m_y = S.G.m_카드매니저.m_BadakOpenedSlot.GetSlotY( iSlotIndex ) + 62;
		
		// Hidden at scale 0 until onStart.
		AddChildCenter( this, m_spriteEffect, m_x, m_y ).setScale( 0.0f );		
	}
	
	@Override
	public void onPause() {
		// Only the guard is here, so pausing leaves the spin running.
		if ( !m_bStart ) return;
		
	}

	@Override
	public void onResume() {
		if ( !m_bStart ) return;
		
	}

	@Override
	public void onStart() {
		super.onStart();
		
		// Only user 1 raises the counter. The sound plays for every user, and m_iType is passed to
		// it.
		if ( m_iUser == 1 ) {
			S.G.m_i뻑++;
		}	
		
		SoundPlayManager.fn_뻑( m_iUser, m_iType );
		
		// Grows to full size 1.0 with a turn over 0.2 s, holds 0.5 s, then ends through onEnd.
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
