// Stand-in for the Pangle content SDK's (com.bytedance.sdk.dp) DPSdk: its widget factory answers from the dramas a test puts in,
// or fails when a test sets an error; no SDK, no network.
package com.bytedance.sdk.dp;


import android.content.Context;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DPSdk {

    /** What the stand-in factory answers with: these dramas, or the error when {@code errorCode != 0}. */
    public static final List<DPDrama> dramas = new ArrayList<>();
    public static int errorCode;
    /** The settings of each news widget the factory made, newest last (a test drives their listeners). */
    public static final List<DPWidgetNewsParams> newsParams = new ArrayList<>();

    private static final IDPWidgetFactory FACTORY = new IDPWidgetFactory() {
        @Override
        public void requestDrama(List<Long> ids, DramaCallback callback) {
            if (errorCode != 0) {
                callback.onError(errorCode, "stand-in error");
                return;
            }
            List<DPDrama> found = new ArrayList<>();
            for (DPDrama drama : dramas) {
                if (ids.contains(drama.id)) found.add(drama);
            }
            callback.onSuccess(found, Collections.emptyMap());
        }

        @Override
        public void requestAllDrama(int page, int pageSize, boolean asc, DramaCallback callback) {
            if (errorCode != 0) {
                callback.onError(errorCode, "stand-in error");
                return;
            }
            long from = Math.min(dramas.size(), Math.max(0L, (page - 1L) * pageSize));
            long to = Math.min(dramas.size(), from + pageSize);
            callback.onSuccess(new ArrayList<>(dramas.subList((int) from, (int) to)), Collections.emptyMap());
        }

        @Override
        public IDPWidget createDraw(DPWidgetDrawParams params) {
            return createDramaDetail(new DPWidgetDramaDetailParams());
        }

        @Override
        public IDPWidget createDramaDetail(DPWidgetDramaDetailParams params) {
            return new IDPWidget() {
                private final Fragment fragment = new Fragment();
                private int index = params.index;

                @Override public boolean canBackPress() { return true; }
                @Override public void backRefresh() { }
                @Override public void destroy() { }
                @Override public int getCurrentDramaIndex() { return index; }
                @Override public void setCurrentDramaIndex(int i) { index = i; }
                @Override public Fragment getFragment() { return fragment; }
                @Override public void refresh() { }
                @Override public void scrollToTop() { }
                @Override public void seekTo(long time) { }
                @Override public void setCurrentPage(int page) { }
            };
        }

        @Override
        public IDPWidget createNewsTabs(DPWidgetNewsParams params) {
            newsParams.add(params);
            return createDramaDetail(new DPWidgetDramaDetailParams());
        }

        @Override
        public IDPWidget createNewsOneTab(DPWidgetNewsParams params) {
            newsParams.add(params);
            return createDramaDetail(new DPWidgetDramaDetailParams());
        }
    };

    private DPSdk() {
    }

    public static IDPWidgetFactory factory() {
        return FACTORY;
    }

    /** The SDK's start callback. */
    public interface StartListener {
        void onStartComplete(boolean started, String msg);
    }

    public static boolean started;

    public static void init(Context context, String appId, DPSdkConfig config) {
    }

    /** Starts at once: fails with "stand-in error" when errorCode != 0. */
    public static void start(StartListener listener) {
        started = errorCode == 0;
        listener.onStartComplete(started, started ? "" : "stand-in error");
    }
}
