package com.rallalio.hulusi;

/** Automatically generated file. DO NOT MODIFY */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.rallalio.hulusi";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "23.07.07";
  public static final int VERSION_CODE = 11;
}
