package unnamed;

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;

/** One ad as the ad stack and reports describe it: its ids, name and source type. */
public class AdInfo2 {
    private String id;
    private String name;
    private String adId;
    private String slotId;
    private AInfoAdSourceType sourceType = AInfoAdSourceType.OTHER;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAdId() {
        return adId;
    }

    public String getSlotId() {
        return slotId;
    }

    public AInfoAdSourceType getSourceType() {
        return sourceType;
    }
}
