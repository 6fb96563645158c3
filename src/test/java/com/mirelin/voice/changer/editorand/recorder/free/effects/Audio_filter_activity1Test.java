/*
 * Robolectric tests for the effect-playback screen and RecordingService. Each screen test goes
 * through start(), which registers the file's length with Robolectric's player and metadata
 * retriever before building the activity. It then moves the main looper's clock with idle() so
 * playback, timers and delayed handlers run. The tests cover playback and seeking, pausing, an
 * effect that sets speed and pitch while RecordingService records, and saving or discarding that
 * recording through the feedback dialog. They also cover the screen-capture result that starts
 * RecorderService.
 */
package com.mirelin.voice.changer.editorand.recorder.free.effects;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import linc.com.qrecorder.RecorderService;

/**
 * For every test here, ShadowPlayer keeps the playback params that are set, and ShadowRecorder
 * makes prepare() fail when the output folder is missing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowPlayer.class, ShadowRecorder.class})
public class Audio_filter_activity1Test {
    // 65 s, which the screen shows as 01:05 and uses as the seek bar maximum.
    static final int LENGTH = 65_000;

    static Audio_filter_activity1 start() {
        return start(new File(Environment.getExternalStorageDirectory(), "rec.wav").getPath(), LENGTH);
    }

    // Tells Robolectric's player and retriever the recording's length, as a phone's decoder would
    static Audio_filter_activity1 start(String path, int length) {
        // The second MediaInfo argument is the preparation delay, so at 0 the player is prepared
        // at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(length, 0));
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(path),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "" + length);
        // setup() takes the activity through create, start and resume, so playback has already
        // begun when this returns.
        return Robolectric.buildActivity(Audio_filter_activity1.class, new Intent().putExtra("path", path))
                .setup().get();
    }

    static void idle(long ms) {
        // Advances the paused main looper's clock by ms and runs every task that falls due in that
        // span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    // The file RecordingService writes when the database is empty: count 0 plus 1 gives _1, and
    // the default file name is expected to be My Recording.
    static File recording() {
        return new File(Environment.getExternalStorageDirectory(), ".Sound/My Recording_1.mp3");
    }

    @Test
    public void playsTheRecordingAndFollowsIt() {
        Audio_filter_activity1 a = start();
        assertTrue(a.mediaPlayer.isPlaying());
        assertEquals("Recording", text(a, R.id.audio_name));
        assertEquals("01:05", text(a, R.id.total));
        // 3,723,000 ms is 1 h 2 min 3 s.
        assertEquals("01:02:03", a.timerConversion(3_723_000));
        assertEquals(LENGTH, a.seekBar.getMax());
        idle(3000);
        assertEquals("00:03", text(a, R.id.current));
        assertEquals(3, a.seekBar.getProgress() / 1000);
        // After a further full length the player is still playing near the start, so playback
        // starts over at the end instead of stopping.
        idle(LENGTH);
        assertTrue(a.mediaPlayer.isPlaying());
        assertTrue(a.mediaPlayer.getCurrentPosition() < 5000);
    }

    @Test
    public void pauseButtonStopsAndStarts() {
        Audio_filter_activity1 a = start();
        a.pause.performClick();
        assertFalse(a.mediaPlayer.isPlaying());
        assertEquals("Start", a.pause.getText().toString());
        a.pause.performClick();
        assertTrue(a.mediaPlayer.isPlaying());
        assertEquals("Stop", a.pause.getText().toString());
    }

    @Test
    public void lettingGoOfTheSeekbarSeeks() {
        Audio_filter_activity1 a = start();
        a.seekBar.setProgress(30_000);
        SeekBar.OnSeekBarChangeListener listener = shadowOf(a.seekBar).getOnSeekBarChangeListener();
        // The seek happens only when the touch is released; idle(0) then runs the tasks this
        // posted.
        listener.onStopTrackingTouch(a.seekBar);
        idle(0);
        assertEquals(30_000, a.mediaPlayer.getCurrentPosition());
    }

    @Test
    public void effectPlaysAtItsFactorAndIsRecorded() {
        Audio_filter_activity1 a = start();
        // The screen asks for a permission with request code 42 while it starts.
        assertEquals(42, shadowOf(a).getLastRequestedPermission().requestCode);
        a.findViewById(R.id.robot).performClick();
        idle(0);
        assertEquals(View.VISIBLE, a.r4.getVisibility());
        assertEquals(View.GONE, a.r3.getVisibility());
        assertEquals(View.GONE, a.r5.getVisibility());
        assertTrue(a.mediaPlayer.isPlaying());
        // The robot effect sets 2.5 as both speed and pitch, and the toast shows that factor.
        assertEquals(2.5f, a.mediaPlayer.getPlaybackParams().getSpeed(), 0.001);
        assertEquals(2.5f, a.mediaPlayer.getPlaybackParams().getPitch(), 0.001);
        assertEquals("2.5", ShadowToast.getTextOfLatestToast());
        assertEquals(RecordingService.class.getName(),
                shadowOf(a.getApplication()).getNextStartedService().getComponent().getClassName());
        // At speed 2.5 the 65,000 ms file plays in 26,000 ms, which is LENGTH * 2 / 5; one more
        // millisecond passes the end, where the screen stops the recording service.
        idle(LENGTH * 2 / 5 + 1);
        assertEquals(RecordingService.class.getName(),
                shadowOf(a.getApplication()).getNextStoppedService().getComponent().getClassName());
        assertFalse(a.processing.getVisibility() == View.VISIBLE);
    }

    @Test
    public void recordingServiceRecordsTheMicrophoneUntilDestroyed() {
        // Creates the .Sound folder so ShadowRecorder's prepare() can open the output file.
        recording().getParentFile().mkdirs();
        ServiceController<RecordingService> service = Robolectric.buildService(RecordingService.class).create();
        service.startCommand(0, 1);
        ShadowMediaRecorder recorder = shadowOf(service.get().mRecorder);
        assertEquals(MediaRecorder.AudioSource.MIC, recorder.getAudioSource());
        assertEquals(recording().getPath(), recorder.getOutputPath());
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.getState());
        service.destroy();
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, recorder.getState());
    }

    @Test
    public void recordingServiceThatCannotRecordReleasesAndStops() {
        // No folder is made here, so prepare() throws and startRecording takes its failure path.
        ServiceController<RecordingService> service = Robolectric.buildService(RecordingService.class).create();
        service.startCommand(0, 1);
        assertNull(service.get().mRecorder);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        // Destroying after that failure must not throw, because mRecorder is already null.
        service.destroy();
    }

    @Test
    public void unreadableRecordingStillOpensTheScreen() {
        // No media info is registered for this path, so the length read stays 0 and the screen
        // still opens.
        Audio_filter_activity1 a = Robolectric.buildActivity(Audio_filter_activity1.class,
                new Intent().putExtra("path", "/missing.mp3")).setup().get();
        assertEquals(0, a.timeInmillisec);
    }

    @Test
    public void saveCopiesTheRecordingUnderTheTypedName() throws Exception {
        Audio_filter_activity1 a = start();
        a.findViewById(R.id.robot).performClick();
        idle(LENGTH * 2 / 5 + 1);
        byte[] bytes = {1, 2, 3, 4};
        // Known bytes at the recording path let the copy be compared byte for byte.
        Files.write(recording().toPath(), bytes);
        a.save_btn.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.feedback)).setText("voice");
        dialog.findViewById(R.id.submit).performClick();
        File saved = new File(Environment.getExternalStorageDirectory(), "SoundRecorder/voice.mp3");
        assertArrayEquals(bytes, Files.readAllBytes(saved.toPath()));
        assertEquals("File Saved", ShadowToast.getTextOfLatestToast());
        // After a successful copy the source recording is deleted and the dialog closes.
        assertFalse(recording().exists());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void saveThatFailsKeepsTheRecordingAndLeavesNoEmptyFile() throws Exception {
        Audio_filter_activity1 a = start();
        a.save_btn.performClick();
        Dialog dialog = a.dialog_feedback;
        EditText name = dialog.findViewById(R.id.feedback);
        Files.write(recording().toPath(), new byte[] {1});
        // The slash names a folder that does not exist under SoundRecorder, so the copy fails.
        name.setText("songs/voice");
        dialog.findViewById(R.id.submit).performClick();
        assertTrue(recording().exists());
        assertEquals("File not saved", ShadowToast.getTextOfLatestToast());
        // A failed save keeps the source file and leaves the dialog open for another name.
        assertTrue(dialog.isShowing());
        recording().delete();
        name.setText("voice");
        dialog.findViewById(R.id.submit).performClick();
        // With the source gone, the copy fails again and must not leave an empty voice.mp3 behind.
        assertFalse(new File(Environment.getExternalStorageDirectory(), "SoundRecorder/voice.mp3").exists());
    }

    @Test
    public void saveWhileRecordingWaitsThenLaterDeletes() throws Exception {
        Audio_filter_activity1 a = start();
        a.findViewById(R.id.robot).performClick();
        Files.write(recording().toPath(), new byte[] {1});
        a.save_btn.performClick();
        // Saving while the effect still plays shows the processing view and holds the dialog back.
        assertEquals(View.VISIBLE, a.processing.getVisibility());
        Dialog dialog = a.dialog_feedback;
        assertFalse(dialog.isShowing());
        idle(LENGTH * 2 / 5 + 1);
        assertFalse(a.processing.getVisibility() == View.VISIBLE);
        // When playback ends, the processing view hides and the held-back dialog appears.
        assertTrue(dialog.isShowing());
        // The later button discards the recording and closes the dialog.
        dialog.findViewById(R.id.later).performClick();
        assertFalse(recording().exists());
        assertFalse(dialog.isShowing());
    }

    // Sends the capture request with code 13 and feeds back the given result, then returns the
    // service the screen started, or null if it started none.
    static Intent capture(Audio_filter_activity1 a, int resultCode, Intent data) {
        Intent request = new Intent("android.media.projection.CREATE_SCREEN_CAPTURE");
        a.startActivityForResult(request, 13);
        shadowOf(a).receiveResult(request, resultCode, data);
        return shadowOf(a.getApplication()).getNextStartedService();
    }

    @Test
    public void screenCaptureResultStartsRecorderServiceWhenGranted() {
        Audio_filter_activity1 a = start();
        // A refused capture starts no service and shows a toast.
        assertNull(capture(a, Activity.RESULT_CANCELED, null));
        assertEquals("Request to obtain MediaProjection denied.", ShadowToast.getTextOfLatestToast());
        Intent data = new Intent("granted");
        Intent started = capture(a, Activity.RESULT_OK, data);
        assertEquals(RecorderService.class.getName(), started.getComponent().getClassName());
        // RecorderService is started with this action, and the granted result is passed under the
        // ResultData extra key.
        assertEquals("AudioCaptureService:Start", started.getAction());
        assertEquals(data, started.getParcelableExtra("AudioCaptureService:Extra:ResultData"));
    }

    @Test
    public void screenCaptureUsesThePermissionSavedBeforeResume() {
        // Stores a granted capture permission as an Intent URI under Contacts_app before the
        // screen starts.
        RuntimeEnvironment.getApplication().getSharedPreferences(MainActivity.PREFERENCES, 0).edit()
                .putString("Contacts_app", new Intent("saved").toUri(0)).commit();
        Intent started = capture(start(), Activity.RESULT_OK, new Intent("granted"));
        Intent extra = started.getParcelableExtra("AudioCaptureService:Extra:ResultData");
        // The permission saved in preferences before start() takes priority over the data
        // delivered with the result.
        assertEquals("saved", extra.getAction());
    }
}
