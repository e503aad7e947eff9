// Stand-in for AndEngine's HorizontalAlign: how a Text's lines would align.
package org.andengine.util.adt.align;

public enum HorizontalAlign {
	/**
	 * No RIGHT, unlike AndEngine.
	 */
	LEFT, CENTER
}
