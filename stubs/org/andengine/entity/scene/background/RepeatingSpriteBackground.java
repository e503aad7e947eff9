// Stand-in for AndEngine's RepeatingSpriteBackground: the texture a scene's background repeats.
package org.andengine.entity.scene.background;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class RepeatingSpriteBackground {

	private final ITextureRegion mTextureRegion;

	/**
	 * Ignores camera size and scale, which AndEngine uses to tile.
	 */
	public RepeatingSpriteBackground(final float pCameraWidth, final float pCameraHeight, final ITextureRegion pTextureRegion, final float pScale, final VertexBufferObjectManager pVertexBufferObjectManager) {
		mTextureRegion = pTextureRegion;
	}
}
