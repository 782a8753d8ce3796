// Stand-in for the cocos2d-for-Android engine (org.cocos2d): a text label of the given box size; keeps only its text, draws nothing.
package org.cocos2d.nodes;

import org.cocos2d.types.CGSize;

public class CCLabel extends CCSprite {
	public enum TextAlignment { LEFT, CENTER, RIGHT }

	private String string;

	/**
	 * Alignment, font name and font size are ignored in this stub, unlike cocos2d, which renders
	 * the text with them into the label's texture.
	 */
	public static CCLabel makeLabel(String string, CGSize dimensions, TextAlignment alignment, String fontname, float fontsize) {
		return new CCLabel(string, dimensions);
	}

	protected CCLabel(String string, CGSize dimensions) {
		setContentSize(dimensions.width, dimensions.height);
		setString(string);
	}

	public void setString(CharSequence s) { string = s == null ? "" : s.toString(); }

	public String getString() { return string; }
}
