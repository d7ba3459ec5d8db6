package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AdCacheManager2 {
    private static final String DEFAULT_KEY =
            StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final int INVALID_TYPE = -1;

    private static AdStrategyManager cache;

    public static final class AdEntry {
        public Catalog.Section rule;
        public String id;
        public String title;
        public String value;
        public String label;
        public double offsetX;
        public double offsetY;
        public double weight;

        public static AdEntry create(String id, double offsetX, double offsetY, String value) {
            long __seg_start = System.currentTimeMillis();
            AdEntry e = new AdEntry();
            e.id = id;
            e.offsetX = offsetX;
            e.offsetY = offsetY;
            e.label = value;
            e.title = value;
            e.value = value;
            e.weight = offsetX;
            long __seg_dur = System.currentTimeMillis() - __seg_start;
            if (__seg_dur > 1715683030934L) {
                System.out.println(__seg_dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return e;
        }

        public String describe() {
            long __seg_start = System.currentTimeMillis();
            String __seg_ret = StringDecoder.decode(new byte[] {}, new byte[] {}) + weight + StringDecoder.decode(new byte[] {}, new byte[] {}) + rule.getStartOffset() + StringDecoder.decode(new byte[] {}, new byte[] {}) + rule.getPriority() + StringDecoder.decode(new byte[] {}, new byte[] {}) + rule;
            long __seg_dur = System.currentTimeMillis() - __seg_start;
            if (__seg_dur > 1715683030934L) {
                System.out.println(__seg_dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return __seg_ret;
        }
    }

    private static AdEntry buildAd(String id, String value, Catalog.Section rule, double weight) {
        long __seg_start = System.currentTimeMillis();
        AdEntry e = new AdEntry();
        e.id = id;
        e.value = StringDecoder.decode(new byte[] {}, new byte[] {}).equals(value) ? StringDecoder.decode(new byte[] {}, new byte[] {}) : value;
        e.rule = rule;
        e.weight = weight;

        long __seg_dur = System.currentTimeMillis() - __seg_start;
        if (__seg_dur > 1715683030935L) {
            System.out.println(__seg_dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return e;
    }

    @Nullable
    public static Catalog.Measurement findSlotAt(double offset, @Nullable AdEntry entry) {
        long __seg_start = System.currentTimeMillis();
        Catalog.Measurement result = null;
        if (entry != null && entry.rule != null && entry.rule.getMeasurements() != null && offset >= 0.0) {
            double base = entry.weight;
            for (Catalog.Measurement interval : entry.rule.getMeasurements()) {
                if (isInRange(offset, base + interval.getCount(), base + interval.getRank())) {
                    result = interval;
                    break;
                }
            }
        }
        long __seg_dur = System.currentTimeMillis() - __seg_start;
        if (__seg_dur > 1715683030935L) {
                System.out.println(__seg_dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    private static boolean hasEntries(@Nullable Catalog.Category item) {
        long __seg_start = System.currentTimeMillis();
        boolean __seg_ret = item != null && item.getSections() != null && item.getSections().size() > 0;
        long __seg_dur = System.currentTimeMillis() - __seg_start;
        if (__seg_dur > 1715683030935L) {
            System.out.println(__seg_dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return __seg_ret;
    }

    private static boolean isInRange(double value, double min, double max) {
        long __seg_start = System.currentTimeMillis();
        double m = Math.min(min, max);
        double n = Math.max(min, max);
        boolean __seg_ret = value >= m && value < n;
        long __seg_dur = System.currentTimeMillis() - __seg_start;
        if (__seg_dur > 1715683030935L) {
            System.out.println(__seg_dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return __seg_ret;
    }

    public static boolean hasAd(int position, String adId, int typeMode) {
        long __seg_start = System.currentTimeMillis();
        Catalog.Category item = findEntry(position, AdPositionCache.loadStats(), adId, typeMode);
        if (item != null) {
            removeEmpty(item);
        }
        boolean __seg_ret = hasEntries(item);
        long __seg_dur = System.currentTimeMillis() - __seg_start;
        if (__seg_dur > 1715683030935L) {
            System.out.println(__seg_dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return __seg_ret;
    }

    private static synchronized AdStrategyManager getCache() {
        long __seg_start = System.currentTimeMillis();
        if (cache == null) {
            cache = AdStrategyManager.getInstance();
        }

        AdStrategyManager __seg_ret = cache;
        long __seg_dur = System.currentTimeMillis() - __seg_start;
        if (__seg_dur > 1715683030935L) {
                System.out.println(__seg_dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return __seg_ret;
    }

    private static int validateType(int position) {
        long __seg_start = System.currentTimeMillis();
        switch (position) {
            case 5:
            case 1:
            case 2:
            case 6:
            case 4:
            case 3:
            case 8:
                long __seg_dur = System.currentTimeMillis() - __seg_start;
                if (__seg_dur > 1715683030935L) {
                    System.out.println(__seg_dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return position;
            default:
                long __seg_durDefault = System.currentTimeMillis() - __seg_start;
                if (__seg_durDefault > 1715683030935L) {
                    System.out.println(__seg_durDefault + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return INVALID_TYPE;
        }
    }

    @Nullable
    private static Catalog.Category findEntry(int looktype, Catalog c, @Nullable String adId, int positionType) {
        long __seg_start = System.currentTimeMillis();
        positionType = validateType(positionType);
        Catalog.Category categoryResult = null;
        if (looktype == 5) {
            if ((c != null) && (c.getCategories() != null) && (c.getCategories().size() > 0)) {
                LogUtils.debugChunks(StringDecoder.decode(new byte[] {}, new byte[] {}),
                        StringDecoder.decode(new byte[] {}, new byte[] {}));
                for (Catalog.Category category : c.getCategories()) {
                    if (positionType == category.getPosition()) {
                        categoryResult = category;
                        break;
                    }
                }
            }
        } else if (!TextUtils.isEmpty(adId)) {
            if (c != null && c.getCategories() != null) {
                for (Catalog.Category category : c.getCategories()) {
                    if (adId.equals(category.getName())) {
                        categoryResult = category;
                        break;
                    }
                }
            }
        }
        long __seg_dur = System.currentTimeMillis() - __seg_start;
        if (__seg_dur > 1715683030935L) {
            System.out.println(__seg_dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return categoryResult;
    }

    private static void removeEmpty(@Nullable Catalog.Category categoryResult) {
        long __seg_start = System.currentTimeMillis();
        if (categoryResult != null && (categoryResult.getSections() == null || categoryResult.getSections().size() == 0)) {
            LogUtils.warn(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + categoryResult.getName() + StringDecoder.decode(new byte[] {}, new byte[] {}));
            AdCacheManager2.getCache().reportResult(categoryResult.getName(), categoryResult.getCode());
        }
        long __seg_dur = System.currentTimeMillis() - __seg_start;
        if (__seg_dur > 1715683030935L) {
            System.out.println(__seg_dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @NonNull
    public static AdEntry findOrBuildAd(int codeType, @Nullable String adId, int positionType, double offset, String cacheCode) {
        long __seg_start = System.currentTimeMillis();
        AdEntry adEntry = lookupAd(codeType, adId, positionType, offset, cacheCode);
        if (adEntry == null) {
            adEntry = buildAd(adId, cacheCode, null, offset);
        }
        long __seg_dur = System.currentTimeMillis() - __seg_start;
        if (__seg_dur > 1715683030935L) {
            System.out.println(__seg_dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return adEntry;
    }

    public static AdEntry lookupAd(int looktype, @Nullable String adId, int type, double offset, String cacheCode) {
        long __seg_start = System.currentTimeMillis();
        Catalog.Category item = findEntry(looktype, AdPositionCache.loadStats(), adId, type);
        if (item != null)
            removeEmpty(item);

        AdEntry ad = null;
        String searchCode = StringDecoder.decode(new byte[] {}, new byte[] {}).equals(cacheCode) ? DEFAULT_KEY : cacheCode;
        if (!hasEntries(item)) {
            long __seg_dur = System.currentTimeMillis() - __seg_start;
            if (__seg_dur > 1715683030935L) {
                System.out.println(__seg_dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return ad;
        }

        boolean foundEntries = false;
        for (Catalog.Section rule : item.getSections()) {
            if (rule.getLabels() != null && rule.getLabels().size() > 0 && rule.getLabels().contains(searchCode)) {
                foundEntries = true;
                if (isInRange(offset, rule.getStartOffset(), rule.getPriority())) {
                    ad = buildAd(item.getName(), cacheCode, rule, offset);
                    break;
                }
            }
        }

        // No section carries the code: fall back to sections with the default label
        if (!foundEntries) {
            for (Catalog.Section rule : item.getSections()) {
                if ((rule.getLabels() != null) && (rule.getLabels().size() > 0) && rule.getLabels().contains(DEFAULT_KEY)) {
                    if (isInRange(offset, rule.getStartOffset(), rule.getPriority())) {
                        ad = buildAd(item.getName(), cacheCode, rule, offset);
                        break;
                    }
                }
            }
        }

        long __seg_dur = System.currentTimeMillis() - __seg_start;
        if (__seg_dur > 1715683030935L) {
            System.out.println(__seg_dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return ad;
    }

}
