// Stand-in for the cocos2d-for-Android engine (org.cocos2d): the fade-in; nothing is drawn, so it only lasts its duration.
package org.cocos2d.actions.interval;

public class CCFadeIn extends CCIntervalAction {
	/**
	 * Opacity never changes in this stub, unlike cocos2d's fade.
	 */
	public static CCFadeIn action(float t) { return new CCFadeIn(t); }

	protected CCFadeIn(float t) { super(t); }
}
