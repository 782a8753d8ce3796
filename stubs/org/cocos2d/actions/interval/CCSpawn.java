// Stand-in for the cocos2d-for-Android engine (org.cocos2d): runs actions together.
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.nodes.CCNode;

public class CCSpawn extends CCIntervalAction {
	private final CCFiniteTimeAction[] actions;

	public static CCSpawn actions(CCFiniteTimeAction action1, CCFiniteTimeAction... others) {
		CCFiniteTimeAction[] all = new CCFiniteTimeAction[others.length + 1];
		all[0] = action1;
		System.arraycopy(others, 0, all, 1, others.length);
		return new CCSpawn(all);
	}

	protected CCSpawn(CCFiniteTimeAction[] all) {
		super(longest(all));
		actions = all;
	}

	private static float longest(CCFiniteTimeAction[] all) {
		float d = 0;
		for (CCFiniteTimeAction a : all) d = Math.max(d, a.getDuration());
		return d;
	}

	@Override public void startWithTarget(CCNode aTarget) {
		super.startWithTarget(aTarget);
		for (CCFiniteTimeAction a : actions) a.startWithTarget(aTarget);
	}

	@Override public void update(float t) {
		for (CCFiniteTimeAction a : actions) {
			float d = a.getDuration();
			a.update(d > 0 ? Math.min(1, t * duration / d) : 1);
		}
	}

	@Override public void stop() {
		for (CCFiniteTimeAction a : actions) a.stop();
		super.stop();
	}
}
