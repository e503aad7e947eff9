// Stand-in for the Google Play games services' Games API: a plain game server in this process. It
// keeps the scores submitted and the achievements unlocked, by id, for a connected client; each
// intent names the screen it asks for.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Games {

	/**
	 * Static and kept in the process here; the real API keeps scores and achievements on the
	 * server.
	 */
	private static final Map<String, List<Long>> sSubmittedScores = new HashMap<String, List<Long>>();
	private static final Set<String> sUnlockedAchievements = new HashSet<String>();

	private static void checkConnected(final GoogleApiClient apiClient) {
		if (!apiClient.isConnected()) {
			throw new IllegalStateException("GoogleApiClient is not connected yet.");
		}
	}

	public static final class Leaderboards {

		/**
		 * Every score is appended here; a real leaderboard keeps only the player's best.
		 */
		public static void submitScore(final GoogleApiClient apiClient, final String leaderboardId, final long score) {
			checkConnected(apiClient);
			if (!sSubmittedScores.containsKey(leaderboardId)) {
				sSubmittedScores.put(leaderboardId, new ArrayList<Long>());
			}
			sSubmittedScores.get(leaderboardId).add(score);
		}

		public static Intent getAllLeaderboardsIntent(final GoogleApiClient apiClient) {
			checkConnected(apiClient);
			return new Intent("com.google.android.gms.games.VIEW_LEADERBOARDS");
		}
	}

	public static final class Achievements {

		public static void unlock(final GoogleApiClient apiClient, final String id) {
			checkConnected(apiClient);
			sUnlockedAchievements.add(id);
		}

		public static Intent getAchievementsIntent(final GoogleApiClient apiClient) {
			checkConnected(apiClient);
			return new Intent("com.google.android.gms.games.VIEW_ACHIEVEMENTS");
		}
	}
}
