/*
 * Announces a gwang set of type 2 to 5 for one user. The constructor picks the image by type and
 * places it hidden in the user's row. onStart raises user 1's matching counter, plays the type's
 * sound, clears the gwang mark and spins the sprite in. Finish, called by name after the 0.7 s
 * sequence, sets the gwang mark again before onEnd.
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

public class Effect_광 extends Effect_Base
{
	CCSprite m_spriteEffect;
	
	int m_iUser;
	int m_iType;
	
	/**
	 * iType also picks the counter in onStart and is passed unchanged to SoundPlayManager.fn_광, so
	 * all three stay keyed to the same value.
	 */
	public Effect_광( int iType, int iUser, Listener listener )		// iType:  2:비광   3:삼광  4:사광   5:오광
	{
		m_Listener = listener;
		m_iUser = iUser;
		m_iType = iType;
		
		// Only types 2 to 5 set a sprite; any other value leaves m_spriteEffect null for the lines
		// below.
		switch ( iType )
		{
		case 2 : m_spriteEffect = MakeSprite( "effect/gwangbe.png" ); break;
		case 3 : m_spriteEffect = MakeSprite( "effect/gwang3.png" ); break;
		case 4 : m_spriteEffect = MakeSprite( "effect/gwang4.png" ); break;
		case 5 : m_spriteEffect = MakeSprite( "effect/gwang5.png" ); break;
		}
		
		// User 1 is placed at the top (y 626) and the other user at the bottom (y 34).
		if ( iUser == 1 )
			AddChildCenter(this, m_spriteEffect, 42, 626);
		else
			AddChildCenter(this, m_spriteEffect, 42, 34);
		
		m_spriteEffect.setScale(0);
	}
	
	@Override
	public void onPause() 
	{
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
		{
			// Only user 1's counts are recorded, one counter per type.
			switch ( m_iType )
			{
			case 2 : S.G.m_i비광 += 1; break;
			case 3 : S.G.m_i삼광 += 1; break;
			case 4 : S.G.m_i사광 += 1; break;
			case 5 : S.G.m_i오광 += 1; break;
			}
		}

		SoundPlayManager.fn_광(m_iUser, m_iType);
		// The gwang mark is cleared here and set again in Finish after the animation.
		S.G.m_게임마크.fn_광마크초기화(m_iUser);

		// Finish is named as a string here, so it must stay public and keep its exact name for
		// CCCallFunc to reach it.
		CCSequence action = CCSequence.actions(
				CCSpawn.actions(
						CCScaleTo.action( 0.2f, 0.8f ),
						CCRotateBy.action( 0.2f, 350 )),
				CCDelayTime.action( 0.5f ),
				CCCallFunc.action(this,  "Finish"));
		m_spriteEffect.runAction( action );
	}
	
	/**
	 * Runs at about 0.7 s, after the 0.2 s spin and the 0.5 s hold.
	 */
	public void Finish()
	{
		S.G.m_게임마크.fn_광마크(m_iUser);
		onEnd();
	}
}
