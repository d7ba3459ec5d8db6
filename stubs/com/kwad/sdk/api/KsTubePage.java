// Stand-in for the Kuaishou content SDK's (com.kwad.sdk.api) KsTubePage: short-drama lists answer (on the main looper) from the dramas
// in KsTubePage.tubes, or onError when KsAdSDK.errorCode != 0; a content page is a plain object. No SDK, no network.
package com.kwad.sdk.api;

import com.kwad.sdk.api.tube.KSTubeChannelData;
import com.kwad.sdk.api.tube.request.KSTubeLoadListener;
import com.kwad.sdk.api.tube.request.KSTubeResult;

import java.util.ArrayList;
import java.util.List;

public class KsTubePage {

    /** The dramas every request answers from (a test fills it). */
    public static final List<KSTubeChannelData> tubes = new ArrayList<>();

    /** The player page's interaction callbacks: a drama of the page was tapped (a test taps, as the SDK would). */
    public interface PageInteractListener {
        void onTubeChannelClick(KSTubeChannelData data);
    }

    /** Each page the load manager made, newest last. */
    public static final List<KsTubePage> pages = new ArrayList<>();

    private final androidx.fragment.app.Fragment fragment = new androidx.fragment.app.Fragment();
    public PageInteractListener pageInteractListener;

    KsTubePage() {
        pages.add(this);
    }

    public androidx.fragment.app.Fragment getFragment() {
        return fragment;
    }

    public void setPageInteractListener(PageInteractListener listener) {
        pageInteractListener = listener;
    }

    public void requestTube(int page, int pageSize, KSTubeLoadListener listener) {
        KsAdSDK.post(() -> {
            if (KsAdSDK.errorCode != 0) {
                listener.onError(KsAdSDK.errorCode, "stand-in: error " + KsAdSDK.errorCode);
                return;
            }
            int from = Math.min(tubes.size(), Math.max(0, (page - 1) * pageSize));
            int to = Math.min(tubes.size(), from + pageSize);
            listener.onSuccess(new KSTubeResult(new ArrayList<>(tubes.subList(from, to))));
        });
    }

    public void requestTube(List<Long> tubeIds, KSTubeLoadListener listener) {
        KsAdSDK.post(() -> {
            if (KsAdSDK.errorCode != 0) {
                listener.onError(KsAdSDK.errorCode, "stand-in: error " + KsAdSDK.errorCode);
                return;
            }
            List<KSTubeChannelData> found = new ArrayList<>();
            for (KSTubeChannelData t : tubes) {
                if (tubeIds.contains(t.tubeId)) found.add(t);
            }
            listener.onSuccess(new KSTubeResult(found));
        });
    }

    public KsContentPage loadTubeContentPage(Object channel) {
        return new KsContentPage(channel);
    }
}
