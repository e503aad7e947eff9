/*
 * Runs one game of the sliding fifteen puzzle as an AndEngine scene. The constructor reads the
 * sound, music and theme preferences and loads every gui and board texture into one atlas. It then
 * sizes the tile grid for the theme and fills the static boardPositions and pawnPositions grids,
 * either from the saved match JSON or from a shuffled layout that isSolvable accepts, before
 * building the HUD and the background. Pawns receive this scene through setGameScene, and move()
 * takes a Direction and one of them, updates pawnPositions, counts the move and runs testVictory,
 * which on success submits the score and shows the winner banner. getGameStatus serialises the
 * grid, moves and seconds in the same form posizionaPedine reads back.
 */
package com.belvevex.puzzle15.scene;

import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.preference.PreferenceManager;

import com.belvevex.puzzle15.MainActivity;
import com.belvevex.puzzle15.R;
import com.belvevex.puzzle15.manager.MyPreferencesManager;
import com.belvevex.puzzle15.manager.MySoundFactory;
import com.belvevex.puzzle15.manager.MyTextFactory;
import com.belvevex.puzzle15.manager.ScoreManager;
import com.belvevex.puzzle15.util.BoardTile;
import com.belvevex.puzzle15.util.GameStatus;
import com.belvevex.puzzle15.util.Pawn;
import com.belvevex.puzzle15.util.Resolution;
import com.google.android.gms.games.Games;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.andengine.audio.sound.Sound;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.RepeatingSpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.adt.color.Color;
import org.andengine.util.debug.Debug;

public class GameScene extends Scene {
	/**
	 * Side of the square grid. The static arrays below are sized from it once, when the class
	 * loads, so changing it later would not resize them.
	 */
	public static int BOARD_DIMS = 4; // Grandezza tavola
	/**
	 * Empty tile sprites stored row by row, with row 0 at the top. The array is static, so each
	 * new GameScene overwrites the grid of the previous one.
	 */
	public static BoardTile[][] boardPositions = new BoardTile[BOARD_DIMS][BOARD_DIMS]; // Matrice BOARD_DIMS x BOARD_DIMS per tenere posizioni
	/**
	 * Pawn in each cell, or null for the blank cell; the row index grows downward, matching DOWN
	 * in move(). It is static and shared by every instance, which is why the constructor clears it
	 * before placing pawns.
	 */
	public static Pawn[][] pawnPositions = new Pawn[BOARD_DIMS][BOARD_DIMS]; // Matrice BOARD_DIMS x BOARD_DIMS per tenere posizioni

	private MainActivity main;
	/**
	 * Stays 32 only when the theme is neither 1 nor 2; otherwise the constructor derives it from
	 * the board height.
	 */
	private float mTILE_DIMENSION = 32f; // Dimensioni delle tiles poi calcolate altrimenti
	private final int mTILE_PADDING = 0;
	/**
	 * Computed when the instance is created from BOARD_DIMS at that time, giving 16 for the
	 * default 4.
	 */
	private int numTiles = BOARD_DIMS * BOARD_DIMS;
	private float mInitialX = 0f;// Definisce la x di partenza
	private float mInitialY = 0f;// Definisce la y di partenza
	private boolean gameStarted = false;
	/**
	 * Advanced once per second by the HUD timer, and only while gameStarted is true; restored from
	 * the saved match.
	 */
	private long mSecondsPlayed = 0;
	/**
	 * Counts only calls that actually shifted a pawn; restored from the saved match and redrawn by
	 * movesText every frame.
	 */
	private int moves = 0;
	private Text timeText;
	private Text movesText;
	Font mFont = null;
	/**
	 * Holds every image under gfx/gui and gfx/board; mTexturesMapGUI maps keys such as
	 * board/pawn_2.png to their regions.
	 */
	private BuildableBitmapTextureAtlas bTextureAtlasGUI; // Atlas con le texture di gui e board
	private BuildableBitmapTextureAtlas bTextureAtlasBackground;
	private HashMap<String, ITextureRegion> mTexturesMapGUI;// Mappa per recuperare le textures
	private Sprite spriteBoard;
	/**
	 * Static, so it keeps the last sound loaded by any instance; if loading throws, pawns get
	 * whatever value was already here.
	 */
	private static Sound move1Sound;
	private MyTextFactory textFactory;
	private MyPreferencesManager myPreferencesManager;

	Color emeraldGreen = new Color(0, 0.788f, 0.341f);
	Color orange = new Color(1.0f, 0.647f, 0.0f);
	Color purple = new Color(0.5f, 0.0f, 0.5f);
	private Color[] colors = { Color.BLUE, Color.CYAN, Color.GREEN, Color.PINK, Color.RED, Color.YELLOW, orange, purple, emeraldGreen };
	long lastPressButton = System.currentTimeMillis();
	/**
	 * Selects the board_N, header_N and pawn_N images; the constructor overwrites this default
	 * with the stored theme preference.
	 */
	private int themeIndex = 2;
	private TimerHandler mTimerHandler;
	/**
	 * Result of testVictory after the latest move() call, exposed through isGameEnded.
	 */
	private boolean gameEnded=false;

