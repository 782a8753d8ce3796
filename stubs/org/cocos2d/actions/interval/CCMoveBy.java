// Stand-in for the cocos2d-for-Android engine (org.cocos2d): moves its target by an offset.
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

public class CCMoveBy extends CCMoveTo {
	public static CCMoveBy action(float t, CGPoint pos) { return new CCMoveBy(t, pos); }

	protected CCMoveBy(float t, CGPoint pos) {
		super(t, pos);
		delta = CGPoint.ccp(pos.x, pos.y);
	}

	@Override public void startWithTarget(CCNode aTarget) {
		CGPoint d = delta;
		super.startWithTarget(aTarget);
		delta = d;
	}
}
