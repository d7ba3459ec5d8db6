/*
 * Forwards every ContentInfo getter and view event to one wrapped instance and returns exactly
 * what that instance returned, including null. Each call is timed with System.currentTimeMillis
 * around the delegate call, and a decoded message is printed only when the elapsed milliseconds
 * exceed a fixed constant. onClick does one thing more: it reports the click to the Sensors Data
 * auto-track helper after the delegate has handled it. The delegate is the only state, so callers
 * see the delegate's behaviour with the timing and tracking added on top.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.info.InfoType;

import java.util.List;

public class ContentInfoWrapper implements ContentBase, ContentInfo {

    /**
     * Set once in the constructor and never replaced, so every forwarded call reaches the same
     * object for the wrapper's whole life.
     */
    private final ContentInfo delegate;

    /**
     * No null check is made here, so a null delegate only fails with a NullPointerException when
     * the first method is called.
     */
    public ContentInfoWrapper(ContentInfo delegate) {
        this.delegate = delegate;
    }

    /**
     * Returns the same list reference it got from the delegate without copying it, so changes a
     * caller makes to the list are made to whatever list the delegate handed out.
     */
    @Override
    public List<String> getTags() {
        // The start time is taken just before the delegate call, so elapsed covers only that call;
        // if the delegate throws, the exception propagates and the check below is skipped.
        long currentTimeMillis = System.currentTimeMillis();
        List<String> tags = delegate.getTags();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        // The message is printed only when elapsed exceeds this constant; a getter that takes 5 ms
        // gives elapsed 5, which is below it, so nothing is printed and the value is returned as
        // is.
        if (elapsed > 1715683031308L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tags;
    }

    @Override
    public String getAppPackageName() {
        long currentTimeMillis = System.currentTimeMillis();
        String appPackageName = delegate.getAppPackageName();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683031308L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return appPackageName;
    }

    @Override
    public String getAppPermissionUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String appPermissionUrl = delegate.getAppPermissionUrl();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683031308L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return appPermissionUrl;
    }

    @Override
    public String getAppPrivacyUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String appPrivacyUrl = delegate.getAppPrivacyUrl();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683031308L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return appPrivacyUrl;
    }

    @Override
    public String getAppPublisher() {
        long currentTimeMillis = System.currentTimeMillis();
        String appPublisher = delegate.getAppPublisher();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683031308L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return appPublisher;
    }

    @Override
    public String getAppVersion() {
        long currentTimeMillis = System.currentTimeMillis();
        String appVersion = delegate.getAppVersion();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683031308L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return appVersion;
    }

    @Override
    public String getAuthor() {
        long currentTimeMillis = System.currentTimeMillis();
        String author = delegate.getAuthor();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683031308L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return author;
    }

    /**
     * The int is passed through unchanged; the wrapper does no clamping or defaulting, so zero or
     * negative counts come through as the delegate gave them.
     */
    @Override
    public int getCommentCount() {
        long currentTimeMillis = System.currentTimeMillis();
        int commentCount = delegate.getCommentCount();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683031308L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return commentCount;
    }

    @Override
    public String getLabel() {
        long currentTimeMillis = System.currentTimeMillis();
        String label = delegate.getLabel();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683031308L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return label;
    }

    @Override
    public String getTitle() {
        long currentTimeMillis = System.currentTimeMillis();
        String title = delegate.getTitle();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683031308L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return title;
    }

    /**
     * Whatever ContentType the delegate reports, including null, reaches the caller unchanged.
     */
    @Override
    public ContentType getType() {
        long currentTimeMillis = System.currentTimeMillis();
        ContentType type = delegate.getType();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683031308L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return type;
    }

    @Override
    public String getUpdateTime() {
        long currentTimeMillis = System.currentTimeMillis();
        String updateTime = delegate.getUpdateTime();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683031308L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return updateTime;
    }

    /**
     * The duration comes straight from the delegate; its unit and its meaning for non-video
     * content are whatever the delegate defines.
     */
    @Override
    public int getVideoDuration() {
        long currentTimeMillis = System.currentTimeMillis();
        int videoDuration = delegate.getVideoDuration();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683031308L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return videoDuration;
    }

    /**
     * This flag comes from the delegate independently of getType; the wrapper does not check that
     * the two agree.
     */
    @Override
    public boolean isVideo() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean isVideo = delegate.isVideo();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683031308L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return isVideo;
    }

    @Override
    public String getDescription() {
        long currentTimeMillis = System.currentTimeMillis();
        String description = delegate.getDescription();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683031308L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return description;
    }

    @Override
    public int getLikeCount() {
        long currentTimeMillis = System.currentTimeMillis();
        int likeCount = delegate.getLikeCount();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683031308L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return likeCount;
    }

    /**
     * The long is returned as the delegate gave it, with no conversion between time units.
     */
    @Override
    public long getPublishTime() {
        long currentTimeMillis = System.currentTimeMillis();
        long publishTime = delegate.getPublishTime();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683031308L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return publishTime;
    }

    /**
     * As with getTags, the delegate's list reference is returned without a copy.
     */
    @Override
    public List<String> getImageUrls() {
        long currentTimeMillis = System.currentTimeMillis();
        List<String> imageUrls = delegate.getImageUrls();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683031308L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return imageUrls;
    }

    @Override
    public String getAppName() {
        long currentTimeMillis = System.currentTimeMillis();
        String appName = delegate.getAppName();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683031308L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return appName;
    }

    @Override
    public String getCoverUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String coverUrl = delegate.getCoverUrl();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683031308L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return coverUrl;
    }

    @Override
    public String getIconUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String iconUrl = delegate.getIconUrl();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683031308L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return iconUrl;
    }

    /**
     * The InfoType is forwarded unchanged; the wrapper does not branch on it.
     */
    @Override
    public InfoType getInfoType() {
        long currentTimeMillis = System.currentTimeMillis();
        InfoType infoType = delegate.getInfoType();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683031308L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return infoType;
    }

    /**
     * The annotation marks this method for the Sensors Data library's click instrumentation, and
     * trackViewOnClick below records the click.
     */
    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        long currentTimeMillis = System.currentTimeMillis();
        // The delegate runs first and the click is tracked after it; if the delegate throws,
        // trackViewOnClick is not reached and that click is not recorded.
        delegate.onClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        // This elapsed time includes both the delegate's handler and the tracking call, unlike the
        // getters, which time only the delegate.
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683031308L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Only forwarded and timed; unlike onClick, no tracking helper call is made for impressions.
     */
    @Override
    public void onImpression(View v) {
        long currentTimeMillis = System.currentTimeMillis();
        delegate.onImpression(v);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683031308L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
