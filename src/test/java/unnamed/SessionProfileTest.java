package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Session job: the server's account profile is kept, says whether the user is premium, and is handed to later callers. */
@RunWith(RobolectricTestRunner.class)
public class SessionProfileTest {

    @After
    public void dropConfig() {
        AppCore.setAppConfig(null);
    }

    private static void answer(SessionManager2 session, String json) throws Exception {
        new ResponseHandler(session).handleResponse(new JSONObject(json));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void profileFromServerIsKeptAndHandedOn() throws Exception {
        SessionManager2 session = SessionManager2.getInstance();
        answer(session, "{\"enabled\":true,\"name\":\"p\"}");
        assertTrue(session.isPremium());

        List<AdConfig6> got = new ArrayList<>();
        session.fetchUserProfile(got::add, false);
        assertEquals(1, got.size());
        assertEquals("p", ((ContentConfigData) got.get(0)).name);
    }

    @Test
    public void usersChoiceOverridesTheServersSetting() throws Exception {
        List<AdConfig6> asked = new ArrayList<>();
        AppCore.setAppConfig(AdConfig.newBuilder().setListener((config, callback) -> {
            asked.add(config);
            callback.onResult(false);
        }).build());
        SessionManager2 session = SessionManager2.getInstance();
        answer(session, "{\"enabled\":true}");
        assertEquals(1, asked.size());
        assertFalse(session.isPremium());

        // a known profile is asked again before it is handed on
        List<AdConfig6> got = new ArrayList<>();
        session.fetchUserProfile(got::add, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, asked.size());
        assertSame(asked.get(0), got.get(0));
    }
}
