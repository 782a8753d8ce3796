/*
 * Shows the 총통 popup: two box halves slide in from opposite sides, and a popup holding a title and
 * the four cards of one number appears on box 1. The number comes from the shared S.G.m_i총통카드번호,
 * which has to be set before construction. onStart raises the counter for user 1, plays the sound,
 * starts both slides and the delayed show, and a separate 1.5 s timer on this node calls onEnd.
 */
package com.lorderex.Effect;

import com.ace.Framework.Effect_Base;
import com.ace.Framework.Listener;
import com.lorderex.Assist.S;
import com.lorderex.Game.Card;
import com.lorderex.Manager.SoundPlayManager;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.instant.CCShow;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;

public class Effect_총통 extends Effect_Base {
	int				m_iUser;
	CCSprite		m_sprite박스1	= MakeSprite( "popup/box1_1.png" );
	CCSprite		m_sprite박스2	= MakeSprite( "popup/box1_2.png" );			
	/**
	 * A 480 by 246 node that holds the title and the cards; its position is taken relative to box
	 * 1.
	 */
	CCNode			m_node팝업		= MakeNode( 480.0f, 246.0f );
	CCLabel			m_label타이틀	= MakeLabel( "총통입니다!", 480, 36, CENTER, 32, ccWHITE3 );
	
	public Effect_총통( int iUser, Listener listener ) {
		m_Listener = listener;
		m_iUser = iUser;
		// m_i총통카드번호 counts from 1, and each number spans four card indexes. Number 3 gives iIndex
		// 8 and card files 9 to 12.
		int iIndex = (S.G.m_i총통카드번호-1) * 4;
		
		CCSprite sprite1 = MakeSprite( Card.GetFileName( iIndex + 1 ) );
		sprite1.setScale( Card.POPUPSCALE );
		CCSprite sprite2 = MakeSprite( Card.GetFileName( iIndex + 2 ) );
		sprite2.setScale( Card.POPUPSCALE );
		CCSprite sprite3 = MakeSprite( Card.GetFileName( iIndex + 3 ) );
		sprite3.setScale( Card.POPUPSCALE );
		CCSprite sprite4 = MakeSprite( Card.GetFileName( iIndex + 4 ) );
		sprite4.setScale( Card.POPUPSCALE );
				
		// The two box halves start at x 480 and -480, and in onStart both slide to 0, 584 over 0.2
		// s.
		AddChild( this, m_sprite박스2, 480, 216 );
		AddChild( this, m_sprite박스1, -480, 216 );
		// The popup is a child of box 1, so it moves with it. It stays hidden until onStart shows
		// it.
		AddChild( m_sprite박스1, m_node팝업 ).setVisible( false );		
		
		// The title sits at 0, 36 in the popup, above the row of cards at y 88.
		AddChild( m_node팝업, m_label타이틀, 0, 36 );
		// Four cards at 0.8 scale, placed 86 apart in x.
		AddChild( m_node팝업, sprite1, 70, 88 );
		AddChild( m_node팝업, sprite2, 156, 88 );
		AddChild( m_node팝업, sprite3, 242, 88 );
		AddChild( m_node팝업, sprite4, 328, 88 );
	}
	
	public void onPause() {
		if ( !m_bStart ) return;
		
	}

	public void onResume() {
		if ( !m_bStart ) return;
		
	}

	public void onStart() {
		super.onStart();
		
		// Only user 1's plays are counted in S.G.m_i총통.
		if ( m_iUser == 1 ) {
			S.G.m_i총통++;
		}
		
		
		SoundPlayManager.fn_총통( m_iUser );		
		
		// Both halves get the same target, 0, 584, so starting from x -480 and 480 they close in
		// on one place.
		m_sprite박스1.runAction( CCMoveTo.action( 0.2f, 0, 584 ) );
		m_sprite박스2.runAction( CCMoveTo.action( 0.2f, 0, 584 ) );
		// The popup appears 0.3 s after start, once both halves have finished their 0.2 s slide.
		m_node팝업.runAction( CCSequence.actions( CCDelayTime.action( 0.3f ), CCShow.action() ) );		

		// The effect ends 1.5 s after start, timed on its own and not by the box or popup actions.
		runAction( CCSequence.actions(
				CCDelayTime.action( 1.5f ),
				CCCallFunc.action( this, "onEnd" )
				) );
	}
}
