/*
 * Reads the package's version name once through PackageManager and derives numeric parts from it
 * by splitting on a decoded separator. Each number is parsed lazily and cached in a static field,
 * with -1 meaning not yet parsed, and the name itself is cached once the lookup succeeds.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppVersion {

    private static String versionName;
    private static String versionTriple;

    /**
     * -1 marks a part as not yet parsed; a part stays -1, and is recomputed on every call, while
     * the name has too few parts.
     */
    private static int majorVersion = -1;
    private static int minorVersion = -1;
    private static int buildNumber = -1;

    private static int getMinorVersion(Context context)  {
        if (minorVersion == -1) {
            String versionName = getVersionName(context);
            String[] versionData = versionName.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (versionData.length >= 2) {
                // Integer.parseInt throws NumberFormatException if this part is not a plain
                // integer, and nothing here catches it.
                minorVersion = Integer.parseInt(versionData[1]);
            }
        }
        return minorVersion;
    }

    public static int getBuildNumber(Context context)  {
        if (buildNumber == -1) {
            String versionName = getVersionName(context);
            String[] versionData = versionName.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (versionData.length >= 3) {
                buildNumber = Integer.parseInt(versionData[2]);
            }
        }
        return buildNumber;
    }

    private static int getMajorVersion(Context context)  {
        if (majorVersion == -1) {
            String versionName = getVersionName(context);
            String[] versionData = versionName.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (versionData.length != 0) {
                majorVersion = Integer.parseInt(versionData[0]);
            }
        }
        return majorVersion;
    }

    public static String getVersionTriple(Context context)  {
        // Joins only the major and minor numbers; an empty cached value counts as unset and is
        // rebuilt.
        if (versionTriple == null || versionTriple.equals(""))
            versionTriple = getMajorVersion(context)
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + getMinorVersion(context);
        return versionTriple;

    }

    public static String getVersionName(Context context)  {

        // A failed lookup leaves the field null, so the next call retries instead of caching the
        // failure.
        if (versionName == null) {
            PackageManager manager = context.getPackageManager();
            try {
                PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
                versionName = info.versionName;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Callers get an empty string rather than null when the lookup failed.
        return versionName == null ? "" : versionName;
    }
}
