/*
 * Builds the game's main menu. It shows a tiled background, a tilted launcher logo, the app title
 * stretched to a fixed width, and a bottom row of five buttons. The constructor must run setBKG
 * and then loadResources before anything calls get, because get reads the texture map that
 * loadResources fills. Each menu button is a pawn sprite with an icon child, and it acts on
 * touch-down after first removing the Google Play overlay. The Google Play button starts sign-in
 * and opens that overlay, whose three buttons are registered with this scene and unregistered
 * again by hideMultiplayerView. dispose unloads both texture atlases.
 */
package com.belvevex.puzzle15.scene;

import android.content.Intent;
import android.content.res.AssetManager;
import android.widget.Toast;

import com.belvevex.puzzle15.HelpActivity;
import com.belvevex.puzzle15.MainActivity;
import com.belvevex.puzzle15.PreferencesActivity;
import com.belvevex.puzzle15.R;
import com.belvevex.puzzle15.manager.MyTextFactory;
import com.belvevex.puzzle15.util.Resolution;
import com.google.android.gms.games.Games;

import java.io.IOException;
import java.util.HashMap;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.RepeatingSpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.debug.Debug;

public class MainScene extends Scene
{

    /**
     * Used for textures, assets, strings, scene changes, starting activities and reaching the
     * Google Play helper.
     */
    private MainActivity main;
    /**
     * Packs every image found under the gui and board asset folders, plus launcher.png, into one
     * 1024x768 texture.
     */
    private BuildableBitmapTextureAtlas bTextureAtlasGUI;
    private BuildableBitmapTextureAtlas bTextureAtlasBackground;
    private HashMap<String, ITextureRegion> mTexturesMapGUI;
    /**
     * Set to 90% of the screen width. The title is scaled to this width, and the gap it leaves
     * sets the button row height.
     */
    float maxWidth = 0;
    float xCenter = 0;
    /**
     * Null while the Google Play overlay is not attached.
     */
    private Sprite multiplayerView = null;
    
    
    public MainScene(MainActivity main)
    {
	Sprite logo;
	this.main = main;
	// Both loaders read the main field, so they must run after it is assigned. Every get call
	// below depends on loadResources having run first.
	setBKG();
	loadResources();
	maxWidth = Resolution.WIDTH*0.9f;
	xCenter = Resolution.WIDTH*0.5f;
	// Positions are centres, so the logo is a square, half the screen width on a side, centred on
	// the screen.
	logo = new Sprite(Resolution.WIDTH*0.5f, Resolution.HEIGHT*0.5f, Resolution.WIDTH*0.5f, Resolution.WIDTH*0.5f , get("launcher.png"), main.getVertexBufferObjectManager());
	logo.setRotation(3);
	
	
	Sprite startOfflineButton, startButton, optionsButton, shareButton;
	// The button row and the title sit the same distance from the bottom and top edges. With a
	// 720x1280 screen, maxWidth is 648, yButtons is (1280-648)/2 = 316 and yTitle is 1280-316 =
	// 964.
	float yButtons = (Resolution.HEIGHT-maxWidth)*0.5f;
	float yTitle = Resolution.HEIGHT-yButtons;
	
	

	String title = main.getString(R.string.app_name);
	Text titleText = new MyTextFactory(main).getText(MyTextFactory.TEXT_TYPE.BIG_TITLE, title);
	// Scaling by 1/xFactor makes the drawn title exactly maxWidth wide. For example, a 324-wide
	// text with maxWidth 648 gives xFactor 0.5 and scale 2; a wider text is shrunk instead.
	float xFactor = titleText.getWidth() / maxWidth;
	
	
	titleText.setScale(1.0f/xFactor);
	titleText.setPosition(xCenter, yTitle);
	titleText.setAlpha(0.6f);
	
	// The five buttons sit at 1/6 to 5/6 of the width, and the outer ones are pushed outward by
	// padSize or half of it. At width 720, padSize is 36 and the x positions are 84, 222, 360, 498
	// and 636.
	float padSize = Resolution.WIDTH*0.05f;
	float halfPadSize = padSize*0.5f;
	
	// The button side is 10% of the screen height, not the width, so all buttons stay square.
	startOfflineButton = new Sprite(Resolution.WIDTH*0.16666f-padSize, yButtons, Resolution.HEIGHT*0.1f, Resolution.HEIGHT*0.1f , get("board/pawn_1.png"), main.getVertexBufferObjectManager()) {

	    @Override
	    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
	    {
		
		// The action runs only on touch-down, so one tap fires it once rather than again on move
		// or up.
		if (pSceneTouchEvent.isActionDown())
	    	{
	    	    // Removing the overlay first also unregisters its buttons, so they stop taking
	    	    // touches once the menu is left.
	    	    hideMultiplayerView();
		    main.changeScene(MainActivity.SceneIndicator.GAME);
	    	}

		return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
	    }
	};

        // The icon's position is in the button's local space, so half the button size puts it at
        // the button's centre.
        Sprite icon = new Sprite(startOfflineButton.getWidth()*0.5f, startOfflineButton.getHeight()*0.5f, get("gui/b_play.png"), main.getVertexBufferObjectManager());
        icon.setSize(startOfflineButton.getWidth(), startOfflineButton.getHeight());
	startOfflineButton.attachChild(icon);
	
	startButton = new Sprite(Resolution.WIDTH*0.33332f-halfPadSize, yButtons, Resolution.HEIGHT*0.1f, Resolution.HEIGHT*0.1f , get("board/pawn_1.png"), main.getVertexBufferObjectManager()) {

	    @Override
	    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
	    {
		
		if (pSceneTouchEvent.isActionDown())
	    	{
	    	    hideMultiplayerView();
	    	    // Sign-in is only requested here, and the overlay opens at once whatever its
	    	    // outcome. The overlay buttons check the signed-in state when they are tapped.
	    	    // Hiding first means repeated taps never stack two overlays.
	    	    main.signInGooglePlayService();
	    	    showMultiplayerView();
	    	}

		return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
	    }
	};

        icon = new Sprite(startButton.getWidth()*0.5f, startButton.getHeight()*0.5f, get("gui/b_google_play.png"), main.getVertexBufferObjectManager());
        icon.setSize(startButton.getWidth(), startButton.getHeight());
	startButton.attachChild(icon);
	
	
	optionsButton = new Sprite(Resolution.WIDTH*0.5f, yButtons, Resolution.HEIGHT*0.1f, Resolution.HEIGHT*0.1f , get("board/pawn_1.png"), main.getVertexBufferObjectManager()) {

	    @Override
	    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
	    {
		
		if (pSceneTouchEvent.isActionDown())
	    	{
	    	    hideMultiplayerView();
		    Intent intent = new Intent(main, PreferencesActivity.class);
		    main.startActivity(intent);
	    	}

		return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
	    }
	};
	
        icon = new Sprite(optionsButton.getWidth()*0.5f, optionsButton.getHeight()*0.5f, get("gui/b_settings.png"), main.getVertexBufferObjectManager());
        icon.setSize(optionsButton.getWidth(), optionsButton.getHeight());
        optionsButton.attachChild(icon);
	
	
	shareButton = new Sprite(Resolution.WIDTH*0.66664f+halfPadSize, yButtons, Resolution.HEIGHT*0.1f, Resolution.HEIGHT*0.1f , get("board/pawn_1.png"), main.getVertexBufferObjectManager()) {

	    @Override
	    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
	    {
		
		if (pSceneTouchEvent.isActionDown())
	    	{
	    	    hideMultiplayerView();
		    
		    // Sends a plain-text ACTION_SEND through a chooser, with the app name as both the
		    // subject and the chooser title.
		    Intent sendIntent = new Intent();
		    sendIntent.setAction(Intent.ACTION_SEND);
		    sendIntent.setType("text/plain");
		    sendIntent.putExtra(Intent.EXTRA_SUBJECT, main.getString(R.string.app_name));
		    sendIntent.putExtra(Intent.EXTRA_TEXT, main.getString(R.string.try_colorsfall));
		    main.startActivity(Intent.createChooser(sendIntent, main.getString(R.string.app_name)));
	    	}

		return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
	    }
	};	
	
	icon = new Sprite(shareButton.getWidth()*0.5f, shareButton.getHeight()*0.5f, get("gui/b_share.png"), main.getVertexBufferObjectManager());
	// The share and credits icons are drawn at 45% and 70% of the button size, not full size.
	icon.setSize(shareButton.getWidth()*0.45f, shareButton.getHeight()*0.45f);
        shareButton.attachChild(icon);
	
	Sprite creditsButton;
	creditsButton = new Sprite(Resolution.WIDTH*0.8333f+padSize, yButtons, Resolution.HEIGHT*0.1f, Resolution.HEIGHT*0.1f , get("board/pawn_1.png"), main.getVertexBufferObjectManager()) {

	    @Override
	    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
	    {
		
		if (pSceneTouchEvent.isActionDown())
	    	{
	    	    hideMultiplayerView();
		    Intent intent = new Intent(main, HelpActivity.class);
		    main.startActivity(intent);
	    	}

		return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
	    }
	};	
	
	
	icon = new Sprite(creditsButton.getWidth()*0.5f, creditsButton.getHeight()*0.5f, get("gui/b_i.png"), main.getVertexBufferObjectManager());
	icon.setSize(creditsButton.getWidth()*0.7f, creditsButton.getHeight()*0.7f);
        creditsButton.attachChild(icon);	
	
	
        // Attach order is draw order: the title draws over the logo, and the buttons draw over
        // both.
        attachChild(logo);
	attachChild(titleText);

	startOfflineButton.setAlpha(0.6f);
	attachChild(startOfflineButton);
	// Without registerTouchArea the scene never calls onAreaTouched on the button.
	registerTouchArea(startOfflineButton);
	
	startButton.setAlpha(0.6f);
	attachChild(startButton);
	registerTouchArea(startButton);

	optionsButton.setAlpha(0.6f);
	attachChild(optionsButton);
	registerTouchArea(optionsButton);
	
	shareButton.setAlpha(0.6f);
	attachChild(shareButton);
	registerTouchArea(shareButton);
	
	creditsButton.setAlpha(0.6f);
	attachChild(creditsButton);
	registerTouchArea(creditsButton);
    }
    
