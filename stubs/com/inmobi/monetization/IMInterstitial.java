// Stand-in for the InMobi SDK's interstitial: a load leaves it ready, and showing it uses it up;
// it shows no ad.
package com.inmobi.monetization;

import android.app.Activity;

public class IMInterstitial {

	public enum State {
		INIT, LOADING, READY
	}

	private State mState = State.INIT;

	public IMInterstitial(final Activity activity, final String appId) {
	}

	public void loadInterstitial() {
		// Ready at once, never passing through LOADING, unlike InMobi's interstitial, which loads
		// asynchronously.
		mState = State.READY;
	}

	public State getState() {
		return mState;
	}

	public void show() {
		mState = State.INIT;
	}
}
