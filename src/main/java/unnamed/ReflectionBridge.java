/*
 * Calls into classes reached only by name at run time, using Class.forName and declared methods
 * whose names are decoded on each call. Two paths get a target object from a static no-argument
 * accessor and then invoke a method on it. One path builds its object from an Activity, and one
 * calls a static method directly. Every Exception is caught, its stack trace printed, and turned
 * into null, -1 or a silent return. Each method also prints its run time when it is above a fixed
 * threshold.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import com.talratra.guang.base.log.LogConfigE;

import java.lang.reflect.Method;

public class ReflectionBridge {
    /**
     * Gets an object from the class's static accessor, calls its two-String method with fieldName
     * and arg, and casts the result to String. Any lookup, access, invocation or cast failure
     * returns null.
     */
    private static String invokeStringMethod(String fieldName, String arg) {
        long startTimeMillis = System.currentTimeMillis();
        String result;
        try {
            String clazzName = StringDecoder.decode(new byte[]{}, new byte[]{});
            Class<?> clazz = Class.forName(clazzName);
            Method instance = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Invoking with a null receiver works only because the accessor is static.
            Object object = instance.invoke(null);
            Method method = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), String.class, String.class);
            // Only the two-String method is made accessible, while the accessor is called as
            // declared.
            method.setAccessible(true);
            result = (String) method.invoke(object, fieldName, arg);
        } catch (Exception e) {
            e.printStackTrace();
            long elapsed = System.currentTimeMillis() - startTimeMillis;
            if (elapsed > 1715683031027L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        long elapsed = System.currentTimeMillis() - startTimeMillis;
        if (elapsed > 1715683031027L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the parsed integer, or -1 when the bridge yields null or non-numeric text. For
     * example, "42" gives 42, and "4a" gives -1 after the NumberFormatException is caught.
     */
    public static int getVersion() {
        long startTimeMillis = System.currentTimeMillis();
        try {
            String intKey = StringDecoder.decode(new byte[]{}, new byte[]{});
            String version = StringDecoder.decode(new byte[]{}, new byte[]{});
            String result = invokeStringMethod(intKey, version);
            if (null != result) {
                return Integer.parseInt(result);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            long elapsed = System.currentTimeMillis() - startTimeMillis;
            if (elapsed > 1715683031027L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return -1;
    }

    public static void initWithActivity(Activity activity) {
        long startTimeMillis = System.currentTimeMillis();
        try {
            String clazzName = StringDecoder.decode(new byte[]{}, new byte[]{});
            Class<?> clazz = Class.forName(clazzName);
            // A new instance is built from the Activity on each call, and nothing keeps it after
            // its init method runs.
            Object object = clazz.getDeclaredConstructor(Activity.class).newInstance(activity);
            Method initMethod = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            initMethod.setAccessible(true);
            initMethod.invoke(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTimeMillis;
        if (elapsed > 1715683031027L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String fetchString() {
        long startTimeMillis = System.currentTimeMillis();
        String stringKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Passes null as the second argument. A null result can mean the call failed or the method
        // itself returned null.
        String result = invokeStringMethod(stringKey, null);
        long elapsed = System.currentTimeMillis() - startTimeMillis;
        if (elapsed > 1715683031027L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static LogConfigE[] getLogConfigs() {
        long startTimeMillis = System.currentTimeMillis();
        try {
            String className = StringDecoder.decode(new byte[]{}, new byte[]{});
            Class<?> clazz = Class.forName(className);
            Method method = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            method.setAccessible(true);
            // A wrong return type raises ClassCastException, which is caught and yields null.
            return (LogConfigE[]) method.invoke(null);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            long elapsed = System.currentTimeMillis() - startTimeMillis;
            if (elapsed > 1715683031027L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return null;
    }

    public static void initApplication(Application application) {
        long startTimeMillis = System.currentTimeMillis();
        try {
            String clazzName = StringDecoder.decode(new byte[]{}, new byte[]{});
            final Class<?> clazz = Class.forName(clazzName);
            Method instanceMethod = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            instanceMethod.setAccessible(true);
            // Initialization runs on the object this static accessor returns, unlike
            // initWithActivity, which constructs its own.
            Object invokeObject = instanceMethod.invoke(null);
            Method initMethod = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Application.class);
            initMethod.setAccessible(true);
            // Failures are only printed, so the caller cannot tell whether initialization
            // happened.
            initMethod.invoke(invokeObject, application);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTimeMillis;
        if (elapsed > 1715683031027L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
