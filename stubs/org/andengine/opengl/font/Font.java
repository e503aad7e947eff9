// Stand-in for AndEngine's Font: a typeface at a size; it renders no letters.
package org.andengine.opengl.font;

import android.graphics.Typeface;

public class Font {

	private final Typeface mTypeface;
	private final float mSize;

	Font(final Typeface pTypeface, final float pSize) {
		mTypeface = pTypeface;
		mSize = pSize;
	}

	public float getLineHeight() {
		return mSize;
	}

	public void prepareLetters(final char... pCharacters) {
	}

	public void load() {
	}
}
