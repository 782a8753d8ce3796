// Stand-in for the cocos2d-for-Android engine (org.cocos2d): scales its target to a factor.
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCNode;

public class CCScaleTo extends CCIntervalAction {
	private final float endScale;
	private float startScale;

	public static CCScaleTo action(float t, float s) { return new CCScaleTo(t, s); }

	protected CCScaleTo(float t, float s) {
		super(t);
		endScale = s;
	}

	@Override public void startWithTarget(CCNode aTarget) {
		super.startWithTarget(aTarget);
		startScale = aTarget.getScale();
	}

	@Override public void update(float t) { target.setScale(startScale + (endScale - startScale) * t); }
}
