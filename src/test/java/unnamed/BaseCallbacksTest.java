package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syvetor.drama.util.OperateModeUtil;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** Job: shared callbacks work as their callers use them. */
@RunWith(RobolectricTestRunner.class)
public class BaseCallbacksTest {

    @Test
    public void theOperateModeIsHandedOnLaterOnTheMainThread() {
        // as the play page's dialogs ask for it (OperateModeUtil through MainThreadPoster and OneArgCallback)
        final List<Integer> got = new ArrayList<>();
        OperateModeUtil.setCachedMode(OperateModeUtil.MODE_VIP);
        try {
            OperateModeUtil.getInstance().getOperateMode(mode -> {
                got.add(mode);
                return Unit.INSTANCE;
            });
            assertTrue(got.isEmpty());
            ShadowLooper.idleMainLooper();
            assertEquals(List.of(OperateModeUtil.MODE_VIP), got);
        } finally {
            OperateModeUtil.setCachedMode(0);
        }
    }
}
