// Stand-in for the cocos2d-for-Android engine (org.cocos2d): the screen-sized root of a scene.
package org.cocos2d.layers;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGSize;

public class CCScene extends CCNode {
	public static CCScene node() { return new CCScene(); }

	public CCScene() {
		CGSize s = CCDirector.sharedDirector().winSize();
		setRelativeAnchorPoint(false);
		setContentSize(s.width, s.height);
	}
}
