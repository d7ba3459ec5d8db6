/*
 * Finds the installed package's file through ApplicationInfo.sourceDir and hands that file to
 * ChannelFileReader, which returns either a NamedParams record or a string map. Every public
 * method goes through getSourceDir first and returns null when no path is available. The name and
 * single-key helpers are shortcuts over these two reads.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.Map;

public final class ApkInfoUtils {

	/**
	 * Private so the class, which holds only static helpers, is never instantiated.
	 */
	private ApkInfoUtils() {
	}

	@Nullable
	public static NamedParams getApkInfo(@NonNull final Context context) {
		String sourceDir = getSourceDir(context);
		// A null or empty path gives null at once, without building a File or calling the reader.
		if (TextUtils.isEmpty(sourceDir)) {
			return null;
		}
		final File temp = new File(sourceDir);
		return ChannelFileReader.readChannelInfo(temp);
	}

	@Nullable
	private static String getSourceDir(@NonNull final Context context) {
		String sourceDir = null;
		try {
			final ApplicationInfo appInfo = context.getApplicationInfo();
			if (null == appInfo) {
				return null;
			}
			sourceDir = appInfo.sourceDir;
		} catch (final Throwable ignore) {

		}
		return sourceDir;
	}

	@Nullable
	public static Map<String, String> getApkInfoMap(@NonNull final Context context) {
		String sourceDir = getSourceDir(context);
		if (TextUtils.isEmpty(sourceDir)) {
			return null;
		}
		final File temp = new File(sourceDir);
		return ChannelFileReader.readJsonMap(temp);
	}

	@Nullable
	public static String getApkInfoOrDefault(@NonNull final Context context, @NonNull final String defValue) {
		final NamedParams namedParams = getApkInfo(context);
		if (null == namedParams) {
			return defValue;
		}
		return namedParams.getName();
	}

	@Nullable
	public static String getApkInfoOrNull(@NonNull final Context context) {
		return getApkInfoOrDefault(context, null);
	}

	@Nullable
	public static String getApkInfoValue(@NonNull final Context context, @NonNull final String key) {
		// Each call builds a new File and calls the reader again; nothing is cached here.
		final Map<String, String> infoMap = getApkInfoMap(context);
		if (null == infoMap) {
			return null;
		}
		// Gives null both for a missing key and for a key mapped to null.
		return infoMap.get(key);
	}

}
