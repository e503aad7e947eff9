// Stand-in for AndEngine's entity modifiers: a change an entity runs on each update until it ends.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public abstract class EntityModifier {

	/** Updates pEntity; true once the modifier has finished. */
	public abstract boolean onUpdate(float pSecondsElapsed, Entity pEntity);
}
