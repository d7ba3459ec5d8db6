// Stand-in for the Pangle/CSJ ad SDK's (com.bytedance.sdk.openadsdk) AdSlot: what an ad request asks for.
package com.bytedance.sdk.openadsdk;

public final class AdSlot {
    private final String codeId;
    private final String bid;

    private AdSlot(Builder b) {
        codeId = b.codeId;
        bid = b.bid;
    }

    public String getCodeId() {
        return codeId;
    }

    public String getBid() {
        return bid;
    }

    public static class Builder {
        private String codeId;
        private String bid;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setSupportDeepLink(boolean support) {
            return this;
        }

        public Builder setAdCount(int count) {
            return this;
        }

        public Builder setNativeAdType(int type) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            return this;
        }

        public Builder setUserID(String userId) {
            return this;
        }

        public Builder setMediaExtra(String extra) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public Builder supportRenderControl() {
            return this;
        }

        public Builder withBid(String bid) {
            this.bid = bid;
            return this;
        }

        public Builder setPrimeRit(String primeRit) {
            return this;
        }

        public Builder setAdloadSeq(int seq) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
