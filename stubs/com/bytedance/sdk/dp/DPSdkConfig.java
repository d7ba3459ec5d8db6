// Stand-in for the Pangle content SDK's (com.bytedance.sdk.dp) DPSdkConfig: the SDK settings the app passes in.
package com.bytedance.sdk.dp;

public final class DPSdkConfig {
    public final boolean debug;

    private DPSdkConfig(Builder b) {
        debug = b.debug;
    }

    public static class Builder {
        private boolean debug;

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public DPSdkConfig build() {
            return new DPSdkConfig(this);
        }
    }
}
