// Stand-in for the Kuaishou ad SDK's (com.kwad.sdk.api) KsNativeAd: one loaded self-rendered native ad.
package com.kwad.sdk.api;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

public interface KsNativeAd {

    interface AdInteractionListener {
        void onAdClicked(View view, KsNativeAd ad);

        void onAdShow(KsNativeAd ad);

        boolean handleDownloadDialog(DialogInterface.OnClickListener listener);

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }

    Map<String, Object> getMediaExtraInfo();

    String getAdDescription();

    String getActionDescription();

    String getAdSource();

    String getAppIconUrl();

    String getAppName();

    List<KsImage> getImageList();

    int getInteractionType();

    View getVideoView(Context context, KsVideoPlayConfig config);

    void registerViewForInteraction(ViewGroup container, List<View> clickViews, AdInteractionListener listener);
}
