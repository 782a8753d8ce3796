// Stand-in for the cocos2d-for-Android engine (org.cocos2d): a screen-sized layer that may receive touches.
package org.cocos2d.layers;

import android.view.MotionEvent;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGSize;

public class CCLayer extends CCNode {
	private boolean isTouchEnabled;

	public CCLayer() {
		CGSize s = CCDirector.sharedDirector().winSize();
		setRelativeAnchorPoint(false);
		setContentSize(s.width, s.height);
	}

	/**
	 * Only the flag is stored in this stub, unlike cocos2d, which registers the layer with its
	 * touch dispatcher when it is running; here CCGLSurfaceView finds touch-enabled layers by
	 * walking the running scene on each event.
	 */
	public void setIsTouchEnabled(boolean enabled) { isTouchEnabled = enabled; }
	public boolean isTouchEnabled() { return isTouchEnabled; }

	public boolean ccTouchesBegan(MotionEvent event) { return false; }
	public boolean ccTouchesMoved(MotionEvent event) { return false; }
	public boolean ccTouchesEnded(MotionEvent event) { return false; }
}
