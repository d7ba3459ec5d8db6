// Stand-in for the GDT (Tencent ads) SDK's com.qq.e.ads.cfg.VideoOption: how an ad's video plays.
package com.qq.e.ads.cfg;

public class VideoOption {
    public final boolean autoPlayMuted;

    private VideoOption(Builder b) {
        autoPlayMuted = b.autoPlayMuted;
    }

    public static class Builder {
        private boolean autoPlayMuted = true;

        public Builder setAutoPlayPolicy(int policy) {
            return this;
        }

        public Builder setAutoPlayMuted(boolean muted) {
            autoPlayMuted = muted;
            return this;
        }

        public Builder setDetailPageMuted(boolean muted) {
            return this;
        }

        public VideoOption build() {
            return new VideoOption(this);
        }
    }
}
