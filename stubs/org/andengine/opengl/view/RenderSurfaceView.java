// Stand-in for AndEngine's RenderSurfaceView: the view the game is shown in; it renders nothing.
package org.andengine.opengl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class RenderSurfaceView extends View {

	public RenderSurfaceView(final Context pContext, final AttributeSet pAttributeSet) {
		super(pContext, pAttributeSet);
	}
}
