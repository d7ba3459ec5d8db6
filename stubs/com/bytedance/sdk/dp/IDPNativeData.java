// Stand-in for the Pangle content SDK's (com.bytedance.sdk.dp) IDPNativeData: a news item handed to like/favour callbacks.
package com.bytedance.sdk.dp;

public interface IDPNativeData {
}
