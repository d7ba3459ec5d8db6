package unnamed;

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;

/** One ad as the ad stack and reports describe it: its id (the id of the source that filled it), slot id, name, source type and price. */
public class AdInfo2 {
    private String name;
    private String slotId;
    private AInfoAdSourceType sourceType = AInfoAdSourceType.OTHER;
    private String sourceId;
    private double price;

    /** The loaded ad's id (its source id). */
    public String getId() {
        return sourceId;
    }

    public String getName() {
        return name;
    }

    public String getAdId() {
        return sourceId;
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

    private String source;
    private int priority;
    private boolean cached;
    private String description;
    private String title;
    private String adCode;
    private boolean loaded;
    private String tag;

    /** The name of the ad source that filled it. */
    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public boolean isCached() {
        return cached;
    }

    public void setCached(boolean cached) {
        this.cached = cached;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setSourceType(AInfoAdSourceType sourceType) {
        this.sourceType = sourceType;
    }

    /** What the ad is worth (its price), as rewards count it. */
    public double getValue() {
        return price;
    }

    private String orderId;
    private String userId;
    private String scene;

    /** The order the reward is submitted under. */
    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }
}
