// Stand-in for the cocos2d-for-Android engine (org.cocos2d): the scene-graph node, its actions and its update; draws nothing.
package org.cocos2d.nodes;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class CCNode {
	public static final int kCCNodeTagInvalid = -1;

	// Nodes that hold actions or a scheduled update (cocos2d's action manager and scheduler).
	static final LinkedHashSet<CCNode> s_active = new LinkedHashSet<CCNode>();

	private CCNode parent;
	private final ArrayList<CCNode> children = new ArrayList<CCNode>();
	private int zOrder;
	private int tag = kCCNodeTagInvalid;
	private float x, y, anchorX, anchorY, width, height, scale = 1, rotation;
	private boolean visible = true, relativeAnchorPoint = true, isRunning, paused = true, scheduledUpdate;
	private final ArrayList<CCAction> actions = new ArrayList<CCAction>();

	public static CCNode node() { return new CCNode(); }

	public CCNode() {}

	// ---- tree ----
	public CCNode addChild(CCNode child) { return addChild(child, child.zOrder); }
	public CCNode addChild(CCNode child, int z) {
		// Throws on a second add; cocos2d only asserts the child has no parent.
		if (child.parent != null)
			throw new IllegalStateException("child already added");
		child.zOrder = z;
		int i = 0;
		while (i < children.size() && children.get(i).zOrder <= z) i++;
		children.add(i, child);
		child.parent = this;
		if (isRunning) child.onEnter();
		return this;
	}

	public void removeChild(CCNode child, boolean cleanup) {
		if (child == null || !children.contains(child)) return;
		detach(child, cleanup);
		children.remove(child);
	}

	public void removeAllChildren(boolean cleanup) {
		for (CCNode c : new ArrayList<CCNode>(children)) detach(c, cleanup);
		children.clear();
	}

	private void detach(CCNode child, boolean cleanup) {
		if (isRunning) child.onExit();
		if (cleanup) child.cleanup();
		child.parent = null;
	}

	public List<CCNode> getChildren() { return children; }
	public CCNode getParent() { return parent; }
	public int getTag() { return tag; }
	public void setTag(int t) { tag = t; }

	// ---- geometry ----
	public void setPosition(float px, float py) { x = px; y = py; }
	public void setPosition(CGPoint p) { x = p.x; y = p.y; }
	public CGPoint getPosition() { return CGPoint.ccp(x, y); }
	public void setAnchorPoint(float ax, float ay) { anchorX = ax; anchorY = ay; }
	public void setAnchorPoint(CGPoint p) { anchorX = p.x; anchorY = p.y; }
	public void setRelativeAnchorPoint(boolean b) { relativeAnchorPoint = b; }
	public void setContentSize(float w, float h) { width = w; height = h; }
	public void setContentSize(CGSize s) { width = s.width; height = s.height; }
	public CGSize getContentSize() { return CGSize.make(width, height); }
	public void setScale(float s) { scale = s; }
	public float getScale() { return scale; }
	public void setRotation(float r) { rotation = r; }
	public float getRotation() { return rotation; }

	// A point of the parent's space in this node's space (the inverse of cocos2d's nodeToParentTransform).
	private CGPoint fromParent(CGPoint p) {
		float ax = anchorX * width, ay = anchorY * height;
		float dx = p.x - x - (relativeAnchorPoint ? 0 : ax), dy = p.y - y - (relativeAnchorPoint ? 0 : ay);
		double r = Math.toRadians(rotation);
		float cos = (float) Math.cos(r), sin = (float) Math.sin(r);
		return CGPoint.ccp((dx * cos - dy * sin) / scale + ax, (dx * sin + dy * cos) / scale + ay);
	}

	public CGPoint convertToNodeSpace(CGPoint world) {
		ArrayList<CCNode> chain = new ArrayList<CCNode>();
		for (CCNode n = this; n != null; n = n.parent) chain.add(0, n);
		CGPoint p = world;
		for (CCNode n : chain) p = n.fromParent(p);
		return p;
	}

	// ---- look ----
	public void setVisible(boolean v) { visible = v; }
	public boolean getVisible() { return visible; }
	// Nothing is drawn, so opacity and colour are not kept.
	public void setOpacity(int o) {}
	public void setColor(ccColor3B c) {}

	// ---- life cycle ----
	public boolean isRunning() { return isRunning; }

	public void onEnter() {
		for (CCNode c : new ArrayList<CCNode>(children)) c.onEnter();
		resumeSchedulerAndActions();
		isRunning = true;
	}

	public void onExit() {
		pauseSchedulerAndActions();
		isRunning = false;
		for (CCNode c : new ArrayList<CCNode>(children)) c.onExit();
	}

	public void cleanup() {
		stopAllActions();
		unscheduleUpdate();
		for (CCNode c : new ArrayList<CCNode>(children)) c.cleanup();
	}

	// ---- actions and scheduler ----
	public CCAction runAction(CCAction action) {
		actions.add(action);
		s_active.add(this);
		action.startWithTarget(this);
		return action;
	}

	public void stopAllActions() {
		for (CCAction a : new ArrayList<CCAction>(actions)) stopAction(a);
	}

	public void stopAction(CCAction action) {
		if (actions.remove(action)) action.stop();
		forgetIfIdle();
	}

	public CCAction getActionByTag(int aTag) {
		for (CCAction a : actions) if (a.getTag() == aTag) return a;
		return null;
	}

	public void pauseSchedulerAndActions() { paused = true; }
	public void resumeSchedulerAndActions() { paused = false; }

	public void scheduleUpdate() { scheduledUpdate = true; s_active.add(this); }
	public void unscheduleUpdate() { scheduledUpdate = false; forgetIfIdle(); }

	public void update(float dt) {}

	private void forgetIfIdle() {
		if (actions.isEmpty() && !scheduledUpdate) s_active.remove(this);
	}

	// One frame: running actions first, then scheduled updates (cocos2d's action manager comes first).
	static void tick(float dt) {
		CCNode[] nodes = s_active.toArray(new CCNode[0]);
		for (CCNode n : nodes) {
			for (CCAction a : n.actions.toArray(new CCAction[0])) {
				if (n.paused || !n.actions.contains(a)) continue;
				a.step(dt);
				if (a.isDone() && n.actions.contains(a)) n.stopAction(a);
			}
		}
		for (CCNode n : nodes)
			if (n.scheduledUpdate && !n.paused) n.update(dt);
	}
}
