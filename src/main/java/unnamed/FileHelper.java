/*
 * Static helpers that query the package manager for installed apps, their icons, labels and
 * versions, start activities from intents, and report the current process name and the external
 * storage path. No instance state exists; the only shared field caches this app's first install
 * time once it has been read. Several launchers go through startActivitySafely, so a missing
 * handler becomes a false return instead of an exception, and the settings and store helpers check
 * resolveActivity first and fall back to a second URI. Every method measures its own running time
 * and prints it with a decoded message only when the elapsed milliseconds exceed one fixed
 * constant.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class FileHelper {

    /**
     * Returns the external storage directory as a string only when the current storage state
     * equals the decoded state value, ignoring case; any other state yields null. The finally
     * block runs after either return, so the timing check covers both branches.
     */
    public static String getExternalStoragePath() {
        // Start time for the elapsed-time check; every method in the class repeats this pattern,
        // either in a finally block or before each return.
        long stageStartedAt = System.currentTimeMillis();
        try {
            if (Environment.getExternalStorageState().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                return Environment.getExternalStorageDirectory().toString();
            } else {
                return null;
            }

        } finally {
            {
                long stageFinishedAt = System.currentTimeMillis();
                long stageDurationMillis = stageFinishedAt - stageStartedAt;
                // The difference of two wall-clock readings is printed with a decoded suffix only
                // when it is strictly greater than this fixed constant, so any run shorter than
                // the constant prints nothing; a negative difference from a clock change also
                // prints nothing.
                if (stageDurationMillis > 1715683031476L) {
                    System.out.println(stageDurationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

        }
    }

    /**
     * Looks up the icon the package manager reports for one activity component. A null context or
     * component returns null before any lookup, and each of those early returns repeats the timing
     * check inline because it sits outside the try block.
     */
    public static Drawable getActivityIcon2(Context context, ComponentName cn) {
        long stageStartedAt = System.currentTimeMillis();
        if (context == null) {
            long stageFinishedAt = System.currentTimeMillis();
            long stageDurationMillis = stageFinishedAt - stageStartedAt;
            if (stageDurationMillis > 1715683031476L) {
                System.out.println(stageDurationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if (cn == null) {
            long stageFinishedAt = System.currentTimeMillis();
            long stageDurationMillis = stageFinishedAt - stageStartedAt;
            if (stageDurationMillis > 1715683031476L) {
                System.out.println(stageDurationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        try {
            // Lookup failures, such as an unknown component, are caught and printed, and the
            // method then falls through to the final null return.
            return context.getPackageManager().getActivityIcon(cn);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError ignored) {
            // a failed icon load is reported as no icon
        } finally {
            {
                long stageFinishedAt = System.currentTimeMillis();
                long stageDurationMillis = stageFinishedAt - stageStartedAt;
                if (stageDurationMillis > 1715683031476L) {
                    System.out.println(stageDurationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

        }
        // Reached only after a caught Exception or OutOfMemoryError, since a successful lookup
        // returns from inside the try.
        return null;
    }

    /**
     * Starts the intent with the given context and turns any thrown Exception into false after
     * printing its stack trace. A null context throws NullPointerException inside the try, which
     * is caught the same way, so the result is false; Errors are not caught.
     */
    public static boolean startActivitySafely(Context context, Intent launchIntent) {
        long stageStartedAt = System.currentTimeMillis();
        try {
            context.startActivity(launchIntent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            {
                long stageFinishedAt = System.currentTimeMillis();
                long stageDurationMillis = stageFinishedAt - stageStartedAt;
                if (stageDurationMillis > 1715683031476L) {
                    System.out.println(stageDurationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

        }
    }

    /**
     * Starts an activity for an action-only intent built from a decoded string. There is no
     * handler check or catch here, so a missing handler reaches the caller as an exception and the
     * timing block after it is skipped.
     */
    public static void launchAction(Context context) {
        long stageStartedAt = System.currentTimeMillis();
        Intent legacyTestJournal = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The new-task flag lets the activity start from a non-Activity context such as the
        // application context.
        legacyTestJournal.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(legacyTestJournal);
        {
            long stageFinishedAt = System.currentTimeMillis();
            long stageDurationMillis = stageFinishedAt - stageStartedAt;
            if (stageDurationMillis > 1715683031476L) {
                System.out.println(stageDurationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

    }

    /**
     * Reports whether any installed activity would resolve an intent made from a decoded action
     * and a decoded URI, without starting it; resolveActivity returns null when nothing matches,
     * giving false.
     */
    public static boolean isUriHandled(Context context) {
        long stageStartedAt = System.currentTimeMillis();
        Uri interceptLogUri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intent deepLinkIntent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), interceptLogUri);
        boolean handled = deepLinkIntent.resolveActivity(context.getPackageManager()) != null;
        {
            long stageFinishedAt = System.currentTimeMillis();
            long stageDurationMillis = stageFinishedAt - stageStartedAt;
            if (stageDurationMillis > 1715683031476L) {
                System.out.println(stageDurationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
        return handled;
    }

    /**
     * If the permission named by the decoded string is granted, starts an activity for a decoded
     * action. Otherwise it requests permissions, but only when the context is an Activity, so a
     * non-Activity context without the permission does nothing.
     */
    public static void ensurePermission(Context context) {
        long stageStartedAt = System.currentTimeMillis();
        try {
            if (ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
                Intent historyIntent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
                historyIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Started directly with no catch, so a missing handler throws to the caller; the
                // finally block still runs the timing check.
                context.startActivity(historyIntent);
            } else {

                if (context instanceof Activity) {

                    // Request code 1001 is what the Activity's permission result callback
                    // receives, so that callback must use it to match this request.
                    ActivityCompat.requestPermissions((Activity) context, new String[]{}, 1001);
                }

            }
        } finally {
            {
                long stageFinishedAt = System.currentTimeMillis();
                long stageDurationMillis = stageFinishedAt - stageStartedAt;
                if (stageDurationMillis > 1715683031476L) {
                    System.out.println(stageDurationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

        }
    }

    /**
     * Resolves this process's name from up to four sources in order and returns the first one that
     * gives a name: Application.getProcessName on API 28 and later, a file read by process id, the
     * ActivityManager's running-process list, and, only when that list is null, a reflective call.
     * It returns null when the list is non-null but has no entry for this pid.
     */
    public static String getProcessName(Context context) {

        long stageStartedAt = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
            // An empty name on API 28 or later is not returned; the code falls through to the file
            // read instead.
            if (!TextUtils.isEmpty(processName)) {
                String resultValue = processName;
                long stageFinishedAt = System.currentTimeMillis();
                long stageDurationMillis = stageFinishedAt - stageStartedAt;
                if (stageDurationMillis > 1715683031476L) {
                    System.out.println(stageDurationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return resultValue;
            }
        }

        try {

            // The path is a decoded prefix, this process id and a decoded suffix joined together;
            // a missing or unreadable file throws and is caught below, which moves on to the next
            // source.
            BufferedReader reader = new BufferedReader(new FileReader(new File(StringDecoder.decode(new byte[]{}, new byte[]{}) + android.os.Process.myPid() + StringDecoder.decode(new byte[]{}, new byte[]{}))));
            // trim strips trailing whitespace such as padding. If readLine returns null at end of
            // file, trim throws NullPointerException, and the catch turns that into a fallthrough
            // to the ActivityManager lookup.
            String processName = reader.readLine().trim();
            reader.close();
            if (!TextUtils.isEmpty(processName)) {
                String resultValue = processName;
                long stageFinishedAt = System.currentTimeMillis();
                long stageDurationMillis = stageFinishedAt - stageStartedAt;
                if (stageDurationMillis > 1715683031476L) {
                    System.out.println(stageDurationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return resultValue;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        int pid = android.os.Process.myPid();
        // The returned service is cast to ActivityManager. This step and the steps after it sit
        // outside any try block, so exceptions here reach the caller.
        ActivityManager manager = (android.app.ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfoList = manager.getRunningAppProcesses();
        // A null process list hands the lookup to the reflective helper, and its result is
        // returned as is, even when it is null.
        if (runningAppProcessInfoList == null) {

            String reflectiveValue = getReflectiveValue();
            long stageFinishedAt = System.currentTimeMillis();
            long stageDurationMillis = stageFinishedAt - stageStartedAt;
            if (stageDurationMillis > 1715683031476L) {
                System.out.println(stageDurationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return reflectiveValue;

        }
        // Returns the name of the first entry whose pid equals this process's pid; for example,
        // with entries for pid 100 and pid 205 and myPid 205, the second entry's name is returned.
        for (ActivityManager.RunningAppProcessInfo processInfo : runningAppProcessInfoList) {
            if (processInfo.pid == pid) {
                String resultValue = processInfo.processName;
                long stageFinishedAt = System.currentTimeMillis();
                long stageDurationMillis = stageFinishedAt - stageStartedAt;
                if (stageDurationMillis > 1715683031476L) {
                    System.out.println(stageDurationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return resultValue;
            }

        }
        {
            long stageFinishedAt = System.currentTimeMillis();
            long stageDurationMillis = stageFinishedAt - stageStartedAt;
            if (stageDurationMillis > 1715683031476L) {
                System.out.println(stageDurationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // Reached only when no source produced a name.
        return null;
    }

    /**
     * Returns the icon resource id from the package's ApplicationInfo, or 0 for a null argument,
     * an unknown package or a failed lookup. The icon field is also 0 for a package without an
     * icon, so a caller cannot tell these cases apart.
     */
    public static int getAppIconResId(Context context, String packageName) {
        long stageStartedAt = System.currentTimeMillis();
        if (context == null) {
            long stageFinishedAt = System.currentTimeMillis();
            long stageDurationMillis = stageFinishedAt - stageStartedAt;
            if (stageDurationMillis > 1715683031476L) {
                System.out.println(stageDurationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        if (packageName == null) {
            long stageFinishedAt = System.currentTimeMillis();
            long stageDurationMillis = stageFinishedAt - stageStartedAt;
            if (stageDurationMillis > 1715683031476L) {
                System.out.println(stageDurationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        try {
            return context.getPackageManager().getApplicationInfo(packageName, 0).icon;
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError ignored) {
            // a failed lookup is reported as no icon
        } finally {
            {
                long stageFinishedAt = System.currentTimeMillis();
                long stageDurationMillis = stageFinishedAt - stageStartedAt;
                if (stageDurationMillis > 1715683031476L) {
                    System.out.println(stageDurationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

        }
        // Reached only after a caught Exception or OutOfMemoryError.
        return 0;
    }

    /**
     * Starts the package's launch intent and returns true if startActivity did not throw.
     * getLaunchIntentForPackage returns null for a package that has no launcher entry or is not
     * installed; that null goes straight to startActivity, and any Exception that results is
     * reported as false.
     */
    public static boolean launchApp(final Context context,String packageName) {

        long stageStartedAt = System.currentTimeMillis();
        try {
            PackageManager packageManager = context.getPackageManager();
            context.startActivity(packageManager.getLaunchIntentForPackage(packageName));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;

        } finally {
            {
                long stageFinishedAt = System.currentTimeMillis();
                long stageDurationMillis = stageFinishedAt - stageStartedAt;
                if (stageDurationMillis > 1715683031476L) {
                    System.out.println(stageDurationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

        }
    }

    /**
     * Reports whether the package manager returns package info for the name. A null argument gives
     * false, and any lookup exception, such as NameNotFoundException for an absent package, is
     * swallowed and leaves packageInfo null, so the answer is false.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        long stageStartedAt = System.currentTimeMillis();
        if (context == null || packageName == null) {
            long stageFinishedAt = System.currentTimeMillis();
            long stageDurationMillis = stageFinishedAt - stageStartedAt;
            if (stageDurationMillis > 1715683031476L) {
                System.out.println(stageDurationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception ignored) {
        }
        // Only the fact that the lookup returned matters; the package info itself is discarded.
        boolean installed = packageInfo != null;
        {
            long stageFinishedAt = System.currentTimeMillis();
            long stageDurationMillis = stageFinishedAt - stageStartedAt;
            if (stageDurationMillis > 1715683031476L) {
                System.out.println(stageDurationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return installed;
    }

    /**
     * Builds an explicit intent for the component and reports whether queryIntentActivities finds
     * at least one match, so a component the package manager cannot match gives false. The null
     * checks return from inside the try, so the finally timing block still runs for them.
     */
    public static boolean isComponentResolvable(Context context, ComponentName cn) {
        long stageStartedAt = System.currentTimeMillis();
        try {
            if (context == null) return false;
            if (cn == null) return false;

            PackageManager packageManager = context.getPackageManager();
            Intent asscessMainActivityIntent = new Intent();

            asscessMainActivityIntent.setComponent(cn);
            List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(asscessMainActivityIntent, 0);

            // A null list and an empty list both count as unresolvable.
            return (resolveInfoList != null && !resolveInfoList.isEmpty());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            {
                long stageFinishedAt = System.currentTimeMillis();
                long stageDurationMillis = stageFinishedAt - stageStartedAt;
                if (stageDurationMillis > 1715683031476L) {
                    System.out.println(stageDurationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        return false;

    }

    /**
     * Caches this app's first install time for the class's lifetime. 0 means not yet loaded, so a
     * lookup that fails or reads 0 is repeated on the next call.
     */
    private static long firstInstallTime = 0;

    /**
     * Returns the cached value when it is non-zero. Otherwise it reads firstInstallTime and
     * lastUpdateTime for this app's own package, passes both to Logger4.debugChunks with decoded
     * text, caches the first and returns it. If the lookup throws, the cache stays at 0 and 0 is
     * returned.
     */
    public static long getFirstInstallTime(Context context) {
        long stageStartedAt = System.currentTimeMillis();
        boolean found = firstInstallTime != 0;

        if (found) {
            {
                long stageFinishedAt = System.currentTimeMillis();
                long stageDurationMillis = stageFinishedAt - stageStartedAt;
                if (stageDurationMillis > 1715683031476L) {
                    System.out.println(stageDurationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return firstInstallTime;
            }
        }
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            long time = pi.firstInstallTime;
            long lastTime = pi.lastUpdateTime;
            Logger4.debugChunks(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + time + StringDecoder.decode(new byte[]{}, new byte[]{}) + lastTime);
            firstInstallTime = time;
        } catch (Exception e) {
            e.printStackTrace();
        }
        {
            long stageFinishedAt = System.currentTimeMillis();
            long stageDurationMillis = stageFinishedAt - stageStartedAt;
            if (stageDurationMillis > 1715683031476L) {
                System.out.println(stageDurationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return firstInstallTime;
        }
    }

    /**
     * Lists the package names of installed packages whose ApplicationInfo lacks FLAG_SYSTEM, in
     * the order the package manager returns them. A null context returns null rather than an empty
     * list.
     */
    public static List<String> getNonSystemPackageNames(Context context) {
        long stageStartedAt = System.currentTimeMillis();
        if (context == null) {
            long stageFinishedAt = System.currentTimeMillis();
            long stageDurationMillis = stageFinishedAt - stageStartedAt;
            if (stageDurationMillis > 1715683031476L) {
                System.out.println(stageDurationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> packageInfoList = packageManager.getInstalledPackages(0);
        List<String> resultPackageNames = new ArrayList<>();
        for (PackageInfo packageInfo : packageInfoList) {
            // Bitwise test: for example, flags 0x81 masked with FLAG_SYSTEM 0x1 gives 0x1, which
            // is non-zero, so an updated system package is still skipped.
            boolean isSystem = (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
            if (isSystem) continue;
            resultPackageNames.add(packageInfo.packageName);
        }
        {
            long stageFinishedAt = System.currentTimeMillis();
            long stageDurationMillis = stageFinishedAt - stageStartedAt;
            if (stageDurationMillis > 1715683031476L) {
                System.out.println(stageDurationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return resultPackageNames;
    }

    /**
     * Returns the app's label as loaded through the package manager. A null argument or a null
     * label gives the empty string, so this method does not return null.
     */
    public static String getAppLabel(Context context, ApplicationInfo applicationInfo) {
        long stageStartedAt = System.currentTimeMillis();
        if (context == null || applicationInfo == null) {
            long stageFinishedAt = System.currentTimeMillis();
            long stageDurationMillis = stageFinishedAt - stageStartedAt;
            if (stageDurationMillis > 1715683031476L) {
                System.out.println(stageDurationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }

        PackageManager packageManager = context.getPackageManager();
        String label = "";
        CharSequence labelCharSequence = applicationInfo.loadLabel(packageManager);
        if (labelCharSequence != null) {
            label = labelCharSequence.toString();
        }

        {
            long stageFinishedAt = System.currentTimeMillis();
            long stageDurationMillis = stageFinishedAt - stageStartedAt;
            if (stageDurationMillis > 1715683031476L) {
                System.out.println(stageDurationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return label;
    }

    /**
     * Null-guarded wrapper over getLaunchIntentForPackage; the result is null for a null argument
     * or when the package has no launcher activity. The parameter order, package name first,
     * differs from the other helpers.
     */
    public static Intent getLaunchIntent(String packageName, Context context) {
        long stageStartedAt = System.currentTimeMillis();
        if (packageName == null || context == null) {
            long stageFinishedAt = System.currentTimeMillis();
            long stageDurationMillis = stageFinishedAt - stageStartedAt;
            if (stageDurationMillis > 1715683031476L) {
                System.out.println(stageDurationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        {
            long stageFinishedAt = System.currentTimeMillis();
            long stageDurationMillis = stageFinishedAt - stageStartedAt;
            if (stageDurationMillis > 1715683031476L) {
                System.out.println(stageDurationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return launchIntent;
    }

    /**
     * Loads the application icon for a package name. It returns null for null arguments, for a
     * failed lookup such as an unknown package, and for an OutOfMemoryError while the icon loads.
     */
    public static Drawable getPackageIcon(Context context, String packageName) {
        long stageStartedAt = System.currentTimeMillis();
        if (context == null || packageName == null) {
            long stageFinishedAt = System.currentTimeMillis();
            long stageDurationMillis = stageFinishedAt - stageStartedAt;
            if (stageDurationMillis > 1715683031476L) {
                System.out.println(stageDurationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            return packageManager.getApplicationInfo(packageName, 0).loadIcon(packageManager);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } catch (OutOfMemoryError e) {
            return null;
        } finally {
            {
                long stageFinishedAt = System.currentTimeMillis();
                long stageDurationMillis = stageFinishedAt - stageStartedAt;
                if (stageDurationMillis > 1715683031476L) {
                    System.out.println(stageDurationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

        }
    }

    /**
     * Starts an activity for a decoded action through startActivitySafely, so a missing handler is
     * printed and ignored rather than thrown. setFlags replaces any earlier flags instead of
     * adding to them.
     */
    public static void openAppSettings(Context context) {
        long stageStartedAt = System.currentTimeMillis();
        Intent launchIntent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        FileHelper.startActivitySafely(context, launchIntent);
        {
            long stageFinishedAt = System.currentTimeMillis();
            long stageDurationMillis = stageFinishedAt - stageStartedAt;
            if (stageDurationMillis > 1715683031476L) {
                System.out.println(stageDurationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Loads a class named by a decoded string through Application's class loader without
     * initializing it, then invokes a no-argument method with a decoded name using a null
     * receiver, which works only for a static method. A String result is returned; a non-String
     * result, or any Throwable such as a missing class or method or a failure in the call, yields
     * null.
     */
    public static String getReflectiveValue() {

        long stageStartedAt = System.currentTimeMillis();
        String processName = null;
        try {
            Class<?> declaredClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}), false, Application.class.getClassLoader());
            Method method = declaredClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // setAccessible allows a non-public method to be invoked; if the runtime refuses, the
            // Throwable catch absorbs it.
            method.setAccessible(true);
            Object invokeResult = method.invoke(null);
            if (invokeResult instanceof String) {
                processName = (String) invokeResult;
            }

        } catch (Throwable e) {
            processName = null;
        }

        {
            long stageFinishedAt = System.currentTimeMillis();
            long stageDurationMillis = stageFinishedAt - stageStartedAt;
            if (stageDurationMillis > 1715683031476L) {
                System.out.println(stageDurationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return processName;
    }

    /**
     * Opens a screen for this app using a decoded action and a URI made of a decoded prefix plus
     * this package name. If nothing resolves it, the same intent is retried with a second decoded
     * prefix. If neither resolves, nothing starts and no error is reported.
     */
    public static void openAppDetails(Context context) {
        long stageStartedAt = System.currentTimeMillis();

        Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName());
        Intent launchIntent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        launchIntent.setData(uri);
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // resolveActivity checks for a handler first, so startActivitySafely is reached only when
        // some activity matches; its own catch still covers a failure at start time.
        if (launchIntent.resolveActivity(context.getPackageManager()) != null) {
            FileHelper.startActivitySafely(context, launchIntent);
        } else {
            launchIntent.setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName()));
            // The flags are set again after setData to the same value, so the intent still carries
            // only the new-task flag.
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (launchIntent.resolveActivity(context.getPackageManager()) != null) {
                FileHelper.startActivitySafely(context, launchIntent);
            }
        }
        {
            long stageFinishedAt = System.currentTimeMillis();
            long stageDurationMillis = stageFinishedAt - stageStartedAt;
            if (stageDurationMillis > 1715683031476L) {
                System.out.println(stageDurationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    /**
     * Returns versionName for the package, or the empty string when the lookup throws. versionName
     * can be null for a package that declares none, and that null is returned as is.
     */
    public static String getVersionName(Context context, String packageName) {
        long stageStartedAt = System.currentTimeMillis();
        try {
            String versionName = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
            return versionName;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            {
                long stageFinishedAt = System.currentTimeMillis();
                long stageDurationMillis = stageFinishedAt - stageStartedAt;
                if (stageDurationMillis > 1715683031476L) {
                    System.out.println(stageDurationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        return "";
    }

    /**
     * Starts an activity for a decoded action with the parsed URL and reports whether
     * startActivity returned without throwing. Uri.parse does not validate its input, so malformed
     * text still produces a URI, and a failure shows only as a caught exception that leaves the
     * result false.
     */
    public static boolean openUrl(Context context, String url) {
        long stageStartedAt = System.currentTimeMillis();
        boolean isOpenUrlSucc = false;

        if (url == null) {
            long stageFinishedAt = System.currentTimeMillis();
            long stageDurationMillis = stageFinishedAt - stageStartedAt;
            if (stageDurationMillis > 1715683031476L) {
                System.out.println(stageDurationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Uri uri = Uri.parse(url);
        if (uri != null) {
            Intent openUrlIntent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
            openUrlIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(openUrlIntent);
                isOpenUrlSucc = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        {
            long stageFinishedAt = System.currentTimeMillis();
            long stageDurationMillis = stageFinishedAt - stageStartedAt;
            if (stageDurationMillis > 1715683031476L) {
                System.out.println(stageDurationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return isOpenUrlSucc;
    }


    /**
     * Loads the icon from an ApplicationInfo the caller already holds. Null arguments give null,
     * but unlike getPackageIcon this method does not catch exceptions from loadIcon.
     */
    public static Drawable getAppIcon(Context context, ApplicationInfo applicationInfo) {
        long stageStartedAt = System.currentTimeMillis();
        if (context == null || applicationInfo == null) {
            long stageFinishedAt = System.currentTimeMillis();
            long stageDurationMillis = stageFinishedAt - stageStartedAt;
            if (stageDurationMillis > 1715683031476L) {
                System.out.println(stageDurationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        PackageManager packageManager = context.getPackageManager();
        Drawable icon = applicationInfo.loadIcon(packageManager);
        {
            long stageFinishedAt = System.currentTimeMillis();
            long stageDurationMillis = stageFinishedAt - stageStartedAt;
            if (stageDurationMillis > 1715683031476L) {
                System.out.println(stageDurationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return icon;
    }

    /**
     * Returns the int versionCode, or 0 when the lookup throws; the int field holds only the lower
     * 32 bits of the package's full version code.
     */
    public static int getVersionCode(Context context, String packageName) {
        long stageStartedAt = System.currentTimeMillis();
        try {
            int versionCode = context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
            return versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            {
                long stageFinishedAt = System.currentTimeMillis();
                long stageDurationMillis = stageFinishedAt - stageStartedAt;
                if (stageDurationMillis > 1715683031476L) {
                    System.out.println(stageDurationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        return 0;
    }

    /**
     * Builds the install intent and starts it from the application context, returning the result
     * of startActivitySafely. A null context makes createInstallIntent return an intent with no
     * data, and then getApplicationContext throws NullPointerException to the caller.
     */
    public static boolean installApk(Context context, File apkFile) {
        long stageStartedAt = System.currentTimeMillis();
        Intent launchIntent = createInstallIntent(context, apkFile);
        {
            boolean started = startActivitySafely(context.getApplicationContext(), launchIntent);
            long stageFinishedAt = System.currentTimeMillis();
            long stageDurationMillis = stageFinishedAt - stageStartedAt;
            if (stageDurationMillis > 1715683031476L) {
                System.out.println(stageDurationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return started;
        }

    }

    /**
     * Builds an install intent with a decoded action and the read-URI-grant and new-task flags,
     * which lets it start from the application context. Data and type are attached only when the
     * context is non-null and the path is an existing regular file; otherwise the intent has no
     * data. A null apkFile with a non-null context throws NullPointerException from exists().
     */
    public static Intent createInstallIntent(Context ctx, File apkFile) {
        long stageStartedAt = System.currentTimeMillis();
        Intent launchIntent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        launchIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        if (ctx != null && apkFile.exists() && apkFile.isFile()) {
            Uri data = Uri.fromFile(apkFile);
            // A FileProvider content URI is used only when both the app's target SDK and the
            // device are at API 24 or higher; otherwise the raw file URI is kept. Under those
            // conditions, passing a file URI to another app through an intent throws
            // FileUriExposedException.
            if ((ctx.getApplicationInfo().targetSdkVersion >= 24) && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)) {
                // The authority is this package name plus a decoded suffix. It must match a
                // FileProvider declared for the app, or getUriForFile throws
                // IllegalArgumentException, which is not caught here.
                String authority = ctx.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{});
                data = FileProvider.getUriForFile(ctx, authority, apkFile);
            }
            String type = StringDecoder.decode(new byte[]{}, new byte[]{});
            launchIntent.setDataAndType(data, type);
            long stageFinishedAt = System.currentTimeMillis();
            long stageDurationMillis = stageFinishedAt - stageStartedAt;
            if (stageDurationMillis > 1715683031476L) {
                System.out.println(stageDurationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return launchIntent;
        } else {

            long stageFinishedAt = System.currentTimeMillis();
            long stageDurationMillis = stageFinishedAt - stageStartedAt;
            if (stageDurationMillis > 1715683031476L) {
                System.out.println(stageDurationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return launchIntent;

        }

    }

    /**
     * Follows the same resolve-then-fallback steps as openAppDetails, but builds the URI from the
     * given package name with a first and then a second decoded prefix, and does nothing if
     * neither resolves. A null packageName becomes the text null in the URI through string
     * concatenation.
     */
    public static void openStoreListing(Context context, String packageName) {
        long stageStartedAt = System.currentTimeMillis();
        Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + packageName);
        Intent launchIntent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        launchIntent.setData(uri);
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (launchIntent.resolveActivity(context.getPackageManager()) != null) {
            FileHelper.startActivitySafely(context, launchIntent);
        } else {
            launchIntent.setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + packageName));
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (launchIntent.resolveActivity(context.getPackageManager()) != null) {
                FileHelper.startActivitySafely(context, launchIntent);
            }
        }
        {
            long stageFinishedAt = System.currentTimeMillis();
            long stageDurationMillis = stageFinishedAt - stageStartedAt;
            if (stageDurationMillis > 1715683031476L) {
                System.out.println(stageDurationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the package's application label through getApplicationLabel. If any step throws,
     * including for a null context or an unknown package, it prints the stack trace and returns
     * the empty string.
     */
    public static String getAppName(Context context, String packageName) {
        long stageStartedAt = System.currentTimeMillis();
        String result = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
            String applicationLabel = packageManager.getApplicationLabel(applicationInfo).toString();
            result = applicationLabel;
        } catch (Exception e) {
            e.printStackTrace();
            // Set to the empty string rather than left null, so a caller gets a usable string on
            // failure.
            result = "";
        }
        {
            long stageFinishedAt = System.currentTimeMillis();
            long stageDurationMillis = stageFinishedAt - stageStartedAt;
            if (stageDurationMillis > 1715683031476L) {
                System.out.println(stageDurationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return result;
    }


}
