// Stand-in for the cocos2d-for-Android engine (org.cocos2d): runs actions one after another.
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.nodes.CCNode;

public class CCSequence extends CCIntervalAction {
	private final CCFiniteTimeAction[] actions;
	private int last;

	public static CCSequence actions(CCFiniteTimeAction action1, CCFiniteTimeAction... others) {
		CCFiniteTimeAction[] all = new CCFiniteTimeAction[others.length + 1];
		all[0] = action1;
		System.arraycopy(others, 0, all, 1, others.length);
		return new CCSequence(all);
	}

	protected CCSequence(CCFiniteTimeAction[] all) {
		super(total(all));
		actions = all;
	}

	private static float total(CCFiniteTimeAction[] all) {
		float d = 0;
		for (CCFiniteTimeAction a : all) d += a.getDuration();
		return d;
	}

	@Override public void startWithTarget(CCNode aTarget) {
		super.startWithTarget(aTarget);
		last = -1;
	}

	// Every action before the one due at time t is finished (started, updated to 1, stopped) in order.
	@Override public void update(float t) {
		float e = t * duration, start = 0;
		int found = 0;
		while (found < actions.length - 1 && e >= start + actions[found].getDuration()) {
			start += actions[found].getDuration();
			found++;
		}
		while (last < found) {
			if (last >= 0) {
				actions[last].update(1);
				actions[last].stop();
			}
			last++;
			actions[last].startWithTarget(target);
		}
		float d = actions[found].getDuration();
		actions[found].update(d > 0 ? Math.min(1, (e - start) / d) : 1);
	}

	@Override public void stop() {
		if (last >= 0 && last < actions.length) actions[last].stop();
		last = actions.length;
		super.stop();
	}
}
