// Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: reads the image under the asset
// base path and adds a region of its pixel size to the atlas; a missing image fails.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.region.ITextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {

	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static ITextureRegion createFromAsset(final BuildableBitmapTextureAtlas pBuildableBitmapTextureAtlas, final Context pContext, final String pAssetPath) {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		// Reads only the image size; unlike AndEngine, no pixels are ever decoded.
		options.inJustDecodeBounds = true;
		try (InputStream in = pContext.getAssets().open(sAssetBasePath + pAssetPath)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (final IOException e) {
			throw new IllegalArgumentException("Failed loading bitmap asset: " + sAssetBasePath + pAssetPath, e);
		}
		return pBuildableBitmapTextureAtlas.addTextureRegion(options.outWidth, options.outHeight);
	}
}
