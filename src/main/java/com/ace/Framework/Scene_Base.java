/*
 * A scene's root layer, with empty lifecycle, popup and touch hooks for game scenes to override.
 * Raw touches go to the scene manager and come back through onTouchDown, onTouchUp and
 * onTouchMove. onTouchDown records the down point that TouchUpCheck needs, so an override must
 * call super.onTouchDown.
 */
package com.ace.Framework;

import android.view.MotionEvent;

import com.ace.Assist.AceHelper;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGSize;

/**
 * A scene's layer. SceneManager schedules it and turns its touches on; the touches go back to
 * SceneManager, which hands them (in GL coordinates) to the popups or to onTouchDown/Up/Move.
 */
public class Scene_Base extends CCLayer implements Base_Helper
{
	/** The node pressed by the last ButtonDownEffect; cleared on the next touch down. */
	public CCNode m_pressNode;
	/** Where the current touch went down. */
	public float m_fTouchDownX, m_fTouchDownY;

	public Scene_Base()
	{
		setContentSize(CGSize.make(AceHelper.SCREEN_WIDTH, AceHelper.SCREEN_HEIGHT));
	}

	public void onInit() {}
	public void onUpdate(float dt) {}
	public void onPause() {}
	public void onResume() {}
	public void onPausePopup() {}
	public void onResumePopup() {}
	public void onKeyBack() {}
	public void onDestroy() {}

	public void onTouchDown(float x, float y)
	{
		// Forgets the previous press, so m_pressNode only ever names a node pressed during the
		// current touch.
		m_pressNode = null;
		m_fTouchDownX = x;
		m_fTouchDownY = y;
	}
	public void onTouchUp(float x, float y) {}
	public void onTouchMove(float x, float y) {}

	public void update(float dt)
	{
		onUpdate(dt);
	}

	@Override
	public void onExit()
	{
		super.onExit();
		// onDestroy runs after the engine's own exit handling, whenever the layer leaves the
		// running scene.
		onDestroy();
	}

	@Override
	public boolean ccTouchesBegan(MotionEvent event)
	{
		AceHelper.m_SceneManager.onTouchEvent(event);
		// Returning true claims the event, so the engine keeps delivering the rest of the touch.
		return true;
	}

	@Override
	public boolean ccTouchesMoved(MotionEvent event)
	{
		AceHelper.m_SceneManager.onTouchEvent(event);
		return true;
	}

	@Override
	public boolean ccTouchesEnded(MotionEvent event)
	{
		AceHelper.m_SceneManager.onTouchEvent(event);
		return true;
	}

	@Override
	public void ButtonDownEffect(CCNode node, int iSoundResID)
	{
		m_pressNode = node;
		// The node is recorded before delegating; the effect itself still skips a node that is
		// already running its press action.
		Base_Helper.super.ButtonDownEffect(node, iSoundResID);
	}

	/** A release counts only on the node that the touch went down on. */
	public boolean TouchUpCheck(CCNode node, float x, float y)
	{
		// Example: a touch that goes down on button A and is released over button B is rejected
		// for both.
		return TouchDownCheck(node, m_fTouchDownX, m_fTouchDownY) && TouchDownCheck(node, x, y);
	}
}
