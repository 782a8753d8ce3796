// Stand-in for the cocos2d-for-Android engine (org.cocos2d): a size.
package org.cocos2d.types;

public class CGSize {
	public float width, height;

	public CGSize(float w, float h) { width = w; height = h; }

	public static CGSize make(float w, float h) { return new CGSize(w, h); }
}
