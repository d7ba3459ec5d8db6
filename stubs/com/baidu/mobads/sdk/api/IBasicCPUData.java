// Stand-in for the Baidu Mobads SDK's (com.baidu.mobads.sdk.api) IBasicCPUData: one item of a content (CPU) list.
package com.baidu.mobads.sdk.api;

import java.util.List;

public interface IBasicCPUData {
    String getType();

    String getTitle();

    String getBrandName();

    List<String> getImageUrls();

    List<String> getSmallImageUrls();

    String getThumbUrl();

    String getImage();

    String getHotWord();

    String getVUrl();

    boolean isNeedDownloadApp();

    int getPlayCounts();

    int getDuration();

    int getCommentCounts();

    double getScore();

    String getAppVersion();

    String getAppPublisher();

    String getAppPermissionUrl();

    String getAppPrivacyUrl();

    String getAppPackageName();

    String getAuthor();

    String getLabel();

    String getUpdateTime();
}
