package com.mirelin.voice.changer.editorand.recorder.free.effects;

import android.media.MediaRecorder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.IOException;
import java.io.RandomAccessFile;

// Gives Robolectric's recorder a phone's failures: prepare() opens the output file, and stop()
// throws on a recorder that never started.
@Implements(MediaRecorder.class)
public class ShadowRecorder extends ShadowMediaRecorder {
    @Implementation
    protected void prepare() {
        try {
            new RandomAccessFile(getOutputPath(), "rw").close();
        } catch (IOException e) {
            ShadowRecorder.<RuntimeException>rethrow(e);
        }
        super.prepare();
    }

    // Throws the phone's IOException, which this shadow's signature can't declare
    @SuppressWarnings("unchecked")
    static <E extends Throwable> void rethrow(Throwable e) throws E {
        throw (E) e;
    }

    @Implementation
    protected void stop() {
        if (getState() != STATE_RECORDING) {
            throw new IllegalStateException();
        }
        super.stop();
    }
}
