/*
 * Plays each user task end to end. Player builds MainActivity under Robolectric, touches the
 * render view, sends keys and advances the main looper, and the tests read private fields by
 * reflection. Preferences written before a press decide what the next scene shows: the saved match
 * sits in the activity's private preferences, while settings and offline scores sit in the default
 * ones. So every setup step comes before the press it affects. Games keeps submitted scores and
 * unlocked achievements in static collections that these tests read after the fact.
 */
package com.belvevex.puzzle15;

import static com.belvevex.puzzle15.Player.field;
import static com.belvevex.puzzle15.Player.pawn;
import static com.belvevex.puzzle15.Player.touchAreas;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.belvevex.puzzle15.manager.MyPreferencesManager;
import com.belvevex.puzzle15.scene.GameScene;
import com.belvevex.puzzle15.scene.MainScene;
import com.belvevex.puzzle15.util.Pawn;
import com.belvevex.puzzle15.util.Puzzle15GameHelperListener;
import com.belvevex.puzzle15.util.Resolution;
import com.google.android.gms.games.Games;
import com.inmobi.monetization.IMBanner;
import com.inmobi.monetization.IMInterstitial;
import com.millennialmedia.android.MMInterstitial;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.andengine.audio.music.Music;
import org.andengine.entity.Entity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** One test for each thing a player does, driven through MainActivity as a user would. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

	/**
	 * Blank at [3][2] and 15 at [3][3]: one slide of 15 solves the board.
	 */
	private static final String NEAR_THE_END = "1,2,3,4,5,6,7,8,9,10,11,12,13,14,0,15,";

	/**
	 * Clicks a row the way a tap on a list does, building the row's view from the adapter first.
	 */
	private static void click(ListView list, int position) {
		list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
	}

	/**
	 * The newest score, since submitScore appends to the leaderboard's list.
	 */
	private static Long last(List<Long> scores) {
		return scores.get(scores.size() - 1);
	}

	@Test
	public void startShowsTheMainSceneWithAdsAndSignInReady() {
		Player player = new Player();
		MainActivity activity = player.activity;
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
		// The defaults written at start are theme "1", sound on and music off.
		assertEquals("1", preferences.getString(activity.getString(R.string.pref_theme_key), null));
		assertTrue(preferences.getBoolean(activity.getString(R.string.pref_sound_key), false));
		assertFalse(preferences.getBoolean(activity.getString(R.string.pref_music_key), true));

		IMBanner banner = field(activity, "banner");
		// The banner takes the 320x50 slot chosen for the default screen, and all three ads are
		// loaded before any game.
		assertEquals(IMBanner.INMOBI_AD_UNIT_320X50, (int) field(banner, "mAdSize"));
		assertTrue(field(banner, "mLoaded"));
		assertEquals(IMInterstitial.State.READY, ((IMInterstitial) field(activity, "interstitial")).getState());
		assertTrue(((MMInterstitial) field(activity, "mmInterstitial")).isAdAvailable());
		assertTrue(field(MainActivity.mHelper, "mListener") instanceof Puzzle15GameHelperListener);

		assertEquals(Resolution.WIDTH, activity.getEngine().getCamera().getWidth(), 0);
		assertEquals(Resolution.HEIGHT, activity.getEngine().getCamera().getHeight(), 0);
		assertTrue(player.scene() instanceof MainScene);
		assertNotNull(field(player.scene(), "mBackground"));
		List<Entity> children = field(player.scene(), "mChildren");
		// The first child is drawn rotated by 3 degrees, and the second is the title text.
		assertEquals(3f, (float) field(children.get(0), "mRotation"), 0);
		assertEquals(activity.getString(R.string.app_name), ((org.andengine.entity.text.Text) children.get(1)).getLines().get(0));
		// Five buttons: play, Google Play, options, share and info, in that order.
		assertEquals(5, touchAreas(player.scene()).size());
	}

	@Test
	public void playShowsAShuffledSolvableBoardAndAnAdFromTheSecondGame() throws Exception {
		Player player = new Player();
		player.press(0);
		player.advance(0.05);
		GameScene game = player.game();
		for (int label = 1; label <= 15; label++) {
			assertNotNull(pawn("" + label));
		}
		// The shuffle read back from the game's status is solvable, and theme "1" gives board_1.
		assertTrue(Player.isSolvable(game, Player.numbers(game)));
		assertSame(game.get("board/board_1.png"), field(field(game, "spriteBoard"), "mTextureRegion"));
		assertEquals("00:00", player.text("timeText"));
		assertEquals("0", player.text("movesText"));
		// The HUD has one touch area, the reset button.
		assertEquals(1, touchAreas(player.activity.getEngine().getCamera().getHUD()).size());
		// The first game shows no interstitial; after back and a second play, the state drops to
		// INIT.
		assertEquals(IMInterstitial.State.READY, ((IMInterstitial) field(player.activity, "interstitial")).getState());

		player.key(KeyEvent.KEYCODE_BACK);
		player.press(0);
		assertEquals(IMInterstitial.State.INIT, ((IMInterstitial) field(player.activity, "interstitial")).getState());
	}

	@Test
	public void aPawnBesideTheBlankSlidesIntoItAndStartsTheClock() {
		Player player = new Player();
		// Blank at [3][1] with 14 to its right; pawn 1 sits far from it.
		player.saveMatch("1,2,3,4,5,6,7,8,9,10,11,12,13,0,14,15,", 0, 0);
		player.press(0);
		Pawn stuck = pawn("1");
		player.touch(stuck);
		player.advance(0.5);
		// A touch on a pawn not beside the blank neither moves it nor counts a move.
		assertEquals("0", player.text("movesText"));
		assertEquals(GameScene.boardPositions[0][0].getX(), stuck.getX(), 0.01);

		Pawn pawn = pawn("14");
		player.touch(pawn);
		player.advance(0.02);
		// 20 ms into the slide, the static move sound is playing, and it has stopped once the 0.2
		// s slide ends.
		assertTrue(field(field(GameScene.class, "move1Sound"), "mPlaying"));
		player.advance(0.2);
		assertEquals(GameScene.boardPositions[3][1].getX(), pawn.getX(), 0.01);
		assertSame(pawn, GameScene.pawnPositions[3][1]);
		assertFalse(field(field(GameScene.class, "move1Sound"), "mPlaying"));
		assertEquals("1", player.text("movesText"));
		player.advance(2);
		// The clock shows whole seconds, so the 2.72 s since the first touch reads as 00:02.
		assertEquals("00:02", player.text("timeText"));
	}

	@Test
	public void theWinningMoveShowsTheWinnerPanelAndKeepsTheBestScoresLocally() {
		Player player = new Player();
		// 9 moves and 20 s are saved; the winning slide makes 10 and ends the game within the same
		// second.
		player.saveMatch(NEAR_THE_END, 9, 20);
		player.press(0);
		int areas = touchAreas(player.scene()).size();
		player.touch(pawn("15"));
		player.advance(0.3);
		GameScene game = player.game();
		assertTrue(game.isGameEnded());
		// Signed out, the win adds one touch area: the button that starts a new game.
		assertEquals(areas + 1, touchAreas(game).size());
		List<Entity> board = field(field(game, "spriteBoard"), "mChildren");
		// The winner panel is the last child of the board sprite, and its first child is the
		// winner text.
		List<Entity> panel = field(board.get(board.size() - 1), "mChildren");
		assertEquals(player.activity.getString(R.string.text_winner), ((org.andengine.entity.text.Text) panel.get(0)).getLines().get(0).toString());
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(player.activity);
		// The bests kept locally are 10 moves and 20, the time in seconds rather than the
		// milliseconds sent to Google Play.
		assertEquals(10, preferences.getInt(player.activity.getString(R.string.id_moves_number), 0));
		assertEquals(20, preferences.getLong(player.activity.getString(R.string.id_time), 0));

		// The area added by the win starts a fresh game with no moves.
		player.touch(touchAreas(game).get(areas));
		assertFalse(player.game().isGameEnded());
		assertEquals(0, (int) field(player.game(), "moves"));
	}

	@Test
	public void theResetButtonStartsANewBoard() {
		Player player = new Player();
		player.saveMatch(NEAR_THE_END, 7, 42);
		player.press(0);
		assertEquals(7, (int) field(player.game(), "moves"));
		Set<Object> textures = field(player.activity.getTextureManager(), "mTexturesLoaded");
		// The texture count is taken before reset, to show that reset loads no new textures.
		int loaded = textures.size();
		player.touch(touchAreas(player.activity.getEngine().getCamera().getHUD()).get(0));
		player.advance(0.05);
		assertEquals(loaded, textures.size());
		assertEquals("0", player.text("movesText"));
		assertEquals("00:00", player.text("timeText"));
		assertEquals(0L, (long) field(player.game(), "mSecondsPlayed"));
		// The saved sequence is gone from the status, so the board was shuffled anew.
		assertFalse(player.game().getGameStatus().contains(NEAR_THE_END));
	}

	@Test
	public void backSavesTheGameAndPlayRestoresIt() {
		Player player = new Player();
		player.press(0);
		// Any pawn beside the blank, so the first touch is a real slide.
		Pawn pawn = Player.besideTheBlank();
		player.touch(pawn);
		player.advance(3.05);
		String board = player.game().getGameStatus();
		Set<Object> textures = field(player.activity.getTextureManager(), "mTexturesLoaded");
		int loaded = textures.size();

		player.key(KeyEvent.KEYCODE_BACK);
		assertTrue(player.scene() instanceof MainScene);
		assertNull(player.activity.getEngine().getCamera().getHUD());
		// Back writes the current status under LAST_MATCH in the activity's private preferences,
		// the same key saveMatch uses.
		assertEquals(board, player.activity.getPreferences(Activity.MODE_PRIVATE).getString(MyPreferencesManager.LAST_MATCH, null));

		player.press(0);
		player.advance(0.05);
		// Restoring reuses the loaded textures and brings back the saved board, one move and 3.05
		// s shown as 00:03.
		assertEquals(loaded, textures.size());
		assertEquals(board, player.game().getGameStatus());
		assertEquals("1", player.text("movesText"));
		assertEquals("00:03", player.text("timeText"));
	}

	@Test
	public void backOnTheMainSceneShowsTheAdAndQuits() {
		Player player = new Player();
		player.key(KeyEvent.KEYCODE_BACK);
		// Back on the main scene shows the interstitial (INIT again) and finishes the activity.
		assertEquals(IMInterstitial.State.INIT, ((IMInterstitial) field(player.activity, "interstitial")).getState());
		assertTrue(player.activity.isFinishing());
	}

	@Test
	public void settingsChosenOnThePreferenceScreenChangeTheNextGame() {
		Player player = new Player();
		player.key(KeyEvent.KEYCODE_MENU);
		// The menu key opens the same preference screen as the options button.
		assertEquals(PreferencesActivity.class.getName(), shadowOf(player.activity).getNextStartedActivity().getComponent().getClassName());
		player.press(2);
		Intent intent = shadowOf(player.activity).getNextStartedActivity();
		PreferencesActivity settings = Robolectric.buildActivity(PreferencesActivity.class, intent).setup().get();
		ListView list = settings.getListView();
		// Three rows: the first two are toggled, and the third opens the theme list, where item 1
		// is picked.
		assertEquals(3, list.getAdapter().getCount());
		click(list, 0);
		click(list, 1);
		click(list, 2);
		AlertDialog themes = (AlertDialog) ShadowDialog.getLatestDialog();
		shadowOf(themes).clickOnItem(1);
		// ListPreference posts its dismiss to the dialog's decor view, which Robolectric leaves unattached.
		themes.dismiss();
		player.advance(0);

		// The next game shows the changes: theme 2 textures and tile size, music playing and no
		// move sound.
		player.press(0);
		GameScene game = player.game();
		assertSame(game.get("board/board_2.png"), field(field(game, "spriteBoard"), "mTextureRegion"));
		assertSame(game.get("board/pawn_2.png"), field(pawn("1"), "mTextureRegion"));
		// With theme 2, each tile is the camera width divided by 4.3.
		assertEquals(Resolution.WIDTH / 4.3f, (float) field(game, "mTILE_DIMENSION"), 0.001f);
		assertTrue(((Music) field(player.activity, "ingameMusic")).isPlaying());
		Pawn pawn = Player.besideTheBlank();
		player.touch(pawn);
		player.advance(0.02);
		assertFalse(field(field(GameScene.class, "move1Sound"), "mPlaying"));
	}

	@Test
	public void musicPlaysInTheGameWhenOnAndPausesOnTheMainScene() {
		Player player = new Player();
		// Music is turned on directly in the default preferences, where the preference screen
		// writes it.
		PreferenceManager.getDefaultSharedPreferences(player.activity).edit().putBoolean(player.activity.getString(R.string.pref_music_key), true).commit();
		player.press(0);
		Music music = field(player.activity, "ingameMusic");
		assertTrue(music.isPlaying());
		// The game music loops and is paused when back returns to the main scene.
		assertTrue(field(music, "mLooping"));
		player.key(KeyEvent.KEYCODE_BACK);
		assertFalse(music.isPlaying());

		// With music off again, the next game leaves the same player silent.
		PreferenceManager.getDefaultSharedPreferences(player.activity).edit().putBoolean(player.activity.getString(R.string.pref_music_key), false).commit();
		player.press(0);
		assertFalse(music.isPlaying());
	}

	@Test
	public void googlePlaySignsInSendsTheOfflineScoresAndOpensItsScreens() {
		Player player = new Player();
		MainActivity activity = player.activity;
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
		// Offline bests of 45 moves and 25 s, kept while signed out.
		preferences.edit().putInt(activity.getString(R.string.id_moves_number), 45).putLong(activity.getString(R.string.id_time), 25).commit();
		// The Google Play button signs in, and signing in sends those bests.
		player.press(1);
		assertTrue(MainActivity.mHelper.isSignedIn());
		Map<String, List<Long>> scores = field(Games.class, "sSubmittedScores");
		Set<String> achievements = field(Games.class, "sUnlockedAchievements");
		assertEquals(Long.valueOf(45), last(scores.get(activity.getString(R.string.id_moves_number))));
		// 25 s is sent as 25000 ms; 45 moves and 25 s fall in the 50-move and 30 s bands.
		assertEquals(Long.valueOf(25000), last(scores.get(activity.getString(R.string.id_time))));
		assertTrue(achievements.contains(activity.getString(R.string.id_risultato_50_moves)));
		assertTrue(achievements.contains(activity.getString(R.string.id_risultato_30s)));
		// After sending, the offline moves are reset to 0.
		assertEquals(0, preferences.getInt(activity.getString(R.string.id_moves_number), -1));

		List<Entity> areas = touchAreas(player.scene());
		// Signed in, the main scene has eight areas: the five buttons plus three more. Of those, 5
		// starts a game, 6 shows achievements and 7 shows leaderboards.
		assertEquals(8, areas.size());
		player.touch(areas.get(6));
		// The screens are started for a result, with the action Games puts on each intent.
		assertEquals("com.google.android.gms.games.VIEW_ACHIEVEMENTS", shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
		player.touch(areas.get(7));
		assertEquals("com.google.android.gms.games.VIEW_LEADERBOARDS", shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
		player.touch(areas.get(5));
		assertTrue(player.scene() instanceof GameScene);
	}

	@Test
	public void shareOffersTheTryText() {
		Player player = new Player();
		player.press(3);
		Intent chooser = shadowOf(player.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the ACTION_SEND intent.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(player.activity.getString(R.string.app_name), send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(player.activity.getString(R.string.try_colorsfall), send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void infoShowsTheHelp() {
		Player player = new Player();
		player.press(4);
		Intent intent = shadowOf(player.activity).getNextStartedActivity();
		// Built from the intent the info button started.
		HelpActivity help = Robolectric.buildActivity(HelpActivity.class, intent).setup().get();
		TextView title = help.findViewById(R.id.titleHelp);
		assertEquals(Color.RED, title.getCurrentTextColor());
		assertEquals(help.getString(R.string.app_name), title.getText().toString());
		assertNotNull(title.getTypeface());
		assertEquals(Html.fromHtml(help.getString(R.string.help)).toString(), ((TextView) help.findViewById(R.id.bodyHelp)).getText().toString());
		assertEquals(help.getString(R.string.pref_music_title), ((TextView) help.findViewById(R.id.musicCredits)).getText().toString());
		assertEquals(help.getString(R.string.music_credits), ((TextView) help.findViewById(R.id.credits)).getText().toString());
		// A width above zero shows the body was laid out, not only filled with text.
		assertTrue(((TextView) help.findViewById(R.id.bodyHelp)).getWidth() > 0);
	}
}
