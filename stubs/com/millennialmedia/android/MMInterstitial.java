// Stand-in for the Millennial Media SDK's interstitial: a fetch leaves an ad available, and
// displaying it uses it up; it shows no ad.
package com.millennialmedia.android;

import android.content.Context;

public class MMInterstitial {

	private MMRequest mRequest;
	private String mApid;
	private boolean mAdAvailable;

	public MMInterstitial(final Context context) {
	}

	public void setMMRequest(final MMRequest request) {
		mRequest = request;
	}

	public void setApid(final String apid) {
		mApid = apid;
	}

	public void fetch() {
		// Available at once; the real fetch completes asynchronously over the network.
		mAdAvailable = true;
	}

	public boolean isAdAvailable() {
		return mAdAvailable;
	}

	public void display(final boolean force) {
		mAdAvailable = false;
	}
}
