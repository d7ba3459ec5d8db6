package unnamed;

import static org.junit.Assert.assertTrue;

import com.syvetor.drama.review.MyVideoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Routing job: an in-app link (an ARouter path from the code's @Route tables) leads to its page. */
@RunWith(RobolectricTestRunner.class)
public class RouterNavigatorTest {

    @Test
    public void routePathGivesItsPage() {
        assertTrue(RouterNavigator.newFragment("/Drama/MyVideoFragment") instanceof MyVideoFragment);
    }
}
