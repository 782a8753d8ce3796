// Stand-in for the cocos2d-for-Android engine (org.cocos2d): a layer of one colour; draws nothing.
package org.cocos2d.layers;

import org.cocos2d.types.ccColor3B;
import org.cocos2d.types.ccColor4B;

public class CCColorLayer extends CCLayer {
	public static CCColorLayer node(ccColor4B color, float w, float h) {
		CCColorLayer l = new CCColorLayer(color);
		l.setContentSize(w, h);
		return l;
	}

	protected CCColorLayer(ccColor4B color) {
		setColor(ccColor3B.ccc3(color.r, color.g, color.b));
		setOpacity(color.a);
	}
}
