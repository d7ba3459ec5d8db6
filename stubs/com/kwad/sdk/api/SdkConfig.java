// Stand-in for the Kuaishou ad SDK's (com.kwad.sdk.api) SdkConfig: the SDK settings the app passes in.
package com.kwad.sdk.api;

public final class SdkConfig {
    public final String appId;
    public final KsCustomController customController;

    private SdkConfig(Builder b) {
        appId = b.appId;
        customController = b.customController;
    }

    public static class Builder {
        private String appId;
        private KsCustomController customController;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        public Builder appKey(String appKey) {
            return this;
        }

        public Builder appWebKey(String appWebKey) {
            return this;
        }

        public Builder showNotification(boolean show) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder customController(KsCustomController controller) {
            this.customController = controller;
            return this;
        }

        public SdkConfig build() {
            return new SdkConfig(this);
        }
    }
}
