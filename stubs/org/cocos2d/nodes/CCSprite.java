// Stand-in for the cocos2d-for-Android engine (org.cocos2d): a sprite whose content size is its image's size; draws nothing.
package org.cocos2d.nodes;

import org.cocos2d.opengl.CCTexture2D;

public class CCSprite extends CCNode {
	private CCTexture2D texture;

	public static CCSprite sprite(String path) { return new CCSprite(CCTextureCache.sharedTextureCache().addImage(path)); }
	public static CCSprite sprite(CCTexture2D tex) { return new CCSprite(tex); }

	public CCSprite() { setAnchorPoint(0.5f, 0.5f); }

	public CCSprite(CCTexture2D tex) {
		this();
		setTexture(tex);
	}

	public void setTexture(CCTexture2D tex) {
		texture = tex;
		setContentSize(tex.getWidth(), tex.getHeight());
	}

	public CCTexture2D getTexture() { return texture; }
}
