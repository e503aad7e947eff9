// Stand-in for AndEngine's BlackPawnTextureAtlasBuilder: places the regions in rows, left to
// right, with the given border, spacing and padding, and fails when one does not fit.
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.List;

import org.andengine.opengl.texture.region.ITextureRegion;

/**
 * Fills shelf rows in list order and sets no region positions, whereas AndEngine's builder places
 * regions by splitting free space in a binary tree.
 */
public class BlackPawnTextureAtlasBuilder<T, A> implements ITextureAtlasBuilder<T, A> {

	private final int mBorderSpacing;
	private final int mInnerSpacing;
	private final int mPadding;

	public BlackPawnTextureAtlasBuilder(final int pBorderSpacing, final int pInnerSpacing, final int pPadding) {
		mBorderSpacing = pBorderSpacing;
		mInnerSpacing = pInnerSpacing;
		mPadding = pPadding;
	}

	@Override
	public void build(final int pWidth, final int pHeight, final List<ITextureRegion> pTextureRegions) throws TextureAtlasBuilderException {
		float x = mBorderSpacing;
		float y = mBorderSpacing;
		float rowHeight = 0;
		for (final ITextureRegion textureRegion : pTextureRegions) {
			final float width = textureRegion.getWidth() + 2 * mPadding;
			final float height = textureRegion.getHeight() + 2 * mPadding;
			if (x + width > pWidth - mBorderSpacing) {
				x = mBorderSpacing;
				y += rowHeight + mInnerSpacing;
				rowHeight = 0;
			}
			if (x + width > pWidth - mBorderSpacing || y + height > pHeight - mBorderSpacing) {
				throw new TextureAtlasBuilderException("A region of " + width + "x" + height + " does not fit in the " + pWidth + "x" + pHeight + " atlas.");
			}
			x += width + mInnerSpacing;
			rowHeight = Math.max(rowHeight, height);
		}
	}
}
