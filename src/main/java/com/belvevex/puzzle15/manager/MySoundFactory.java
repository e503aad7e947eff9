/*
 * Creates AndEngine sound effects and music from bundled asset files, choosing the file by enum
 * value and registering it with the engine's sound or music manager reached through the activity.
 * Each call loads the asset again, and loading errors are thrown to the caller.
 */
package com.belvevex.puzzle15.manager;

import com.belvevex.puzzle15.MainActivity;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;

public class MySoundFactory {

	public static enum SOUND_TYPE
	{
		POP,
		MOVE;
	};
	
	public static enum MUSIC_TYPE {
		INGAME;
	}
	private MainActivity main;
	
	public MySoundFactory(final MainActivity main){
		this.main=main;
	}
	
	/**
	 * Null is returned only when the switch falls to default, which neither current enum value
	 * reaches.
	 */
	public Sound getSound(final SOUND_TYPE type) throws IllegalStateException, IOException {
		Sound selectedSound = null;

		switch (type) {
		case POP:
			selectedSound = SoundFactory.createSoundFromAsset(main.getEngine().getSoundManager(), main, "pop.ogg");
			break;
		case MOVE:
			selectedSound = SoundFactory.createSoundFromAsset(main.getEngine().getSoundManager(), main, "move2.ogg");
			break;
		default:
			break;
		}
		return selectedSound;
	}
	
	public Music getMusic(final MUSIC_TYPE type) throws IllegalStateException, IOException{
		Music selectedSound = null;

		switch (type) {
			case INGAME:
				selectedSound = MusicFactory.createMusicFromAsset(main.getEngine().getMusicManager(), main, "MonkeysSpinningMonkeys.ogg");
				break;
			default:
				break;
		}
		return selectedSound;
	}
}
