/*
 * Static cocos2d helpers: y conversion between top-left layouts and cocos2d's bottom-up axis,
 * point-in-box tests, a pulsing action, removal, and recursive pause and resume of a node tree.
 */
package com.ace.Manager;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class Cocos2dManager
{
	/** A top-left based y inside the parent as a cocos2d y (from the parent's bottom). */
	public static float ConvertY(CCNode parent, float y)
	{
		// Example: in a parent 800 high, y 100 becomes 700.
		return parent.getContentSize().height - y;
	}

	/** Whether the GL point lies in the node's box, in world space with every scale applied. */
	public static boolean TouchCheck(CCNode node, float x, float y)
	{
		CGPoint point = node.convertToNodeSpace(CGPoint.ccp(x, y));
		CGSize size = node.getContentSize();
		// Points on the edges count as inside the box.
		return point.x >= 0 && point.y >= 0 && point.x <= size.width && point.y <= size.height;
	}

	/** Shrinks by fScale over fDuration and grows back, forever. */
	public static CCRepeatForever MakeActionScaleDownUpForever(float fDuration, float fScale)
	{
		// The scales are absolute, so a node at scale 2 jumps to values based on 1.0; for example,
		// (0.5, 0.1) goes to 0.9 and back to 1.0, each over 0.5 s.
		return CCRepeatForever.action(CCSequence.actions(
				CCScaleTo.action(fDuration, 1.0f - fScale),
				CCScaleTo.action(fDuration, 1.0f)));
	}

	/** Takes the node off its parent and stops its actions and updates. */
	public static void Remove(CCNode node)
	{
		// Nothing happens for a node without a parent.
		if(node.getParent() != null)
			node.getParent().removeChild(node, true);
	}

	public static void PauseAll(CCNode node)
	{
		node.pauseSchedulerAndActions();
		// Children may be null for a node that never had any, hence the check before recursing.
		if(node.getChildren() != null)
			for(CCNode child : node.getChildren())
				PauseAll(child);
	}

	public static void ResumeAll(CCNode node)
	{
		node.resumeSchedulerAndActions();
		if(node.getChildren() != null)
			for(CCNode child : node.getChildren())
				ResumeAll(child);
	}
}
