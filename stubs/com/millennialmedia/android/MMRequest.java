// Stand-in for the Millennial Media SDK's MMRequest: the request an interstitial is fetched with.
package com.millennialmedia.android;

public class MMRequest {
}
