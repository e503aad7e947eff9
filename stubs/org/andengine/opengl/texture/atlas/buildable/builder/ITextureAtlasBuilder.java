// Stand-in for AndEngine's ITextureAtlasBuilder: places an atlas's regions, or fails.
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.List;

import org.andengine.opengl.texture.region.ITextureRegion;

public interface ITextureAtlasBuilder<T, A> {

	void build(int pWidth, int pHeight, List<ITextureRegion> pTextureRegions) throws TextureAtlasBuilderException;

	class TextureAtlasBuilderException extends Exception {
		public TextureAtlasBuilderException(final String pMessage) {
			super(pMessage);
		}
	}
}
