// Stand-in for the cocos2d-for-Android engine (org.cocos2d): an action spread over its duration.
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.nodes.CCNode;

public abstract class CCIntervalAction extends CCFiniteTimeAction {
	protected float elapsed;
	private boolean firstTick;

	protected CCIntervalAction(float d) { duration = d; }

	public float getElapsed() { return elapsed; }

	@Override public void startWithTarget(CCNode aTarget) {
		super.startWithTarget(aTarget);
		elapsed = 0;
		firstTick = true;
	}

	@Override public boolean isDone() { return elapsed >= duration; }

	@Override public void step(float dt) {
		if (firstTick) {
			firstTick = false;
			elapsed = 0;
		} else
			elapsed += dt;
		// Zero duration updates to 1 here; cocos2d's first tick updates it to 0.
		update(duration > 0 ? Math.min(1, elapsed / duration) : 1);
	}
}
