package com.mirelin.voice.changer.editorand.recorder.free.effects;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.mirelin.voice.changer.editorand.recorder.free.effects";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 3;
  public static final String VERSION_NAME = "1.1.1";
}
