/*
 * Shows the floor chongtong popup. Two box sprites slide in from opposite sides, and a popup node
 * with a title and the four cards of the chongtong number appears on box 1 once they arrive. The
 * card number is read from S.G.m_i총통카드번호 in the constructor, so it must be set before the effect
 * is built. onStart also counts user 1's event, plays the sound and ends the effect at a fixed 1.5
 * s.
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

public class Effect_바닥총통 extends Effect_Base
{
	/**
	 * Field initializers run before the constructor body, so these nodes already exist when they
	 * are added below.
	 */
	CCSprite m_sprite박스1= MakeSprite( "popup/box1_1.png" );
	CCSprite m_sprite박스2= MakeSprite( "popup/box1_2.png" );
	CCNode m_node팝업= MakeNode( 480, 246 );
	CCLabel m_label타이틀 = MakeLabel( "바닥총통입니다!", 480, 36, CENTER, 32, ccWHITE3 );

	int m_iUser;

	public Effect_바닥총통( int iUser, Listener listener ) 
	{
		m_Listener = listener;
		m_iUser = iUser;

		// Each card number has four cards in a row. For example, card number 3 gives 9, so cards 9
		// to 12 are shown.
		int nStartCard = (S.G.m_i총통카드번호 - 1) * 4 + 1;		// 배열0, 카드번호1

		// Each card sprite is shrunk to Card.POPUPSCALE and placed in the popup 86 pixels apart,
		// at x 70, 156, 242 and 328.
		CCSprite spriteCard1 = MakeSprite( Card.GetFileName( nStartCard ) );
		spriteCard1.setScale( Card.POPUPSCALE );
		CCSprite spriteCard2 = MakeSprite( Card.GetFileName( nStartCard + 1 ) );
		spriteCard2.setScale( Card.POPUPSCALE );
		CCSprite spriteCard3 = MakeSprite( Card.GetFileName( nStartCard + 2 ) );
		spriteCard3.setScale( Card.POPUPSCALE );
		CCSprite spriteCard4 = MakeSprite( Card.GetFileName( nStartCard + 3 ) );
		spriteCard4.setScale( Card.POPUPSCALE );

		AddChild(this, m_sprite박스2, 480, 216 );
		// The two boxes start off screen on opposite sides (x -480 and 480) and slide in to meet.
		AddChild(this, m_sprite박스1, -480, 216 );
		// The popup is a child of box 1, so it moves with it. It stays hidden until shown in
		// onStart.
		AddChild(m_sprite박스1, m_node팝업 ).setVisible( false );
		AddChild(m_node팝업, m_label타이틀, 0, 36 );
		AddChild(m_node팝업, spriteCard1, 70, 88 );
		AddChild(m_node팝업, spriteCard2, 156, 88 );
		AddChild(m_node팝업, spriteCard3, 242, 88 );
		AddChild(m_node팝업, spriteCard4, 328, 88 );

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

		// Only user 1's event reaches the statistics counter, while the sound plays for either
		// user.
		if ( m_iUser == 1 )
			S.G.m_i총통 += 1;

		SoundPlayManager.fn_총통(m_iUser);

		// Both boxes move to the same target in 0.2 s, so they end up together, with the popup
		// riding on box 1.
		m_sprite박스1.runAction(
				CCMoveTo.action( 0.2f, 0, 584 )
				);

		m_sprite박스2.runAction(
				CCMoveTo.action( 0.2f, 0, 584 )
				);

		// Shown 0.3s after start, once the 0.2s slide has finished.
		m_node팝업.runAction(
				CCSequence.actions(
						CCDelayTime.action( 0.3f ),
						CCShow.action()
				)
				);
		
		// Ends at 1.5s whatever the state of the box actions.
		runAction(
				CCSequence.actions(
						CCDelayTime.action( 1.5f ),
						CCCallFunc.action(this,  "onEnd")
				)
				);
	}
}
