// Stand-in for AndEngine's Engine: it draws nothing. It holds the camera, the scene shown and the
// managers, runs an update loop of about sixty ticks a second on the UI thread's Handler while
// started, and maps the render view's touches to camera coordinates (origin bottom-left, y up),
// giving them to the camera's HUD first, then to the scene.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine implements View.OnTouchListener {

	private static final long TICK_MILLIS = 16;

	private final Camera mCamera;
	private Scene mScene;
	private final FontManager mFontManager = new FontManager();
	private final TextureManager mTextureManager = new TextureManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final SoundManager mSoundManager = new SoundManager();
	private final MusicManager mMusicManager = new MusicManager();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private long mLastTick;
	private final Runnable mTick = new Runnable() {
		@Override
		public void run() {
			// Ticks run on the UI thread through this Handler, unlike AndEngine, which updates on
			// its own update thread.
			final long now = SystemClock.uptimeMillis();
			onUpdate((now - mLastTick) / 1000f);
			mLastTick = now;
			mHandler.postDelayed(this, TICK_MILLIS);
		}
	};

	public Engine(final EngineOptions pEngineOptions) {
		mCamera = pEngineOptions.getCamera();
	}

	public void start() {
		mHandler.removeCallbacks(mTick);
		mLastTick = SystemClock.uptimeMillis();
		mHandler.postDelayed(mTick, TICK_MILLIS);
	}

	public void stop() {
		mHandler.removeCallbacks(mTick);
	}

	private void onUpdate(final float pSecondsElapsed) {
		final Scene scene = mScene;
		if (scene != null) {
			scene.onUpdate(pSecondsElapsed);
		}
		final HUD hud = mCamera.getHUD();
		if (hud != null) {
			hud.onUpdate(pSecondsElapsed);
		}
	}

	@Override
	public boolean onTouch(final View pView, final MotionEvent pEvent) {
		// Scales only by the camera's size; AndEngine also offsets by the camera's position.
		final float x = pEvent.getX() * mCamera.getWidth() / pView.getWidth();
		final float y = mCamera.getHeight() - pEvent.getY() * mCamera.getHeight() / pView.getHeight();
		final TouchEvent touchEvent = new TouchEvent(x, y, pEvent.getActionMasked());
		final Scene scene = mScene;
		final HUD hud = mCamera.getHUD();
		if (hud == null || !hud.onSceneTouchEvent(touchEvent)) {
			if (scene != null) {
				scene.onSceneTouchEvent(touchEvent);
			}
		}
		return true;
	}

	public Camera getCamera() {
		return mCamera;
	}

	public Scene getScene() {
		return mScene;
	}

	public void setScene(final Scene pScene) {
		mScene = pScene;
	}

	public FontManager getFontManager() {
		return mFontManager;
	}

	public TextureManager getTextureManager() {
		return mTextureManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mVertexBufferObjectManager;
	}

	/**
	 * These managers exist whatever the audio options say, whereas AndEngine's getters throw
	 * unless sound or music was requested.
	 */
	public SoundManager getSoundManager() {
		return mSoundManager;
	}

	public MusicManager getMusicManager() {
		return mMusicManager;
	}
}
