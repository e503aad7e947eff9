// Stand-in for AndEngine's ScreenOrientation: the orientation the engine options hold.
package org.andengine.engine.options;

public enum ScreenOrientation {
	PORTRAIT_FIXED
}
