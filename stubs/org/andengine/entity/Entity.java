// Stand-in for AndEngine's Entity: it draws nothing. Its position is its centre in the parent's
// space, whose origin is the parent's bottom-left corner; it scales about its centre (rotation is
// held, not applied to touches). Each update runs its update handlers, its entity modifiers (a
// finished one is removed) and then its children, through onManagedUpdate.
package org.andengine.entity;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.EntityModifier;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.color.Color;

public class Entity implements IEntity {

	private float mX;
	private float mY;
	protected float mWidth;
	protected float mHeight;
	private float mScale = 1;
	private float mRotation;
	private float mAlpha = 1;
	private Color mColor = Color.WHITE;
	private Object mUserData;
	private Entity mParent;
	private final List<Entity> mChildren = new ArrayList<Entity>();
	private final List<EntityModifier> mEntityModifiers = new ArrayList<EntityModifier>();
	private final List<TimerHandler> mUpdateHandlers = new ArrayList<TimerHandler>();

	public Entity(final float pX, final float pY, final float pWidth, final float pHeight) {
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public void setPosition(final float pX, final float pY) {
		mX = pX;
		mY = pY;
	}

	public void setSize(final float pWidth, final float pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public void setScale(final float pScale) {
		mScale = pScale;
	}

	public void setRotation(final float pRotation) {
		mRotation = pRotation;
	}

	public void setAlpha(final float pAlpha) {
		mAlpha = pAlpha;
	}

	public void setColor(final Color pColor) {
		mColor = pColor;
	}

	public void setUserData(final Object pUserData) {
		mUserData = pUserData;
	}

	public void attachChild(final Entity pEntity) {
		// No check for an existing parent, unlike AndEngine's Entity, which throws when the child
		// is already attached.
		pEntity.mParent = this;
		mChildren.add(pEntity);
	}

	public boolean detachChild(final Entity pEntity) {
		// Clears the parent even when pEntity is not a child of this one; AndEngine's Entity
		// leaves it.
		pEntity.mParent = null;
		return mChildren.remove(pEntity);
	}

	public int getChildCount() {
		return mChildren.size();
	}

	public IEntity getChildByIndex(final int pIndex) {
		return mChildren.get(pIndex);
	}

	/** Frees nothing of its own; a scene frees what it loaded. */
	public void dispose() {
	}

	public void registerEntityModifier(final EntityModifier pEntityModifier) {
		mEntityModifiers.add(pEntityModifier);
	}

	public boolean unregisterEntityModifier(final EntityModifier pEntityModifier) {
		return mEntityModifiers.remove(pEntityModifier);
	}

	public void registerUpdateHandler(final TimerHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public final void onUpdate(final float pSecondsElapsed) {
		onManagedUpdate(pSecondsElapsed);
	}

	protected void onManagedUpdate(final float pSecondsElapsed) {
		for (final TimerHandler updateHandler : new ArrayList<TimerHandler>(mUpdateHandlers)) {
			updateHandler.onUpdate(pSecondsElapsed);
		}
		for (final EntityModifier entityModifier : new ArrayList<EntityModifier>(mEntityModifiers)) {
			if (entityModifier.onUpdate(pSecondsElapsed, this)) {
				mEntityModifiers.remove(entityModifier);
			}
		}
		for (final Entity child : new ArrayList<Entity>(mChildren)) {
			child.onUpdate(pSecondsElapsed);
		}
	}

	/** The point given in scene coordinates, in this entity's own space (origin bottom-left). */
	public float[] convertSceneToLocalCoordinates(float pX, float pY) {
		if (mParent != null) {
			final float[] parentCoordinates = mParent.convertSceneToLocalCoordinates(pX, pY);
			pX = parentCoordinates[0];
			pY = parentCoordinates[1];
		}
		return new float[] { (pX - mX) / mScale + mWidth * 0.5f, (pY - mY) / mScale + mHeight * 0.5f };
	}

	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}
}
