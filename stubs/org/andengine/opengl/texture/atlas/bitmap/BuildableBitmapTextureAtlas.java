// Stand-in for AndEngine's BuildableBitmapTextureAtlas: the regions to be packed into one texture
// of the given size; building places them or fails, loading and unloading tell the texture manager.
package org.andengine.opengl.texture.atlas.bitmap;

import java.util.ArrayList;
import java.util.List;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;

/**
 * Regions keep only a size, and build only checks the fit, unlike AndEngine's atlas, which places
 * each region and uploads the texture when loaded.
 */
public class BuildableBitmapTextureAtlas {

	private final TextureManager mTextureManager;
	private final int mWidth;
	private final int mHeight;
	private final TextureOptions mTextureOptions;
	private final List<ITextureRegion> mTextureRegions = new ArrayList<ITextureRegion>();

	public BuildableBitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
		mTextureManager = pTextureManager;
		mWidth = pWidth;
		mHeight = pHeight;
		mTextureOptions = pTextureOptions;
	}

	ITextureRegion addTextureRegion(final float pWidth, final float pHeight) {
		final ITextureRegion textureRegion = new ITextureRegion() {
			@Override
			public float getWidth() {
				return pWidth;
			}

			@Override
			public float getHeight() {
				return pHeight;
			}
		};
		mTextureRegions.add(textureRegion);
		return textureRegion;
	}

	public void build(final ITextureAtlasBuilder<?, ?> pTextureAtlasBuilder) throws ITextureAtlasBuilder.TextureAtlasBuilderException {
		pTextureAtlasBuilder.build(mWidth, mHeight, mTextureRegions);
	}

	public void load() {
		mTextureManager.loadTexture(this);
	}

	public void unload() {
		mTextureManager.unloadTexture(this);
	}
}
