/*
 * Contract for a component that returns, filters and sorts lists of AdSlotState, loads them
 * through a callback, accepts a PositionConfigBean and records named events with a parameter
 * string.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.Comparator;
import java.util.List;

public interface AdListManager {
    List<AdSlotState> getAds();

    List<AdSlotState> filterAds(List<AdSlotState> source);

    List<AdSlotState> sortAds(List<AdSlotState> source);

    List<AdSlotState> sortAdsBy(List<AdSlotState> source, Comparator<AdSlotState> comparator);

    void loadAds(AdResultCallback<List<AdSlotState>> callback);

    void setPositionConfig(PositionConfigBean config);

    void recordEvent(String eventName, String params);
}
