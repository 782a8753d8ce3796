// Stand-in for the cocos2d-for-Android engine (org.cocos2d): an action done at once.
package org.cocos2d.actions.instant;

import org.cocos2d.actions.base.CCFiniteTimeAction;

public abstract class CCInstantAction extends CCFiniteTimeAction {
	@Override public boolean isDone() { return true; }
	@Override public void step(float dt) { update(1); }
}
