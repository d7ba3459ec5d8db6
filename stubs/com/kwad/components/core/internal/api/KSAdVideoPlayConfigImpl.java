// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl: the play settings object.
package com.kwad.components.core.internal.api;

import com.kwad.sdk.api.KsVideoPlayConfig;

public class KSAdVideoPlayConfigImpl implements KsVideoPlayConfig {
    public boolean videoSoundEnable = true;

    @Override
    public void setVideoSoundEnable(boolean enable) {
        videoSoundEnable = enable;
    }
}
