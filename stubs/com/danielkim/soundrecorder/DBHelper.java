package com.danielkim.soundrecorder;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

// Replacement of the SoundRecorder app's database helper, which no registry serves:
// a table of saved recordings and the count of its rows.
public class DBHelper extends SQLiteOpenHelper {
    public DBHelper(Context context) {
        super(context, "saved_recordings.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE saved_recordings (_id INTEGER PRIMARY KEY, recording_name TEXT,"
                + " file_path TEXT, length INTEGER, time_added INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public int getCount() {
        return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), "saved_recordings");
    }
}
