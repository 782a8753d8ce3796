// Stand-in for the cocos2d-for-Android engine (org.cocos2d): a texture, here only an image path and its size.
package org.cocos2d.opengl;

public class CCTexture2D {
	private final String path;
	private final int width, height;

	public CCTexture2D(String path, int width, int height) {
		this.path = path;
		this.width = width;
		this.height = height;
	}

	public String getPath() { return path; }
	public int getWidth() { return width; }
	public int getHeight() { return height; }
}
