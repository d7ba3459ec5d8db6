package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** Job: shared callbacks and value holders work as their callers use them. */
@RunWith(RobolectricTestRunner.class)
public class BaseCallbacksTest {

    @Test
    public void dispatcherDeliversOnTheMainThreadAndSkipsAMissingCallback() {
        final List<String> got = new ArrayList<>();
        Callback4<Integer> callback = new Callback4<Integer>() {
            @Override
            public void onSuccess(Integer result) {
                got.add("ok " + result);
            }

            @Override
            public void onError(String message) {
                got.add("error " + message);
            }
        };
        CallbackDispatcher.deliverSuccess(callback, 7);
        CallbackDispatcher.deliverFailure(callback, "timeout");
        CallbackDispatcher.deliverSuccess(null, 8);
        assertTrue(got.isEmpty());
        ShadowLooper.idleMainLooper();
        assertEquals("[ok 7, error timeout]", got.toString());
    }

    @Test
    public void valueHoldersCompareByContent() {
        assertEquals(Pair2.of("a", 1), Pair2.of("a", 1));
        assertEquals(Pair2.of(null, 1).hashCode(), Pair2.of(null, 1).hashCode());
        assertNotEquals(Pair2.of("a", 1), Pair2.of("a", 2));
        assertFalse(Pair2.of("a", 1).equals(null));
        ValueHolder<String> holder = new ValueHolder<>(200, "body");
        assertEquals(200, holder.getCode());
        assertEquals("body", holder.getData());
        assertNull(new ValueHolder<String>(404).getData());
    }
}
