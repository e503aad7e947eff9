// Stand-in for AndEngine's Font: a typeface at a size; it renders no letters, and loading and
// unloading tell the texture manager.
package org.andengine.opengl.font;

import android.graphics.Typeface;

import org.andengine.opengl.texture.TextureManager;

public class Font {

	private final TextureManager mTextureManager;
	private final Typeface mTypeface;
	private final float mSize;

	Font(final TextureManager pTextureManager, final Typeface pTypeface, final float pSize) {
		mTextureManager = pTextureManager;
		mTypeface = pTypeface;
		mSize = pSize;
	}

	/**
	 * The font size itself; AndEngine's Font measures the line height from the typeface's metrics.
	 */
	public float getLineHeight() {
		return mSize;
	}

	public void prepareLetters(final char... pCharacters) {
	}

	public void load() {
		mTextureManager.loadTexture(this);
	}

	public void unload() {
		mTextureManager.unloadTexture(this);
	}
}
