/*
 * Hosts the AndEngine game inside an Android layout that also holds an InMobi banner, and drives
 * ads, Play Games sign-in and the switch between the menu and game scenes. onCreate loads the
 * banner and both interstitials, reads the music and sound preferences into static flags and sets
 * up GameHelper. The engine then runs the options, resources, scene and populate callbacks, which
 * start the game on MainScene. changeScene swaps MainScene and GameScene, pausing or playing the
 * looping music and showing an interstitial from the second game scene on. Back on the game scene
 * saves the match status under LAST_MATCH before returning to the menu.
 */
package com.belvevex.puzzle15;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.belvevex.puzzle15.manager.MyPreferencesManager;
import com.belvevex.puzzle15.manager.MySoundFactory;
import com.belvevex.puzzle15.scene.GameScene;
import com.belvevex.puzzle15.scene.MainScene;
import com.belvevex.puzzle15.util.Puzzle15GameHelperListener;
import com.belvevex.puzzle15.util.Resolution;
import com.google.android.gms.ads.AdRequest;
import com.google.example.games.basegameutils.GameHelper;
import com.inmobi.commons.InMobi;
import com.inmobi.monetization.IMBanner;
import com.inmobi.monetization.IMInterstitial;
import com.millennialmedia.android.MMInterstitial;
import com.millennialmedia.android.MMRequest;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.ui.IGameInterface;
import org.andengine.ui.activity.LayoutGameActivity;

/**
 * <p>class that extends AndEngine LayoutGameActivity and implements actions
 * such as {@link #onCreateEngineOptions()},{@link #onCreateResources(org.andengine.ui.IGameInterface.OnCreateResourcesCallback)}
 * {@link #onCreateScene(org.andengine.ui.IGameInterface.OnCreateSceneCallback)}
 *{@link #onPopulateScene(org.andengine.entity.scene.Scene, org.andengine.ui.IGameInterface.OnPopulateSceneCallback)}.
 *
 *	<p>in this class the android activity lifecycle (start/stop/activity result) is forwarded
 *	to {@link com.google.example.games.basegameutils.GameHelper}, and the ads are managed.
 */
public class MainActivity extends LayoutGameActivity {

    /**
     * Enum for different scene in the game
     */
    public enum SceneIndicator {MAIN,
        GAME}

