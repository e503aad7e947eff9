// Stand-in for AndEngine's Sound: keeps whether it plays; there is no real playback.
package org.andengine.audio.sound;

public class Sound {

	private boolean mPlaying;

	Sound() {
	}

	public void play() {
		mPlaying = true;
	}

	public void stop() {
		mPlaying = false;
	}
}
