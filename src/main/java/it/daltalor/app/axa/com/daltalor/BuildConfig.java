package it.daltalor.app.axa.com.daltalor;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.example.app";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prod";
  public static final int VERSION_CODE = 90706978;
  public static final String VERSION_NAME = "4.13.0";
  /** Passphrase of the AES256Cipher key; the Java system property aes256.key sets it. */
  public static final String AES256_KEY = System.getProperty("aes256.key", "YOUR_AES256_KEY");
  public static final String BFF_URL = "https://middleware.example";
  public static final boolean INT = false;
  public static final boolean PREPROD = false;
  public static final boolean PROD = true;
  public static final String NEXI_ALIAS = "YOUR_NEXI_ALIAS";
  public static final String NEXI_SECRET = "YOUR_NEXI_SECRET";
  public static final String PHOTOCERT_PASSWORD = "YOUR_PHOTOCERT_PASSWORD";
  public static final String PHOTOCERT_SUBDOMAIN = "example";
  public static final String PHOTOCERT_USERNAME = "YOUR_PHOTOCERT_USERNAME";
  public static final boolean SHOW_ERROR_DEBUG_VIEW = false;
  public static final String TARGET_TYPE = "DaltaLor";
  public static final boolean USE_LABELS_NAME = false;
  public static final boolean USE_NEXI_PROD = true;
}
