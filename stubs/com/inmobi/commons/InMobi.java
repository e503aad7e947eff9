// Stand-in for the InMobi SDK's initialisation: there is no ad network to register with.
package com.inmobi.commons;

import android.app.Activity;

public final class InMobi {

	public static void initialize(final Activity activity, final String appId) {
	}
}
