/*
 * Plays one audio file whose path arrives in the launching intent, lets the user pick a voice
 * effect that replays it at a changed speed and pitch, and saves a file into a SoundRecorder
 * folder under a typed name. onCreate reads the path, gets the track length through
 * MediaMetadataRetriever, starts looped playback and wires the pause and save buttons. Picking an
 * effect in buttonMethod restarts playback with new PlaybackParams, starts RecordingService and
 * schedules its stop after the track length divided by the speed. The buttonPressed flag links the
 * effect flow to the save flow, so the save dialog waits until that scheduled stop has run.
 */
package com.mirelin.voice.changer.editorand.recorder.free.effects;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.media.SoundPool;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.danielkim.soundrecorder.DBHelper;
import com.mirelin.voice.changer.editorand.recorder.free.effects.ads.AdsHelper;
import com.mirelin.voice.changer.editorand.recorder.free.effects.open_Audios.ModelAudio;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import linc.com.qrecorder.PCMToMp3Encoder;
import linc.com.qrecorder.PlayerManager;
import linc.com.qrecorder.RecorderService;

/**
 * Keeps the player, the seek bar and the effect markers r0 to r12 as state shared by lifecycle
 * callbacks and click handlers; fSpeed, set by buttonMethod, drives both the playback parameters
 * and the stop delay.
 */
