// Stand-in for AndEngine's LayoutGameActivity: an Activity that builds the Engine, shows the
// layout that holds the render view, hands that view's touches to the engine, creates the game
// through the IGameInterface callbacks when it first resumes, and runs the engine while resumed.
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import java.io.IOException;

import org.andengine.engine.Engine;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.IGameInterface;

/**
 * Here the game is created synchronously on the UI thread at the first onResume, each IOException
 * is rethrown as IllegalStateException, and no onGameCreated follows, unlike AndEngine, which
 * creates the game once the render surface exists.
 */
public abstract class LayoutGameActivity extends Activity implements IGameInterface {

	private Engine mEngine;
	private boolean mGameCreated = false;

	protected abstract int getLayoutID();

	protected abstract int getRenderSurfaceViewID();

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		mEngine = new Engine(onCreateEngineOptions());
		setContentView(getLayoutID());
		findViewById(getRenderSurfaceViewID()).setOnTouchListener(mEngine);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (!mGameCreated) {
			mGameCreated = true;
			try {
				onCreateResources(() -> onCreateGameScene());
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
		}
		mEngine.start();
	}

	private void onCreateGameScene() {
		try {
			onCreateScene(pScene -> {
				mEngine.setScene(pScene);
				try {
					onPopulateScene(pScene, () -> { });
				} catch (IOException e) {
					throw new IllegalStateException(e);
				}
			});
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	protected void onPause() {
		mEngine.stop();
		super.onPause();
	}

	public Engine getEngine() {
		return mEngine;
	}

	public FontManager getFontManager() {
		return mEngine.getFontManager();
	}

	public TextureManager getTextureManager() {
		return mEngine.getTextureManager();
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mEngine.getVertexBufferObjectManager();
	}

	public void toastOnUiThread(final CharSequence pText, final int pDuration) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(LayoutGameActivity.this, pText, pDuration).show();
			}
		});
	}
}