    /**
     * Static so scenes can read the preference without a reference to this activity; it gates
     * ingameMusic.play in changeScene.
     */
    public static boolean MUSIC_ENABLED = true;
    public static boolean SOUND_ENABLED = true;
    /**
     * Static and replaced on every onCreate; getmHelper and the lifecycle forwards all use this
     * single instance.
     */
    public static GameHelper mHelper;
    /**
     * Assigned in onCreateEngineOptions, and used as the context for MMInterstitial, so it must be
     * set before the UI-thread runnable in onCreate runs.
     */
    public static MainActivity main;
    private Camera mCamera;
    private Music ingameMusic;
    private AdRequest adRequest;
    /**
     * Decides what the back and menu keys do; changeScene updates it before building the new
     * scene.
     */
    private SceneIndicator currentScene = SceneIndicator.MAIN;
    /**
     * When true, the next switch to GAME clears LAST_MATCH to an empty string; every GAME switch
     * sets it back to false.
     */
    private boolean gameStateToReset = false;
    /**
     * Counts switches to GAME; interstitials are shown only when it exceeds 1, so the first game
     * after launch has no ad.
     */
    private int gameSceneVisualization = 0;
    private IMBanner banner;
    private IMInterstitial interstitial;
    private boolean isMMediaEnabled = true;
    private MMInterstitial mmInterstitial;
    private static Puzzle15GameHelperListener mHelperListener;


    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);

        // InMobi is initialized with the app id before the banner from the layout is configured
        // with the same id.
        InMobi.initialize(this, getString(R.string.inmobiId));

        // Intialize InMobi AdView
        banner = (IMBanner) findViewById(R.id.adView);
        banner.setAppId(getString(R.string.inmobiId));

        // Picks the largest InMobi banner unit that fits the screen (see getOptimalSlotSize).
        int optimalBannerSize = this.getOptimalSlotSize(this);
        banner.setAdSize(optimalBannerSize);
        banner.loadBanner();


        interstitial = new IMInterstitial(this, getString(R.string.inmobiId));
        // Both interstitials are created and start loading on the UI thread; mmInterstitial needs
        // main to be set already.
        runOnUiThread(new Runnable() {
            public void run() {

                final String idMMedia = getString(R.string.mmediaId);
                mmInterstitial = new MMInterstitial(main);
                MMRequest request = new MMRequest();
                mmInterstitial.setMMRequest(request);
                mmInterstitial.setApid(idMMedia);
                interstitial.loadInterstitial();
                mmInterstitial.fetch();
            }


        });


        // With false, the XML defaults are applied only on the first run; a missing music key then
        // reads as false and a missing sound key as true.
        PreferenceManager.setDefaultValues(this, R.xml.preferences, false);
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);

        MUSIC_ENABLED = sharedPref.getBoolean(getString(R.string.pref_music_key), false);
        SOUND_ENABLED = sharedPref.getBoolean(getString(R.string.pref_sound_key), true);

        // client flags: games, plus and app state
        mHelper = new GameHelper(this, 7);
        // With zero auto sign-in attempts and no connect on start, sign-in happens only through
        // signInGooglePlayService.
        mHelper.setMaxAutoSignInAttempts(0);
        mHelper.setConnectOnStart(false);

        mHelperListener = new Puzzle15GameHelperListener(mHelper,this);

        mHelper.setup(mHelperListener);


    }

    /**
     * Starts the interactive sign-in flow, and does nothing if the player is already signed in.
     */
    public void signInGooglePlayService() {
        if (!mHelper.isSignedIn()) {
            mHelper.beginUserInitiatedSignIn();
        }
    }

	/*
	* (non-Javadoc)
	* @see org.andengine.ui.activity.LayoutGameActivity#onCreateEngineOptions()
	* */

    @Override
    public EngineOptions onCreateEngineOptions() {

        // The instance is discarded; it is created only for its effect on Resolution.WIDTH and
        // HEIGHT, which are read next.
        new Resolution(this);

        main = this;

        mCamera = new Camera(0, 0, Resolution.WIDTH, Resolution.HEIGHT);
        // The camera and the ratio policy use the same size, so the scene keeps its aspect ratio
        // and is letterboxed on screens of other shapes.
        final EngineOptions res = new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED,
                new RatioResolutionPolicy(Resolution.WIDTH, Resolution.HEIGHT), mCamera);
        // Sound and music support must be on before onCreateResources loads music through
        // MusicFactory.
        res.getAudioOptions().setNeedsSound(true);

        res.getAudioOptions().setNeedsMusic(true);

        res.getRenderOptions().setDithering(true);
        res.setWakeLockOptions(WakeLockOptions.SCREEN_ON);
        return res;
    }

    /*
        * (non-Javadoc)
        * @see org.andengine.ui.activity.LayoutGameActivity#onCreateResources(org.andengine.ui.IGameInterface.OnCreateResourcesCallback)
        * */
    @Override
    public void onCreateResources(IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback) throws IOException {
        // Asset base paths are set before any loading, because MySoundFactory loads relative to
        // "mfx/".
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

        FontFactory.setAssetBasePath("font/");

        SoundFactory.setAssetBasePath("mfx/");

        MusicFactory.setAssetBasePath("mfx/");
        ingameMusic = new MySoundFactory(this).getMusic(MySoundFactory.MUSIC_TYPE.INGAME);
        // Looping keeps the music running for the whole game scene; changeScene pauses it on
        // return to the menu.
        ingameMusic.setLooping(true);

        // The engine does not move on to onCreateScene until this callback is called.
        pOnCreateResourcesCallback.onCreateResourcesFinished();
    }
	/*
	* (non-Javadoc)
	* @see org.andengine.ui.activity.LayoutGameActivity#onCreateScene(org.andengine.ui.IGameInterface.OnCreateSceneCallback)
	* */

    @Override
    public void onCreateScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) throws IOException {


        // The first scene is MainScene, matching the MAIN default of currentScene.
        Scene scene = new MainScene(this);
        pOnCreateSceneCallback.onCreateSceneFinished(scene);

    }
	/*
	* (non-Javadoc)
	* @see org.andengine.ui.activity.LayoutGameActivity#onPopulateScene(org.andengine.entity.scene.Scene, org.andengine.ui.IGameInterface.OnPopulateSceneCallback)
	* */

    @Override
    public void onPopulateScene(Scene pScene, IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback) throws IOException {
        pOnPopulateSceneCallback.onPopulateSceneFinished();

    }

    @Override
    protected int getLayoutID() {
        return R.layout.game_layout;
    }

    @Override
    protected int getRenderSurfaceViewID() {
        return R.id.game_rendersurfaceview;
    }



    /**
     * Refreshes the interstitials after use. The InMobi one is replaced with a fresh object unless
     * it is READY or LOADING, and the MM one is refetched when it has no ad. Errors are only
     * printed, so ad problems never reach the game.
     */
    public void loadInterstitial() {
        final MainActivity activity = this;
        runOnUiThread(new Runnable() {
            public void run() {

                try{
                    if(interstitial != null && interstitial.getState() != IMInterstitial.State.READY && interstitial.getState() != IMInterstitial.State.LOADING)
                    {
                        interstitial = new IMInterstitial(activity, getString(R.string.inmobiId));
                        interstitial.loadInterstitial();
                    }
                    if(mmInterstitial != null && !mmInterstitial.isAdAvailable())
                    {
                        mmInterstitial.fetch();
                    }
                }catch(Exception e)
                {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Loads the scene in throughout the game
     *
     * @param index
     */

    public void changeScene(SceneIndicator index) {

        currentScene = index;
        Scene scene = null;
        switch (index) {

            case MAIN:
                // Pausing rather than stopping lets play resume the track in the next game scene.
                if (ingameMusic.isPlaying()) ingameMusic.pause();
                scene = new MainScene(this);
                break;

            case GAME:
                gameSceneVisualization++;
                if (gameStateToReset) {
                    MyPreferencesManager prefManager = new MyPreferencesManager(this);
                    // Writes an empty LAST_MATCH before GameScene is constructed below.
                    MyPreferencesManager.Preference<String, String> pref = prefManager.new Preference<String, String>(MyPreferencesManager.LAST_MATCH, "");
                    prefManager.changeOptionString(pref);

                }
                gameStateToReset = false;
                scene = new GameScene(this);
                // GameScene has just read the music preference into MUSIC_ENABLED.
                if (MUSIC_ENABLED) ingameMusic.play();

                // On the second entry the counter is 2, so the ready InMobi ad is shown; otherwise
                // the MM ad is shown if one is available and isMMediaEnabled allows it.
                if (gameSceneVisualization > 1) {

                    try {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                if (interstitial != null && interstitial.getState() == IMInterstitial.State.READY) {
                                    interstitial.show();

                                } else if (mmInterstitial != null && mmInterstitial.isAdAvailable() && isMMediaEnabled()) {
                                    mmInterstitial.display(true);
                                }
                            }
                        });

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }

        }

        // Runs for both cases, after any ad has been queued on the UI thread. The scene being left
        // unloads its textures.
        getEngine().getScene().dispose();
        getEngine().setScene(scene);

    }

    @Override
    public void onBackPressed() {

        // On the menu, back queues an interstitial on the UI thread and then lets the activity
        // finish through super.onBackPressed.
        if (currentScene == SceneIndicator.MAIN) {

            //the user press back on the main scene, so we close the activity

            try {
                runOnUiThread(new Runnable() {
                    public void run() {
                        if (interstitial != null && interstitial.getState() == IMInterstitial.State.READY) {
                            interstitial.show();

                        } else if (mmInterstitial != null && mmInterstitial.isAdAvailable() && isMMediaEnabled()) {
                            mmInterstitial.display(true);
                        }
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
            super.onBackPressed();

        } else if (currentScene == SceneIndicator.GAME) {
            //the user press back on the game scene, so we quit the game saving his current state
            //and clear the hud

            getEngine().getCamera().setHUD(null);
            // The cast relies on the engine scene being a GameScene whenever currentScene is GAME.
            String status = ((GameScene) getEngine().getScene()).getGameStatus();
            MyPreferencesManager prefManager = new MyPreferencesManager(this);
            MyPreferencesManager.Preference<String, String> pref = prefManager.new Preference<String, String>(MyPreferencesManager.LAST_MATCH, status);
            prefManager.changeOptionString(pref);
            // Returns to the menu and starts loading a new interstitial for the next ad slot.
            changeScene(SceneIndicator.MAIN);
            loadInterstitial();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        //start the preference activity on the main scene if the user press the option key

        boolean res;
        // The menu key is always consumed, but it opens the preferences only from the menu scene.
        if (keyCode == KeyEvent.KEYCODE_MENU) {


            if (currentScene == SceneIndicator.MAIN) {

                Intent intent = new Intent(this, PreferencesActivity.class);
                startActivity(intent);
            }

            res = true;
        } else {
            res = super.onKeyDown(keyCode, event);
        }

        return res;

    }



    @Override
    protected void onStart() {
        super.onStart();
        // GameHelper needs onStart and onStop forwarded to manage its connection.
        mHelper.onStart(this);

    }

    @Override
    protected void onStop() {
        mHelper.onStop();
        super.onStop();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    public GameHelper getmHelper() {
        return mHelper;
    }

    @Override
    protected void onActivityResult(int request, int response, Intent data) {
        super.onActivityResult(request, response, data);
        // Forwarded so GameHelper can finish a sign-in that needed a resolution activity.
        mHelper.onActivityResult(request, response, data);
    }

    /**
     * Set to true by callers that want the next game scene to start without the saved match.
     */
    public void setGameStateToReset(boolean gameStateToReset) {
        this.gameStateToReset = gameStateToReset;
    }

    public boolean isMMediaEnabled() {

        // MM ads are turned off on devices whose manufacturer starts with "SAM" and that run API
        // level 10 or lower.
        return isMMediaEnabled && !(Build.MANUFACTURER.toUpperCase().startsWith("SAM") && Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1);
    }


    /**
     * Returns the first InMobi unit, from largest to smallest, whose size times the density fits
     * within the display's pixel width and height. For example, with density 2 and 1080x1920
     * pixels, 728x90 needs 1456 pixels and fails, while 468x60 needs 936x120 and is chosen.
     */
    private Integer getOptimalSlotSize(Activity ctxt) {
        Display display = ((WindowManager)ctxt.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        double density = outMetrics.density;
        double dpWidth = outMetrics.widthPixels;
        double dpHeight = outMetrics.heightPixels;

        // define array of possible optimal slot sizes Landscape(728x90 or 468x60) or
        // portrait(320x50)
        Integer[][] mapArray =
                {{IMBanner.INMOBI_AD_UNIT_728X90, 728, 90},
                        {IMBanner.INMOBI_AD_UNIT_468X60, 468, 60},
                        {IMBanner.INMOBI_AD_UNIT_320X50, 320, 50},};

        // loop through the mapArray and set the optimal slot size
        for (int i = 0; i < mapArray.length; i++) {
            if ((mapArray[i][1] * density <= dpWidth)
                    && (mapArray[i][2] * density <= dpHeight)) {
                return mapArray[i][0];
            }
        }

        // Reached when none of the sizes fits, for example 600 pixels wide at density 2, where
        // even 320 needs 640.
        return IMBanner.INMOBI_AD_UNIT_320X50;
    }

}
