package com.belvevex.puzzle15;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts MainActivity as its host would and prints the scene the engine shows. Not part of the
 * suite: run it with {@code mvn test -Dtest=AppLauncher}.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

	@Test
	public void start() {
		// setup() runs create, start, resume and visible, so the engine has its first scene by
		// then.
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		System.out.println("The engine shows " + activity.getEngine().getScene().getClass().getSimpleName());
	}
}
