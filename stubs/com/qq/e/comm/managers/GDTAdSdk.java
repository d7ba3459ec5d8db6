// Stand-in for the GDT (Tencent ads) SDK's com.qq.e.comm.managers.GDTAdSdk: init answers at once; holds what every GDT stand-in answers
// (errorCode != 0: loads fail with it; ecpm: the price in cents an ad reports, its eCPM level that price / 100; dialogChoice: what the install/open dialog returns;
// buyerId: the S2S bidding buyer id, empty when a test makes it fail).
package com.qq.e.comm.managers;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;
import com.qq.e.comm.util.AdError;

import java.util.Map;

public final class GDTAdSdk {

    /** 0: ads load; otherwise every load fails with this code. */
    public static int errorCode;
    /** The eCPM (cents) each loaded ad reports; its eCPM level is it / 100. */
    public static int ecpm = 100;
    /** What showOpenOrInstallAppDialog answers: 0 when no dialog is shown. */
    public static int dialogChoice;
    /** The shown dialog's button listener (null when none is shown): a test presses a button through it. */
    public static GDTAppDialogClickListener dialogListener;
    public static String appId;
    /** The buyer id getBuyerId answers. */
    public static String buyerId = "gdt-buyer-id";

    private static final Manager MANAGER = new Manager();

    private GDTAdSdk() {
    }

    public static void init(Context context, String id) {
        appId = id;
    }

    public static Manager getGDTAdManger() {
        return MANAGER;
    }

    /** Posts r on the main looper (as the SDK answers). */
    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** The error a load answers with, or null when ads load. */
    public static AdError loadError() {
        return errorCode == 0 ? null : new AdError(errorCode, "stand-in: error " + errorCode);
    }

    public static final class Manager {
        public int showOpenOrInstallAppDialog(GDTAppDialogClickListener listener) {
            dialogListener = dialogChoice == 0 ? null : listener;
            return dialogChoice;
        }

        public String getBuyerId(Map<String, Object> params) {
            return buyerId;
        }
    }
}
