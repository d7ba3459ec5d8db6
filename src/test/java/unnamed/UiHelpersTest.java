package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicBoolean;

/** Rules of the ui helpers: dialogs, notification permission, load more, view/text helpers, Glide helpers (the bars: UiFromStartTest). */
@RunWith(RobolectricTestRunner.class)
public class UiHelpersTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    private Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void customDialogShowsItsLayoutAndDismisses() {
        CustomDialog dialog = new CustomDialog(activity(), com.syvetor.basis.R.layout.gz_common_dialog_permission_tip_layout);
        dialog.show();
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(com.syvetor.basis.R.id.agree));
        dialog.dismiss();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void loadingSpinnerShowsUncancelableAndToastsShowTheirText() {
        LoadingDialog loading = new LoadingDialog(activity());
        loading.showDialog();
        assertTrue(loading.isDialogShowing());
        assertSame(loading.dialog, ShadowDialog.getLatestDialog());
        assertFalse(shadowOf(loading.dialog).isCancelable());
        loading.dismissDialog();
        assertFalse(loading.isDialogShowing());

        ToastUtils2.showToast(app, "saved");
        assertEquals("saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void permissionTipDialogRunsTheChosenCallbackAndCloses() {
        AtomicBoolean agreed = new AtomicBoolean();
        AtomicBoolean refused = new AtomicBoolean();
        PermissionTipDialog2 tip = new PermissionTipDialog2(activity());
        tip.showPermissionTip("Storage", "To save episodes", () -> agreed.set(true), () -> refused.set(true));
        assertEquals("To save episodes", ((TextView) tip.findViewById(com.syvetor.basis.R.id.tv_desc)).getText().toString());

        tip.findViewById(com.syvetor.basis.R.id.agree).performClick();

        assertTrue(agreed.get());
        assertFalse(refused.get());
        assertFalse(tip.isShowing());
    }

    @Test
    public void notificationPermissionFollowsTheSystemSwitch() {
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(nm).setNotificationsEnabled(false);
        assertFalse(NotificationPermissionUtil.isNotificationEnabled(app));
        assertFalse(NotificationSettingsHelper.areNotificationsEnabled(app));
        shadowOf(nm).setNotificationsEnabled(true);
        assertTrue(NotificationPermissionUtil.isNotificationEnabled(app));
        assertTrue(NotificationSettingsHelper.areNotificationsEnabled(app));
    }

    @Test
    public void scrollHelperOnlyScrollsAViewThatCanScroll() {
        ScrollAnimationHelper helper = new ScrollAnimationHelper(new View(app));
        assertNull(helper.createUpdateListener(10));
        assertNull(helper.createUpdateListener(0));
    }

    @Test
    public void viewAndTextHelpers() {
        FrameLayout parent = new FrameLayout(app);
        View child = new View(app);
        parent.addView(child);
        ViewUtils.hideView(child);
        assertEquals(View.GONE, child.getVisibility());
        ViewUtils.showView(child);
        assertEquals(View.VISIBLE, child.getVisibility());
        ViewUtils.detachView(child);
        assertNull(child.getParent());

        SpannableStringBuilder text = TextSpans.colorSplit("12345", 2, Color.BLUE, Color.RED);
        ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(2, spans.length);
        assertEquals(2, text.getSpanEnd(spans[0]));

        String cut = TextEllipsizer.INSTANCE.truncate("abcdefghij", 6);
        assertTrue(cut.startsWith("abc") && !cut.contains("d"));
        assertEquals("abc", TextEllipsizer.INSTANCE.truncate("abc", 6));

        assertEquals(app.getResources().getDimensionPixelSize(android.R.dimen.app_icon_size),
                DimenUtils.getDimenPx(android.R.dimen.app_icon_size));
    }

    @Test
    public void glideRoundedCornersCropToTheTargetSize() {
        Bitmap out = new RoundedCornersTransformation(8)
                .transform(new BitmapPoolAdapter(), Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888), 40, 40);
        assertEquals(40, out.getWidth());
        assertEquals(40, out.getHeight());
        assertEquals(new RoundedCornersTransformation(8), new RoundedCornersTransformation(2));
    }

    @Test
    public void glideMemoryCacheIsClearedOnTheMainThreadOnly() throws Exception {
        CacheManager cacheManager = new CacheManager();
        assertTrue(cacheManager.clearMemoryCache(app));
        final AtomicBoolean offMain = new AtomicBoolean(true);
        Thread worker = new Thread(() -> offMain.set(cacheManager.clearMemoryCache(app)));
        worker.start();
        worker.join();
        assertFalse(offMain.get());
    }
}
