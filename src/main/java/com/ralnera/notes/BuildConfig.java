package com.ralnera.notes;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.ralnera.notes";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 31;

  public static final String VERSION_NAME = "3.1";

  public static final String PRIVATE_KEY = "YOUR_PRIVATE_KEY";

  public static final String interstitial = "YOUR_INTERSTITIAL_AD_UNIT_ID";
}
