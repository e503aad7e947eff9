/*
 * Builds and loads AndEngine fonts for the activity's font and texture managers. getFont makes a
 * stroked font from a bundled asset file, and getDefaultFont makes a plain one from the system
 * typeface. Both can pre-render a given set of characters before loading, so the returned font is
 * ready to draw.
 */
package com.belvevex.puzzle15.manager;

import android.graphics.Typeface;

import com.belvevex.puzzle15.MainActivity;

import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.util.adt.color.Color;

public class MyFontFactory {

	public enum FONT_TYPE {
		TEXT
	}
	private MainActivity main;
	public MyFontFactory(final MainActivity main){
		this.main=main;
	}
	public Font getFont(final FONT_TYPE type, float size, final int color, final String prepareLetters) {
		Font font = null;
		switch (type) {
			case TEXT:
				final String nomeFileFont = "RoundsBlack.otf";
				// The texture atlas is 512x256, and the black outline width scales with the size,
				// e.g. size 128 gives a stroke of 2.56.
				font = FontFactory.createStrokeFromAsset(main.getFontManager(), main.getTextureManager()
					, 512, 256, main.getAssets(), nomeFileFont, size, true, color, size * 0.02f, Color.BLACK_ARGB_PACKED_INT);
				break;
			default:
				break;
		}
		if (prepareLetters != null && prepareLetters.length() > 0) {
			font.prepareLetters(prepareLetters.toCharArray());
		}
		font.load();
		return font;
	}
	
	/**
	 * Carica un font di default
	 */
	public Font getDefaultFont(float size, String prepareLetters) {
		Font font = null;
		font = FontFactory.create(main.getFontManager(), main.getTextureManager()
			, 256, 256, Typeface.create(Typeface.DEFAULT, Typeface.NORMAL), size);
		if (prepareLetters != null && prepareLetters.length() > 0) {
			font.prepareLetters(prepareLetters.toCharArray());
		}
		font.load();
		return font;
	}
}
