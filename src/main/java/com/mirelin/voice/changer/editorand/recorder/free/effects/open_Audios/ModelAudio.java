/*
 * Holds one audio item's title, artist, duration text and content Uri; the fields have setters but
 * no getters, so only same-package code reads them.
 */
package com.mirelin.voice.changer.editorand.recorder.free.effects.open_Audios;

import android.net.Uri;

public class ModelAudio {
    String audioTitle, audioArtist, audioDuration;
    Uri audioUri;

    public void setaudioTitle(String audioTitle) {
        this.audioTitle = audioTitle;
    }

    public void setaudioArtist(String audioArtist) {
        this.audioArtist = audioArtist;
    }

    public void setaudioUri(Uri audioUri) {
        this.audioUri = audioUri;
    }

    public void setaudioDuration(String audioDuration) {
        this.audioDuration = audioDuration;
    }
}
