/*
 * Contract for one displayable content entry, exposing its view and metadata and a teardown hook.
 */
package unnamed;

import android.view.View;

public interface ContentItem {

    View getView();

    void onDestroy();

    String getTitle();

    long getPublishTime();

    /**
     * 获取内容ID
     */
    String getContentId();

    /**
     * 获取评论数量
     */
    int getCommentCount();

}
