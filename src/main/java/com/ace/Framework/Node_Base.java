/*
 * A plain cocos2d node with the Base_Helper layout, touch and button helpers mixed in; effects and
 * popups extend it.
 */
package com.ace.Framework;

import org.cocos2d.nodes.CCNode;

public class Node_Base extends CCNode implements Base_Helper
{
}
