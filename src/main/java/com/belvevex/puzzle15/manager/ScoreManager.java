/*
 * Records puzzle results on Google Play Games leaderboards and achievements, with a local
 * SharedPreferences fallback. aggiornaPunteggi submits directly when signed in.
 * aggiornaPunteggiLocali keeps the best (lowest nonzero) moves and time in the default shared
 * preferences, keyed by the same leaderboard id strings. aggiornaPunteggiOffline later submits
 * those stored values, resets them to zero and checks achievements. Zero means no stored score,
 * and errors are caught and logged rather than thrown.
 */
package com.belvevex.puzzle15.manager;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.belvevex.puzzle15.MainActivity;
import com.belvevex.puzzle15.R;
import com.google.android.gms.games.Games;
import com.google.example.games.basegameutils.GameHelper;

import org.andengine.util.debug.Debug;

public class ScoreManager {

	private GameHelper gameHelper;
	private MainActivity main;
	
	public ScoreManager(final MainActivity main){
		this.gameHelper=main.getmHelper();
		this.main=main;
	}
	
	public void aggiornaPunteggi(final long time, final int moves) {
		try {
			if(gameHelper.isSignedIn()){
				// The time is multiplied by 1000 before it is submitted, e.g. 45 becomes 45000.
				Games.Leaderboards.submitScore(gameHelper.getApiClient(), main.getString(R.string.id_time), time*1000);
				Games.Leaderboards.submitScore(gameHelper.getApiClient(), main.getString(R.string.id_moves_number), moves);
				unlock(time, moves);
			}
		} catch (Exception e) {
			Debug.e(e);
		}
	}
	
	public void aggiornaPunteggiOffline(){
		final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(main);
		// Zero is both the default for a missing key and the marker for no stored score.
		final int punteggioMosse=sharedPref.getInt(main.getString(R.string.id_moves_number), 0);
		final long punteggioTempo=sharedPref.getLong(main.getString(R.string.id_time), 0);
		try {
			// Each stored best is submitted and then reset to zero, so it is sent only once.
			if(punteggioMosse!=0){
				Games.Leaderboards.submitScore(gameHelper.getApiClient(), main.getString(R.string.id_moves_number), punteggioMosse);
				final SharedPreferences.Editor editor = sharedPref.edit();
				editor.putInt(main.getString(R.string.id_moves_number), 0);
				editor.commit();
			}
			if(punteggioTempo!=0){
				Games.Leaderboards.submitScore(gameHelper.getApiClient(), main.getString(R.string.id_time), punteggioTempo*1000);
				final SharedPreferences.Editor editor = sharedPref.edit();
				editor.putLong(main.getString(R.string.id_time), 0);
				editor.commit();
			}
			// Achievements are checked with the stored values, and zeros unlock nothing.
			unlock(punteggioTempo, punteggioMosse);
		} catch (Exception e) {
			Debug.e(e);
		}
	}
	
	public void aggiornaPunteggiLocali(final long time, final int moves){
		final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(main);
		final int punteggioMosse=sharedPref.getInt(main.getString(R.string.id_moves_number), 0);
		final long punteggioTempo=sharedPref.getLong(main.getString(R.string.id_time), 0);
		try{
			final SharedPreferences.Editor editor = sharedPref.edit();
			// A result replaces the stored best only if it is nonzero and smaller, or if nothing
			// is stored. E.g. with 80 stored, 60 moves stores 60, while 90 moves keeps 80.
			if(moves!=0 && (moves<punteggioMosse || punteggioMosse==0)){
				editor.putInt(main.getString(R.string.id_moves_number), moves);
				editor.commit();
			}
			if(time!=0 && (time < punteggioTempo || punteggioTempo==0)){
				editor.putLong(main.getString(R.string.id_time), time);
				editor.commit();
			}
			
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Unlocks at most one moves achievement and one time achievement, choosing the tightest
	 * threshold reached. E.g. 120 moves falls under 150, and a time of 75 falls under 90. More
	 * than 200 moves or a time above 120 unlocks nothing in that group.
	 */
	private void unlock(final long time, final int moves) throws Exception{
		//Achievements
		//Moves
		String risultatoSbloccato=null;
		if(moves!=0){
			if(moves<=50){
				risultatoSbloccato=main.getString(R.string.id_risultato_50_moves);
			}else if (moves<=100){
				risultatoSbloccato=main.getString(R.string.id_risultato_100_moves);
			}else if (moves<=150){
				risultatoSbloccato=main.getString(R.string.id_risultato_150_moves);
			}else if (moves<=200){
				risultatoSbloccato=main.getString(R.string.id_risultato_200_moves);
			}
			if(risultatoSbloccato!=null)Games.Achievements.unlock(gameHelper.getApiClient(), risultatoSbloccato);
		}
		//Timer
		risultatoSbloccato=null;
		if(time!=0){
			if(time<=30){
				risultatoSbloccato=main.getString(R.string.id_risultato_30s);
			}else if (time<=60){
				risultatoSbloccato=main.getString(R.string.id_risultato_60s);
			}else if (time<=90){
				risultatoSbloccato=main.getString(R.string.id_risultato_90s);
			}else if (time<=120){
				risultatoSbloccato=main.getString(R.string.id_risultato_120s);
			}
		}
		if(risultatoSbloccato!=null)Games.Achievements.unlock(gameHelper.getApiClient(), risultatoSbloccato);
	}
	
}
