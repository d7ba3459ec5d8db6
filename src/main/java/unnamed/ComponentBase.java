package unnamed;

import android.app.Application;

import org.json.JSONObject;

import java.util.Collections;
import java.util.List;

/** What every SDK component asks of the host app; the host (AppConfigImpl) answers for real. */
public interface ComponentBase {

    default Application getApplication() {
        return AppHelper.getApplication();
    }

    default Class<? extends EventListener> getAdActivityClass() {
        return null;
    }

    default List<String> getConfigEntries() {
        return Collections.emptyList();
    }

    default String getConfigId() {
        return null;
    }

    default String getConfigLabel() {
        return null;
    }

    default String getConfigName() {
        return null;
    }

    default JSONObject getExtraParams() {
        return new JSONObject();
    }

    default int getInstalledVersionCode() {
        return 0;
    }

    default String getTag() {
        return null;
    }

    default String getUserId() {
        return null;
    }

    default String getVersionName() {
        return null;
    }

    default boolean isFeatureEnabled() {
        return false;
    }

    default boolean isInitialized() {
        return false;
    }

    default boolean isOfflineMode() {
        return false;
    }

    default boolean isPrivacyAgreed() {
        return false;
    }

    default boolean isSplashEnabledOrNot() {
        return false;
    }

    default void reportJsonEvent(JSONObject event) {
    }
}
