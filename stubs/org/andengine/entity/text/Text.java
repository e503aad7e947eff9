// Stand-in for AndEngine's Text: it draws nothing. Its lines are its text split at line breaks,
// and its size is measured from its font's size: each character 0.6 of it wide, each line as
// high as the font. Words are not wrapped. It has room for the characters given at its start, or
// for the maximum given, and a longer text fails as on a device.
package org.andengine.entity.text;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.align.HorizontalAlign;

public class Text extends Entity {

	private final Font mFont;
	private final int mCharactersMaximum;
	private final TextOptions mTextOptions;
	private final ArrayList<CharSequence> mLines = new ArrayList<CharSequence>();

	public Text(final float pX, final float pY, final Font pFont, final CharSequence pText, final VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pFont, pText, pText.length(), pVertexBufferObjectManager);
	}

	public Text(final float pX, final float pY, final Font pFont, final CharSequence pText, final int pCharactersMaximum, final VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pFont, pText, pCharactersMaximum, new TextOptions(HorizontalAlign.LEFT));
	}

	public Text(final float pX, final float pY, final Font pFont, final CharSequence pText, final TextOptions pTextOptions, final VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pFont, pText, pText.length(), pTextOptions);
	}

	private Text(final float pX, final float pY, final Font pFont, final CharSequence pText, final int pCharactersMaximum, final TextOptions pTextOptions) {
		super(pX, pY, 0, 0);
		mFont = pFont;
		mCharactersMaximum = pCharactersMaximum;
		mTextOptions = pTextOptions;
		setText(pText);
	}

	public void setText(final CharSequence pText) {
		if (pText.length() > mCharactersMaximum) {
			throw new IllegalArgumentException("'" + pText + "' has more than " + mCharactersMaximum + " characters");
		}
		mLines.clear();
		int longestLine = 0;
		for (final String line : pText.toString().split("\n", -1)) {
			mLines.add(line);
			longestLine = Math.max(longestLine, line.length());
		}
		setSize(longestLine * mFont.getLineHeight() * 0.6f, mLines.size() * mFont.getLineHeight());
	}

	public ArrayList<CharSequence> getLines() {
		return mLines;
	}
}
