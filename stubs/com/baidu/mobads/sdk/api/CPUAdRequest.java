// Stand-in for the Baidu Mobads SDK's (com.baidu.mobads.sdk.api) CPUAdRequest: the settings of a content (CPU) list request.
package com.baidu.mobads.sdk.api;

public final class CPUAdRequest {
    public final String customUserId;
    public final String subChannelId;

    private CPUAdRequest(Builder b) {
        customUserId = b.customUserId;
        subChannelId = b.subChannelId;
    }

    public static class Builder {
        private String customUserId;
        private String subChannelId;

        public Builder setCustomUserId(String id) {
            customUserId = id;
            return this;
        }

        public Builder setLpFontSize(CpuLpFontSize size) {
            return this;
        }

        public Builder setLpDarkMode(boolean dark) {
            return this;
        }

        public Builder setCityIfLocalChannel(String city) {
            return this;
        }

        public Builder setListScene(int scene) {
            return this;
        }

        public Builder setSubChannelId(String id) {
            subChannelId = id;
            return this;
        }

        public CPUAdRequest build() {
            return new CPUAdRequest(this);
        }
    }
}
