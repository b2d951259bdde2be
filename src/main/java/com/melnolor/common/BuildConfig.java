package com.melnolor.common;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.melnolor.common";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "au";

  public static final boolean UAT_FEATURES_ENABLED = false;

  public static final boolean IS_PROD = true;

  public static final String FILESTACK_API_KEY = "YOUR_FILESTACK_API_KEY";

  public static final String FILESTACK_API_SECRET = "YOUR_FILESTACK_API_SECRET";

  public static final String FILESTACK_URL_FORMAT = "https://cdn.filestackcontent.com/%s";
}
