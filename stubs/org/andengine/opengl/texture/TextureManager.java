// Stand-in for AndEngine's TextureManager: the engine's texture manager; it keeps the textures and
// fonts that are loaded, as the memory they would hold on the device.
package org.andengine.opengl.texture;

import java.util.HashSet;
import java.util.Set;

public class TextureManager {

	private final Set<Object> mTexturesLoaded = new HashSet<Object>();

	public boolean loadTexture(final Object pTexture) {
		return mTexturesLoaded.add(pTexture);
	}

	public boolean unloadTexture(final Object pTexture) {
		return mTexturesLoaded.remove(pTexture);
	}
}
