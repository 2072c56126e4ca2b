package com.lanmezo.universal;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.lanmezo.universal";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "installed";

  public static final String AppTypeFlavor = "installed";

  public static final int VERSION_MAJOR = 5;

  public static final int VERSION_MINOR = 4;

  public static final int VERSION_PATCH = 0;

  public static final int VERSION_BUILD = 0;

  public static final String GIT_SHA = "34e024c3";

  public static final String BUILD_DATE = "2023-02-16 13:16:36 UTC";
}
