/*
 * Starts or stops crash reporting from a boolean in the default shared preferences and keeps
 * following changes to that key. init saves the context, registers itself as a listener and reads
 * the flag, which defaults to true. If the flag is on, it configures CrashReportBuilder with a
 * report URI, notification mode, an empty extras bundle and the application context, then starts
 * it. Later changes to the key start or stop the builder. getEndpoint, getInteractionMode and
 * createExtras are public, so a subclass can change what initCrashReport sends.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.syvetor.basis.crashreport.ReportingInteractionMode;

public class CrashReporter implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Each constant is decoded once when the class loads.
     */
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String ENDPOINT_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String CONFIG_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String REPORT_MODE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String PREF_SCHEME = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String PREF_HOST = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String PREF_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String PREF_QUERY = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String PREF_FRAGMENT = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String PREF_PORT = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String PREF_USER = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String KEY_ENABLED = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Null until init; initCrashReport dereferences it, so init must run first.
     */
    private Context context = null;
    public SharedPreferences preferences = null;

    private void initCrashReport() {
        AppLogger.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        CrashReportBuilder crashReportBuilder = CrashReportBuilder.getInstance();
        crashReportBuilder.setReportUri(getReportUri());
        crashReportBuilder.setInteractionMode(getInteractionMode());
        crashReportBuilder.setExtras(createExtras());
        crashReportBuilder.setContext(context.getApplicationContext());
        crashReportBuilder.start();
    }

    public String getEndpoint() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public void init(Context context) {
        this.context = context;
        preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        preferences.registerOnSharedPreferenceChangeListener(this);
        boolean enabled = false;
        // If the stored value is not a boolean, getBoolean throws and reporting stays off.
        try {
            enabled = preferences.getBoolean(KEY_ENABLED, true);
        } catch (Exception e) {
        }
        if (enabled) {
            initCrashReport();
        } else {
            AppLogger.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public ReportingInteractionMode getInteractionMode() {
        return ReportingInteractionMode.NOTIFICATION;
    }

    public Uri getReportUri() {
        // The URI is a decoded prefix, then getEndpoint's result, then a decoded suffix.
        return Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + getEndpoint() + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public Bundle createExtras() {
        return new Bundle();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        // Only the enable key matters; a removed key reads as the default true and restarts
        // reporting. Each switch back to true builds and starts the reporter again.
        if (KEY_ENABLED.equals(key)) {
            Boolean enabled = false;
            try {
                // Reads the field registered in init, not the preferences parameter.
                enabled = this.preferences.getBoolean(KEY_ENABLED, true);
            } catch (Exception e) {
            }
            if (enabled) {
                initCrashReport();
            } else {
                CrashReportBuilder.getInstance().stop();
            }
        }
    }
}
