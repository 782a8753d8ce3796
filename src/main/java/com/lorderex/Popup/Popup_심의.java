/*
 * A full-screen notice layer: a translucent black layer with the rating image on it, dismissed by
 * lifting a finger anywhere. No button code is stored before closing.
 */
package com.lorderex.Popup;

import com.ace.Assist.U;
import com.ace.Framework.PopupListener;
import com.ace.Framework.Popup_Base;
import com.lorderex.Activity.AppStartActivity;
import com.lorderex.Assist.G;
import com.lorderex.Assist.S;
import com.lorderex.Manager.SceneManager;

import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.nodes.CCSprite;

public class Popup_심의 extends Popup_Base {
	AppStartActivity MainActivity = S.MainActivity;
	SceneManager SceneManager = S.SceneManager;
	G gameState = S.G;
	U appUtils = S.U;
	
	/**
	 * Black layer at alpha 100, which dims what is behind it and hosts the image.
	 */
	CCColorLayer backgroundLayer = MakeColorLayer(ccBLACK4, 100);

	CCSprite gradeSprite = MakeSprite("menu/grade.png");
	
	public Popup_심의(PopupListener popupListener) {
		super(0, 0, popupListener);
		
		AddChild(this, backgroundLayer);
		// Added to the layer rather than to the popup, so it is drawn above the dimming.
		AddChild(backgroundLayer, gradeSprite,  112, 34);
		
	}

	/**
	 * Touch-down only reaches the base; nothing closes until the finger lifts.
	 */
	@Override
	public void onTouchDown(float tX, float tY) {
		super.onTouchDown(tX, tY);

 
	}

	@Override
	public void onTouchUp(float tX, float tY) {
		// The base handler runs before the close.
		super.onTouchUp(tX, tY);	 
		// Any touch-up closes, wherever it lands. m_iButton is never set here.
		onClose();
	}

}
