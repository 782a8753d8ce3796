// Stand-in for the cocos2d-for-Android engine (org.cocos2d): repeats an interval action until stopped.
package org.cocos2d.actions.base;

import org.cocos2d.actions.interval.CCIntervalAction;
import org.cocos2d.nodes.CCNode;

public class CCRepeatForever extends CCAction {
	private final CCIntervalAction other;

	public static CCRepeatForever action(CCIntervalAction action) { return new CCRepeatForever(action); }

	protected CCRepeatForever(CCIntervalAction action) { other = action; }

	@Override public void startWithTarget(CCNode aTarget) {
		super.startWithTarget(aTarget);
		other.startWithTarget(aTarget);
	}

	@Override public void step(float dt) {
		other.step(dt);
		if (other.isDone()) {
			// The overshoot carries into the next round; in cocos2d the restarted first tick drops
			// it.
			float diff = other.getElapsed() - other.getDuration();
			other.startWithTarget(target);
			other.step(0);
			other.step(diff);
		}
	}

	@Override public void stop() {
		other.stop();
		super.stop();
	}

	@Override public boolean isDone() { return false; }
}
