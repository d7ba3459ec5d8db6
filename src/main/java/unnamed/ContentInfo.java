/*
 * Read-only description of one content item for display: its text, media, engagement counts,
 * author and timing, and publishing-app details. It also has two hooks, onImpression and onClick,
 * that receive the View showing the item.
 */
package unnamed;

import android.view.View;

import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.info.InfoType;

import java.util.List;

public interface ContentInfo {
    String getTitle();

    String getDescription();

    String getIconUrl();

    String getCoverUrl();

    String getLabel();

    List<String> getTags();

    InfoType getInfoType();

    List<String> getImageUrls();

    boolean isVideo();

    int getLikeCount();

    int getCommentCount();

    ContentType getType();

    int getVideoDuration();

    void onImpression(View view);

    void onClick(View view);

    String getAuthor();

    long getPublishTime();

    String getUpdateTime();

    String getAppName();

    String getAppPackageName();

    String getAppPublisher();

    String getAppVersion();

    String getAppPermissionUrl();

    String getAppPrivacyUrl();
}
