/*
 * A board-cell rectangle that can drop a looping entity modifier stored on it; a nested holder
 * class keeps a coordinate array.
 */
package com.belvevex.puzzle15.util;

import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class BoardTile extends Rectangle{

	
	private static boolean isMoving = false;
	private LoopEntityModifier loopModifier=null;
	
	public BoardTile(int xBoard, int yBoard, float pX, float pY,  float width, float height, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, width, height, pVertexBufferObjectManager);
	}

	/**
	 * Unregisters the stored looping modifier and then clears the field, so a second call passes
	 * null to unregisterEntityModifier.
	 */
	public void unregisterLoopModifier(){
		System.out.println();
		this.unregisterEntityModifier(loopModifier);
		loopModifier=null;
		System.out.println();
	}
	
	public class BoardTileData {
		private int[] coord;
		public BoardTileData(int[] coord) {
			// The array reference is stored as given, so later changes by the caller show through
			// getCoord.
			this.coord = coord;
		}
		public int[] getCoord() {
			return coord;
		}
	}
}
