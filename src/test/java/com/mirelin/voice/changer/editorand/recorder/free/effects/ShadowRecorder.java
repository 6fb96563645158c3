package com.mirelin.voice.changer.editorand.recorder.free.effects;

import android.media.MediaRecorder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.IOException;
import java.io.RandomAccessFile;

// Gives Robolectric's recorder a phone's failure: prepare() opens the output file, so it fails when
// the file's folder is missing.
@Implements(MediaRecorder.class)
public class ShadowRecorder extends ShadowMediaRecorder {
    @Implementation
    protected void prepare() {
        try {
            // Opening for writing creates the file, or fails when its folder is missing, as a
            // phone's prepare() does.
            new RandomAccessFile(getOutputPath(), "rw").close();
        } catch (IOException e) {
            // The IOException goes out unwrapped, so the service's catch sees the same type as on
            // a phone.
            ShadowRecorder.<RuntimeException>rethrow(e);
        }
        super.prepare();
    }

    // Throws the phone's IOException, which this shadow's signature can't declare
    @SuppressWarnings("unchecked")
    static <E extends Throwable> void rethrow(Throwable e) throws E {
        throw (E) e;
    }
}
