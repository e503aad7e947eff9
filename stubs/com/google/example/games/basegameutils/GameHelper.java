// Stand-in for the Google Play games services' GameHelper: sign-in without a server. Signing in,
// on start when connect-on-start is set or when the user asks, always succeeds and tells the
// listener; stopping disconnects.
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

public class GameHelper {

	public interface GameHelperListener {
		void onSignInFailed();

		void onSignInSucceeded();
	}

	private final GoogleApiClient mGoogleApiClient = new GoogleApiClient();
	private boolean mConnectOnStart = true;
	private GameHelperListener mListener;

	public GameHelper(final Activity activity, final int clientsToUse) {
	}

	public void setMaxAutoSignInAttempts(final int max) {
		// No sign-in screen is shown here, so there are no automatic attempts to count.
	}

	public void setConnectOnStart(final boolean connectOnStart) {
		mConnectOnStart = connectOnStart;
	}

	public void setup(final GameHelperListener listener) {
		mListener = listener;
	}

	public void onStart(final Activity activity) {
		if (mConnectOnStart) {
			signIn();
		}
	}

	public void onStop() {
		mGoogleApiClient.disconnect();
	}

	public void onActivityResult(final int requestCode, final int responseCode, final Intent intent) {
		// No sign-in screen is started here, so no result comes back to it.
	}

	public boolean isSignedIn() {
		return mGoogleApiClient.isConnected();
	}

	public void beginUserInitiatedSignIn() {
		signIn();
	}

	private void signIn() {
		mGoogleApiClient.connect();
		// Tells the listener at once, before returning; the real helper reports success only after
		// the connection completes.
		mListener.onSignInSucceeded();
	}

	public GoogleApiClient getApiClient() {
		return mGoogleApiClient;
	}
}
