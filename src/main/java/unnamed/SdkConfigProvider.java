package unnamed;

import java.util.Map;

/** SDK parameters as a map of names to values. */
public interface SdkConfigProvider {
    Map<String, String> toMap();
}
