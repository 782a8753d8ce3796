// Stand-in for the cocos2d-for-Android engine (org.cocos2d): scales its target to a factor.
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCNode;

public class CCScaleTo extends CCIntervalAction {
	private final float endScaleX, endScaleY;
	private float startScaleX, startScaleY;

	public static CCScaleTo action(float t, float s) { return new CCScaleTo(t, s, s); }

	protected CCScaleTo(float t, float sx, float sy) {
		super(t);
		endScaleX = sx;
		endScaleY = sy;
	}

	@Override public void startWithTarget(CCNode aTarget) {
		super.startWithTarget(aTarget);
		startScaleX = aTarget.getScaleX();
		startScaleY = aTarget.getScaleY();
	}

	@Override public void update(float t) {
		target.setScaleX(startScaleX + (endScaleX - startScaleX) * t);
		target.setScaleY(startScaleY + (endScaleY - startScaleY) * t);
	}
}
