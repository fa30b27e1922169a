package sdkj.app230801;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "sdkj.app230801";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.0.48";
  public static final int VERSION_CODE = 1048;
}
