// Stand-in for the cocos2d-for-Android engine (org.cocos2d): moves its target to a position.
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

public class CCMoveTo extends CCIntervalAction {
	protected CGPoint endPosition, startPosition, delta;

	public static CCMoveTo action(float t, CGPoint pos) { return new CCMoveTo(t, pos); }
	public static CCMoveTo action(float t, float x, float y) { return new CCMoveTo(t, CGPoint.ccp(x, y)); }

	protected CCMoveTo(float t, CGPoint pos) {
		super(t);
		endPosition = CGPoint.ccp(pos.x, pos.y);
	}

	@Override public void startWithTarget(CCNode aTarget) {
		super.startWithTarget(aTarget);
		startPosition = aTarget.getPosition();
		delta = CGPoint.ccp(endPosition.x - startPosition.x, endPosition.y - startPosition.y);
	}

	@Override public void update(float t) {
		target.setPosition(startPosition.x + delta.x * t, startPosition.y + delta.y * t);
	}
}
