/*
 * Holds compile-time logging and build constants: a logger package name, a log level, and a
 * release build type with debugging off.
 */
package unnamed;

public final class LoggerConfig {
  public static final String emptyTag = "";
  public static final String emptyMessage = "";
  public static final int logLevel = -1;
  public static final String loggerPackage = "com.orhanobut.logger";
  public static final boolean debugEnabled = false;
  public static final String buildType = "release";
}
