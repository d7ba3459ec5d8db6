package unnamed;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Permission job: a permission the app does not hold is refused, and the refusal is told in a toast. */
@RunWith(RobolectricTestRunner.class)
public class PermissionHelperTest {

    @Test
    public void refusedPermissionIsToldInAToast() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new PermissionHelper(activity).requestPermission();
        ShadowLooper.idleMainLooper();
        assertNotNull(ShadowToast.getLatestToast());
    }
}
