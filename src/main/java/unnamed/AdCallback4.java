package unnamed;

import androidx.annotation.Nullable;

public interface AdCallback4 {

    void onStart();

    void onPause();

    void onResume();

    /**
     * @param errorMessage error message, may be null
     */
    void onError(@Nullable String errorMessage);

    void onComplete();

    void onVisibilityChanged(boolean isVisible);
}
