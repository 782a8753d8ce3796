// Stand-in for the cocos2d-for-Android engine (org.cocos2d): the base of all actions.
package org.cocos2d.actions.base;

import org.cocos2d.nodes.CCNode;

public abstract class CCAction {
	protected CCNode target;
	private int tag = -1;

	public void startWithTarget(CCNode aTarget) { target = aTarget; }
	public void stop() { target = null; }
	public boolean isDone() { return true; }
	public abstract void step(float dt);
	public void update(float t) {}

	public int getTag() { return tag; }
	public void setTag(int t) { tag = t; }
}
