/*
 * Wraps one Baidu CPU data item as a ContentInfo, so the rest of the app can read its text,
 * images, counts and app details through that interface. Most getters forward straight to the
 * wrapped IBasicCPUData. Some getters read a field other than the one their name suggests.
 * getInfoType classifies the item by its type string, and getDescription uses that result. The
 * config from setContentConfig is attached to the impression and click events, so it must be set
 * before those callbacks fire or the events carry null.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.info.InfoType;
import com.talratra.guang.content.base.model.ContentConfig;

import java.util.List;

public final class BaiduCpuContent implements ContentInfo {
    /**
     * The wrapped item, fixed at construction, from which every getter reads.
     */
    private final IBasicCPUData basicCpuData;

    /**
     * Null until setContentConfig is called; both onImpression and onClick read it.
     */
    private ContentConfig contentConfig;

    public BaiduCpuContent(@NonNull IBasicCPUData basicCpuData) {
        this.basicCpuData = basicCpuData;
    }

    @Override
    public ContentType getType() {
        return ContentType.INFO_BAIDU;
    }

    public IBasicCPUData getBasicCpuData() {
        return basicCpuData;
    }

    @Override
    public String getTitle() {
        return basicCpuData.getTitle();
    }

    @Override
    public String getDescription() {
        String describe = basicCpuData.getBrandName();
        // The brand name is replaced by a decoded constant only when it is null or empty and the
        // item classifies as an ad; an empty brand on any other type is returned unchanged.
        if (TextUtils.isEmpty(describe) && getInfoType() == InfoType.Ad) {
            describe = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return describe;
    }

    @Override
    public List<String> getImageUrls() {
        return basicCpuData.getSmallImageUrls();
    }

    @Override
    public String getAppName() {
        // The app name comes from the item's thumb URL field.
        return basicCpuData.getThumbUrl();
    }

    @Override
    public String getCoverUrl() {
        // The cover URL is a decoded prefix joined to the item's image value.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + basicCpuData.getImage();
    }

    @Override
    public String getIconUrl() {
        return basicCpuData.getHotWord();
    }

    @Override
    public boolean isVideo() {
        // Video status comes from the item's need-download-app flag.
        return basicCpuData.isNeedDownloadApp();
    }

    @Override
    public int getLikeCount() {
        // The like count comes from the item's play count.
        return basicCpuData.getPlayCounts();
    }

    @Override
    public int getVideoDuration() {
        return basicCpuData.getDuration();
    }

    @Override
    public int getCommentCount() {
        return basicCpuData.getCommentCounts();
    }

    @Override
    public long getPublishTime() {
        // The score is scaled by one million and rounded to the nearest long, e.g. a score of 1.5
        // gives 1500000.
        return Math.round(basicCpuData.getScore() * 1e6);
    }

    @Override
    public List<String> getTags() {
        // Tags come from the full image URL list, while getImageUrls uses the small image list.
        return basicCpuData.getImageUrls();
    }

    @Override
    public InfoType getInfoType() {
        String type = basicCpuData.getType();
        // The checks run in order and the first case-insensitive match wins; any other value,
        // including null, falls through to UNKNOWN.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
            return InfoType.Ad;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
            return InfoType.INFO;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
            return InfoType.IMAGE;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
            return InfoType.VIDEO;
        } else {
            return InfoType.UNKNOWN;
        }
    }

    @Override
    public void onImpression(View view) {
        // Sends a tracking event named by a decoded constant, carrying whatever config is
        // currently set.
        EventTracker.newEvent(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setContentConfig(contentConfig)
                .send();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        EventTracker.newEvent(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setContentConfig(contentConfig)
                .send();

        // After the event is sent, the same config is handed to AppActivityTracker.
        AppActivityTracker.setConfig(contentConfig);

        // Reports the click to Sensors Data, to go with the @SensorsDataInstrumented annotation on
        // this method.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 设置此{@link ContentInfo}相关的配置
     *
     * @param contentConfig {@link ContentConfig}
     */
    public void setContentConfig(ContentConfig contentConfig) {
        this.contentConfig = contentConfig;
    }

    @Override
    public String getAppVersion() {
        return basicCpuData.getAppVersion();
    }

    @Override
    public String getAppPublisher() {
        return basicCpuData.getAppPublisher();
    }

    @Override
    public String getAppPermissionUrl() {
        return basicCpuData.getAppPermissionUrl();
    }

    @Override
    public String getAppPrivacyUrl() {
        return basicCpuData.getAppPrivacyUrl();
    }

    @Override
    public String getAppPackageName() {
        return basicCpuData.getAppPackageName();
    }

    @Override
    public String getAuthor() {
        return basicCpuData.getAuthor();
    }

    @Override
    public String getLabel() {
        return basicCpuData.getLabel();
    }

    @Override
    public String getUpdateTime() {
        return basicCpuData.getUpdateTime();
    }

}
