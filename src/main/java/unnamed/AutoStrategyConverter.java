/*
 * Turns an auto-strategy protobuf response into a Catalog tree and renders a Catalog summary as a
 * string. fromResponse walks the response's two strategy lists and fills two separate Category
 * lists, archived and categories. Each strategy becomes a Category through the same steps: id and
 * position type copied, then its tables go to buildTables, which calls buildDetails for each
 * table's detail rows. The builders return null instead of an empty list when their input is null
 * or empty, so callers of the resulting Catalog must expect null sections and measurements.
 * serialize reads back the two Category lists that fromResponse fills.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;
import java.util.List;

/**
 * 自动分层相关响应
 */
public class AutoStrategyConverter {

    /**
     * 根据分层表填充桶（区域）结构
     *
     * @param adAutoStrategyTables 表
     * @return 分层响应
     */
    private static ArrayList<Catalog.Section> buildTables(List<AdAutoStrategyProto.AdAutoStrategyTable> adAutoStrategyTables) {
        // The start time is read here and again before each return to measure how long the method
        // took.
        long start = System.currentTimeMillis();
        ArrayList<Catalog.Section> sections = null;
        // A null or empty table list yields null, not an empty list, so a Category built from a
        // strategy without tables has null sections.
        if (adAutoStrategyTables != null && adAutoStrategyTables.size() > 0) {
            sections = new ArrayList<>();

            int startOffset;
            int endOffset;
            int priority;
            List<String> adLabels;
            Catalog.Section section;
            ArrayList<Catalog.Measurement> measurementList;
            for (AdAutoStrategyProto.AdAutoStrategyTable ad : adAutoStrategyTables) {
                section = new Catalog.Section();

                // The proto fields are mapped by position, not by name: abscissa becomes
                // endOffset, the high bid price becomes priority and the low bid price becomes
                // startOffset.
                endOffset = ad.getAbscissa();
                // Both bid prices are narrowed to int by these casts, so any part that does not
                // fit an int is lost before it is stored.
                priority = (int) ad.getBidPriceHigh();
                startOffset = (int) ad.getBidPriceLow();

                // 高低以及区域内具体分层
                section.setEndOffset(endOffset);
                section.setPriority(priority);
                section.setStartOffset(startOffset);

                // May store null measurements when the table has no detail rows.
                measurementList = buildDetails(ad.getAutoStrategyDetailsList());

                section.setMeasurements(measurementList);

                adLabels = ad.getAdPlatformsList();
                // The section gets the proto's platform list object itself, as returned by the
                // getter.
                section.setLabels(adLabels);

                // Sections keep the order of the input tables.
                sections.add(section);
            }
        }
        long dur = System.currentTimeMillis() - start;
        if (dur > 1715683030711L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sections;
    }

    /**
     * 根据分层填充测定结构
     *
     * @param adAutoStrategyDetails 分层数据列表
     * @return 测定结构列表
     */
    private static ArrayList<Catalog.Measurement> buildDetails(List<AdAutoStrategyProto.AdAutoStrategyDetail> adAutoStrategyDetails) {
        long start = System.currentTimeMillis();
        ArrayList<Catalog.Measurement> measurements = null;
        // As in buildTables, null or empty input gives null rather than an empty list.
        if (adAutoStrategyDetails != null && adAutoStrategyDetails.size() > 0) {
            measurements = new ArrayList<>();

            long endOffset;
            long startOffset;
            double weight;
            String slot;
            Catalog.Measurement measurement;
            for (AdAutoStrategyProto.AdAutoStrategyDetail it : adAutoStrategyDetails) {
                measurement = new Catalog.Measurement();

                // The local names do not match their use: the high ecpm gap is stored as rank and
                // the low gap as count.
                startOffset = it.getEcpmGapHigh();
                endOffset = it.getEcpmGapLow();
                slot = it.getOrdinate();
                weight = it.getProbability();

                // Both gaps are narrowed to int here, so the parts that do not fit an int are
                // lost.
                measurement.setRank((int) startOffset);
                measurement.setCount((int) endOffset);
                measurement.setIndex(slot);
                measurement.setWeight(weight);

                measurements.add(measurement);
            }
        }
        long dur = System.currentTimeMillis() - start;
        if (dur > 1715683030712L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return measurements;
    }

    /**
     * 根据自动分层信息，填充分层判定数据结构
     *
     * @param response 自动分层信息
     * @return 分层判定数据结构
     */
    public static Catalog fromResponse(AdAutoStrategyProto.AdAutoStrategyResponse response) {
        long start = System.currentTimeMillis();
        ArrayList<Catalog.Category> cates;

        Catalog cata = new Catalog();

        // The response must be non-null; a null response throws NullPointerException on this call.
        List<AdAutoStrategyProto.AdAutoStrategy> autoStrategies = response.getAutoStrategiesList();
        if (autoStrategies != null) {
            // 类别
            cates = new ArrayList<>();
            cata.setArchived(cates);

            // 自动分层区域
            AdAutoStrategyProto.AdAutoStrategy autoStrategy;
            List<AdAutoStrategyProto.AdAutoStrategyTable> autoStrategyTables;
            Catalog.Category cate;
            // This loop repeats the steps of buildStrategy inline; a change to how one strategy
            // maps to a Category has to be made in both places.
            for (AdAutoStrategyProto.AdAutoStrategy strategy : autoStrategies) {
                cate = new Catalog.Category();

                autoStrategy = strategy;

                cate.setName(autoStrategy.getAutoStrategyId());
                cate.setPosition(autoStrategy.getAdPositionType());

                // 每个自动策略包含的策略表信息列表
                autoStrategyTables = autoStrategy.getAdAutoStrategyTablesList();
                cate.setSections(buildTables(autoStrategyTables));

                cates.add(cate);
            }
        }

        // V2 strategies fill categories, kept apart from the archived list filled above.
        List<AdAutoStrategyProto.AdAutoStrategy> autoV2Strategies = response.getAutoV2StrategiesList();
        if (autoV2Strategies != null) {
            // 类别
            cates = new ArrayList<>();
            cata.setCategories(cates);

            for (AdAutoStrategyProto.AdAutoStrategy strategy : autoV2Strategies) {
                cates.add(buildStrategy(strategy));
            }
        }
        long dur = System.currentTimeMillis() - start;
        if (dur > 1715683030711L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cata;
    }

    /**
     * Builds one Category from a strategy: id becomes the name, the position type is copied, and
     * the tables go through buildTables, so sections may be null.
     */
    public static Catalog.Category buildStrategy(AdAutoStrategyProto.AdAutoStrategy strategy) {
        long start = System.currentTimeMillis();
        Catalog.Category cate = new Catalog.Category();
        cate.setName(strategy.getAutoStrategyId());
        cate.setPosition(strategy.getAdPositionType());

        // 每个自动策略包含的策略表信息列表
        cate.setSections(buildTables(strategy.getAdAutoStrategyTablesList()));
        long dur = System.currentTimeMillis() - start;
        if (dur > 1715683030711L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cate;
    }

    /**
     * catalog must be non-null. totalCatas always counts both lists, but only the lists added to
     * catas have their names written.
     */
    public static String serialize(Catalog catalog) {
        long start = System.currentTimeMillis();
        List<Catalog.Category> archived = catalog.getArchived();
        List<Catalog.Category> categories = catalog.getCategories();

        StringBuilder builder = new StringBuilder();
        String raw = "";
        int totalCatas = 0;
        int archivedSize = 0;
        int cataSize = 0;
        List<Catalog.Category> catas = new ArrayList<>();
        if (archived != null) {
            archivedSize = archived.size();
        }
        // A non-empty archived list sets raw and puts its entries into catas.
        if (archivedSize > 0) {
            raw = StringDecoder.decode(new byte[]{}, new byte[]{});
            catas.addAll(archived);
        }
        totalCatas += archivedSize;

        if (categories != null) {
            cataSize = categories.size();
        }
        totalCatas += cataSize;

        // The categories branch runs only while raw is still empty. So whenever the archived step
        // leaves raw non-empty, category names are left out even though totalCatas still counts
        // them. For example, with 2 archived and 3 categories the count is 5, yet only 2 names
        // follow.
        if (TextUtils.isEmpty(raw)) {
            raw = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (categories != null) {
                catas.addAll(categories);
            }
        }

        builder.append(raw).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(totalCatas).append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        String label;
        // The name block is written only when the combined count is above zero; each name is
        // followed by the same separator.
        if (totalCatas > 0) {
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (Catalog.Category cata : catas) {
                label = cata.getName();
                builder.append(label).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        String result = builder.toString();
        long dur = System.currentTimeMillis() - start;
        if (dur > 1715683030712L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
