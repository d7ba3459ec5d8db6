package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.qq.e.comm.managers.GDTAdSdk;
import com.talratra.guang.adsource.gdtsource.apk.GdtApkType;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** ads-sdk-render, ads-sdk: a GDT download-type ad asks whether to install or open its app, and goes on as the user answers. */
@RunWith(RobolectricTestRunner.class)
public class AppInstallDialogTest {
    private final List<String> answers = new ArrayList<>();
    private final ApkTypeListener listener = new ApkTypeListener() {
        @Override
        public void onApkTypeReady(GdtApkType.Type type) {
            answers.add("ready " + type);
        }

        @Override
        public void onApkTypeFailed(GdtApkType.Type type) {
            answers.add("failed " + type);
        }
    };

    /** The host options the start chain would register for the event reporter; its events are kept back (log mode). */
    @Before
    public void setUp() {
        ServiceLocator.register(ApiSource.class, (ApiSource) Proxy.newProxyInstance(ApiSource.class.getClassLoader(),
                new Class<?>[]{ApiSource.class}, (proxy, method, args) -> {
                    if (method.isDefault()) return InvocationHandler.invokeDefault(proxy, method, args);
                    if (method.getName().equals("isLogEnabled")) return true;
                    Class<?> type = method.getReturnType();
                    return type == boolean.class ? false : type == int.class || type == long.class ? 0 : null;
                }));
    }

    @After
    public void tearDown() throws Exception {
        GDTAdSdk.dialogChoice = 0;
        GDTAdSdk.dialogListener = null;
        Field services = ServiceLocator.class.getDeclaredField("SERVICES");
        services.setAccessible(true);
        ((Map<?, ?>) services.get(null)).remove(ApiSource.class);
    }

    @Test
    public void installDialogGoesOnToInstallWhenConfirmed() {
        GDTAdSdk.dialogChoice = 1;
        AppInstallDialog.showInstallDialog(listener);
        assertEquals(new ArrayList<String>(), answers);

        GDTAdSdk.dialogListener.onButtonClick(0);
        assertEquals(List.of("ready INSTALL"), answers);
    }

    @Test
    public void theOtherButtonFailsTheChoiceAndAnOpenDialogOpens() {
        GDTAdSdk.dialogChoice = 1;
        AppInstallDialog.showInstallDialog(listener);
        GDTAdSdk.dialogListener.onButtonClick(1);

        GDTAdSdk.dialogChoice = 2;
        AppInstallDialog.showInstallDialog(listener);
        GDTAdSdk.dialogListener.onButtonClick(0);
        assertEquals(List.of("failed INSTALL", "ready OPEN"), answers);
    }

    @Test
    public void withoutAnAppNoDialogShowsAndTheAdHasNoApp() {
        GDTAdSdk.dialogChoice = 0;
        AppInstallDialog.showInstallDialog(listener);
        assertNull(GDTAdSdk.dialogListener);
        assertEquals(List.of("ready NO_APP"), answers);
    }
}
