// Stand-in for the Google Mobile Ads AdRequest: only the type of a field the game keeps.
package com.google.android.gms.ads;

/**
 * Empty here; the real AdRequest is built with AdRequest.Builder.
 */
public class AdRequest {
}
