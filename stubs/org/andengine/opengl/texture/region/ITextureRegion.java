// Stand-in for AndEngine's ITextureRegion: an image's place in a texture atlas, of its pixel size.
package org.andengine.opengl.texture.region;

public interface ITextureRegion {
	float getWidth();

	float getHeight();
}
