// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.api.model.KsExtraRewardType: the annotation on extra reward type values.
package com.kwad.sdk.api.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface KsExtraRewardType {
}
