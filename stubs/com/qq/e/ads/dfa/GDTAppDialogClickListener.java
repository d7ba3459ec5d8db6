// Stand-in for the GDT (Tencent ads) SDK's com.qq.e.ads.dfa.GDTAppDialogClickListener: the install/open dialog's button callback.
package com.qq.e.ads.dfa;

public interface GDTAppDialogClickListener {
    void onButtonClick(int which);
}
