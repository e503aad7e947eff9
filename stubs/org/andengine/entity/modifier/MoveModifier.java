// Stand-in for AndEngine's MoveModifier: calls onModifierStarted on its first update, moves its
// entity in a straight line over its duration, sets the end position and calls onModifierFinished.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;

public class MoveModifier extends EntityModifier {

	private final float mDuration;
	private final float mFromX;
	private final float mFromY;
	private final float mToX;
	private final float mToY;
	private float mSecondsElapsed;
	private boolean mStarted;

	public MoveModifier(final float pDuration, final float pFromX, final float pFromY, final float pToX, final float pToY) {
		mDuration = pDuration;
		mFromX = pFromX;
		mFromY = pFromY;
		mToX = pToX;
		mToY = pToY;
	}

	@Override
	public boolean onUpdate(final float pSecondsElapsed, final Entity pEntity) {
		if (!mStarted) {
			mStarted = true;
			onModifierStarted(pEntity);
		}
		mSecondsElapsed = Math.min(mDuration, mSecondsElapsed + pSecondsElapsed);
		final float progress = mDuration == 0 ? 1 : mSecondsElapsed / mDuration;
		pEntity.setPosition(mFromX + (mToX - mFromX) * progress, mFromY + (mToY - mFromY) * progress);
		if (mSecondsElapsed < mDuration) {
			return false;
		}
		onModifierFinished(pEntity);
		return true;
	}

	protected void onModifierStarted(final IEntity pItem) {
	}

	protected void onModifierFinished(final IEntity pItem) {
	}
}
