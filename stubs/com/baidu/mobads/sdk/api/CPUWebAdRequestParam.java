// Stand-in for the Baidu Mobads SDK's (com.baidu.mobads.sdk.api) CPUWebAdRequestParam: the settings of the content (CPU) web view.
package com.baidu.mobads.sdk.api;

public final class CPUWebAdRequestParam {
    public final String customUserId;

    private CPUWebAdRequestParam(Builder b) {
        customUserId = b.customUserId;
    }

    public static class Builder {
        private String customUserId;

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

        public Builder setSubChannelId(String id) {
            return this;
        }

        public CPUWebAdRequestParam build() {
            return new CPUWebAdRequestParam(this);
        }
    }
}
