// Stand-in for AndEngine's Color: the colours and packed ARGB ints that the game uses.
package org.andengine.util.adt.color;

/**
 * Holds no alpha and exposes no getters or setters, unlike AndEngine's Color.
 */
public class Color {

	public static final Color WHITE = new Color(1, 1, 1);
	public static final Color RED = new Color(1, 0, 0);
	public static final Color GREEN = new Color(0, 1, 0);
	public static final Color BLUE = new Color(0, 0, 1);
	public static final Color CYAN = new Color(0, 1, 1);
	public static final Color YELLOW = new Color(1, 1, 0);
	public static final Color PINK = new Color(1, 0.5f, 0.5f);

	public static final int WHITE_ARGB_PACKED_INT = 0xFFFFFFFF;
	public static final int BLACK_ARGB_PACKED_INT = 0xFF000000;
	public static final int RED_ARGB_PACKED_INT = 0xFFFF0000;

	private final float mRed;
	private final float mGreen;
	private final float mBlue;

	public Color(final float pRed, final float pGreen, final float pBlue) {
		mRed = pRed;
		mGreen = pGreen;
		mBlue = pBlue;
	}
}
