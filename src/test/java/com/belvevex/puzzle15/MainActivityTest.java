/*
 * Checks the sizes MainActivity works out from the screen by switching Robolectric's qualifiers
 * and re-running the size code. It also checks the Google Play buttons once sign-in is lost. The
 * banner slot is read through the private getOptimalSlotSize by reflection, and camera sizes come
 * from the static fields a new Resolution sets.
 */
package com.belvevex.puzzle15;

import static com.belvevex.puzzle15.Player.field;
import static com.belvevex.puzzle15.Player.touchAreas;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.belvevex.puzzle15.scene.MainScene;
import com.belvevex.puzzle15.util.Resolution;
import com.inmobi.monetization.IMBanner;

import java.lang.reflect.Method;
import java.util.List;

import org.andengine.entity.Entity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The screen sizes MainActivity works out, and the Google Play screens without sign-in. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void theBannerIsTheLargestSlotThatFitsTheScreen() throws Exception {
		MainActivity activity = new Player().activity;
		Method slot = MainActivity.class.getDeclaredMethod("getOptimalSlotSize", Activity.class);
		slot.setAccessible(true);
		// The default screen gives 320x50; 480 dp wide gives 468x60 and 800 dp gives 728x90.
		assertEquals(IMBanner.INMOBI_AD_UNIT_320X50, slot.invoke(activity, activity));
		RuntimeEnvironment.setQualifiers("w480dp-h800dp-mdpi");
		assertEquals(IMBanner.INMOBI_AD_UNIT_468X60, slot.invoke(activity, activity));
		RuntimeEnvironment.setQualifiers("w800dp-h1280dp-mdpi");
		assertEquals(IMBanner.INMOBI_AD_UNIT_728X90, slot.invoke(activity, activity));
		RuntimeEnvironment.setQualifiers("w360dp-h640dp-xhdpi");
		// 360 dp at xhdpi is 720 px, wider than 480 dp at mdpi, yet it gets 320x50.
		assertEquals(IMBanner.INMOBI_AD_UNIT_320X50, slot.invoke(activity, activity));
	}

	@Test
	public void theCameraFitsTheShorterSideToAStandardSize() {
		Activity activity = new Player().activity;
		try {
			// 360x640 dp at xxhdpi is 1080x1920 px, which becomes 720x1280, and the scale reads
			// 1.5 (1080/720).
			assertSize(activity, "w360dp-h640dp-xxhdpi", 720, 1280);
			assertEquals(1.5f, Resolution.SCALE_SURFACE_CAMERA, 0.001f);
			// Landscape swaps the two sides.
			assertSize(activity, "w640dp-h360dp-xxhdpi", 1280, 720);
			assertSize(activity, "w400dp-h700dp-mdpi", 400, 700);
			assertSize(activity, "w480dp-h800dp-mdpi", 480, 800);
			assertSize(activity, "w320dp-h470dp-mdpi", 320, 470);
		} finally {
			// ASPECT_RATIO is static, so it is zeroed here and before each build, so no case or
			// later test sees a ratio left over.
			Resolution.ASPECT_RATIO = 0;
		}
	}

	private static void assertSize(Activity activity, String qualifiers, int width, int height) {
		RuntimeEnvironment.setQualifiers(qualifiers);
		Resolution.ASPECT_RATIO = 0;
		new Resolution(activity);
		assertEquals(width, Resolution.WIDTH);
		assertEquals(height, Resolution.HEIGHT);
	}

	@Test
	public void googlePlayScreensWithoutSignInOnlyToastNotConnected() {
		Player player = new Player();
		player.press(1);
		// A full stop and restart cycle after sign-in leaves the player signed out, while the
		// Google Play buttons stay on the scene.
		player.controller.pause().stop().restart().resume();
		assertFalse(MainActivity.mHelper.isSignedIn());
		List<Entity> areas = touchAreas(player.scene());
		player.touch(areas.get(6));
		// Runs the queued main-looper work so the toast exists before it is read.
		player.advance(0);
		assertEquals(player.activity.getString(R.string.text_not_connected), ShadowToast.getTextOfLatestToast());
		ShadowToast.reset();
		player.touch(areas.get(7));
		player.advance(0);
		assertEquals(player.activity.getString(R.string.text_not_connected), ShadowToast.getTextOfLatestToast());
		// Neither button starts a screen without sign-in.
		assertNull(shadowOf(player.activity).getNextStartedActivityForResult());

		player.press(4);
		List<Entity> children = field(player.scene(), "mChildren");
		player.touch(children.get(0));
		assertTrue(player.scene() instanceof MainScene);
	}
}