	/**
	 * UP and DOWN change the row index in pawnPositions, LEFT and RIGHT change the column index.
	 */
	public enum Direction {
		UP, DOWN, LEFT, RIGHT;
	}

	public GameScene(final MainActivity main) {
		this.textFactory = new MyTextFactory(main);
		myPreferencesManager = new MyPreferencesManager(main);
		float size = 32f;

		// Stroke font of size 32 on a 256x128 texture, with black fill and a white outline 0.04 of
		// the size (about 1.3 units) wide. It is loaded here because the HUD counters and the
		// winner text use it.
		mFont = FontFactory.createStrokeFromAsset(main.getFontManager(), main.getTextureManager(), 256, 128, main.getAssets(), "RoundsBlack.otf", size, true, Color.BLACK_ARGB_PACKED_INT, 0.04f * size, Color.WHITE_ARGB_PACKED_INT);
		mFont.load();

		SharedPreferences sharedPref =  PreferenceManager.getDefaultSharedPreferences(main);
		// Copies the stored sound and music switches into MainActivity's static flags; sound
		// defaults to on and music to off.
		MainActivity.SOUND_ENABLED = sharedPref.getBoolean(main.getString(R.string.pref_sound_key), true);
		MainActivity.MUSIC_ENABLED = sharedPref.getBoolean(main.getString(R.string.pref_music_key),false);
		// The theme is stored as a string and defaults to "1"; a value that is not an integer
		// makes parseInt throw out of the constructor.
		String themeName = sharedPref.getString(main.getString(R.string.pref_theme_key), "1");
		themeIndex = Integer.parseInt(themeName);

		// SOUNDS
		try {
			// A failure here is only logged, so the scene is still built without the move sound.
			MySoundFactory mySoundFactory = new MySoundFactory(main);
			move1Sound = mySoundFactory.getSound(MySoundFactory.SOUND_TYPE.MOVE);
		} catch (Exception e) {
			Debug.e(e);
		}
		// Must be set before loadResources and every later step, since they all reach the engine,
		// assets and managers through main.
		this.main = main;

		// GFX
		loadResources();
		// MAIN board
		spriteBoard = new Sprite(Resolution.WIDTH * 0.5f, Resolution.HEIGHT * 0.5f, get("board/board_" + themeIndex + ".png"), main.getVertexBufferObjectManager());
		// Forzo la grandezza della board
		spriteBoard.setSize(Resolution.WIDTH, Resolution.WIDTH);
		// The tile size leaves a margin on the square board. With a 480-wide board, theme 1 gives
		// 480 / 4.85 ≈ 99 per tile and theme 2 gives 480 / 4.3 ≈ 111.6.
		switch (themeIndex) {
			case 1:
				mTILE_DIMENSION = spriteBoard.getHeight() / (BOARD_DIMS + 0.85f);
				break;
			case 2:
				mTILE_DIMENSION = spriteBoard.getHeight() / (BOARD_DIMS + 0.3f);
				break;
		}
		// With binding on action down, the move and up events of a touch keep going to the pawn or
		// button that got the down event, even after the finger leaves it.
		setTouchAreaBindingOnActionDownEnabled(true);
		// Riempe la board di "vuoti piastrelle"
		createTiles(spriteBoard);
		// Inizia la matrice delle pedine
		initEmptyBoard();
		// Posiziona le pedine (dall'ultima partita o casualmente)
		posizionaPedine(spriteBoard);
		// Attacca la board alla scena
		attachChild(spriteBoard);
		// Attacca l'HUD
		initHUD();
		// Costruisce il background
		setBKG();
		// Inizio a caricare l'interstitial
		main.loadInterstitial();
	}


