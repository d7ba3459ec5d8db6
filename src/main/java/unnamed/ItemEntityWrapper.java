/*
 * Adapts a BaiduCpuContent item to MultiItemEntity and ContentInfo, and each ContentInfo getter
 * forwards to the wrapped object unchanged. Its one piece of logic, getItemType, inspects the
 * wrapped IBasicCPUData to pick one of three layout codes for a multi-type list adapter. Clicks go
 * to the wrapped item first and are then reported to SensorsDataAutoTrackHelper, while impressions
 * are only forwarded.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.info.InfoType;

import java.util.List;

public class ItemEntityWrapper implements MultiItemEntity, ContentInfo {
    private final BaiduCpuContent wrappedData;

    /**
     * Layout codes returned by getItemType and handed to the list adapter through MultiItemEntity.
     */
    public static final int TYPE_THREE_IMAGE = 0;
    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_SINGLE_IMAGE = 2;

    public ItemEntityWrapper(BaiduCpuContent wrappedData) {
        this.wrappedData = wrappedData;
    }

    @Override
    public List<String> getTags() {
        return wrappedData.getTags();
    }

    @Override
    public String getAppPackageName() {
        return wrappedData.getAppPackageName();
    }

    @Override
    public String getAppPermissionUrl() {
        return wrappedData.getAppPermissionUrl();
    }

    @Override
    public String getAppPrivacyUrl() {
        return wrappedData.getAppPrivacyUrl();
    }

    @Override
    public String getAppPublisher() {
        return wrappedData.getAppPublisher();
    }

    @Override
    public String getAppVersion() {
        return wrappedData.getAppVersion();
    }

    @Override
    public String getAuthor() {
        return wrappedData.getAuthor();
    }

    @Override
    public int getCommentCount() {
        return wrappedData.getCommentCount();
    }

    /**
     * Example: a non-video item with smallImageUrls of size 2 and imageUrls of size 1 fails the
     * three-or-more test, passes the exactly-one test through imageUrls and gets
     * TYPE_SINGLE_IMAGE; with both lists null or both of size 2 it falls to the TYPE_THREE_IMAGE
     * default.
     */
    @Override
    public int getItemType() {
        IBasicCPUData data = wrappedData.getBasicCpuData();//百度广告数据
        String type = data.getType();
        List<String> imageUrls = data.getImageUrls();
        List<String> smallImageUrls = data.getSmallImageUrls();
        // Video is chosen when the type equals the first decoded string, or when it equals the
        // second decoded string and the item has a non-empty video URL; every other item falls
        // through to the image layouts.
        if (!type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && (!type.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || TextUtils.isEmpty(data.getVUrl()))) {
            //三张图
            if ((smallImageUrls != null && smallImageUrls.size() >= 3) || (imageUrls != null && imageUrls.size() >= 3)) {
                // Three or more URLs in either list are checked before the single-image test, so 3
                // small URLs together with 1 large URL still give TYPE_THREE_IMAGE.
                return TYPE_THREE_IMAGE;
            } else if ((smallImageUrls != null && smallImageUrls.size() == 1) || (imageUrls != null && imageUrls.size() == 1)) {
                //一张图（大图）
                return TYPE_SINGLE_IMAGE;
            } else {
                //默认三张图
                return TYPE_THREE_IMAGE;
            }
        }
        return TYPE_VIDEO;
    }

    @Override
    public String getLabel() {
        return wrappedData.getLabel();
    }

    @Override
    public String getTitle() {
        return wrappedData.getTitle();
    }

    @Override
    public ContentType getType() {
        return wrappedData.getType();
    }

    @Override
    public String getUpdateTime() {
        return wrappedData.getUpdateTime();
    }

    @Override
    public int getVideoDuration() {
        return wrappedData.getVideoDuration();
    }

    /**
     * Returns the wrapped item itself, so members outside ContentInfo stay reachable.
     */
    public BaiduCpuContent getWrappedData() {
        return wrappedData;
    }

    @Override
    public boolean isVideo() {
        return wrappedData.isVideo();
    }

    @Override
    public String getDescription() {
        return wrappedData.getDescription();
    }

    @Override
    public int getLikeCount() {
        return wrappedData.getLikeCount();
    }

    @Override
    public long getPublishTime() {
        return wrappedData.getPublishTime();
    }

    @Override
    public List<String> getImageUrls() {
        return wrappedData.getImageUrls();
    }

    @Override
    public String getAppName() {
        return wrappedData.getAppName();
    }

    @Override
    public String getCoverUrl() {
        return wrappedData.getCoverUrl();
    }

    @Override
    public String getIconUrl() {
        return wrappedData.getIconUrl();
    }

    @Override
    public InfoType getInfoType() {
        return wrappedData.getInfoType();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The wrapped item handles the click before the analytics helper records it.
        wrappedData.onClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onImpression(View view) {
        // Impressions go only to the wrapped item, with no analytics call.
        wrappedData.onImpression(view);
    }
}
