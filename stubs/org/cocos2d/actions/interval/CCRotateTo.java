// Stand-in for the cocos2d-for-Android engine (org.cocos2d): turns its target to an angle the short way.
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCNode;

public class CCRotateTo extends CCIntervalAction {
	private final float dstAngle;
	private float startAngle, diffAngle;

	public static CCRotateTo action(float t, float a) { return new CCRotateTo(t, a); }

	protected CCRotateTo(float t, float a) {
		super(t);
		dstAngle = a;
	}

	@Override public void startWithTarget(CCNode aTarget) {
		super.startWithTarget(aTarget);
		startAngle = aTarget.getRotation() % 360;
		diffAngle = dstAngle - startAngle;
		if (diffAngle > 180) diffAngle -= 360;
		if (diffAngle < -180) diffAngle += 360;
	}

	@Override public void update(float t) { target.setRotation(startAngle + diffAngle * t); }
}
