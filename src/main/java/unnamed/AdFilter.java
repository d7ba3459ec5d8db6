package unnamed;

import androidx.annotation.NonNull;

public interface AdFilter {

    boolean matches(@NonNull RefreshLayout2 ad);

}
