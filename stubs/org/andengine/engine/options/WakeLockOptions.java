// Stand-in for AndEngine's WakeLockOptions: the wake lock the engine options hold.
package org.andengine.engine.options;

public enum WakeLockOptions {
	SCREEN_ON
}
