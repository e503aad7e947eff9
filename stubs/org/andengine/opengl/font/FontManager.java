// Stand-in for AndEngine's FontManager: the engine's font manager, with nothing to manage.
package org.andengine.opengl.font;

public class FontManager {
}
