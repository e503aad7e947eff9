/*
 * Checks GameScene's board rules by driving MainActivity through Player. A test seeds a saved
 * match, presses play so the scene restores it, then touches pawns and advances the main looper so
 * slides and the clock run. Private methods are reached by reflection, and pawns are found in the
 * static pawnPositions grid.
 */
package com.belvevex.puzzle15;

import static com.belvevex.puzzle15.Player.field;
import static com.belvevex.puzzle15.Player.isSolvable;
import static com.belvevex.puzzle15.Player.pawn;
import static com.belvevex.puzzle15.Player.touchAreas;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.belvevex.puzzle15.scene.GameScene;
import com.belvevex.puzzle15.util.Pawn;
import com.google.android.gms.games.Games;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules of the board: solvable shuffles, the way a pawn slides, the clock and the win. */
@RunWith(RobolectricTestRunner.class)
public class GameSceneTest {

	@Test
	public void onlyShufflesWithTheSolvedBoardsParityArePlayed() throws Exception {
		Player player = new Player();
		player.press(0);
		GameScene game = player.game();
		// The solved board and the board one slide away from it (12 moved down into the blank) are
		// solvable; each of them with one pair of tiles swapped is not.
		assertTrue(isSolvable(game, Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 0)));
		assertFalse(isSolvable(game, Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 15, 14, 0)));
		assertTrue(isSolvable(game, Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 0, 13, 14, 15, 12)));
		assertFalse(isSolvable(game, Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 0, 13, 14, 12, 15)));

		Method shuffle = GameScene.class.getDeclaredMethod("shuffleNumbers");
		shuffle.setAccessible(true);
		for (int i = 0; i < 20; i++) {
			@SuppressWarnings("unchecked")
			List<Integer> numbers = new ArrayList<Integer>((List<Integer>) shuffle.invoke(game));
			assertTrue(isSolvable(game, numbers));
			Collections.sort(numbers);
			assertEquals(Arrays.asList(0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15), numbers);
		}
	}

	@Test
	public void aPawnSlidesTowardTheBlankFromEveryEdge() {
		Player player = new Player();
		// Blank at [3][2] with 15 to its right; 2 and 1 are swapped, so the game never ends here.
		player.saveMatch("2,1,3,4,5,6,7,8,9,10,11,12,13,14,0,15,", 0, 0);
		player.press(0);
		// Each row is a label, then the cell it must end in. From the blank at [3][2], 15 slides
		// left, 12 down, 11 right and 15 up.
		String[][] slides = { { "15", "3", "2" }, { "12", "3", "3" }, { "11", "2", "3" }, { "15", "2", "2" } };
		for (String[] slide : slides) {
			Pawn pawn = pawn(slide[0]);
			player.touch(pawn);
			player.advance(0.2);
			int i = Integer.parseInt(slide[1]);
			int j = Integer.parseInt(slide[2]);
			assertSame(slide[0], pawn, GameScene.pawnPositions[i][j]);
			assertEquals(GameScene.boardPositions[i][j].getX(), pawn.getX(), 0.01);
			assertEquals(GameScene.boardPositions[i][j].getY(), pawn.getY(), 0.01);
		}
		assertEquals(4, (int) field(player.game(), "moves"));
		assertFalse(player.game().isGameEnded());
	}

	@Test
	public void theClockWaitsForTheFirstTouchOnAPawnAndStopsAtTheWin() {
		Player player = new Player();
		// 75 s shows as 01:15 and stays there until a pawn is touched.
		player.saveMatch("1,2,3,4,5,6,7,8,9,10,11,12,13,14,0,15,", 3, 75);
		player.press(0);
		player.advance(2.05);
		assertEquals("01:15", player.text("timeText"));
		// Pawn 1 is not beside the blank and does not move, yet the touch starts the clock.
		player.touch(pawn("1"));
		player.advance(2.05);
		assertEquals("01:17", player.text("timeText"));
		// This slide solves the board, so the time freezes at 01:17.
		player.touch(pawn("15"));
		player.advance(2.05);
		assertTrue(player.game().isGameEnded());
		assertEquals("01:17", player.text("timeText"));
	}

	@Test
	public void theClockGoesOnPastAHundredMinutes() {
		Player player = new Player();
		// 5999 s is 99:59; one second on, the minutes take three digits.
		player.saveMatch("1,2,3,4,5,6,7,8,9,10,11,12,13,14,0,15,", 3, 5999);
		player.press(0);
		player.touch(pawn("1"));
		player.advance(1.05);
		assertEquals("100:00", player.text("timeText"));
	}

	@Test
	public void aSignedInWinSubmitsTheScoresAndShowsTheGooglePlayButtons() {
		Player player = new Player();
		MainActivity.mHelper.beginUserInitiatedSignIn();
		// The winning slide makes 120 moves and ends the game before a whole second passes, so 95
		// s is kept.
		player.saveMatch("1,2,3,4,5,6,7,8,9,10,11,12,13,14,0,15,", 119, 95);
		player.press(0);
		int areas = touchAreas(player.scene()).size();
		player.touch(pawn("15"));
		player.advance(0.2);
		assertTrue(player.game().isGameEnded());
		assertEquals(areas + 3, touchAreas(player.scene()).size());
		Map<String, List<Long>> scores = field(Games.class, "sSubmittedScores");
		List<Long> times = scores.get(player.activity.getString(R.string.id_time));
		List<Long> moves = scores.get(player.activity.getString(R.string.id_moves_number));
		// Time is sent in milliseconds, 95 s as 95000, and each list is in submit order, so the
		// last entry is this win's.
		assertEquals(Long.valueOf(95000), times.get(times.size() - 1));
		assertEquals(Long.valueOf(120), moves.get(moves.size() - 1));
		Set<String> achievements = field(Games.class, "sUnlockedAchievements");
		// 95 s falls in the 120 s band and 120 moves in the 150-move band.
		assertTrue(achievements.contains(player.activity.getString(R.string.id_risultato_120s)));
		assertTrue(achievements.contains(player.activity.getString(R.string.id_risultato_150_moves)));
	}
}
