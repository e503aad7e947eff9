// Stand-in for the Google Play services' GoogleApiClient: whether the player is connected.
package com.google.android.gms.common.api;

public class GoogleApiClient {

	private boolean mConnected;

	/**
	 * Connects at once here; the real client connects asynchronously, with callbacks.
	 */
	public void connect() {
		mConnected = true;
	}

	public void disconnect() {
		mConnected = false;
	}

	public boolean isConnected() {
		return mConnected;
	}
}
