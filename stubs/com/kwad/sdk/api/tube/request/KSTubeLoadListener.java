// Stand-in for the Kuaishou content SDK's com.kwad.sdk.api.tube.request.KSTubeLoadListener: a drama list request's callback.
package com.kwad.sdk.api.tube.request;

public interface KSTubeLoadListener {
    void onSuccess(KSTubeResult result);

    void onError(int code, String msg);
}
