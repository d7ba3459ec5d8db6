package unnamed;

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;

/** One ad as the ad stack and reports describe it: its ids, name, source type, the id of the source that filled it and its price. */
public class AdInfo2 {
    private String id;
    private String name;
    private String adId;
    private String slotId;
    private AInfoAdSourceType sourceType = AInfoAdSourceType.OTHER;
    private String sourceId;
    private double price;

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

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
