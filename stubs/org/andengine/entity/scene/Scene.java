// Stand-in for AndEngine's Scene: the root entity the engine shows. A touch goes to each
// registered area that contains it, in registration order, with its local coordinates, until one
// returns true; with binding on ACTION_DOWN, the later events of that touch go to the area that
// took the down.
package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.RepeatingSpriteBackground;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {

	private final List<Entity> mTouchAreas = new ArrayList<Entity>();
	private boolean mTouchAreaBindingOnActionDownEnabled;
	private Entity mBoundTouchArea;
	private RepeatingSpriteBackground mBackground;

	public Scene() {
		super(0, 0, 0, 0);
	}

	public void setBackground(final RepeatingSpriteBackground pBackground) {
		mBackground = pBackground;
	}

	public void registerTouchArea(final Entity pTouchArea) {
		mTouchAreas.add(pTouchArea);
	}

	public boolean unregisterTouchArea(final Entity pTouchArea) {
		return mTouchAreas.remove(pTouchArea);
	}

	public void setTouchAreaBindingOnActionDownEnabled(final boolean pEnabled) {
		mTouchAreaBindingOnActionDownEnabled = pEnabled;
	}

	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		final Entity bound = mBoundTouchArea;
		if (bound != null && !pSceneTouchEvent.isActionDown()) {
			if (pSceneTouchEvent.isActionUp() || pSceneTouchEvent.isActionCancel()) {
				mBoundTouchArea = null;
			}
			final float[] local = bound.convertSceneToLocalCoordinates(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
			return bound.onAreaTouched(pSceneTouchEvent, local[0], local[1]);
		}
		for (final Entity touchArea : new ArrayList<Entity>(mTouchAreas)) {
			final float[] local = touchArea.convertSceneToLocalCoordinates(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
			if (local[0] >= 0 && local[0] <= touchArea.getWidth() && local[1] >= 0 && local[1] <= touchArea.getHeight()
					&& touchArea.onAreaTouched(pSceneTouchEvent, local[0], local[1])) {
				if (mTouchAreaBindingOnActionDownEnabled && pSceneTouchEvent.isActionDown()) {
					mBoundTouchArea = touchArea;
				}
				return true;
			}
		}
		return false;
	}
}
