package com.mirelin.voice.changer.editorand.recorder.free.effects;

// The app's main screen is not part of this project: it only names the preferences file
// where the screen-capture permission is kept (key "Contacts_app").
public class MainActivity {
    /**
     * The screen-capture test writes its saved permission into this preferences file.
     */
    public static final String PREFERENCES = "MainActivityPreferences";
}
