/*
 * A tile sprite that slides to a target and, when touched, asks the game scene to move it. move()
 * only records the target and distance. The next onManagedUpdate builds a MoveModifier whose
 * duration grows with that distance, plays the move sound when it starts, and re-enables touch. A
 * touch blocks further touches and tries right, down, left and up, stopping at the first direction
 * the scene accepts. setGameScene must be called before any touch, since onAreaTouched calls the
 * scene first.
 */
package com.belvevex.puzzle15.util;

import com.belvevex.puzzle15.MainActivity;
import com.belvevex.puzzle15.scene.GameScene;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Pawn extends Sprite {

	public static float MOVEMENT_TIME_SEC = 0.4f;

	private MoveModifier moveModifier;
	private int movedPositions;
	private float toX;
	private float toY;
	private boolean isMoving = false;
	private String label = "";
	boolean canMove = true;
	float x = 0f;
	float y = 0f;
	boolean destinationSelected = false;
	private Sound move1Sound;

	public Pawn(ITextureRegion texture, float pX, float pY, float width, float height, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, width, height, texture, pVertexBufferObjectManager);
	}

	public void move(float x, float y, int movedPositions) {
		toX = x;
		toY = y;
		this.movedPositions = movedPositions;
		isMoving = true;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		if (isMoving) {
			// Each cell costs MOVEMENT_TIME_SEC divided by the board dimension. With a dimension
			// of 4, each cell takes 0.1 s, so sliding 3 cells takes 0.3 s.
			float timePerPosition = Pawn.MOVEMENT_TIME_SEC / GameScene.BOARD_DIMS;
			float duration = movedPositions * timePerPosition;
			moveModifier = new MoveModifier(duration, getX(), getY(), toX, toY) {
				@Override
				protected void onModifierStarted(IEntity pItem) {
					super.onModifierStarted(pItem);
					if(MainActivity.SOUND_ENABLED){
						try{
							move1Sound.play();
						}catch(Exception e){
						}
					}
				}

				@Override
				protected void onModifierFinished(IEntity pItem) {
					if (MainActivity.SOUND_ENABLED) {
						move1Sound.stop();
					}
					super.onModifierFinished(pItem);
				}
			};
			registerEntityModifier(moveModifier);
			// Clearing the flag makes each move() call build exactly one modifier. Touch is
			// re-enabled as soon as the modifier is registered, not when it finishes.
			isMoving = false;
			canMove = true;
		}
		super.onManagedUpdate(pSecondsElapsed);
	}

	public String getLabel() {
		return label;
	}
	public void addLabel(Text label) {
		// Only the first line of the Text is kept, and equals compares pawns by this string.
		this.label = label.getLines().get(0).toString();
		label.setPosition(getWidth() * 0.5f, getHeight() * 0.5f);
		attachChild(label);
	}

	@Override
	public boolean equals(Object o) {
		boolean result = false;
		if (this == o) {
			result = true;
		} else if (o != null && o instanceof Pawn) {
			Pawn tmp = (Pawn) o;
			// Pawns with the same label text count as equal even when they are different sprites.
			result = this.label.equals(tmp.label);
		}
		return result;
	}

	public void setCanMove(boolean canMove) {
		this.canMove = canMove;
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Once the game has ended, touches skip the move logic and only reach the superclass.
		if(gameScene.isGameEnded()){
			return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
		}
		// Only an action-down event starts a move. canMove stays false until a registered
		// animation or setCanMove restores it.
		if (pSceneTouchEvent.isActionDown() && canMove) {
			canMove = false;
			boolean moved = false;
			if(!moved){
				moved = gameScene.move(GameScene.Direction.RIGHT, this);
			}
			if(!moved){
				moved = gameScene.move(GameScene.Direction.DOWN, this);
			}
			if(!moved){
				moved = gameScene.move(GameScene.Direction.LEFT, this);
			}
			if(!moved){
				// The result of the last direction is not used, because no later direction follows
				// it.
				gameScene.move(GameScene.Direction.UP, this);
			}
		}
		return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
	}

	private GameScene gameScene;

	public void setGameScene(GameScene gameScene) {
		this.gameScene = gameScene;
	}

	public void setMove1Sound(Sound move1Sound) {
		this.move1Sound = move1Sound;
	}
}
