// Stand-in for the cocos2d-for-Android engine (org.cocos2d): the GL view, here a plain View that passes touches to the running scene's touch-enabled layers.
package org.cocos2d.opengl;

import java.util.ArrayList;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;

public class CCGLSurfaceView extends View {
	public CCGLSurfaceView(Context context) { super(context); }

	@Override public boolean onTouchEvent(MotionEvent event) {
		CCNode scene = CCDirector.sharedDirector().getRunningScene();
		if (scene == null) return true;
		ArrayList<CCLayer> layers = new ArrayList<CCLayer>();
		collect(scene, layers);
		for (CCLayer l : layers) {
			if (!l.isRunning()) continue;
			boolean swallowed;
			switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN: swallowed = l.ccTouchesBegan(event); break;
			case MotionEvent.ACTION_MOVE: swallowed = l.ccTouchesMoved(event); break;
			case MotionEvent.ACTION_UP: swallowed = l.ccTouchesEnded(event); break;
			// Cancel and extra-pointer events reach no layer in this stub, unlike cocos2d, which
			// passes a cancelled gesture to the layers' ccTouchesCancelled.
			default: return true;
			}
			if (swallowed) break;
		}
		return true;
	}

	private static void collect(CCNode node, ArrayList<CCLayer> out) {
		if (node instanceof CCLayer && ((CCLayer) node).isTouchEnabled()) out.add((CCLayer) node);
		for (CCNode c : node.getChildren()) collect(c, out);
	}
}