public class Audio_filter_activity1 extends AppCompatActivity {
    ImageView save_btn,r0,r1,r2,r3,r4,r5,r6,r7,r8,r9,r10,r11,r12;
    TextView current,total,audio_name,title;
    LinearLayout voice_effect_layout;
    MediaPlayer mediaPlayer;
    SeekBar seekBar;
    Button pause;
    private MediaProjectionManager mediaProjectionManager;
    Intent staticIntentData;
    private PlayerManager playerManager;
    int audio_index=0;
    /**
     * Track length in milliseconds, read from metadata; it stays 0 if initSoundPool fails, which
     * makes the stop delay in buttonMethod zero.
     */
    public long timeInmillisec=0;
    /**
     * Both values are milliseconds held as doubles; current_pos is written by the seek bar and the
     * one-second timer, and compared with total_duration when Save is tapped.
     */
    double total_duration,current_pos;
    MediaMetadataRetriever mediaMetadataRetriever;
    private int mSoundIds;
    String title1,artist,duration,path,url,mFilePath;
    private SoundPool mSoundPool;
    /**
     * Used as both the speed factor and the pitch factor; 1.0 leaves playback unchanged.
     */
    float fSpeed=(float) 1.0;
    Dialog dialog_feedback;
    LinearLayout  processing;
    private DBHelper mDatabase;
    SharedPreferences sharedPreferences ;
    int mili=0;
    String name ="";
    /**
     * True from an effect click until its scheduled stop runs; while it is true, Save shows the
     * processing overlay instead of the dialog.
     */
    boolean buttonPressed = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_filter_activity1);
        // Only RECORD_AUDIO is checked, yet the request also asks for the storage and
        // audio-settings permissions.
        if (!isRecordAudioPermissionGranted()) {
            requestRecordAudioPermission();
        }

        processing = findViewById(R.id.processing);
        // Consume clicks so the overlay blocks the views beneath it
        processing.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
            }
        });

        voice_effect_layout = findViewById(R.id.voice_effect_layout);
        title=findViewById(R.id.title);
        // Hidden folder under external storage where the save dialog looks for the file to copy;
        // it is created up front so later reads and writes have a parent directory.
        mFilePath = Environment.getExternalStorageDirectory().getAbsolutePath();
        mFilePath += "/.Sound/";
        File f = new File(mFilePath);
        if (!f.exists()){
            f.mkdirs();
        }
        AdsHelper.showAdmobBanner(Audio_filter_activity1.this,findViewById(R.id.contentbanner));

        Intent i = getIntent();
        // The position defaults to 0, and activity and path come back null when the extras are
        // absent.
        audio_index = i.getIntExtra("position",0);
        name = i.getStringExtra("activity");
        path =  i.getStringExtra("path");
        this.playerManager = new PlayerManager();
        current=findViewById(R.id.current);
        total=findViewById(R.id.total);
        audio_name=findViewById(R.id.audio_name);

        // Must run after path is read, because it loads the duration from that path.
        initSoundPool();

        pause=findViewById(R.id.pause);
        save_btn=findViewById(R.id.save_btn);
        mDatabase = new DBHelper(this);
        seekBar=findViewById(R.id.seekbar);
        r0=findViewById(R.id.r0);
        r1=findViewById(R.id.r1);
        r2=findViewById(R.id.r2);
        r3=findViewById(R.id.r3);
        r4=findViewById(R.id.r4);
        r5=findViewById(R.id.r5);
        r6=findViewById(R.id.r6);
        r7=findViewById(R.id.r7);
        r8=findViewById(R.id.r8);
        r9=findViewById(R.id.r9);
        r10=findViewById(R.id.r10);
        r11=findViewById(R.id.r11);
        r12=findViewById(R.id.r12);
        // Hides every effect marker so none appears selected at start; r0 to r12 must be looked up
        // first.
        uncheck_all();
        mediaPlayer = new MediaPlayer();
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
               // Progress is in milliseconds, because setAudioProgress sets the maximum to the
               // duration, so it maps straight to seekTo.
               current_pos= seekBar.getProgress();
                mediaPlayer.seekTo((int)current_pos);
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {

                // Replays by resetting and re-preparing from path, so playback loops until it is
                // paused or an effect is picked.
                playAudio();
            }
        });

        // setPause wires both the pause and the save buttons; any exception here is swallowed.
        try{
            playAudio();
            setPause();
        }catch (Exception e){

        }
    }
    /**
     * Attaches the click handlers: pause toggles the player, and save builds a fresh dialog on
     * each tap that either copies the pending .Sound file or discards it.
     */
    public void setPause(){
        pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdsHelper.showAdmobInterstitialAd(Audio_filter_activity1.this);

                try {
                    // The label names the next action: Stop while playing, Start while paused.
                    if (mediaPlayer.isPlaying()) {

                        mediaPlayer.pause();
                        pause.setText("Start");
                    } else {
                        mediaPlayer.start();
                        pause.setText("Stop");
                    }
                } catch (Exception e) {

                }

            }
        });

        save_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_feedback = new Dialog(Audio_filter_activity1.this);
                Objects.requireNonNull(dialog_feedback.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
                dialog_feedback.setContentView(R.layout.feedback_layout);

                LinearLayout submit = dialog_feedback.findViewById(R.id.submit);
                LinearLayout later = dialog_feedback.findViewById(R.id.later);
                EditText feedback = dialog_feedback.findViewById(R.id.feedback);

                // The name comes from the database count plus one, so a count of 4 gives the
                // resource string followed by _5.mp3; the file is only looked up in .Sound here,
                // not created.
                final String default_name = getString(R.string.default_file_name) + "_" + (mDatabase.getCount() + 1) + ".mp3";
                String recordingPath = Environment.getExternalStorageDirectory().getAbsolutePath();
                recordingPath += "/.Sound/" + default_name;
                File file = new File(recordingPath);

                submit.setOnClickListener(v1 -> {
                    AdsHelper.showAdmobInterstitialAd(Audio_filter_activity1.this);
                    // An empty entry produces the name .mp3.
                    String saved_name = feedback.getText().toString() + ".mp3";
                    String savedPath = Environment.getExternalStorageDirectory().getAbsolutePath();
                    savedPath += "/SoundRecorder/" + saved_name;
                    File savedFile = new File(savedPath);
                    File folder = savedFile.getParentFile();
                    if (!folder.exists()) {
                        // mkdir creates only the SoundRecorder directory itself, relying on the
                        // storage root existing.
                        folder.mkdir();
                    }

                    try {
                        copySingleFile(file, savedFile);
                        Toast.makeText(Audio_filter_activity1.this, "File Saved", Toast.LENGTH_SHORT).show();

                    } catch (IOException e) {
                        e.printStackTrace();
                        // Keep the recording and the dialog, and leave no empty file under the typed name
                        if (savedFile.length() == 0) {
                            savedFile.delete();
                        }
                        Toast.makeText(Audio_filter_activity1.this, "File not saved", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // The .Sound file is removed only after a successful copy, so the error path
                    // keeps it for another try.
                    if (file.exists()) {
                        file.delete();
                    }
                    dialog_feedback.cancel();

                });

                // Discards the .Sound file without saving anything.
                later.setOnClickListener(v12 -> {
                    AdsHelper.showAdmobInterstitialAd(Audio_filter_activity1.this);
                    if (file.exists()) {
                        file.delete();
                    }
                    dialog_feedback.cancel();
                });

                // While an effect run is pending and playback has not reached the end, only the
                // overlay is shown; the delayed task in buttonMethod later hides it and shows this
                // dialog. If the position already equals the duration, nothing is shown.
                if(buttonPressed) {
                    if (current_pos < total_duration) {
                        processing.setVisibility(LinearLayout.VISIBLE);
                    }
                }
                else {
                    dialog_feedback.show();
                }
            }
        });
    }
    /**
     * FileOutputStream truncates dest, so an existing file is overwritten; try-with-resources
     * closes both channels even when transferTo throws.
     */
    private static void copySingleFile(File source, File dest) throws IOException {

        System.out.println("COPY FILE: " + source.getAbsolutePath() + " TO: " + dest.getAbsolutePath());

        if(!dest.exists()){
            dest.createNewFile();
        }

        try (FileChannel inStream = new FileInputStream(source).getChannel()) {
            try (FileChannel outStream= new FileOutputStream(dest).getChannel()) {
                inStream.transferTo(0, inStream.size(), outStream);
            }
        }
    }
    @Override
    protected void onResume() {
        // This field is assigned here, but retrieveIntent reads a different preferences file.
        sharedPreferences = getSharedPreferences("intent_preference", Context.MODE_PRIVATE);

        // Read from SharedPreferences
        retrieveIntent();

        super.onResume();
    }
    /**
     * Splits milliseconds into fields: 3,725,000 ms gives 1 hour, 62 % 60 = 2 minutes and 5
     * seconds, so "01:02:05"; 125,000 ms has 0 hours, so the short form "02:05" is used.
     */
    public String timerConversion(long timeInmillisec) {
        int seconds = (int) (timeInmillisec);
        int hours, minutes;
        hours = seconds / (1000 * 60 * 60);
        minutes = seconds / (60 * 1000) % 60;
        seconds = (seconds % (60 * 1000) / 1000);
        if (hours > 0)
            return String.format("%02d:%02d:%02d", hours, minutes, seconds);
        else
            return String.format("%02d:%02d", minutes, seconds);
    }
    /**
     * reset returns the player to idle so setDataSource can be called again on each replay;
     * prepare is synchronous, so getDuration is valid when setAudioProgress runs. On failure the
     * stack trace is printed and the progress setup still runs with whatever the player reports.
     */
    public void playAudio(){
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(this, Uri.parse(path));
            mediaPlayer.prepare();
            mediaPlayer.start();
            pause.setText("Stop");
            audio_name.setText("Recording");


        } catch (Exception e) {
            e.printStackTrace();
        }
        setAudioProgress();
    }
    /**
     * Sets the labels and seek-bar range from the player, then starts a Handler loop that
     * refreshes the position every 1000 ms.
     */
    public  void setAudioProgress(){
        current_pos=mediaPlayer.getCurrentPosition();
        total_duration=mediaPlayer.getDuration();
        total.setText(timerConversion((long) total_duration));
        current.setText(timerConversion((long) current_pos));
        seekBar.setMax((int) total_duration);

        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    current_pos=mediaPlayer.getCurrentPosition();
                    current.setText(timerConversion((long) current_pos));
                    seekBar.setProgress((int)current_pos);
                    // Rescheduling happens only after a successful read, so the loop ends once
                    // getCurrentPosition throws IllegalStateException, for example after onDestroy
                    // releases the player.
                    handler.postDelayed(this, 1000);
                } catch (IllegalStateException e){
                    e.printStackTrace();
                }
            }
        }, 1000);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mediaPlayer!=null)mediaPlayer.release();
    }
    /**
     * The duration metadata is text and is parsed as a long; a missing key or an unreadable path
     * lands in the catch, leaves timeInmillisec at 0 and skips loading into the SoundPool.
     */
    public void initSoundPool(){
        mSoundPool=new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        try {
            mediaMetadataRetriever = new MediaMetadataRetriever();
            mediaMetadataRetriever.setDataSource(path);
            timeInmillisec = Long.parseLong(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            mediaMetadataRetriever.release();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("jdoe", "" + e.getMessage());
            return;
        }
        mSoundIds = mSoundPool.load(path, 1);
    }



    @Override
    protected void onPause() {
        try {
            // The pool is released and set to null on every pause; the catch covers a pool that is
            // already null.
            mSoundPool.release();
            mSoundPool=null;
        }
        catch (Exception e)
        {

        }

        super.onPause();
    }

    /**
     * Handles a click on an effect tile: the view id picks fSpeed and the marker to show. An id
     * not listed keeps the previous fSpeed and shows no marker; normal and male both use 1.0.
     */
    public void buttonMethod(View v) {
        buttonPressed = true;
        // Reset stops the current playback so the replay below starts from the beginning with the
        // new parameters.
        mediaPlayer.reset();

        uncheck_all();
        switch (v.getId()) {
            case R.id.normal:
            AdsHelper.showAdmobInterstitialAd(this);
                r0.setVisibility(View.VISIBLE);
                fSpeed = (float) 1.0;
                break;
            case R.id.alien:
                AdsHelper.showAdmobInterstitialAd(this);
                r1.setVisibility(View.VISIBLE);
                fSpeed = (float) 0.5;
                break;
            case R.id.transfer:
                AdsHelper.showAdmobInterstitialAd(this);
                r2.setVisibility(View.VISIBLE);
                fSpeed = (float) 0.605;
                break;
            case R.id.demon:
                AdsHelper.showAdmobInterstitialAd(this);
                r3.setVisibility(View.VISIBLE);
                fSpeed = (float) 0.65;
                break;
            case R.id.robot:
                AdsHelper.showAdmobInterstitialAd(this);
                r4.setVisibility(View.VISIBLE);
                fSpeed = (float) 2.50;
                break;
            case R.id.child:
                AdsHelper.showAdmobInterstitialAd(this);
                r5.setVisibility(View.VISIBLE);
                fSpeed = (float) 1.30;
                break;
            case R.id.old_man:
                AdsHelper.showAdmobInterstitialAd(this);
                r6.setVisibility(View.VISIBLE);
                fSpeed = (float) 0.80;
                break;
            case R.id.female:
                AdsHelper.showAdmobInterstitialAd(this);
                r7.setVisibility(View.VISIBLE);
                fSpeed = (float) 1.52;
                break;
            case R.id.male:
                AdsHelper.showAdmobInterstitialAd(this);
                r8.setVisibility(View.VISIBLE);
                fSpeed = (float) 1.00;
                break;
            case R.id.ghost:
                AdsHelper.showAdmobInterstitialAd(this);
                r9.setVisibility(View.VISIBLE);
                fSpeed = (float) 0.40;
                break;
            case R.id.chipmunk:
                AdsHelper.showAdmobInterstitialAd(this);
                r10.setVisibility(View.VISIBLE);
                fSpeed = (float) 2.20;
                break;
            case R.id.witch:
                AdsHelper.showAdmobInterstitialAd(this);
                r11.setVisibility(View.VISIBLE);
                fSpeed = (float) 1.78;
                break;
            case R.id.rhino:
                AdsHelper.showAdmobInterstitialAd(this);
                r12.setVisibility(View.VISIBLE);
                fSpeed = (float) 3.00;
                break;
        }

        // PlaybackParams needs API 23; on older devices an effect click only starts and stops the
        // service, with no replay.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){

            try{
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        // Speed and pitch get the same factor, so 0.5 plays at half tempo an
                        // octave lower and 2.0 at double tempo an octave higher.
                        PlaybackParams playbackParams = mediaPlayer.getPlaybackParams();
                        playbackParams.setSpeed(fSpeed);
                        playbackParams.setPitch(fSpeed);
                        mediaPlayer.setPlaybackParams(playbackParams);
                        Toast.makeText(Audio_filter_activity1.this,""+fSpeed,Toast.LENGTH_SHORT).show();
                        mediaPlayer.start();
                    }
                });
                playAudio();
            }catch (Exception e){

            }
        }

        // The service is started right after playback restarts and stopped by the delayed task
        // below.
        Intent intent = new Intent(getApplicationContext(), RecordingService.class);

        File folder = new File(Environment.getExternalStorageDirectory() + "/.Sound");
        if (!folder.exists()) {
            folder.mkdir();
        }
        try{
            startService(intent);
        }catch (Exception e){

        }

        try{
            final Handler handler = new Handler();
            // Stop recording once the effect-adjusted playback length has passed
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The delay is timeInmillisec divided by fSpeed, so a 10,000 ms track waits
                    // 20,000 ms at 0.5 and 4,000 ms at 2.5, matching how long playback takes at
                    // that rate.
                    stopService(intent);
                    buttonPressed = false;
                    try {
                        processing.setVisibility(LinearLayout.INVISIBLE);
                        // dialog_feedback exists only after Save has been tapped once; otherwise
                        // show throws, the catch skips it, and the overlay is still left hidden.
                        dialog_feedback.show();
                    }catch (Exception e){
                    }
                }
            }, (long) (timeInmillisec/fSpeed));
        }catch (Exception e){

        }
    }
    private boolean isRecordAudioPermissionGranted() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED;
    }

    private void requestRecordAudioPermission() {
        ActivityCompat.requestPermissions(
                this,
                new String[]{Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.MODIFY_AUDIO_SETTINGS}, 42);
    }
    private void decodeCapture() {

        SharedPreferences pref = getSharedPreferences("q_recorder", Context.MODE_PRIVATE);
        String path = pref.getString("q_recorder", "");
        if (path == null || path.isEmpty()) {
            path = ContextCompat.getExternalFilesDirs(this, Environment.DIRECTORY_MUSIC)[0].toString();
        }

        String name = new SimpleDateFormat("hh_mm_ss", Locale.US).format(new Date(System.currentTimeMillis()));
        String outPath = String.format("%s/%s.mp3", path, name);
        String inPath = String.format("%s/%s.pcm", path, "q_recorder_def");

        PCMToMp3Encoder.init(inPath, 2, 1280 * 100, 22000, outPath);
        PCMToMp3Encoder.encode();
        PCMToMp3Encoder.destroy();

        playerManager.setAudio(outPath);
    }
    /**
     * GONE removes the markers from the layout, so buttonMethod can show exactly one after calling
     * this.
     */
    public  void uncheck_all(){
        r0.setVisibility(View.GONE);
        r1.setVisibility(View.GONE);
        r2.setVisibility(View.GONE);
        r3.setVisibility(View.GONE);
        r4.setVisibility(View.GONE);
        r5.setVisibility(View.GONE);
        r6.setVisibility(View.GONE);
        r7.setVisibility(View.GONE);
        r8.setVisibility(View.GONE);
        r9.setVisibility(View.GONE);
        r10.setVisibility(View.GONE);
        r11.setVisibility(View.GONE);
        r12.setVisibility(View.GONE);
    }
    /**
     * Reacts only to request code 13 with RESULT_OK, then passes the projection data to
     * RecorderService with the start action under its extra key.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent incomingIntent) {
        super.onActivityResult(requestCode, resultCode, incomingIntent);
        if (requestCode != 13) {
            return;
        }

        if (resultCode != Activity.RESULT_OK) {
            Toast.makeText(this, "Request to obtain MediaProjection denied.", Toast.LENGTH_SHORT).show();
            return;
        }

        // An existing value wins, so an intent already restored in onResume is not replaced by a
        // later grant.
        staticIntentData = staticIntentData == null ? incomingIntent : staticIntentData;
        Toast.makeText(this,
                "MediaProjection permission obtained. Foreground service will be started to capture audio.",
                Toast.LENGTH_SHORT).show();

        final Intent audioCaptureIntent = new Intent(this, RecorderService.class);
        audioCaptureIntent.setAction("AudioCaptureService:Start");
        audioCaptureIntent.putExtra("AudioCaptureService:Extra:ResultData", staticIntentData);

        // From API 26 the service is started with startForegroundService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(audioCaptureIntent);
        } else {
            startService(audioCaptureIntent);
        }
    }


    /**
     * Rebuilds a stored intent from its URI string. If the key is absent, uri is null, parseUri
     * throws, and the exception is logged, leaving staticIntentData unchanged.
     */
    private void retrieveIntent() {

        String uri = getSharedPreferences(MainActivity.PREFERENCES, Context.MODE_PRIVATE)
                .getString("Contacts_app", null);
        try {
            staticIntentData = Intent.parseUri(uri, 0);

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("jdoe", e.getMessage()+"sssssssssssssssssss");
        }
    }



    public void getAudioFiles() {
        Cursor cursor = getContentResolver().query(Uri.parse(path), null, null, null, null);
        if (cursor != null) {
            int index = cursor.getColumnIndex(MediaStore.Audio.Media.TITLE);
            String title = cursor.getString(index);
            index = cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST);
            String artist = cursor.getString(index);
            index = cursor.getColumnIndex(MediaStore.Audio.Media.DURATION);
            String duration = cursor.getString(index);
            index = cursor.getColumnIndex(MediaStore.Audio.AudioColumns.DATA);
            String uri = cursor.getString(index);
            ModelAudio ad = new ModelAudio();
            ad.setaudioTitle(title);
            ad.setaudioArtist(artist);
            ad.setaudioUri(Uri.parse(uri));
            ad.setaudioDuration(duration);
        }
    }



}
