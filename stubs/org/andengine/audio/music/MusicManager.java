// Stand-in for AndEngine's MusicManager: the engine's music manager, with nothing to manage.
package org.andengine.audio.music;

public class MusicManager {
}
