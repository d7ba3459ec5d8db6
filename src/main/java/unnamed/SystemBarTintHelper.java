package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.lang.reflect.Method;

/**
 * Class to manage status and navigation bar tint effects when using KitKat
 * translucent system UI modes.
 */
public class SystemBarTintHelper {
    /** Default color of the tint views. */
    public static final int DEFAULT_TINT_COLOR = 0x99000000;
    /** Value read through reflection when the class is loaded, or null if unavailable. */
    private static String systemPropertyValue;
    private final SystemBarConfig config;
    private boolean statusTintVisible;
    private boolean navTintVisible;
    /** Holder for the navigation bar tint view, or null if not being used. */
    private View navTintView;
    /** Holder for the status bar tint view, or null if not being used. */
    private View statusTintView;
    private boolean translucentStatus;
    private boolean translucentNavigation;

    static {
        if (Build.VERSION.SDK_INT >= 19) {
            try {
                Method method = Class.forName(StringDecoder.decode(new byte[]{},
                        new byte[]{}))
                        .getDeclaredMethod(StringDecoder.decode(new byte[]{},
                        new byte[]{}), String.class);
                method.setAccessible(true);
                systemPropertyValue = (String) method.invoke(null,
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            } catch (Throwable e) {
                systemPropertyValue = null;
            }
        }
    }

    /**
     * Creates a new manager for the given activity.
     * <p>
     * Tint views for the status and navigation bars are added to the decor view when the
     * activity's theme or window flags make the corresponding bar translucent.
     *
     * @param activity The {@link Activity} for which to manage tint effects.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public SystemBarTintHelper(Activity activity) {
        // Verify that the Activity has specified a translucent theme.
        Window win = activity.getWindow();
        ViewGroup decorViewGroup = (ViewGroup) win.getDecorView();
        if (Build.VERSION.SDK_INT >= 19) {
            TypedArray tintArg = activity.obtainStyledAttributes(new int[]{
                    android.R.attr.windowTranslucentStatus, android.R.attr.windowTranslucentNavigation});
            try {
                translucentStatus = tintArg.getBoolean(0, false);
                translucentNavigation = tintArg.getBoolean(1, false);
            } finally {
                tintArg.recycle();
            }

            WindowManager.LayoutParams winParams = win.getAttributes();
            final int transFlag = 67108864; // WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            if ((winParams.flags & transFlag) != 0) {
                translucentStatus = true;
            }
            final int transNavFlag = 134217728; // WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
            if ((winParams.flags & transNavFlag) != 0) {
                translucentNavigation = true;
            }
        }
        config = new SystemBarConfig(activity, translucentStatus, translucentNavigation);
        // no navigation bar, so no translucent navigation bar
        if (!config.hasNavigationBar()) {
            translucentNavigation = false;
        }
        // Create status bar tint view if requested
        if (translucentStatus) {
            initStatusTint(activity, decorViewGroup);
        }
        // Create navigation bar tint view if requested
        if (translucentNavigation) {
            initNavTint(activity, decorViewGroup);
        }
    }

    private void initStatusTint(Context context, ViewGroup decorViewGroup) {
        statusTintView = new View(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, config.getStatusBarHeight());
        params.gravity = Gravity.TOP;
        // Leave room for a navigation bar on the right side
        if (translucentNavigation && !config.isNavigationAtBottom()) {
            params.rightMargin = config.getNavigationBarWidth();
        }
        statusTintView.setLayoutParams(params);
        statusTintView.setBackgroundColor(DEFAULT_TINT_COLOR);
        statusTintView.setVisibility(View.GONE);
        decorViewGroup.addView(statusTintView);
    }

    /**
     * @return The value read through reflection when the class was loaded, or null.
     */
    public static String getSystemPropertyValue() {
        return systemPropertyValue;
    }

    private void initNavTint(Context context, ViewGroup decorViewGroup) {
        navTintView = new View(context);
        FrameLayout.LayoutParams params;
        if (config.isNavigationAtBottom()) {
            params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    config.getNavigationBarHeight());
            params.gravity = Gravity.BOTTOM;
        } else {
            params = new FrameLayout.LayoutParams(config.getNavigationBarWidth(),
                    FrameLayout.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.RIGHT;
        }
        navTintView.setLayoutParams(params);
        navTintView.setBackgroundColor(DEFAULT_TINT_COLOR);
        navTintView.setVisibility(View.GONE);
        decorViewGroup.addView(navTintView);
    }

    /**
     * Applies the given drawable resource as the tint for the status bar.
     * If there's no status bar tint view, this is a no-op.
     *
     * @param res The drawable resource to use as the tint.
     */
    public void setStatusBarResource(int res) {
        if (translucentStatus) {
            statusTintView.setBackgroundResource(res);
        }
    }

    /**
     * If using the translucent status bar, sets the alpha/translucency of the status bar.
     * If there's no status tint view, this is a no-op.
     *
     * @param alpha The translucency value to set.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void setStatusBarAlpha(float alpha) {
        if (translucentStatus) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                statusTintView.setAlpha(alpha);
            }
        }
    }

    /**
     * Applies the given drawable to both the status and navigation bar tint views.
     *
     * @param drawable The drawable to use as the tint.
     */
    public void setTintDrawable(Drawable drawable) {
        setStatusBarDrawable(drawable);
        setNavBarDrawable(drawable);
    }

    /**
     * If using the translucent status bar, sets the color of the status bar.
     *
     * @param color The color to set.
     */
    public void setStatusBarColor(int color) {
        if (translucentStatus) {
            statusTintView.setBackgroundColor(color);
        }
    }

    /**
     * If using the translucent navigation bar, sets the alpha/translucency of the tint view.
     * If there's no navigation bar tint view, this is a no-op.
     *
     * @param alpha The translucency value to set.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void setNavBarAlpha(float alpha) {
        if (translucentNavigation && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            navTintView.setAlpha(alpha);
        }
    }

    /**
     * Sets the alpha of both the status and navigation bar tint views.
     *
     * @param alpha The translucency value to set.
     */
    public void setTintAlpha(float alpha) {
        setStatusBarAlpha(alpha);
        setNavBarAlpha(alpha);
    }

    /**
     * @return The system bar configuration of this manager.
     */
    public SystemBarConfig getConfig() {
        return config;
    }

    /**
     * If using the translucent navigation bar, sets the color of the tint view.
     * If there's no navigation bar tint view, this is a no-op.
     *
     * @param color The color to set.
     */
    public void setNavBarColor(int color) {
        if (translucentNavigation) {
            navTintView.setBackgroundColor(color);
        }
    }

    /**
     * Shows or hides the status bar tint view, if there is one.
     *
     * @param enabled True to show the tint view, false to hide it.
     */
    public void setStatusBarTintEnabled(boolean enabled) {
        this.statusTintVisible = enabled;
        if (translucentStatus) {
            statusTintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * @return True if the status bar tint was last enabled.
     */
    public boolean isStatusBarTintEnabled() {
        return statusTintVisible;
    }

    /**
     * If using the translucent status bar, sets the tint to the given drawable.
     * If there's no status bar tint view, this is a no-op.
     *
     * @param drawable The drawable to use as the tint.
     */
    public void setStatusBarDrawable(Drawable drawable) {
        if (translucentStatus) {
            statusTintView.setBackgroundDrawable(drawable);
        }
    }

    /**
     * If using the translucent navigation bar, applies the given drawable resource as the tint.
     * If there's no navigation bar tint view, this is a no-op.
     *
     * @param res The drawable resource to use as the tint.
     */
    public void setNavBarResource(int res) {
        if (translucentNavigation) {
            navTintView.setBackgroundResource(res);
        }
    }

    /**
     * Sets the color of both the status and navigation bar tint views.
     *
     * @param color The color to set.
     */
    public void setTintColor(int color) {
        setStatusBarColor(color);
        setNavBarColor(color);
    }

    /**
     * @return True if the navigation bar tint was last enabled.
     */
    public boolean isNavBarTintEnabled() {
        return navTintVisible;
    }

    /**
     * Shows or hides the navigation bar tint view, if there is one.
     *
     * @param enabled True to show the tint view, false to hide it.
     */
    public void setNavBarTintEnabled(boolean enabled) {
        this.navTintVisible = enabled;
        if (translucentNavigation) {
            navTintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Applies the given drawable resource to both the status and navigation bar tint views.
     *
     * @param res The drawable resource to use as the tint.
     */
    public void setTintResource(int res) {
        setStatusBarResource(res);
        setNavBarResource(res);
    }

    /**
     * If using the translucent navigation bar, sets the tint to the given drawable.
     * If there's no navigation bar tint view, this is a no-op.
     *
     * @param drawable The drawable to use as the tint.
     */
    public void setNavBarDrawable(Drawable drawable) {
        if (translucentNavigation) {
            navTintView.setBackgroundDrawable(drawable);
        }
    }

    /**
     * Class which describes system bar sizing and other characteristics for the
     * current device configuration.
     */
    public static class SystemBarConfig {
        private static final String STATUS_BAR_HEIGHT_RES_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
        private static final String NAV_BAR_HEIGHT_RES_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
        private static final String NAV_BAR_HEIGHT_LANDSCAPE_RES_NAME = StringDecoder.decode(new byte[]{},
                new byte[]{});
        private static final String NAV_BAR_WIDTH_RES_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
        private static final String SHOW_NAV_BAR_RES_NAME = StringDecoder.decode(new byte[]{},
                new byte[]{});
        private final boolean isPortrait;

        private final float smallestWidthDp;
        private final int statusBarHeight;
        private final int actionBarHeight;
        private final int navBarHeight;
        private final int navBarWidth;
        private final boolean hasNavBar;
        private final boolean translucentStatus;
        private final boolean translucentNavigation;

        private SystemBarConfig(Activity activity, boolean translucentStatusBar,
                                boolean traslucentNavBar) {

            Resources res = activity.getResources();
            isPortrait = res.getConfiguration().orientation
                    == Configuration.ORIENTATION_PORTRAIT;
            smallestWidthDp = computeSmallestWidthDp(activity);


            statusBarHeight = getDimensionByName(res,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            actionBarHeight = computeActionBarHeight(activity);
            navBarHeight = computeNavBarHeight(activity);
            navBarWidth = computeNavBarWidth(activity);

            hasNavBar = navBarHeight > 0;

            this.translucentStatus = translucentStatusBar;
            this.translucentNavigation = traslucentNavBar;
        }

        @SuppressLint("NewApi")
        private float computeSmallestWidthDp(Activity activity) {
            DisplayMetrics metrics = new DisplayMetrics();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
            } else {
                activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            }
            float widthPx = metrics.widthPixels;
            float density = metrics.density;
            return Math.min(widthPx / density, metrics.heightPixels / density);
        }

        /**
         * Does this device have a system navigation bar?
         *
         * @return True if this device uses soft key navigation, False otherwise.
         */
        public boolean hasNavigationBar() {
            return hasNavBar;
        }

        /**
         * Get the height of the system status bar.
         *
         * @return The height of the status bar (in pixels).
         */
        public int getStatusBarHeight() {
            return statusBarHeight;
        }

        /**
         * Get the height of the action bar.
         *
         * @return The height of the action bar (in pixels).
         */
        public int getActionBarHeight() {
            return actionBarHeight;
        }

        /**
         * Get the height of the system navigation bar.
         *
         * @return The height of the navigation bar (in pixels). If the device
         * does not have soft navigation keys, this will always return 0.
         */
        public int getNavigationBarHeight() {
            return navBarHeight;
        }

        /**
         * Get the width of the system navigation bar when it is placed vertically on the screen.
         *
         * @return The width of the navigation bar (in pixels). If the device does not have soft
         * navigation keys, this will return 0.
         */
        public int getNavigationBarWidth() {
            return navBarWidth;
        }


        /**
         * Get the layout inset for any system UI that appears at the top of the screen.
         *
         * @param withActionBar True to include the height of the action bar, False otherwise.
         * @return The layout inset (in pixels).
         */
        public int getSystemInset(boolean withActionBar) {
            int inset = 0;
            inset += translucentStatus ? statusBarHeight : 0;
            inset += withActionBar ? actionBarHeight : 0;
            return inset;
        }

        /**
         * Is the navigation bar oriented at the bottom of the screen, or the right?
         *
         * @return True if the navigation bar is at the bottom, False otherwise.
         */
        public boolean isNavigationAtBottom() {
            return (smallestWidthDp >= 600 || isPortrait);
        }

        /**
         * @return The inset to apply on the right of the screen for a translucent navigation
         * bar placed on the right side, or 0.
         */
        public int getPixelInsetRight() {
            if (translucentNavigation && !isNavigationAtBottom()) {
                return navBarWidth;
            }
            return 0;
        }

        /**
         * @return The inset to apply at the bottom of the screen for a translucent navigation
         * bar placed at the bottom, or 0.
         */
        public int getPixelInsetBottom() {
            if (translucentNavigation && isNavigationAtBottom()) {
                return navBarHeight;
            }
            return 0;
        }

        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        private int computeActionBarHeight(Context context) {
            int result = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                TypedValue tv = new TypedValue();
                context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv,
                        true);
                result = TypedValue.complexToDimensionPixelSize(tv.data, context.getResources()
                        .getDisplayMetrics());
            }
            return result;
        }

        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        private int computeNavBarHeight(Context context) {
            Resources res = context.getResources();
            int result = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH
                    && hasNavBarResource(context)) {
                result = getDimensionByName(res,
                        isPortrait ? NAV_BAR_HEIGHT_RES_NAME : NAV_BAR_HEIGHT_LANDSCAPE_RES_NAME);
            }
            return result;
        }

        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        private int computeNavBarWidth(Context context) {
            Resources res = context.getResources();
            int result = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH
                    && hasNavBarResource(context)) {
                result = getDimensionByName(res, NAV_BAR_WIDTH_RES_NAME);
            }
            return result;
        }

        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        private boolean hasNavBarResource(Context context) {
            Resources res = context.getResources();
            int navBarId = res.getIdentifier(SHOW_NAV_BAR_RES_NAME,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            boolean hasNav = true;
            if (navBarId != 0) {
                boolean configValue = res.getBoolean(navBarId);
                // The reflected value may force the result either way
                if (StringDecoder.decode(new byte[]{}, new byte[]{})
                        .equals(SystemBarTintHelper.getSystemPropertyValue())) {
                    hasNav = false;
                } else if (!StringDecoder.decode(new byte[]{}, new byte[]{})
                        .equals(SystemBarTintHelper.getSystemPropertyValue())) {
                    hasNav = configValue;
                }
                return hasNav;
            }
            // Without the resource, assume a navigation bar unless there is a hardware menu key
            return !ViewConfiguration.get(context).hasPermanentMenuKey();
        }

        private int getDimensionByName(Resources res, String name) {
            int resId = res
                    .getIdentifier(name,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            if (resId > 0) {
                return res.getDimensionPixelSize(resId);
            }
            return 0;
        }
    }

}
