// Stand-in for the cocos2d-for-Android engine (org.cocos2d): a layer of one colour; draws nothing, so only its size is kept.
package org.cocos2d.layers;

import org.cocos2d.types.ccColor4B;

public class CCColorLayer extends CCLayer {
	/**
	 * The colour argument is ignored in this stub, unlike cocos2d, whose colour layer keeps its
	 * colour and fills its area with it.
	 */
	public static CCColorLayer node(ccColor4B color, float w, float h) {
		CCColorLayer l = new CCColorLayer();
		l.setContentSize(w, h);
		return l;
	}
}
