// Stand-in for the Pangle content SDK's (com.bytedance.sdk.dp) DPUpdate: the personal-recommendation switch.
package com.bytedance.sdk.dp;

public final class DPUpdate {
    private static boolean personRec = true;

    private DPUpdate() {
    }

    public static boolean getPersonRec() {
        return personRec;
    }

    public static void setPersonalRec(boolean enable) {
        personRec = enable;
    }
}
