// Stand-in for the cocos2d-for-Android engine (org.cocos2d): a text label; keeps its text, box, alignment, font and colour; draws nothing.
package org.cocos2d.nodes;

import org.cocos2d.types.CGSize;

public class CCLabel extends CCSprite {
	public enum TextAlignment { LEFT, CENTER, RIGHT }

	private String string;
	private final CGSize dimensions;
	private final TextAlignment alignment;
	private final String fontName;
	private final float fontSize;

	public static CCLabel makeLabel(String string, CGSize dimensions, TextAlignment alignment, String fontname, float fontsize) {
		return new CCLabel(string, dimensions, alignment, fontname, fontsize);
	}

	protected CCLabel(String string, CGSize dimensions, TextAlignment alignment, String fontname, float fontsize) {
		this.dimensions = dimensions;
		this.alignment = alignment;
		fontName = fontname;
		fontSize = fontsize;
		setContentSize(dimensions.width, dimensions.height);
		setString(string);
	}

	public void setString(CharSequence s) { string = s == null ? "" : s.toString(); }

	public String getString() { return string; }
}
