package com.belvevex.puzzle15;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.belvevex.puzzle15.manager.MyPreferencesManager;
import com.belvevex.puzzle15.scene.GameScene;
import com.belvevex.puzzle15.util.GameStatus;
import com.belvevex.puzzle15.util.Pawn;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.Text;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Drives MainActivity under Robolectric as a user would: touches on the render view, keys, time. */
class Player {

	/**
	 * setup() takes the activity through create, start and resume, so the engine shows the main
	 * scene.
	 */
	final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
	final MainActivity activity = controller.get();

	Scene scene() {
		return activity.getEngine().getScene();
	}

	GameScene game() {
		return (GameScene) scene();
	}

	/** The touch areas of a scene, in the order they were registered. */
	static List<Entity> touchAreas(Scene scene) {
		// AndEngine keeps the touch areas in this private field, read by reflection.
		return field(scene, "mTouchAreas");
	}

	/** Touches the centre of the entity where it is on the render view: down, then up. */
	void touch(Entity entity) {
		// Solves local = origin + scene * (unit - origin) on each axis, which holds only for an
		// entity that is moved and scaled, not rotated.
		float[] origin = entity.convertSceneToLocalCoordinates(0, 0);
		float[] unit = entity.convertSceneToLocalCoordinates(1, 1);
		float x = (entity.getWidth() / 2 - origin[0]) / (unit[0] - origin[0]);
		float y = (entity.getHeight() / 2 - origin[1]) / (unit[1] - origin[1]);
		View view = activity.findViewById(R.id.game_rendersurfaceview);
		Camera camera = activity.getEngine().getCamera();
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			// Scene y grows upward and view y downward, so y is flipped before scaling from camera
			// to view size.
			MotionEvent event = MotionEvent.obtain(0, 0, action, x * view.getWidth() / camera.getWidth(), (camera.getHeight() - y) * view.getHeight() / camera.getHeight(), 0);
			view.dispatchTouchEvent(event);
			event.recycle();
		}
	}

	/** Touches the main scene's button: 0 play, 1 Google Play, 2 options, 3 share, 4 info. */
	void press(int button) {
		// The index follows the order the main scene registers its touch areas.
		touch(touchAreas(scene()).get(button));
	}

	void key(int keyCode) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
	}

	void advance(double seconds) {
		// Moves the Robolectric clock and runs the tasks due; the cast drops fractions of a
		// millisecond.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	/** Saves a match, as leaving a game does, for play to restore. */
	void saveMatch(String sequence, int moves, long seconds) {
		GameStatus status = new GameStatus();
		status.sequenzaPosizioni = sequence;
		status.numeroMosse = moves;
		status.secondi = seconds;
		// commit() writes at once, so the next press reads this match.
		activity.getPreferences(Activity.MODE_PRIVATE).edit().putString(MyPreferencesManager.LAST_MATCH, status.toJson()).commit();
	}

	static Pawn pawn(String label) {
		for (Pawn[] row : GameScene.pawnPositions) {
			for (Pawn pawn : row) {
				if (pawn != null && pawn.getLabel().equals(label)) {
					return pawn;
				}
			}
		}
		// Null for a label that is not on the board.
		return null;
	}

	/** A pawn that has the blank beside it. */
	static Pawn besideTheBlank() {
		for (int i = 0; i < 4; i++) {
			for (int j = 0; j < 4; j++) {
				if (GameScene.pawnPositions[i][j] == null) {
					// The left neighbour, or the right one when the blank is in the first column,
					// so the index stays on the board; null when no place is blank.
					return GameScene.pawnPositions[i][j == 0 ? 1 : j - 1];
				}
			}
		}
		return null;
	}

	/** The game's board, row by row, with 0 for the blank. */
	static List<Integer> numbers(GameScene game) {
		List<Integer> numbers = new ArrayList<Integer>();
		// The sequence ends with a comma; split drops the trailing empty string, leaving 16
		// numbers.
		for (String number : GameStatus.fromJson(game.getGameStatus()).sequenzaPosizioni.split(",")) {
			numbers.add(Integer.parseInt(number));
		}
		return numbers;
	}

	static boolean isSolvable(GameScene game, List<Integer> numbers) throws Exception {
		Method isSolvable = GameScene.class.getDeclaredMethod("isSolvable", List.class);
		isSolvable.setAccessible(true);
		return (Boolean) isSolvable.invoke(game, numbers);
	}

	/** The first line of the game's text field, as the HUD shows it. */
	String text(String name) {
		Text text = field(game(), name);
		return text.getLines().get(0).toString();
	}

	@SuppressWarnings("unchecked")
	static <T> T field(Object target, String name) {
		// A Class target reads a static field; Field.get ignores the target for statics.
		Class<?> type = target instanceof Class ? (Class<?>) target : target.getClass();
		// getDeclaredField sees only the class's own fields, so superclasses are searched in turn.
		for (; type != null; type = type.getSuperclass()) {
			try {
				Field field = type.getDeclaredField(name);
				field.setAccessible(true);
				return (T) field.get(target);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("no field " + name);
	}
}
