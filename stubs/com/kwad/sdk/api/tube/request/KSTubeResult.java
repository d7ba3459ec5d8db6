// Stand-in for the Kuaishou content SDK's com.kwad.sdk.api.tube.request.KSTubeResult: the dramas a request answers with.
package com.kwad.sdk.api.tube.request;

import com.kwad.sdk.api.tube.KSTubeChannelData;

import java.util.List;

public class KSTubeResult {
    public final List<KSTubeChannelData> tubeList;

    public KSTubeResult(List<KSTubeChannelData> tubeList) {
        this.tubeList = tubeList;
    }
}
