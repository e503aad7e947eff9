package com.belvevex.puzzle15;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Android throws if an activity's onCreate does not call super.onCreate.
 */
public class PreferencesActivity extends PreferenceActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The same file MainActivity writes the defaults from, so the choices land in the default
		// SharedPreferences that MainActivity and GameScene read.
		setContentView(R.layout.preference_layout);
		addPreferencesFromResource(R.xml.preferences);
	}
}
