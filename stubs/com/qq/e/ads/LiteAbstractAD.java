// Stand-in for the GDT (Tencent ads) SDK's com.qq.e.ads.LiteAbstractAD: the base of its ad objects, with the bid result and price.
package com.qq.e.ads;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.pi.IBidding;

import java.util.HashMap;
import java.util.Map;

public abstract class LiteAbstractAD implements IBidding {
    /** The last bid result told to this ad: "win:price" or "loss:price". */
    public String biddingResult;

    @Override
    public int getECPM() {
        return GDTAdSdk.ecpm;
    }

    @Override
    public String getECPMLevel() {
        return String.valueOf(GDTAdSdk.ecpm / 100.0);
    }

    @Override
    public Map<String, Object> getExtraInfo() {
        return new HashMap<>();
    }

    @Override
    public void sendWinNotification(int price) {
        biddingResult = "win:" + price;
    }

    @Override
    public void sendLossNotification(int price, int reason, String winner) {
        biddingResult = "loss:" + price;
    }
}
