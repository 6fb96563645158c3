/*
 * Records the microphone from the first start command until the service is destroyed.
 * onStartCommand builds a recorder only when none exists, so repeated starts keep one recording.
 * If prepare() or start() fails, startRecording releases the recorder, clears the field and stops
 * the service. onDestroy stops and releases whatever recorder is still held.
 */
package com.mirelin.voice.changer.editorand.recorder.free.effects;

import android.app.Service;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.IBinder;
import android.util.Log;

import com.danielkim.soundrecorder.DBHelper;

import java.io.IOException;

// Records the microphone, while an effect plays, into the file that the save dialog copies.
public class RecordingService extends Service {
    /**
     * Null while nothing is recording, including after a failed start, which is how onStartCommand
     * and onDestroy tell the two states apart.
     */
    MediaRecorder mRecorder = null;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (mRecorder == null) {
            startRecording();
        }
        // The system does not recreate this service after killing it, so a recording never resumes
        // on its own.
        return START_NOT_STICKY;
    }

    public void startRecording() {
        DBHelper database = new DBHelper(getApplicationContext());
        // Numbered one past the saved-recording count: with an empty table this gives
        // .Sound/<default name>_1.mp3, and prepare() fails when the .Sound folder is missing.
        String recordingPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/.Sound/"
                + getString(R.string.default_file_name) + "_" + (database.getCount() + 1) + ".mp3";
        mRecorder = new MediaRecorder();
        // MediaRecorder needs this order: source, then output format, then output file and
        // encoder, then prepare() and start().
        mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mRecorder.setOutputFile(recordingPath);
        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        try {
            mRecorder.prepare();
            mRecorder.start();
        } catch (IOException | RuntimeException e) {
            Log.e("RecordingService", "prepare() or start() failed");
            // Releasing and clearing here lets the onDestroy that follows stopSelf() skip stop()
            // on a recorder that never started.
            mRecorder.release();
            mRecorder = null;
            stopSelf();
        }
    }

    @Override
    public void onDestroy() {
        if (mRecorder != null) {
            try {
                mRecorder.stop();
            } catch (RuntimeException e) {
                // stop() throws when no audio was captured yet; the recorder is still released
            }
            mRecorder.release();
            mRecorder = null;
        }
        super.onDestroy();
    }
}
