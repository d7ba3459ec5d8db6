/*
 * Build constants for a release build: debugging off, an SDK version code of 13, an identifier
 * package name, an artifact file name and an empty string.
 */
package unnamed;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig3 {
  public static final boolean DEBUG = false;
  public static final int SDK_VERSION_CODE = 13;
  public static final String OAID_PACKAGE = "com.vivo.identifier";
  public static final String ARTIFACT_NAME = "1.0.0.12.jar";
  public static final String EMPTY_VALUE = "";
  public static final String BUILD_TYPE = "release";
}
