package com.evnevan.yxvideo.app.shortvideo_wild_elephant;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LOGAPPKEY = "YOUR_LOG_APP_KEY";
  public static final String APPLICATION_ID = "com.evnevan.yxvideo.app";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "yx";
  public static final int VERSION_CODE = 20117;
  public static final String VERSION_NAME = "2.1.17";
  public static final String UMENG_APP_KEY = "YOUR_UMENG_APP_KEY";
}
