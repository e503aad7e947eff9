// Stand-in for AndEngine's AutoWrap: how a Text would wrap.
package org.andengine.entity.text;

public enum AutoWrap {
	NONE, WORDS
}
