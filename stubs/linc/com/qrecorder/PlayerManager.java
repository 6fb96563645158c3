package linc.com.qrecorder;

import android.media.MediaPlayer;

import java.io.IOException;

// Replacement of the QRecorder library's player, which no registry serves: plays a file.
public class PlayerManager {
    private MediaPlayer mediaPlayer;

    public void setAudio(String path) {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
