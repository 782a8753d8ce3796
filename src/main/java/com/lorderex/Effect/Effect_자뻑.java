/*
 * Pops the jabbuk sprite up beside one face-up floor place: the constructor reads that place's
 * position from the card manager's BadakOpenedSlot and adds the sprite there at scale 0, and
 * onStart counts the event for user 1, plays the sound and runs a grow-and-spin sequence that ends
 * in onEnd. The slot index must be one GetSlotX and GetSlotY accept, since they index fixed tables
 * by iSlotIndex % 4 and iSlotIndex / 4.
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

public class Effect_자뻑 extends Effect_Base {
	int				m_iUser;
	CCSprite		m_spriteEffect = MakeSprite( "effect/jabbuk.png" );
	
	public Effect_자뻑( int iUser, int iSlotIndex, Listener listener ) {
		m_Listener = listener;
		m_iUser = iUser;
		
		int xOffset = 44;
		
		// Slots 4, 5, 6, 7, 9 and 11 use an x offset of 32, and every other slot uses 44.
		if ( iSlotIndex == 4 || iSlotIndex == 5 || iSlotIndex == 6 || iSlotIndex == 7 || iSlotIndex == 9 || iSlotIndex == 11 ) {
			xOffset = 32;
		}
		
		// Slot 5 at x 100 gives m_x 132, and slot 3 at x 100 gives 144. The y offset is 56 for
		// every slot.
		m_x = S.G.m_카드매니저.m_BadakOpenedSlot.GetSlotX( iSlotIndex ) + xOffset;
		m_y = S.G.m_카드매니저.m_BadakOpenedSlot.GetSlotY( iSlotIndex ) + 56;
		
		// m_x and m_y are the centre passed to AddChildCenter, and scale 0 keeps the sprite unseen
		// until onStart.
		AddChildCenter( this, m_spriteEffect, m_x, m_y ).setScale( 0.0f );		
	}
	
	@Override
	public void onPause() {
		if ( !m_bStart ) return;
		
	}

	@Override
	public void onResume() {
		if ( !m_bStart ) return;
		
	}

	@Override
	public void onStart() {
		super.onStart();
		
		// Only user 1 raises the counter. The sound plays for both users.
		if ( m_iUser == 1 ) {
			S.G.m_i자뻑++;
		}				
		
		SoundPlayManager.fn_자뻑( m_iUser );
		
		// Grows to 1.0 with a 350-degree turn over 0.2 s, holds 0.5 s, then onEnd.
		CCSequence action = CCSequence.actions(
					CCSpawn.actions(
								CCScaleTo.action( 0.2f, 1.0f ),
								CCRotateBy.action( 0.2f, 350.0f )
						),
					CCDelayTime.action( 0.5f ),
					CCCallFunc.action( this, "onEnd" )
				);
		
		// The action runs on the sprite, and onPause and onResume leave it alone, so it plays on
		// through a pause.
		m_spriteEffect.runAction( action );
	}	
	
}
