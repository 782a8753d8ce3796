// Stand-in for the cocos2d-for-Android engine (org.cocos2d): makes its target visible.
package org.cocos2d.actions.instant;

import org.cocos2d.nodes.CCNode;

public class CCShow extends CCInstantAction {
	public static CCShow action() { return new CCShow(); }

	@Override public void startWithTarget(CCNode aTarget) {
		super.startWithTarget(aTarget);
		aTarget.setVisible(true);
	}
}
