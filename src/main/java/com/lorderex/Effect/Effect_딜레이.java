/*
 * Waits a given number of seconds and then ends, with nothing drawn. The constructor builds a
 * delay-then-onEnd sequence, and onStart runs it on the effect node itself, which is why pause and
 * resume act on this node.
 */
package com.lorderex.Effect;

import com.ace.Framework.Effect_Base;
import com.ace.Framework.Listener;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCSequence;

public class Effect_딜레이 extends Effect_Base
{
	/**
	 * Built in the constructor and run only in onStart, so the delay starts counting from onStart.
	 */
	CCSequence m_action;

	public Effect_딜레이( float fSecond, Listener listener ) 
	{
		m_Listener = listener;
		
		m_action = CCSequence.actions(
						CCDelayTime.action( fSecond ),
						CCCallFunc.action(this,  "onEnd") );
	}
		
	@Override
	public void onPause() 
	{
		if ( !m_bStart )
			return;

		// Unlike the sprite effects, this one really pauses its running delay.
		pauseSchedulerAndActions();
	}

	@Override
	public void onResume() 
	{
		if ( !m_bStart )
			return;

		resumeSchedulerAndActions();
	}

	@Override
	public void onStart() 
	{
		super.onStart();

		// The sequence runs on this node rather than on a child, which is what lets onPause and
		// onResume reach it.
		runAction( m_action );
	}
}
