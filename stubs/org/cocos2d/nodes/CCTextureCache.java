// Stand-in for the cocos2d-for-Android engine (org.cocos2d): the texture cache; reads each asset image's size once.
package org.cocos2d.nodes;

import java.io.InputStream;
import java.util.HashMap;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.Log;

import org.cocos2d.opengl.CCTexture2D;

public class CCTextureCache {
	private static CCTextureCache s_shared;
	private final HashMap<String, CCTexture2D> textures = new HashMap<String, CCTexture2D>();

	public static CCTextureCache sharedTextureCache() {
		if (s_shared == null) s_shared = new CCTextureCache();
		return s_shared;
	}

	public CCTexture2D addImage(String path) {
		CCTexture2D tex = textures.get(path);
		if (tex == null) {
			BitmapFactory.Options o = new BitmapFactory.Options();
			// Only the image bounds are decoded in this stub, unlike cocos2d, which loads the
			// pixels into a GL texture. A missing asset here only logs a warning and yields a 0 by
			// 0 texture.
			o.inJustDecodeBounds = true;
			Context ctx = CCDirector.sharedDirector().getContext();
			try (InputStream in = ctx.getAssets().open(path)) {
				BitmapFactory.decodeStream(in, null, o);
			} catch (Exception e) {
				Log.w("CCTextureCache", "image not found: " + path);
			}
			tex = new CCTexture2D(path, Math.max(0, o.outWidth), Math.max(0, o.outHeight));
			textures.put(path, tex);
		}
		return tex;
	}

	public void removeTexture(CCTexture2D tex) {
		textures.values().remove(tex);
	}
}
