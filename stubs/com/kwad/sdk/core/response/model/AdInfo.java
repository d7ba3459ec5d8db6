// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.response.model.AdInfo: the facts of one ad (its app and advertiser).
package com.kwad.sdk.core.response.model;

public class AdInfo {
    public AdBaseInfo adBaseInfo = new AdBaseInfo();

    public static class AdBaseInfo {
        public String appName;
        public String corporationName;
        public String appPackageName;
        public String productName;
        public String adDescription;
    }
}
