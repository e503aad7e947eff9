/*
 * Game state (position sequence, move count, seconds) written to and read from JSON with Gson,
 * using the public field names as keys.
 */
package com.belvevex.puzzle15.util;

import com.google.gson.Gson;

public class GameStatus {

	public static final String TAG = GameStatus.class.getSimpleName();
	
	public String sequenzaPosizioni="";
	public int numeroMosse=0;
	public long secondi=0;
	
	public String toJson() {
		Gson gson = new Gson();
		return gson.toJson(this);
	}

	public static GameStatus fromJson(String json){
		Gson gson = new Gson();
		GameStatus retVal = gson.fromJson(json, GameStatus.class);
		return retVal;
	}
}
