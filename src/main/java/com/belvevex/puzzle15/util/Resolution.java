/*
 * Computes, once per process, a virtual screen size that keeps the device aspect ratio, with its
 * shorter side snapped down to 720, 480, 400 or 320. It also computes the factor from that size to
 * real pixels, and stores all results in static fields.
 */
package com.belvevex.puzzle15.util;

import android.app.Activity;
import android.util.DisplayMetrics;

public class Resolution {

	public static float ASPECT_RATIO = 0;
	public static int WIDTH;
	public static int HEIGHT;
	public static float SCALE_SURFACE_CAMERA;

	public Resolution(Activity ctx) {
		// An ASPECT_RATIO of 0 means nothing has been computed yet, so later constructions reuse
		// the stored values.
		if(ASPECT_RATIO==0){
			DisplayMetrics displaymetrics = new DisplayMetrics();
			ctx.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
			Resolution.ASPECT_RATIO = (float) displaymetrics.widthPixels / (float) displaymetrics.heightPixels;
			int lato;
			float minSideLength = Math.min(displaymetrics.heightPixels, displaymetrics.widthPixels);
			// A 1080x1920 portrait screen gives 720, an aspect of 0.5625, a HEIGHT of
			// round(720/0.5625) = 1280, and a scale of 1080/720 = 1.5.
			if(minSideLength>719){
				lato = 720;
			}else if(minSideLength>479){
				lato = 480;
			}else if(minSideLength>399){
				lato = 400;
			}else{
				lato = 320;
			}
			if(ASPECT_RATIO<1){
				Resolution.WIDTH = lato;
				Resolution.HEIGHT = Math.round(Resolution.WIDTH / Resolution.ASPECT_RATIO);
			}else{
				Resolution.HEIGHT = lato;
				Resolution.WIDTH = Math.round(Resolution.ASPECT_RATIO * Resolution.HEIGHT);
			}
			// The scale always compares real width to virtual width, in landscape as well as
			// portrait.
			Resolution.SCALE_SURFACE_CAMERA = (float) displaymetrics.widthPixels / (float) Resolution.WIDTH;
		}
	}

}
