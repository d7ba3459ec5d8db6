/*
 * Converts an auto-strategy protobuf response into a Catalog, and renders a Catalog as a summary
 * string. parseResponse walks the flash list and turns each config into a Category. Each
 * Category's sections come from buildGroups, which fills each Section's measurements through
 * buildItems. Address entries become Categories through buildAddressConfig, carrying a URL code
 * and no sections. serialize reads back the two Category lists that parseResponse fills, archived
 * and categories. Every method times itself and prints the elapsed milliseconds only when they
 * pass a fixed threshold.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;

import java.util.ArrayList;
import java.util.List;

public class AutoStrategyParser {

    /**
     * Returns null, not an empty list, when groups is null or empty, so callers reading sections
     * must handle null; otherwise one Section per group, in input order.
     */
    private static ArrayList<Catalog.Section> buildGroups(List<AdAutoStrategyFileProto.AdAutoStrategyGroup> groups) {
        long ts = System.currentTimeMillis();
        ArrayList<Catalog.Section> rules = null;
        if (groups != null && groups.size() > 0) {
            rules = new ArrayList<>();
            for (AdAutoStrategyFileProto.AdAutoStrategyGroup group : groups) {
                Catalog.Section rule = new Catalog.Section();
                // Abscissa becomes the end offset, the high bid price the priority and the low bid
                // price the start offset; the cast narrows both prices to int.
                rule.setEndOffset(group.getAbscissa());
                rule.setPriority((int) group.getBidPriceHigh());
                rule.setStartOffset((int) group.getBidPriceLow());
                // A group with no details gets null measurements, since buildItems returns null
                // for an empty list.
                rule.setMeasurements(buildItems(group.getAutoStrategyDetailsList()));
                rule.setLabels(group.getAdPlatformsList());
                rules.add(rule);
            }
        }
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1715683030711L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rules;
    }

    /**
     * A null or empty items list yields null, as in buildGroups; otherwise each item maps to one
     * Measurement, in input order.
     */
    private static ArrayList<Catalog.Measurement> buildItems(List<AdAutoStrategyFileProto.AdAutoStrategyItem> items) {
        long ts = System.currentTimeMillis();
        ArrayList<Catalog.Measurement> ranges = null;
        if (items != null && items.size() > 0) {
            ranges = new ArrayList<>();
            for (AdAutoStrategyFileProto.AdAutoStrategyItem item : items) {
                Catalog.Measurement range = new Catalog.Measurement();
                // The high ECPM gap goes to rank and the low gap to count, both narrowed to int;
                // the ordinate becomes index and the probability becomes weight.
                range.setRank((int) item.getEcpmGapHigh());
                range.setCount((int) item.getEcpmGapLow());
                range.setIndex(item.getOrdinate());
                range.setWeight(item.getProbability());
                ranges.add(range);
            }
        }
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1715683030711L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ranges;
    }

    public static Catalog parseResponse(AdAutoStrategyFileProto.AdAutoStrategyFileResponse response) {
        long ts = System.currentTimeMillis();
        Catalog config = new Catalog();
        // A non-null flash list, even an empty one, sets archived to a fresh list, so archived
        // stays null only when the list is null.
        List<AdAutoStrategyFileProto.AdAutoStrategyConfig> flashList = response.getFlashList();
        if (flashList != null) {
            ArrayList<Catalog.Category> placements = new ArrayList<>();
            config.setArchived(placements);
            for (AdAutoStrategyFileProto.AdAutoStrategyConfig item : flashList) {
                Catalog.Category placement = new Catalog.Category();
                placement.setName(item.getAutoStrategyId());
                placement.setPosition(item.getAdPositionType());
                // Sections may be null when a config has no tables.
                placement.setSections(buildGroups(item.getAdAutoStrategyTablesList()));
                placements.add(placement);
            }
        }
        // Address entries go to categories rather than archived, and serialize counts the two
        // lists separately.
        List<AdAutoStrategyFileProto.AutoStrategyAddress> addrList = response.getAddrList();
        if (addrList != null) {
            ArrayList<Catalog.Category> placements = new ArrayList<>();
            config.setCategories(placements);
            for (AdAutoStrategyFileProto.AutoStrategyAddress item : addrList) {
                placements.add(buildAddressConfig(item));
            }
        }
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1715683030711L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    // Address entries carry a URL instead of inline strategy groups.
    private static Catalog.Category buildAddressConfig(AdAutoStrategyFileProto.AutoStrategyAddress item) {
        long ts = System.currentTimeMillis();
        Catalog.Category placement = new Catalog.Category();
        placement.setName(item.getAutoStrategyId());
        placement.setPosition(item.getAdPositionType());
        // For an address entry only name, position and code carry data.
        placement.setSections(null);
        placement.setCode(item.getUrl());
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1715683030711L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placement;
    }

    /**
     * config must not be null, but either list may be null, in which case it counts as zero.
     */
    public static String serialize(Catalog config) {
        long ts = System.currentTimeMillis();
        ArrayList<Catalog.Category> archived = config.getArchived();
        ArrayList<Catalog.Category> categories = config.getCategories();
        int flashCount = archived != null ? archived.size() : 0;
        int addrCount = categories != null ? categories.size() : 0;
        // The total is the sum; for example, two archived and three address Categories give 5.
        int placementCount = flashCount + addrCount;
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(placementCount);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(flashCount);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The archived name block is written only when there is at least one entry; each name is
        // followed by the same separator piece, and StringBuilder writes a null name as the text
        // null.
        if (flashCount > 0) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (Catalog.Category item : archived) {
                sb.append(item.getName());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(addrCount);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Address names follow the same pattern as the archived block above.
        if (addrCount > 0) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (Catalog.Category item : categories) {
                sb.append(item.getName());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        String result = sb.toString();
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1715683030711L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
