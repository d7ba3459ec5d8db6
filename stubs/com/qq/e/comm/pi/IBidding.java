// Stand-in for the GDT (Tencent ads) SDK's com.qq.e.comm.pi.IBidding: the bid result an ad is told, and its price.
package com.qq.e.comm.pi;

import java.util.Map;

public interface IBidding {
    int getECPM();

    String getECPMLevel();

    Map<String, Object> getExtraInfo();

    void sendWinNotification(int price);

    void sendLossNotification(int price, int reason, String winner);
}
