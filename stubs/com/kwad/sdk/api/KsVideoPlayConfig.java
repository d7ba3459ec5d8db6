// Stand-in for the Kuaishou ad SDK's (com.kwad.sdk.api) KsVideoPlayConfig: how a shown video ad plays.
package com.kwad.sdk.api;

public interface KsVideoPlayConfig {

    void setVideoSoundEnable(boolean enable);

    class Builder {
        private boolean soundEnable = true;

        public Builder showLandscape(boolean landscape) {
            return this;
        }

        public Builder videoSoundEnable(boolean enable) {
            soundEnable = enable;
            return this;
        }

        public KsVideoPlayConfig build() {
            com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl config =
                    new com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl();
            config.setVideoSoundEnable(soundEnable);
            return config;
        }
    }
}
