/*
 * Holds the settings of one ad source as a mutable bean with plain getters and setters and no
 * validation: app and unit identifiers, placement, label, tag, ratio, priority and on/off flags.
 */
package unnamed;

import com.talratra.guang.adcore.global.AdSourceType;

public class AdSourceConfig {
    private String appId;
    private AdSourceType sourceType;
    private String adUnitId;
    private String placementId;
    private String label;
    private String tag;
    /**
     * Stored and returned exactly as given; no range is enforced by the setter.
     */
    private double ratio;
    private int priority;
    /**
     * A Boolean wrapper, so it stays null until set, unlike active, which starts as true.
     */
    private Boolean enabled;
    private int count = 0;
    private boolean active = true;

    /**
     * Integer state codes: zero for none, one for active and minus one for failed.
     */
    public interface Status {
        int STATE_NONE = 0;
        int STATE_ACTIVE = 1;
        int STATE_FAILED = -1;
    }

    public void setSourceType(AdSourceType sourceType) {
        this.sourceType = sourceType;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public double getRatio() {
        return ratio;
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getLabel() {
        return label;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public AdSourceType getSourceType() {
        return sourceType;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public boolean isActive() {
        return active;
    }

    public void setEnabled(Boolean enabled) {
        // Accepts null, which getEnabled then returns as is; callers that unbox the result need a
        // null check first.
        this.enabled = enabled;
    }

    public int getPriority() {
        return priority;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getAppId() {
        return appId;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
