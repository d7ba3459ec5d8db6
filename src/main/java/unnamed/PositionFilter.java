/*
 * Predicate telling callers whether one position config item is accepted.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public interface PositionFilter {
    boolean accept(PositionConfigBean.PositionConfigItem item);
}
