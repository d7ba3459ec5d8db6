// Stand-in for the Pangle content SDK's (com.bytedance.sdk.dp) IDPNativeData: one news item's data.
package com.bytedance.sdk.dp;

public interface IDPNativeData {
}
