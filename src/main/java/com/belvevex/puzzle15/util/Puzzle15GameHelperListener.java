/*
 * Play-games sign-in callbacks. On success, a new ScoreManager built from the activity runs
 * aggiornaPunteggiOffline. Any exception is printed and swallowed, so the success log still runs.
 * Failure is only logged.
 */
package com.belvevex.puzzle15.util;

import android.util.Log;

import com.belvevex.puzzle15.MainActivity;
import com.belvevex.puzzle15.manager.ScoreManager;
import com.google.example.games.basegameutils.GameHelper;

public class Puzzle15GameHelperListener implements GameHelper.GameHelperListener {

	public static final String TAG = Puzzle15GameHelperListener.class.getSimpleName();
	
	private GameHelper gameHelper;
	private MainActivity main;
	
	public Puzzle15GameHelperListener(GameHelper gameHelper, MainActivity main) {
		this.gameHelper = gameHelper;
		this.main = main;
	}

	@Override
	public void onSignInSucceeded() {
		try {
			
			new ScoreManager(main).aggiornaPunteggiOffline();
		} catch (Exception e) {
			e.printStackTrace();
		}
		Log.w(TAG, "onSignInSucceeded()");
	}

	@Override
	public void onSignInFailed() {
		Log.w(TAG, "onSignInFailed()");
	}

}
