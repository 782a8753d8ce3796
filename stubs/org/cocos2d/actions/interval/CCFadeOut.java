// Stand-in for the cocos2d-for-Android engine (org.cocos2d): the fade-out; nothing is drawn, so it only lasts its duration.
package org.cocos2d.actions.interval;

public class CCFadeOut extends CCIntervalAction {
	/**
	 * Opacity never changes in this stub, unlike cocos2d's fade.
	 */
	public static CCFadeOut action(float t) { return new CCFadeOut(t); }

	protected CCFadeOut(float t) { super(t); }
}
