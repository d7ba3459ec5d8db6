package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base job 7, cloud-pushed commands. Nothing in the first commit delivers a CloudMessage or supplies the
 * handlers' A/B manager, plugin downloader or router (the push SDK that did is not part of it), so the
 * handlers get messages and collaborators made here; each command is answered with a CommandEvent.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudCommandTest {
    private final List<CommandEvent> answers = new ArrayList<>();
    private final Map<String, Object> applied = new HashMap<>();

    @Subscribe
    public void onCommand(CommandEvent event) {
        answers.add(event);
    }

    @Before
    public void listen() {
        EventBus.getDefault().register(this);
    }

    @After
    public void stopListening() {
        EventBus.getDefault().unregister(this);
    }

    private static CloudMessage message(String id, String params) {
        CloudMessage message = new CloudMessage();
        message.commandId = id;
        message.paramsText = params;
        return message;
    }

    private static AdConfig5 result(boolean ok) {
        AdConfig5 result = new AdConfig5();
        result.enabled = ok;
        result.label = ok ? null : "refused";
        return result;
    }

    @Test
    public void abTestValueIsAppliedAndAnswered() throws Exception {
        AbTestHandler handler = new AbTestHandler();
        assertFalse(handler.handle(message("1", "{\"field\":\"f\",\"value\":3}"))); // no A/B manager yet
        handler.abTestManager = new Logger3() {
            public boolean isEnabled() { return true; }
            public void logError(String field, Object value) { applied.put(field, value); }
            public void logDebug(String spKey, Object value) { applied.put(spKey, value); }
            public AdConfig5 getAdConfig() { return result(true); }
        };
        assertTrue(handler.handle(message("2", "{\"field\":\"f\",\"value\":3,\"spKey\":\"k\"}")));
        assertEquals(3, applied.get("f"));
        assertEquals(3, applied.get("k"));
        assertEquals("2", answers.get(0).commandId);
        assertTrue(answers.get(0).success);
    }

    @Test
    public void pluginDownloadStartsAndItsRefusalIsAnswered() throws Exception {
        PluginDownloadHandler handler = new PluginDownloadHandler();
        handler.downloader = new PluginDownloader() {
            public void startDownload(String packageName, int versionCode, String url, String fileName, boolean wifiOnly) {
                applied.put(packageName, versionCode + " " + url + " " + wifiOnly);
            }
            public AdConfig5 getResult() { return result(false); }
        };
        assertTrue(handler.handle(message("3", "{\"packageName\":\"p\",\"versionCode\":7,\"url\":\"http://d/p.apk\",\"wifiOnly\":true}")));
        assertEquals("7 http://d/p.apk true", applied.get("p"));
        assertFalse(answers.get(0).success);
        assertEquals("refused", answers.get(0).extras.get("reason"));
    }

    @Test
    public void routeIsHandedOnAndAnEmptyOneRefused() throws Exception {
        RouteHandler handler = new RouteHandler();
        handler.routeCallback = new StringLogger() {
            public void logMessage(String schema) { applied.put("schema", schema); }
            public AdConfig5 getAdConfig() { return result(true); }
        };
        assertTrue(handler.handle(message("4", "{}")));
        assertTrue(handler.handle(message("5", "{\"schema\":\"app://home\"}")));
        assertEquals("app://home", applied.get("schema"));
        assertFalse(answers.get(0).success);
        assertTrue(answers.get(1).success);
    }
}
