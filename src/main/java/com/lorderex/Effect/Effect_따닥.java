/*
 * Shows the ddadak mark over one opened floor slot. The constructor works out the sprite centre
 * from the slot's position plus an offset and adds the sprite at scale 0. onStart raises user 1's
 * counter, plays the sound and runs a full-size spin, a 0.5 s hold and onEnd by name.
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

public class Effect_따닥 extends Effect_Base
{
	CCSprite m_spriteEffect;

	int m_iUser;
	
	public Effect_따닥( int iUser, int iSlot, Listener listener ) 
	{
		m_Listener = listener;
		m_iUser = iUser;

		m_spriteEffect = MakeSprite( "effect/ddadak.png" );

		// Worked case: slot 2 at x 100, y 200 gives a centre of 144, 256, while slot 5 at the same
		// spot gives 132, 256.
		int xOffset = 44;

		// These slots use a smaller x offset (32 instead of 44).
		if ( iSlot == 4 || iSlot == 5
			|| iSlot == 6 || iSlot == 7
			|| iSlot == 9 || iSlot == 11 )
			xOffset = 32;

		// m_x and m_y keep the effect's centre, 56 pixels above the slot.
		m_x = S.G.m_카드매니저.m_BadakOpenedSlot.GetSlotX(iSlot) + xOffset;
		m_y = S.G.m_카드매니저.m_BadakOpenedSlot.GetSlotY(iSlot) + 56;

		AddChildCenter(this, m_spriteEffect, m_x, m_y ).setScale(0);
	}
	
	@Override
	public void onPause() 
	{
		// Only the guard is present, so pausing leaves the spin running.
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
			S.G.m_i따닥 += 1;

		SoundPlayManager.fn_따닥(m_iUser);

		// Scales to the full size of 1.0, unlike the 0.8 used by the other go effects.
		CCSequence action = CCSequence.actions(
			CCSpawn.actions(
					CCScaleTo.action( 0.2f, 1.0f ),
					CCRotateBy.action( 0.2f, 350 )),
			CCDelayTime.action( 0.5f ),
			CCCallFunc.action(this,  "onEnd"));
		m_spriteEffect.runAction( action );
	}
}
