// Stand-in for AndEngine's HUD: a scene in camera coordinates, drawn and touched over the scene.
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

public class HUD extends Scene {
}
