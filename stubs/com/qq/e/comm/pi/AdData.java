// Stand-in for the GDT (Tencent ads) SDK's com.qq.e.comm.pi.AdData: the data behind an express ad view.
package com.qq.e.comm.pi;

public interface AdData {
    int getECPM();

    String getECPMLevel();
}
