// Stand-in for the obfuscated cocos2d engine (no registry serves it): the texture cache. A texture is
// known by the size of its image in the app's assets.
package org.cocos2d.e;

import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public final class m {
	private static final m shared = new m();
	private final Map<String, org.cocos2d.opengl.c> textures = new HashMap<>();

	public static m a() {
		return shared;
	}

	public org.cocos2d.opengl.c a(String file) {
		org.cocos2d.opengl.c texture = textures.get(file);
		if (texture == null) {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			try (InputStream in = c.g().b().getAssets().open(file)) {
				BitmapFactory.decodeStream(in, null, options);
			} catch (IOException ex) {
				throw new IllegalStateException("missing asset " + file, ex);
			}
			texture = new org.cocos2d.opengl.c(new org.cocos2d.h.e(options.outWidth, options.outHeight));
			textures.put(file, texture);
		}
		return texture;
	}
}
