// Stand-in for the cocos2d-for-Android engine (org.cocos2d): waits its duration.
package org.cocos2d.actions.interval;

public class CCDelayTime extends CCIntervalAction {
	public static CCDelayTime action(float d) { return new CCDelayTime(d); }

	protected CCDelayTime(float d) { super(d); }
}
