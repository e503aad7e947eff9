// Stand-in for AndEngine's TextureOptions: how a texture would be filtered and wrapped.
package org.andengine.opengl.texture;

public enum TextureOptions {
	BILINEAR, REPEATING_BILINEAR
}
