package unnamed;
import android.content.Context;
import android.os.SystemClock;

public class AdLoadTask {
    private static final int FLAG_BIT_8 = 256;
    private static final int FLAG_BIT_0 = 1;
    private static final int FLAG_BIT_4 = 16;
    private static final int FLAG_BIT_11 = 2048;
    private static final int FLAG_BIT_2 = 4;
    private static final int FLAG_BIT_7 = 128;
    private static final int FLAG_BIT_6 = 64;
    private static final int FLAG_BIT_5 = 32;
    @Deprecated
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private long cacheTimeMs;
    private AdLoaderChain adListener;
    public String positionId;
    private String adKey;
    private String adPositionTypeName;
    private Context context;


    public static class AdFailureListener implements ConfigCallback {
        private final String posKey;
        private final AdLoadTask owner;

        public AdFailureListener(AdLoadTask owner, String posKey) {
            this.owner = owner;
            this.posKey = posKey;
        }

        @Override
        public void onFailed(int errorCode, String message) {
            long startTimeMs = System.currentTimeMillis();

            if (this.owner != null && !this.owner.isDestroyed()) {
                if (AdLoadTask.getListener(this.owner) != null) {
                    AdLoadTask.getListener(this.owner).onFailed(errorCode, message);
                }

                long loadStartTime = this.owner.findTaskState(this.posKey).getTimestamp();
                if (errorCode == -2) {
                    LogUtils.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogUtils.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadTask.getSlotId(this.owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + " " + message + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogUtils.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogUtils.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogUtils.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogUtils.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    LogUtils.warn(null, AdLoadTask.getSlotId(this.owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + " " + message);
                }

                long elapsed = SystemClock.uptimeMillis() - loadStartTime;
                LogUtils.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadTask.getSlotId(this.owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsed);
                ConfigStore2 event = new ConfigStore2();
                event.setPriority3(this.owner.hashCode());
                event.setPosKey(this.posKey);
                event.setSlotId(AdLoadTask.getSlotId(this.owner));
                event.setDeadline(loadStartTime);
                if (this.owner.isBidding()) {
                    event.setDeadline2(AdLoadTask.getLastLoadTime(this.owner));
                } else {
                    event.setDeadline2(SystemClock.uptimeMillis());
                }

                if (this.owner.isBannerAllowed()) {
                    event.setAuthor(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (this.owner.isBidding()) {
                    event.setAuthor(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (this.owner.isFullScreenAllowed()) {
                    event.setAuthor(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (this.owner.isAdExpired()) {
                    event.setAuthor(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (this.owner.isRewardAllowed()) {
                    event.setAuthor(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (this.owner.canShowNative()) {
                    event.setAuthor(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    event.setAuthor(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                event.setLevel2(errorCode);
                event.setLabel2(message);
                event.setName(this.owner.getPositionTypeName());
                if (AdLoadTask.getAdOptions(this.owner) != null) {
                    event.setPayload(AdLoadTask.getAdOptions(this.owner).getJsonData());
                }

                EventReporter4.uploadDeviceInfo(event);
                EventReporter5.getInstance(AdLoadTask.getContext(this.owner)).reportAdEventSimple(3, AdLoadTask.getSlotId(this.owner), "", "", message);
                ThreadHelper.postToMain(() -> this.owner.notifyFailure(message));
                long costMs = System.currentTimeMillis() - startTimeMs;
                if (costMs > 1715683030967L) {
                    System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return;
            }

            long costMs = System.currentTimeMillis() - startTimeMs;
            if (costMs > 1715683030967L) {
                System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