	/**
	 * Stampa a video HUD di gioco
	 */
	private void initHUD() {
		// The header lives in a HUD set on the camera, so it is drawn over the scene separately
		// from the board.
		final HUD hud = new HUD();
		// Header strip as wide as the screen and 10% of its height, centred at 95% so it covers
		// the top tenth.
		final Sprite pannelloSprite = new Sprite(Resolution.WIDTH * 0.5f, Resolution.HEIGHT * 0.95f, Resolution.WIDTH, Resolution.HEIGHT * 0.1f, get("board/header_" + themeIndex + ".png"), main.getVertexBufferObjectManager());
		hud.attachChild(pannelloSprite);
		//RIFERIMENTO DELLE ALTEZZE
		final float hSprite = pannelloSprite.getHeight();
		// Target height for both counters is 60% of the header, e.g. 76 for a 128-high header.
		// Each text is scaled by target over measured height, e.g. 76 / 40 = 1.9 for a text 40
		// units high.
		final int sizeAvailablePannello = (int) (hSprite * 0.6f);
		// Scrivo il testo per misurarne l'altezza
		timeText = new Text(pannelloSprite.getWidth() * 0.5f, pannelloSprite.getHeight() * 0.5f, mFont, "00:00", "00000:00".length(), main.getVertexBufferObjectManager());
		//Cambio l'altezza in base al riferimento
		if (timeText.getHeight() != sizeAvailablePannello) timeText.setScale(sizeAvailablePannello / timeText.getHeight());
		// Lo posiziono centrato a sinistra rispetto all'altezza del pulsante semplicemente con sizeAvailablePannello
		timeText.setPosition((timeText.getWidth()) * 0.5f+sizeAvailablePannello, pannelloSprite.getHeight() * 0.5f);
		// Shows the restored seconds at once instead of waiting for the first timer tick.
		timeText.setText(getShortTimeFromSeconds(mSecondsPlayed));
		// IL TIMER
		mTimerHandler = new TimerHandler(1.0f, true, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				if (gameStarted) {
					// Aggiorno per un secondo in più
					mSecondsPlayed++;
					timeText.setText(getShortTimeFromSeconds(mSecondsPlayed));
				}
			}
		});

		// Repeating one-second timer on this scene. It counts only after move() sets gameStarted
		// and stops counting once showMessageCompletedText clears it.
		registerUpdateHandler(mTimerHandler);

		// Has room for seven characters. onManagedUpdate rewrites the count on every frame and
		// re-anchors the text so its right side stays sizeAvailablePannello from the header's
		// right edge as the number of digits changes.
		movesText = new Text(pannelloSprite.getWidth() * 0.5f, pannelloSprite.getHeight() * 0.5f, mFont, "0000000", "0000000".length(), main.getVertexBufferObjectManager()) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				setText("" + moves);
				setPosition(pannelloSprite.getWidth() - movesText.getWidth() * 0.5f - sizeAvailablePannello, pannelloSprite.getHeight() * 0.5f);
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		// Same height fitting as timeText, done once on the initial "0000000" string.
		if (movesText.getHeight() != sizeAvailablePannello) movesText.setScale(sizeAvailablePannello / movesText.getHeight());
		movesText.setPosition(pannelloSprite.getWidth() - movesText.getWidth() * 0.5f - sizeAvailablePannello,pannelloSprite.getHeight() * 0.5f);
		// Pulsante refresh
		final Sprite resetSprite = new Sprite(pannelloSprite.getWidth() * 0.5f, pannelloSprite.getHeight() * 0.5f, pannelloSprite.getHeight() * 0.8f, pannelloSprite.getHeight() * 0.8f, get("gui/b_refresh.png"), main.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Reacting only to the down event keeps one tap from firing again on its move and
				// up events. The reset flag is set before MainActivity switches to the GAME scene.
				if (pSceneTouchEvent.isActionDown()) {
					main.setGameStateToReset(true);
					main.changeScene(MainActivity.SceneIndicator.GAME);
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		pannelloSprite.attachChild(resetSprite);
		// Registered on the HUD rather than on the scene because the sprite belongs to the HUD's
		// entity tree.
		hud.registerTouchArea(resetSprite);
		// Attach le entità della tabella
		pannelloSprite.attachChild(timeText);
		pannelloSprite.attachChild(movesText);
		// Imposto l'HUD sulla camera
		main.getEngine().getCamera().setHUD(hud);
	}


	/**
	 * Riempe la board di vuoti mattoni
	 */
	private void createTiles(Sprite board) {
		// Posizione laterale sinistra
		mInitialX = -(((mTILE_DIMENSION + mTILE_PADDING) * BOARD_DIMS) / 2) + (mTILE_DIMENSION + mTILE_PADDING) / 2 + board.getWidth() * 0.5f;
		// Posizione superiore
		mInitialY = ((mTILE_DIMENSION + mTILE_PADDING) * BOARD_DIMS) / 2 - (mTILE_DIMENSION + mTILE_PADDING) / 2 + board.getHeight() * 0.5f;
		// The first cell's centre is half the grid width left of the board centre plus half a
		// step. Example with a 480 board and 111.6 tiles: x is 240 − 223.3 + 55.8 = 72.5 and y is
		// 240 + 223.3 − 55.8 = 407.4, so row 0 sits at the top and later rows step down.
		float tempX = mInitialX;
		float tempY = mInitialY;
		int currentTileLevel = 1;
		for (int i = 0; i < BOARD_DIMS; i++) {
			for (int j = 0; j < BOARD_DIMS; j++) {
				// Each tile gets its row and column both through its constructor and through the
				// BoardTileData attached as user data.
				BoardTile boardTile = new BoardTile(i, j, tempX, tempY, mTILE_DIMENSION, mTILE_DIMENSION, main.getEngine().getVertexBufferObjectManager());
				// Imposto i dati dell'oggetto
				BoardTile.BoardTileData boardTileData = boardTile.new BoardTileData(new int[] {i,j});
				// Il dato da tenere sempre a portata di mano con l'oggetto
				boardTile.setUserData(boardTileData);
				// Nearly transparent white, so the cells only faintly mark the grid under the
				// pawns.
				boardTile.setColor(Color.WHITE);
				boardTile.setAlpha(0.1f);
				boardPositions[i][j] = boardTile;
				board.attachChild(boardTile);
				tempX = tempX + mTILE_DIMENSION + mTILE_PADDING;
				currentTileLevel++;
				// Returns after numTiles tiles; with numTiles equal to BOARD_DIMS squared, that is
				// the last cell of the last row.
				if (currentTileLevel > numTiles) {
					return;
				}
			}
			//Torno all'inizio
			tempX = mInitialX;
			//Abbasso la y
			tempY = tempY - mTILE_DIMENSION - mTILE_PADDING;
		}
	}

	// Innizializza tutto a null
	private void initEmptyBoard() {
		// Must run before posizionaPedine, which fills only cells that are still null. Without it,
		// pawns left in the static grid by an earlier scene would stay in place and their cells
		// would be skipped.
		for (int i = 0; i < BOARD_DIMS; i++) {
			for (int j = 0; j < BOARD_DIMS; j++) {
				pawnPositions[i][j] = null;
			}
		}
	}

	/**
	 * @param numbers lista con tutti i numeri consecutivi da 0 a 15
	 * @return true se la disposizione è risolvibile
	 */
	private final boolean isSolvable(final List<Integer> numbers) {
		// A size mismatch is only reported; the parity is still computed on the list as given.
		if (numbers.size() != numTiles) {
			System.err.println("isSolvable function works onlywith a list having 0-16 as values");
		}
		// Adds, for each nonzero number, how many later nonzero numbers are smaller, plus the
		// 1-based row of the blank (0) counted from the top; the layout is accepted when the sum
		// is even.
		int sum = 0;
		for (int i = 0; i < numbers.size(); i++) {
			// Example: 1 to 15 in order followed by 0 has no inversions and the blank in row 4, so
			// the sum is 4 and the layout is accepted. Swapping 14 and 15 adds one inversion,
			// giving 5, which is rejected.
			if (numbers.get(i) == 0) {
				// blank tile
				sum += (i / BOARD_DIMS) + 1;
			} else {
				int inv = 0;
				for (int j = i + 1; j < numbers.size(); j++) {
					if (numbers.get(j) != 0 && numbers.get(i) > numbers.get(j)) {
						inv++;
					}
				}
				sum += inv;
			}
		}

		return sum % 2 == 0;
	}

	/**
	 * @return lista di numeri posizioni consecutive shakerate
	 */
	private final List<Integer> shuffleNumbers() {
		// Draws a fresh permutation of 0 to numTiles−1 each round and stops at the first one
		// isSolvable accepts; 0 stands for the blank cell.
		boolean solvable = false;
		List<Integer> numbers = new ArrayList<Integer>(numTiles);
		while (!solvable) {
			numbers = new ArrayList<Integer>(numTiles);
			for (int i = 0; i < numTiles; i++) {
				numbers.add(i);
			}
			Collections.shuffle(numbers);
			solvable = isSolvable(numbers);
		}
		return numbers;
	}

	/**
	 * Posiziona le pedine sulla board: ripristina l'ultima partita salvata
	 * oppure le dispone casualmente in una sequenza risolvibile.
	 */
	private void posizionaPedine(Sprite spriteBoard) {
		List<Integer> numbers = new ArrayList<Integer>();
		// LAST_MATCH is read as GameStatus JSON, the form getGameStatus produces. A null or empty
		// value means there is no saved match, and a new shuffle is used instead.
		Map<String, ?> preferences = myPreferencesManager.getPreferences();
		String lastMatch = (String) preferences.get(MyPreferencesManager.LAST_MATCH);
		GameStatus gameStatus = GameStatus.fromJson(lastMatch);
		float labelScale = 0f;
		if (lastMatch != null && !lastMatch.isEmpty()) {
			// Numbers are comma separated, row by row. StringTokenizer skips empty tokens, so the
			// trailing comma that getGameStatus appends adds nothing.
			StringTokenizer tok = new StringTokenizer(gameStatus.sequenzaPosizioni, ",");
			while (tok.hasMoreTokens()) {
				numbers.add(Integer.parseInt(tok.nextToken()));
			}
			// Mosse già fatte
			this.moves = gameStatus.numeroMosse;
			// Ripristino i secondi
			mSecondsPlayed = gameStatus.secondi;
		} else {
			numbers = shuffleNumbers();
		}
		// pawnCounter walks the number list in row-major order, one entry per cell including the
		// blank, so the list needs at least BOARD_DIMS squared entries.
		int pawnCounter = 0;
		// Reference label of two wide digits, used only to compute one common scale for every pawn
		// label.
		Text textNumberRif=textFactory.getText(MyTextFactory.TEXT_TYPE.BIG_TITLE, ""+88);
		for (int i = 0; i < BOARD_DIMS; i++) {
			for (int j = 0; j < BOARD_DIMS; j++) {
				// Only null cells are filled. Pawns take their coordinates from boardPositions, so
				// createTiles must already have run.
				if (pawnPositions[i][j] == null) {
					// Genero le pedine
					float x = boardPositions[i][j].getX();
					float y = boardPositions[i][j].getY();
					int number = numbers.get(pawnCounter);
					Text textNumber = textFactory.getText(MyTextFactory.TEXT_TYPE.BIG_TITLE, ""+number);
					textNumber.setAlpha(0.4f);

					final Pawn pawn = new Pawn(get("board/pawn_" + themeIndex + ".png"), x, y, mTILE_DIMENSION * 0.98f, mTILE_DIMENSION * 0.98f, main.getEngine().getVertexBufferObjectManager());
					// labelScale makes the "88" reference 70% of the pawn height. A 100-high
					// reference on a 100-high pawn gives 100 / 70 ≈ 1.43, so labels are drawn at
					// scale 0.7.
					if (labelScale == 0f) {
						labelScale = textNumberRif.getHeight() / (pawn.getHeight() * 0.7f);
					}
					textNumber.setScale(1f / labelScale);
					pawn.addLabel(textNumber);
					pawn.setGameScene(this);
					pawn.setMove1Sound(move1Sound);
					// Number 0 is the blank: its pawn is built but never attached or registered,
					// and its cell stays null.
					if (number != 0) {
						pawnPositions[i][j] = pawn;
						spriteBoard.attachChild(pawn);
						registerTouchArea(pawn);
					}
					pawnCounter++;
				}
			}
		}
	}

	/**
	 * Restituisce lo stato della partita in JSON, con la sequenza di posizioni
	 * in cui le pedine vengono a trovarsi, le mosse e i secondi giocati
	 *
	 * @return stato della partita in formato JSON
	 */
	public String getGameStatus() {
		// Cells are written row by row, with 0 for the blank and a comma after each value, so a
		// solved board gives "1,2,...,15,0,".
		String status = "";
		for (int i = 0; i < BOARD_DIMS; i++) {
			for (int j = 0; j < BOARD_DIMS; j++) {
				Pawn pawn = pawnPositions[i][j];
				if (pawn == null) {
					status += "0,";
				} else {
					status += pawn.getLabel() + ",";
				}
			}
		}
		GameStatus gameStatus = new GameStatus();
		gameStatus.sequenzaPosizioni = status;
		gameStatus.numeroMosse = moves;
		gameStatus.secondi = mSecondsPlayed;

		return gameStatus.toJson();
	}

	/**
	 * Muove una pedina nella board in base alla direzione passata e
	 * condizionato dall'occupazione delle posizioni attuali
	 *
	 * @param dir la direzione in cui muovere la pedina
	 * @param pawn la pedina da spostare
	 * @return true se la pedina è stata mossa, false altrimenti
	 */
	public boolean move(Direction dir, Pawn pawn) {
		// Any call starts the HUD clock, even one that does not move the pawn.
		gameStarted = true;
		// The step length is a tile's width, equal to mTILE_DIMENSION because the padding is 0.
		BoardTile tile = boardPositions[0][0];
		float stepLenght = tile.getWidth();
		boolean moved = false;
		int i = 0, j = 0;
		// The search matches by identity. If the pawn is not in the grid, i ends at BOARD_DIMS,
		// the indexing below throws inside the try, the trace is printed and moved stays false.
		boolean finded = false;
		// Cerco la pedina nelle mie tabelle per determinarne l'indice
		for (i = 0; i < BOARD_DIMS; i++) {
			for (j = 0; j < BOARD_DIMS; j++) {
				if (pawnPositions[i][j] == pawn) {
					finded = true;
					break;
				}
			}
			if (finded) {
				break;
			}
		}
		switch (dir) {
			case DOWN:
				try {
					// Mossa in giù
					int posizioniLibere = posizioniLibere(i, j, Direction.DOWN);
					// posizioniLibere is 0 or 1 here, so a pawn shifts by at most one cell.
					// Example: a pawn at [2][1] with [3][1] empty moves DOWN to [3][1], and its y
					// drops by one step.
					if (posizioniLibere > 0) {
						// Pawn.move receives the target coordinates and the cell count. The grid
						// is updated in the same call, so testVictory below already sees the new
						// cell.
						pawnPositions[i][j].move(pawnPositions[i][j].getX(), pawnPositions[i][j].getY() - posizioniLibere * stepLenght, posizioniLibere);
						// Sposto la pedina sulla nuova posizione
						pawnPositions[i + posizioniLibere][j] = pawnPositions[i][j];
						// Non esiste più la pedina dove era
						pawnPositions[i][j] = null;
						moves++;
						moved = true;
					} else {
						// A blocked move calls setCanMove(true) on the pawn and leaves moves
						// unchanged.
						pawnPositions[i][j].setCanMove(true);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case UP:
				try {
					int posizioniLibere = posizioniLibere(i, j, Direction.UP);
					// Mirror of DOWN: y grows by the count of steps and the row index falls by the
					// same count.
					if (posizioniLibere > 0) {
						pawnPositions[i][j].move(pawnPositions[i][j].getX(), pawnPositions[i][j].getY() + posizioniLibere * stepLenght, posizioniLibere);
						// Sposto la pedina sulla nuova posizione
						pawnPositions[i - posizioniLibere][j] = pawnPositions[i][j];
						// Non esiste più la pedina dove era
						pawnPositions[i][j] = null;
						moves++;
						moved = true;
					} else {
						pawnPositions[i][j].setCanMove(true);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case LEFT:
				try {
					if (pawnPositions[i][j] != null) {
						int posizioniLibere = posizioniLibere(i, j, Direction.LEFT);
						// Horizontal case: x shrinks by the count of steps and the column index
						// falls; RIGHT below does the opposite.
						if (posizioniLibere > 0) {
							// Mossa a sinistra
							pawnPositions[i][j].move(pawnPositions[i][j].getX() - (stepLenght * posizioniLibere), pawnPositions[i][j].getY(), posizioniLibere);
							// Sposto la pedina sulla nuova posizione
							pawnPositions[i][j - posizioniLibere] = pawnPositions[i][j];
							// Non esiste più la pedina dove era
							pawnPositions[i][j] = null;
							moves++;
							moved = true;
						} else {
							pawnPositions[i][j].setCanMove(true);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case RIGHT:
				try {
					if (pawnPositions[i][j] != null) {
						int posizioniLibere = posizioniLibere(i, j, Direction.RIGHT);
						if (posizioniLibere > 0) {
							// Mossa a destra
							pawnPositions[i][j].move(pawnPositions[i][j].getX() + (stepLenght * posizioniLibere), pawnPositions[i][j].getY(), posizioniLibere);
							// Sposto la pedina sulla nuova posizione
							pawnPositions[i][j + posizioniLibere] = pawnPositions[i][j];
							// Non esiste più la pedina dove era
							pawnPositions[i][j] = null;
							moves++;
							moved = true;
						} else {
							pawnPositions[i][j].setCanMove(true);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
		}
		// Victory is checked after every call, including blocked ones.
		gameEnded=testVictory();
		if(gameEnded){
			showMessageCompletedText();
		}
		return moved;
	}

	/**
	 * Indica se la partita è finita
	 */
	public boolean isGameEnded() {
		return gameEnded;
	}

	/**
	 * Metodo per testare se è stato ottenuto l'obbiettivo
	 */
	private boolean testVictory()
	{
		// Counts cells row by row from 1. Every occupied cell k must carry label k and empty cells
		// are skipped, so with labels 1 to 15 only a layout with the blank in the last cell
		// passes.
		int contatore = 0;
		for (int i = 0; i < BOARD_DIMS; i++) {
			for (int j = 0; j < BOARD_DIMS; j++) {
				contatore++;
				if (pawnPositions[i][j] != null) {
					if (!("" + contatore).equals(pawnPositions[i][j].getLabel())) {
						return false;
					}
				}
			}
		}
		return true;
	}

	private void showMessageCompletedText() {
		// Marks the state for reset and stops the clock before scores are submitted, so the
		// seconds reported are final.
		main.setGameStateToReset(true);
		gameStarted = false;
		try {
			// Signed-in players go through aggiornaPunteggi and others through
			// aggiornaPunteggiLocali. Any exception is only printed, and the banner is still
			// shown.
			if (main.getmHelper().isSignedIn()) {
				ScoreManager scoreManager = new ScoreManager(main);
				scoreManager.aggiornaPunteggi(mSecondsPlayed, moves);
			} else {
				ScoreManager scoreManager = new ScoreManager(main);
				scoreManager.aggiornaPunteggiLocali(mSecondsPlayed, moves);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		// Banner as wide as the screen and a quarter as tall, centred on the board and drawn with
		// the pawn texture.
		Sprite bigRectangle = new Sprite(spriteBoard.getWidth() * 0.5f, spriteBoard.getHeight() * 0.5f, Resolution.WIDTH, Resolution.WIDTH * 0.25f, get("board/pawn_" + themeIndex + ".png"), main.getVertexBufferObjectManager());
		spriteBoard.attachChild(bigRectangle);
		final Text text = new Text(bigRectangle.getWidth() * 0.5f, bigRectangle.getHeight() * 0.75f, mFont, main.getText(R.string.text_winner), main.getVertexBufferObjectManager());
		// Scales the winner text to 40% of the banner height, e.g. 72 units on a 720 by 180
		// banner.
		final float hBRec = text.getHeight() / (bigRectangle.getHeight() * 0.4f);
		text.setScale(1f / hBRec);
		// Aggiungo al bigRectangle la scritta di congratulazioni
		bigRectangle.attachChild(text);
		// Buttons start at 10% of the screen height and are then scaled to 40% of the banner
		// height. With a 1280-high screen and a 180 banner, 128 / 72 ≈ 1.78 gives a scale of about
		// 0.56.
		float sizeButton = Resolution.HEIGHT * 0.1f;
		final Sprite resetSprite = new Sprite(0.5f * bigRectangle.getWidth(), 0.25f * bigRectangle.getHeight(), sizeButton, sizeButton, get("board/pawn_" + themeIndex + ".png"), main.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					main.setGameStateToReset(true);
					main.changeScene(MainActivity.SceneIndicator.GAME);
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		// The icon is a child sized to the button, so it follows the button's scale.
		Sprite refreshSprite = new Sprite(resetSprite.getWidth() * 0.5f, resetSprite.getHeight() * 0.5f, get("gui/b_refresh.png"), main.getVertexBufferObjectManager());
		refreshSprite.setSize(resetSprite.getWidth(), resetSprite.getHeight());
		resetSprite.attachChild(refreshSprite);
		final float hButton = resetSprite.getHeight() / (bigRectangle.getHeight() * 0.4f);
		resetSprite.setScale(1 / hButton);
		bigRectangle.attachChild(resetSprite);
		// Registered on the scene because the banner hangs from the board sprite.
		registerTouchArea(resetSprite);
		// The achievement and leaderboard buttons appear only when the player is signed in. They
		// reuse hButton because they have the same size as the reset button.
		if (main.getmHelper().isSignedIn()) {
			// Pulsante Achievements
			final Sprite achieveButton = new Sprite(bigRectangle.getWidth() * 0.25f, bigRectangle.getHeight() * 0.25f, sizeButton, sizeButton, get("board/pawn_" + themeIndex + ".png"), main.getVertexBufferObjectManager()) {
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
					if (pSceneTouchEvent.isActionDown()) {
						// Opens the Play Games achievements screen with request code 1; the
						// leaderboard button below does the same for all leaderboards.
						main.startActivityForResult(Games.Achievements.getAchievementsIntent(main.getmHelper().getApiClient()), 1);
					}
					return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				}
			};
			Sprite achievementsSprite = new Sprite(achieveButton.getWidth() * 0.5f, achieveButton.getHeight() * 0.5f, get("gui/b_achievement.png"), main.getVertexBufferObjectManager());
			achievementsSprite.setSize(achieveButton.getWidth(), achieveButton.getHeight());
			achieveButton.attachChild(achievementsSprite);
			achieveButton.setScale(1 / hButton);
			bigRectangle.attachChild(achieveButton);
			registerTouchArea(achieveButton);
			// Pulsante Leaderboards
			final Sprite leaderboardbutton = new Sprite(bigRectangle.getWidth() * 0.75f, bigRectangle.getHeight() * 0.25f, sizeButton, sizeButton, get("board/pawn_" + themeIndex + ".png"), main.getVertexBufferObjectManager()) {
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
					if (pSceneTouchEvent.isActionDown()) {
						main.startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(main.getmHelper().getApiClient()), 1);
					}
					return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				}
			};
			Sprite leaderboardSprite = new Sprite(leaderboardbutton.getWidth() * 0.5f, leaderboardbutton.getHeight() * 0.5f, get("gui/b_leaderbords.png"), main.getVertexBufferObjectManager());
			leaderboardSprite.setSize(leaderboardbutton.getWidth(), leaderboardbutton.getHeight());
			leaderboardbutton.attachChild(leaderboardSprite);
			leaderboardbutton.setScale(1 / hButton);
			bigRectangle.attachChild(leaderboardbutton);
			registerTouchArea(leaderboardbutton);
		}
		//Carico l'annuncio
		main.loadInterstitial();
	}

	/**
	 * Counts the empty cells among the pawn's own cell and the next cell in dir, staying inside
	 * the grid. The own cell must hold a pawn or an exception is thrown, so the result is 0 or 1;
	 * at a border only the own cell is checked, which gives 0.
	 */
	private int posizioniLibere(int i, int j, Direction dir) throws Exception {
		int posizioniLibere = 0;
		if (pawnPositions[i][j] == null)
			throw new Exception("Niene da muovere in pos [" + i + "],[" + j + "]");
		if (dir == Direction.DOWN) {
				// DOWN checks rows i and i+1; for example, i = 3 checks row 3 only.
				for(int x=i; x<BOARD_DIMS && x<i+2;x++)
				{
					if(pawnPositions[x][j] == null)
						posizioniLibere++;
				}
		} else if (dir == Direction.UP) {
				for(int x=i; x>-1 && x>i-2;x--)
				{
					if(pawnPositions[x][j] == null)
						posizioniLibere++;
				}
		} else if (dir == Direction.LEFT) {
				for(int y=j; y>-1 && y>j-2;y--)
				{
					if(pawnPositions[i][y] == null)
						posizioniLibere++;
				}
		} else if (dir == Direction.RIGHT) {
				for(int y=j; y<BOARD_DIMS && y<j+2;y++)
				{
					if(pawnPositions[i][y] == null)
						posizioniLibere++;
				}
		}
		return posizioniLibere;
	}

	/**
	 * Stampa a schermo lo stato della matrice di pedine
	 */
	public void printBoard() {
		// Debug dump to standard output, one row per line, with "--" for the blank.
		for (int i = 0; i < BOARD_DIMS; i++) {
			for (int j = 0; j < BOARD_DIMS; j++) {
				final Pawn pawn = pawnPositions[i][j];
				if (pawn == null) {
					System.out.print(" -- ");
				} else {
					System.out.print(" " + pawn.getLabel() + " ");
				}
			}
			System.out.println();
		}
	}

	public static String getTimeFromSeconds(long mSecondsPlayed) {
		// Examples: 45 gives "45 sec" and 125 gives "2 min 5 sec".
		long min = (mSecondsPlayed / 60);
		long sec = (mSecondsPlayed % 60);
		if (min == 0) {
			return String.format("%d sec", sec);
		} else {
			return String.format("%d min %d sec", min, sec);
		}
	}

	/**
	 * Clock form for the HUD, e.g. 75 seconds gives "01:15". Minutes are not capped, so 100
	 * minutes give "100:00"; timeText has room for up to five digits of minutes.
	 */
	private String getShortTimeFromSeconds(long mSecondsPlayed) {
		long min = (mSecondsPlayed / 60);
		long sec = (mSecondsPlayed % 60);
		return String.format("%02d:%02d", min, sec);
	}

	protected void loadResources() {
		mTexturesMapGUI = new HashMap<String, ITextureRegion>();
		// One 1024x768 atlas is shared by the gui and board images; if they do not all fit, the
		// build fails.
		bTextureAtlasGUI = new BuildableBitmapTextureAtlas(main.getTextureManager(), 1024, 768, TextureOptions.BILINEAR);

		AssetManager aMan = main.getAssets();
		try {
			// Lists the asset folders and stores each file under "gui/<name>" or "board/<name>",
			// the keys get() expects. An IOException skips only that folder.
			String[] filesPuzzle = aMan.list("gfx/gui");
			for (String nomefile : filesPuzzle) {
				loadAndStore("gui/".concat(nomefile));
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			String[] filesPuzzle = aMan.list("gfx/board");
			for (String nomefile : filesPuzzle) {
				loadAndStore("board/".concat(nomefile));
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			// Packs all regions and loads the texture. A build failure is only logged, which
			// leaves the textures unloaded.
			bTextureAtlasGUI.build(new BlackPawnTextureAtlasBuilder<>(0, 0, 1));
			bTextureAtlasGUI.load();
		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}
	}

	/**
	 * Called when MainActivity leaves this scene: its atlases and font are unloaded.
	 */
	@Override
	public void dispose() {
		super.dispose();
		bTextureAtlasGUI.unload();
		bTextureAtlasBackground.unload();
		mFont.unload();
	}

	protected void loadAndStore(final String pName) {
		// The region refers to the atlas and becomes drawable only after loadResources builds and
		// loads that atlas.
		final ITextureRegion region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(bTextureAtlasGUI, main, pName);
		mTexturesMapGUI.put(pName, region);
	}

	public ITextureRegion get(final String pFileName) {
		// Returns null for a name that was not loaded, e.g. a theme without its board image.
		return mTexturesMapGUI.get(pFileName);
	}

	private void setBKG() {
		// Separate 64x64 atlas with repeating texture options, so the background can tile the
		// region.
		bTextureAtlasBackground = new BuildableBitmapTextureAtlas(main.getTextureManager(), 64, 64, TextureOptions.REPEATING_BILINEAR);

		ITextureRegion BackgroundTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(bTextureAtlasBackground, main, "Texture0201.jpg");

		try {
			bTextureAtlasBackground.build(new BlackPawnTextureAtlasBuilder<>(0, 0, 0));
			bTextureAtlasBackground.load();
		} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}

		// Tiles the texture across the whole screen at scale 1.
		RepeatingSpriteBackground background = new RepeatingSpriteBackground(Resolution.WIDTH, Resolution.HEIGHT, BackgroundTextureRegion, 1, main.getEngine().getVertexBufferObjectManager());

		setBackground(background);

	}
}
