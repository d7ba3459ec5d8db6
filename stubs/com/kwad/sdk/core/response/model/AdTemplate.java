// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.response.model.AdTemplate: the ads of one response.
package com.kwad.sdk.core.response.model;

import java.util.ArrayList;
import java.util.List;

public class AdTemplate {
    public List<AdInfo> adInfoList = new ArrayList<>();
}
