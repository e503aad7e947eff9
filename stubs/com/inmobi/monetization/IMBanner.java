// Stand-in for the InMobi SDK's banner: a View that keeps its app id, slot size and whether it was
// loaded; it shows no ad.
package com.inmobi.monetization;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class IMBanner extends View {

	public static final int INMOBI_AD_UNIT_320X50 = 1;
	public static final int INMOBI_AD_UNIT_468X60 = 2;
	public static final int INMOBI_AD_UNIT_728X90 = 3;

	private String mAppId;
	private int mAdSize;
	private boolean mLoaded;

	public IMBanner(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAppId(final String appId) {
		mAppId = appId;
	}

	public void setAdSize(final int adSize) {
		mAdSize = adSize;
	}

	public void loadBanner() {
		mLoaded = true;
	}
}
