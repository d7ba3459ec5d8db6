// Stand-in for the Kuaishou content SDK's (com.kwad.sdk.api) KsTubePage: short-drama lists answer (on the main looper) from the dramas
// in KsTubePage.tubes, or onError when KsAdSDK.errorCode != 0; the page's fragment lists those dramas' names, a tap on one
// hands it to the page's interaction listener; a content page is a plain object. No SDK, no network.
package com.kwad.sdk.api;

import com.kwad.sdk.api.tube.KSTubeChannelData;
import com.kwad.sdk.api.tube.request.KSTubeLoadListener;
import com.kwad.sdk.api.tube.request.KSTubeResult;

import java.util.ArrayList;
import java.util.List;

public class KsTubePage {

    /** The dramas every request answers from (a test fills it). */
    public static final List<KSTubeChannelData> tubes = new ArrayList<>();

    /** The player page's interaction callbacks: a drama of the page was tapped. */
    public interface PageInteractListener {
        void onTubeChannelClick(KSTubeChannelData data);
    }

    /** The page's view: one line per drama of {@link #tubes}; a tap hands that drama to the page's listener. */
    public static class TubeListFragment extends androidx.fragment.app.Fragment {
        KsTubePage page;

        @Override
        public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container,
                                              android.os.Bundle savedInstanceState) {
            android.widget.LinearLayout list = new android.widget.LinearLayout(inflater.getContext());
            list.setOrientation(android.widget.LinearLayout.VERTICAL);
            for (KSTubeChannelData tube : tubes) {
                android.widget.TextView item = new android.widget.TextView(inflater.getContext());
                item.setText(tube.tubeName);
                item.setOnClickListener(v -> {
                    if (page != null && page.pageInteractListener != null) page.pageInteractListener.onTubeChannelClick(tube);
                });
                list.addView(item);
            }
            return list;
        }
    }

    private final TubeListFragment fragment = new TubeListFragment();
    PageInteractListener pageInteractListener;

    KsTubePage() {
        fragment.page = this;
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
            long from = Math.min(tubes.size(), Math.max(0L, (page - 1L) * pageSize));
            long to = Math.min(tubes.size(), from + pageSize);
            listener.onSuccess(new KSTubeResult(new ArrayList<>(tubes.subList((int) from, (int) to))));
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
