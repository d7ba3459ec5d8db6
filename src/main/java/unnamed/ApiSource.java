package unnamed;

import android.app.Application;

import java.util.Collections;
import java.util.List;

/** What the SDK modules ask of the host app: SdkHost, plus the application and test-device ids. */
public interface ApiSource extends SdkHost, AppProvider {

    @Override
    Application getApplication();

    default String getUuid() {
        return getDeviceId();
    }

    default List<String> getTestDeviceIds() {
        return Collections.emptyList();
    }
}
