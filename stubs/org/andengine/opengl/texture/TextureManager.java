// Stand-in for AndEngine's TextureManager: the engine's texture manager, with nothing to manage.
package org.andengine.opengl.texture;

public class TextureManager {
}