    /**
     * Fills mTexturesMapGUI and then builds and loads the GUI atlas. If listing one folder throws
     * IOException, that folder is skipped and the error printed. launcher.png is loaded inside the
     * board block, so a failed board listing skips it too.
     */
    protected void loadResources()
    {
    	mTexturesMapGUI = new HashMap<String, ITextureRegion>();
    	bTextureAtlasGUI = new BuildableBitmapTextureAtlas(main.getTextureManager(), 1024, 768, TextureOptions.BILINEAR);
    	AssetManager assetManager = main.getAssets();
    	try {
		String[] filesPuzzle = assetManager.list("gfx/gui");
						
		for(String  nomefile : filesPuzzle) loadAndStore("gui/".concat(nomefile));
	} catch (IOException e) {
	    e.printStackTrace();
	}	
    	
    	try {
		String[] filesPuzzle = assetManager.list("gfx/board");
		
		for(String  nomefile : filesPuzzle) loadAndStore("board/".concat(nomefile));
		
		//Carico lo startup
		loadAndStore("launcher.png");
		
	} catch (IOException e) {
	    e.printStackTrace();
	}		
    	try
    	{
    		// Regions created by loadAndStore only get atlas positions during this build, so every
    		// loadAndStore call must come before it. The builder leaves one pixel of padding
    		// around each image. A build failure is only logged.
    		bTextureAtlasGUI.build(new BlackPawnTextureAtlasBuilder<>(0, 0, 1));
    		bTextureAtlasGUI.load();
    		
    	}
    	catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
    		Debug.e(e);
    	}
    }	
    /**
     * Called when MainActivity leaves this scene: its atlases are unloaded.
     */
    @Override
    public void dispose()
    {
	super.dispose();
	// Both atlases were created by the constructor, so neither field is null here.
	bTextureAtlasGUI.unload();
	bTextureAtlasBackground.unload();
    }
    /**
     * Adds the image to the GUI atlas and stores its region under the same name that get expects.
     */
    protected void loadAndStore(String pName)
    {
    	ITextureRegion textureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(bTextureAtlasGUI, main, pName);
    	mTexturesMapGUI.put(pName, textureRegion);
    }	    
    public ITextureRegion get(String pFileName)
    {
    	return mTexturesMapGUI.get(pFileName);
    }    
    private void setBKG()
    {
	// A 64x64 atlas with repeating wrap, so its single image can be tiled across the whole screen
	// by RepeatingSpriteBackground.
	bTextureAtlasBackground = new BuildableBitmapTextureAtlas(main.getTextureManager(), 64, 64, TextureOptions.REPEATING_BILINEAR);
	ITextureRegion textureRegionBackground = BitmapTextureAtlasTextureRegionFactory.createFromAsset(bTextureAtlasBackground, main, "Texture0201.jpg");
	try
    	{
    		// Zero spacing and padding, because the atlas holds only the one tile.
    		bTextureAtlasBackground.build(new BlackPawnTextureAtlasBuilder<>(0, 0, 0));
    		bTextureAtlasBackground.load();
    	}
    	catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
    		Debug.e(e);
    	}
    	
	RepeatingSpriteBackground back = new RepeatingSpriteBackground(Resolution.WIDTH, Resolution.HEIGHT, textureRegionBackground, 1.0f, main.getEngine().getVertexBufferObjectManager());
        setBackground(back);
	
    }
    /**
     * The overlay's buttons stop taking touches, and the field is cleared only after the detach
     * succeeds, so a later call can retry.
     */
    private void hideMultiplayerView() 
    {
	if (multiplayerView != null)
        {
    	    try{
    		// Each direct child of the overlay is one of its three registered buttons. The icons
    		// hang off those buttons, not off the overlay, so they need no unregistering.
    		for (int i = 0; i < multiplayerView.getChildCount(); i++) unregisterTouchArea((Sprite) multiplayerView.getChildByIndex(i));
    		detachChild(multiplayerView);
    	    	multiplayerView = null;
    	    }
    	    catch(Exception e)
    	    {
    		e.printStackTrace();
    	    }
        }
    }
    private void showMultiplayerView()
    {
	// Centred panel, 80% of the screen width wide and 25% of the width tall, drawn with the pawn
	// image.
	multiplayerView = new Sprite(Resolution.WIDTH*0.5f, Resolution.HEIGHT*0.5f, Resolution.WIDTH*0.80f, Resolution.WIDTH*0.25f, get("board/pawn_1.png"), main.getVertexBufferObjectManager());
	attachChild(multiplayerView);
	
	

	// Same side as the main menu buttons.
	float sizeButton = Resolution.HEIGHT*0.1f;
	
	// Inside the overlay, play sits at the middle, achievements at a quarter of the width and
	// leaderboards at three quarters, all vertically centred.
	Sprite restartButton = new Sprite(multiplayerView.getWidth()*0.5f, multiplayerView.getHeight()*0.5f, sizeButton, sizeButton, get("board/pawn_1.png"), main.getVertexBufferObjectManager()) {

	    @Override
	    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
	    {
		if (pSceneTouchEvent.isActionDown())
	    	{
		    	main.changeScene(MainActivity.SceneIndicator.GAME);
	    	}

		return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
	    }
	};	
	



        Sprite icon = new Sprite(restartButton.getWidth()*0.5f, restartButton.getHeight()*0.5f, get("gui/b_play.png"), main.getVertexBufferObjectManager());
        icon.setSize(restartButton.getWidth(), restartButton.getHeight());
        restartButton.attachChild(icon);
	
	multiplayerView.attachChild(restartButton);
	
	// Registered with the scene even though it is a child of the overlay, which is why
	// hideMultiplayerView must unregister it.
	registerTouchArea(restartButton);

	
	
	
	Sprite achievementButton = new Sprite(multiplayerView.getWidth()*0.25f, multiplayerView.getHeight()*0.5f, sizeButton, sizeButton, get("board/pawn_1.png"), main.getVertexBufferObjectManager()) {

	    @Override
	    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
	    {
		if (pSceneTouchEvent.isActionDown())
	    	{
		    // Checked at tap time, because sign-in started from the menu may finish after the
		    // overlay appears. When not signed in, a long toast is shown instead.
		    if (main.getmHelper().isSignedIn())
		    {
		    	// Achievements and leaderboards both use request code 1 with
		    	// startActivityForResult.
		    	main.startActivityForResult(Games.Achievements.getAchievementsIntent(main.getmHelper().getApiClient()), 1);
		    	
		    }
		    else
		    {
		    	main.toastOnUiThread(main.getString(R.string.text_not_connected), Toast.LENGTH_LONG);
		    }
	    	}

		return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
	    }
	};	

        icon = new Sprite(achievementButton.getWidth()*0.5f, achievementButton.getHeight()*0.5f, get("gui/b_achievement.png"), main.getVertexBufferObjectManager());
        icon.setSize(achievementButton.getWidth(), achievementButton.getHeight());
        achievementButton.attachChild(icon);
	
        multiplayerView.attachChild(achievementButton);
	registerTouchArea(achievementButton);
	
	
	
	Sprite leaderboardButton = new Sprite(multiplayerView.getWidth()*0.75f, multiplayerView.getHeight()*0.5f, sizeButton, sizeButton, get("board/pawn_1.png"), main.getVertexBufferObjectManager()) {

	    @Override
	    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
	    {
		if (pSceneTouchEvent.isActionDown())
	    	{
		    if (main.getmHelper().isSignedIn())
		    {
		    	main.startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(main.getmHelper().getApiClient()), 1);
		    	
		    }
		    else
		    {
		    	main.toastOnUiThread(main.getString(R.string.text_not_connected), Toast.LENGTH_LONG);
		    }
	    	}

		return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
	    }
	};	

        icon = new Sprite(leaderboardButton.getWidth()*0.5f, leaderboardButton.getHeight()*0.5f, get("gui/b_leaderbords.png"), main.getVertexBufferObjectManager());
        icon.setSize(leaderboardButton.getWidth() , leaderboardButton.getHeight());
        leaderboardButton.attachChild(icon);
        multiplayerView.attachChild(leaderboardButton);	
	registerTouchArea(leaderboardButton);
	

    }    
}
