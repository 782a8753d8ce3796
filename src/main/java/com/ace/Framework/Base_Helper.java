/*
 * Default methods that any cocos2d node class can mix in to build sprites, labels and colour
 * layers, and to place children in a top-left, y-down layout. Placement goes AddChild or
 * AddChildCenter, then AddChildAnchored, then SetPosition, then Cocos2dManager.ConvertY, which
 * flips y against the parent's height, so a node must be added before it is positioned. The touch
 * helpers test boxes in GL coordinates, and the button effect tags its action so that repeated
 * presses don't stack.
 */
package com.ace.Framework;

import com.ace.Assist.AceHelper;
import com.ace.Manager.Cocos2dManager;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;
import org.cocos2d.types.ccColor4B;

/**
 * Helpers shared by Scene_Base and Node_Base (and so by popups and effects). Positions given to
 * AddChild, AddChildCenter and SetPosition are top-left based with y going down inside the parent.
 */
public interface Base_Helper
{
	ccColor3B ccWHITE3 = ccColor3B.ccWHITE;
	ccColor4B ccBLACK4 = ccColor4B.ccc4(0, 0, 0, 255);

	CCLabel.TextAlignment LEFT = CCLabel.TextAlignment.LEFT;
	CCLabel.TextAlignment CENTER = CCLabel.TextAlignment.CENTER;
	CCLabel.TextAlignment RIGHT = CCLabel.TextAlignment.RIGHT;

	/**
	 * Tag of the press action, so ButtonDownEffect can tell whether one is still running on a
	 * node.
	 */
	int TAG_BUTTON_PRESS = 0x7A11;

	default ccColor3B ccc3(int r, int g, int b) { return ccColor3B.ccc3(r, g, b); }
	default ccColor4B ccc4(int r, int g, int b, int a) { return ccColor4B.ccc4(r, g, b, a); }

	default CCSprite MakeSprite(String path)
	{
		return CCSprite.sprite(path);
	}

	default CCLabel MakeLabel(String text, float w, float h, CCLabel.TextAlignment align, float fontSize, ccColor3B color)
	{
		// The w by h box bounds the text, and the alignment applies inside that box.
		CCLabel label = CCLabel.makeLabel(text, CGSize.make(w, h), align, "DroidSans", fontSize);
		label.setColor(color);
		return label;
	}

	default CCNode MakeNode(float w, float h)
	{
		CCNode node = CCNode.node();
		node.setContentSize(CGSize.make(w, h));
		return node;
	}

	/** A full-screen layer of the colour with the given opacity. */
	default CCColorLayer MakeColorLayer(ccColor4B color, int alpha)
	{
		// Reads the screen size from AceHelper as it is at the moment of the call.
		return MakeColorLayer(color, AceHelper.SCREEN_WIDTH, AceHelper.SCREEN_HEIGHT, alpha);
	}

	default CCColorLayer MakeColorLayer(ccColor4B color, float w, float h)
	{
		return CCColorLayer.node(color, w, h);
	}

	default CCColorLayer MakeColorLayer(ccColor4B color, float w, float h, int alpha)
	{
		CCColorLayer layer = CCColorLayer.node(color, w, h);
		layer.setOpacity(alpha);
		return layer;
	}

	default <T extends CCNode> T AddChild(CCNode parent, T node)
	{
		return AddChild(parent, node, 0, 0);
	}

	default <T extends CCNode> T AddChild(CCNode parent, T node, float x, float y)
	{
		// Anchor (0, 1) is the node's top-left corner, so (x, y) names where that corner sits.
		return AddChildAnchored(parent, node, 0, 1, x, y);
	}

	default CCSprite AddChild(CCNode parent, String path)
	{
		return AddChild(parent, MakeSprite(path), 0, 0);
	}

	default CCSprite AddChild(CCNode parent, String path, float x, float y)
	{
		return AddChild(parent, MakeSprite(path), x, y);
	}

	/** Puts the node's centre at the top-left based point (x, y) of the parent. */
	default <T extends CCNode> T AddChildCenter(CCNode parent, T node, float x, float y)
	{
		return AddChildAnchored(parent, node, 0.5f, 0.5f, x, y);
	}

	/** Adds the node with the given anchor at the top-left based point (x, y) of the parent. */
	private <T extends CCNode> T AddChildAnchored(CCNode parent, T node, float ax, float ay, float x, float y)
	{
		// Added first because SetPosition reads the parent's height through getParent.
		parent.addChild(node);
		// Without this, node types created with relative anchoring off would be placed as if their
		// anchor were the bottom-left corner.
		node.setRelativeAnchorPoint(true);
		node.setAnchorPoint(CGPoint.ccp(ax, ay));
		SetPosition(node, x, y);
		return node;
	}

	default CCSprite AddChildCenter(CCNode parent, String path, float x, float y)
	{
		return AddChildCenter(parent, MakeSprite(path), x, y);
	}

	/** Moves a node that already has a parent; its anchor stays as it is. */
	default void SetPosition(CCNode node, float x, float y)
	{
		// Example: in an 800-high parent, y 100 becomes 700, and with anchor (0, 1) the node's top
		// edge then sits 100 below the parent's top. The node must already have a parent, because
		// the parent's height is read.
		node.setPosition(CGPoint.ccp(x, Cocos2dManager.ConvertY(node.getParent(), y)));
	}

	default void ChangeSpriteTexture(CCSprite sprite, String path)
	{
		// The texture cache returns the texture it already holds for a path, so switching back and
		// forth doesn't load the file again.
		sprite.setTexture(CCTextureCache.sharedTextureCache().addImage(path));
	}

	/**
	 * Hit test of the node's box (x, y in GL coordinates). The node itself may be hidden (the main
	 * menu's unselected options are), but a hidden parent makes it untouchable.
	 */
	default boolean TouchDownCheck(CCNode node, float x, float y)
	{
		// Climbs to the root, and any invisible ancestor rejects the touch before the box is
		// tested.
		for(CCNode parent = node.getParent(); parent != null; parent = parent.getParent())
		{
			if(!parent.getVisible())
				return false;
		}
		return Cocos2dManager.TouchCheck(node, x, y);
	}

	default void ButtonDownEffect(CCNode node, boolean bSound)
	{
		ButtonDownEffect(node, bSound ? AceHelper.m_iButtonSoundResID : 0);
	}

	/** A pressed button's effect: a short shrink and back, then the sound (0: none). */
	default void ButtonDownEffect(CCNode node, int iSoundResID)
	{
		// Only when no press action is running: a second one started mid-shrink would read the
		// shrunken scale as its base and leave the node at 0.9 of it.
		if(node.getActionByTag(TAG_BUTTON_PRESS) == null)
		{
			float fScale = node.getScale();
			// Example: at scale 1.0 the node goes to 0.9 in 0.05 s and back to 1.0 in another 0.05
			// s.
			CCAction action = CCSequence.actions(CCScaleTo.action(0.05f, fScale * 0.9f), CCScaleTo.action(0.05f, fScale));
			action.setTag(TAG_BUTTON_PRESS);
			node.runAction(action);
		}
		// The sound plays on every press, even when the shrink was skipped; PlayEffect ignores 0
		// and follows the effect setting.
		Sound.PlayEffect(iSoundResID);
	}
}
