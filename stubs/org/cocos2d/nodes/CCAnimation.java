// Stand-in for the cocos2d-for-Android engine (org.cocos2d): a named list of animation frames.
package org.cocos2d.nodes;

import java.util.ArrayList;

import org.cocos2d.opengl.CCTexture2D;

public class CCAnimation {
	private final ArrayList<CCTexture2D> frames = new ArrayList<CCTexture2D>();

	public static CCAnimation animation(String name) { return new CCAnimation(name); }

	/**
	 * The name is dropped in this stub, unlike cocos2d, whose animation keeps its name.
	 */
	protected CCAnimation(String name) {}

	public void addFrame(String path) { frames.add(CCTextureCache.sharedTextureCache().addImage(path)); }
	public void addFrame(CCTexture2D tex) { frames.add(tex); }

	public ArrayList<CCTexture2D> frames() { return frames; }
}
