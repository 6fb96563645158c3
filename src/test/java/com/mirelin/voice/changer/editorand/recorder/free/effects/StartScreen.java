package com.mirelin.voice.changer.editorand.recorder.free.effects;

import java.io.File;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioSystem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Does the phone's part: starts the screen for the WAV file given with -Dpath and prints what it shows.
// mvn -q test -Dtest=StartScreen -Dpath=/some/file.wav (not part of the default test run)
@RunWith(RobolectricTestRunner.class)
public class StartScreen {
    @Test
    public void start() throws Exception {
        // Without -Dpath, getProperty gives null and new File throws NullPointerException.
        String path = new File(System.getProperty("path")).getAbsolutePath();
        AudioFileFormat wav = AudioSystem.getAudioFileFormat(new File(path));
        // Frames × 1000 / frames per second gives milliseconds; for example, 88,200 frames at
        // 44,100 Hz give 2000 ms. The long keeps the product from overflowing int.
        int length = (int) (wav.getFrameLength() * 1000L / wav.getFormat().getFrameRate());
        Audio_filter_activity1 a = Audio_filter_activity1Test.start(path, length);
        System.out.println("audio_name: " + a.audio_name.getText() + "\ncurrent: " + a.current.getText()
                + "\ntotal: " + a.total.getText() + "\npause: " + a.pause.getText()
                + "\nseekbar max: " + a.seekBar.getMax());
    }
}
