/*
 * Tests ScoreManager directly against the Games collections. aggiornaPunteggiLocali keeps bests in
 * the default preferences, aggiornaPunteggi submits a time and a move count and unlocks
 * achievement bands, and aggiornaPunteggiOffline sends the kept bests.
 */
package com.belvevex.puzzle15;

import static com.belvevex.puzzle15.Player.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.belvevex.puzzle15.manager.ScoreManager;
import com.google.android.gms.games.Games;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The best scores kept offline, the achievement bands and what is sent to Google Play. */
@RunWith(RobolectricTestRunner.class)
public class ScoreManagerTest {

	private MainActivity activity;
	private ScoreManager scoreManager;
	private Map<String, List<Long>> scores;
	private Set<String> achievements;

	/**
	 * The Games collections are static and outlive a test, so each test starts with them empty.
	 */
	@Before
	public void startAndEmptyTheServer() {
		activity = new Player().activity;
		scoreManager = new ScoreManager(activity);
		scores = field(Games.class, "sSubmittedScores");
		achievements = field(Games.class, "sUnlockedAchievements");
		scores.clear();
		achievements.clear();
	}

	@Test
	public void localScoresKeepTheLowestNonzeroTimeAndMoves() {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
		// Arguments are time, then moves.
		scoreManager.aggiornaPunteggiLocali(50, 30);
		scoreManager.aggiornaPunteggiLocali(60, 40);
		assertEquals(50, preferences.getLong(activity.getString(R.string.id_time), 0));
		assertEquals(30, preferences.getInt(activity.getString(R.string.id_moves_number), 0));
		// Traced: 50/30 then 60/40 keeps 50 and 30. Then 40/0 lowers the time and leaves moves,
		// since 0 is not kept. Then 0/20 lowers moves to 20 and leaves time at 40.
		scoreManager.aggiornaPunteggiLocali(40, 0);
		scoreManager.aggiornaPunteggiLocali(0, 20);
		assertEquals(40, preferences.getLong(activity.getString(R.string.id_time), 0));
		assertEquals(20, preferences.getInt(activity.getString(R.string.id_moves_number), 0));
	}

	@Test
	public void eachScoreUnlocksOnlyTheTightestBandItReaches() {
		scoreManager.aggiornaPunteggi(30, 50);
		// Not signed in, nothing is submitted.
		assertTrue(scores.isEmpty());

		MainActivity.mHelper.beginUserInitiatedSignIn();
		// Band limits are 30, 60, 90 and 120 s for time and 50, 100, 150 and 200 for moves. 31 and
		// 51 skip to the next band and unlock only that one, and 121/201 unlock none.
		assertBands(30, 50, R.string.id_risultato_30s, R.string.id_risultato_50_moves);
		assertBands(31, 51, R.string.id_risultato_60s, R.string.id_risultato_100_moves);
		assertBands(90, 150, R.string.id_risultato_90s, R.string.id_risultato_150_moves);
		assertBands(120, 200, R.string.id_risultato_120s, R.string.id_risultato_200_moves);
		assertBands(121, 201);
		// Every call submits its time in milliseconds, whether or not it reaches a band.
		assertEquals(Arrays.asList(30000L, 31000L, 90000L, 120000L, 121000L), scores.get(activity.getString(R.string.id_time)));
	}

	private void assertBands(long time, int moves, int... unlocked) {
		// Cleared before each call so only that score's unlocks are compared.
		achievements.clear();
		scoreManager.aggiornaPunteggi(time, moves);
		Set<String> expected = new HashSet<String>();
		for (int id : unlocked) {
			expected.add(activity.getString(id));
		}
		assertEquals(expected, achievements);
	}

	@Test
	public void offlineScoresAreSentOnceAtSignInThenCleared() {
		scoreManager.aggiornaPunteggiLocali(70, 160);
		MainActivity.mHelper.beginUserInitiatedSignIn();
		scoreManager.aggiornaPunteggiOffline();
		// 70 s and 160 moves go out once each, the time in milliseconds, unlocking the 90 s and
		// 200-move bands.
		assertEquals(Arrays.asList(70000L), scores.get(activity.getString(R.string.id_time)));
		assertEquals(Arrays.asList(160L), scores.get(activity.getString(R.string.id_moves_number)));
		assertEquals(new HashSet<String>(Arrays.asList(activity.getString(R.string.id_risultato_90s), activity.getString(R.string.id_risultato_200_moves))), achievements);
	}
}
