package com.mirelin.voice.changer.editorand.recorder.free.effects;

import android.media.MediaPlayer;
import android.media.PlaybackParams;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;

// Gives Robolectric's player the playback parameters a phone's player has: it keeps those set.
@Implements(MediaPlayer.class)
public class ShadowPlayer extends ShadowMediaPlayer {
    /**
     * Starts with default parameters until an effect sets new ones.
     */
    PlaybackParams params = new PlaybackParams();

    @Implementation
    protected PlaybackParams getPlaybackParams() {
        return params;
    }

    @Implementation
    protected void setPlaybackParams(PlaybackParams params) {
        // Keeps the object itself, so the speed and pitch read back are those last set.
        this.params = params;
    }
}
