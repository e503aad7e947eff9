// Stand-in for AndEngine's SoundManager: the engine's sound manager, with nothing to manage.
package org.andengine.audio.sound;

public class SoundManager {
}
