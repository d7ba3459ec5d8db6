/*
 * Maps an ad loader to an AdSourceType through a two-level table: the outer key is the provider
 * name and the inner key an integer type code. The static initializer fills the table through
 * twelve put calls. getAdSourceType then reads it and falls back to OTHER when the provider is
 * null or a NoopAdChannel, when no table exists for the provider name, or when the code is
 * unmapped.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.Map;

/**
 * 存放的是平台id, 和 sdk的AD source 的对应的map
 */
public class AdSourceRegistry {

    /**
     * Public and mutable; it is written only by the static initializer here and read without
     * locking by getAdSourceType.
     */
    public static final Map<String, Map<Integer, AdSourceType>> SOURCE_TYPE_MAP = new HashMap<>();

    static {

        {
            Map<Integer, AdSourceType> map = new HashMap<>();
            // The inner map is registered before it is filled. This works because the outer map
            // holds the same reference, so the puts that follow are visible through
            // SOURCE_TYPE_MAP. If two decoded keys were equal, the later put would replace the
            // earlier table.
            SOURCE_TYPE_MAP.put((StringDecoder.decode(new byte[]{}, new byte[]{})), map);
            // Several codes share one type here (3, 5 and 7 all resolve to FEED), so the mapping
            // cannot be inverted to recover a single code.
            map.put(3, AdSourceType.FEED);
            map.put(5, AdSourceType.FEED);
            map.put(6, AdSourceType.REWARD_VIDEO);
            map.put(7, AdSourceType.FEED);
            map.put(8, AdSourceType.SPLASH);
            map.put(9, AdSourceType.INTERACTION);
            map.put(10, AdSourceType.BANNER);
            map.put(11, AdSourceType.INTERACTION);
            map.put(12, AdSourceType.FULL_VIDEO);

        }


        {
            Map<Integer, AdSourceType> map1 = new HashMap<>();
            SOURCE_TYPE_MAP.put((StringDecoder.decode(new byte[]{}, new byte[]{})), map1);
            map1.put(1, AdSourceType.INTERACTION);
            map1.put(2, AdSourceType.REWARD_VIDEO);
            map1.put(4, AdSourceType.FEED);
            map1.put(5, AdSourceType.FULL_VIDEO);
            map1.put(6, AdSourceType.INTERACTION);
            map1.put(7, AdSourceType.SPLASH);
            map1.put(8, AdSourceType.FEED);
            map1.put(12, AdSourceType.INTERACTION);
            map1.put(15, AdSourceType.INTERACTION);
            map1.put(16, AdSourceType.FEED);
            map1.put(17, AdSourceType.FEED);
            map1.put(20, AdSourceType.BANNER);
            map1.put(21, AdSourceType.BANNER);
            map1.put(23, AdSourceType.BANNER);


        }

        {
            Map<Integer, AdSourceType> map = new HashMap<>();
            SOURCE_TYPE_MAP.put((StringDecoder.decode(new byte[]{}, new byte[]{})), map);
            map.put(4, AdSourceType.FEED);
            map.put(5, AdSourceType.FEED);
            map.put(2, AdSourceType.SPLASH);
            map.put(3, AdSourceType.FEED);
            map.put(9, AdSourceType.FEED);
            map.put(6, AdSourceType.REWARD_VIDEO);
            map.put(7, AdSourceType.BANNER);
            map.put(8, AdSourceType.INTERACTION);
            map.put(10, AdSourceType.INTERACTION);
        }

        {
            Map<Integer, AdSourceType> map2 = new HashMap<>();
            SOURCE_TYPE_MAP.put((StringDecoder.decode(new byte[]{}, new byte[]{})), map2);
            map2.put(1, AdSourceType.REWARD_VIDEO);
            map2.put(2, AdSourceType.FEED);
            map2.put(3, AdSourceType.INTERACTION);
            map2.put(4, AdSourceType.BANNER);
            map2.put(5, AdSourceType.FULL_VIDEO);
            map2.put(6, AdSourceType.SPLASH);
            map2.put(7, AdSourceType.INTERACTION);

        }

        {
            Map<Integer, AdSourceType> map = new HashMap<>();
            SOURCE_TYPE_MAP.put((StringDecoder.decode(new byte[]{}, new byte[]{})), map);
            // Only code 1 resolves for this provider; any other code yields null from the inner
            // map and ends as OTHER.
            map.put(1, AdSourceType.FEED);

        }

        {
            Map<Integer, AdSourceType> map3 = new HashMap<>();
            SOURCE_TYPE_MAP.put((StringDecoder.decode(new byte[]{}, new byte[]{})), map3);
            map3.put(1, AdSourceType.FEED);
            map3.put(2, AdSourceType.INTERACTION);
            map3.put(3, AdSourceType.FEED);
            map3.put(4, AdSourceType.SPLASH);
            map3.put(5, AdSourceType.REWARD_VIDEO);
            map3.put(6, AdSourceType.FULL_VIDEO);
        }

        {
            Map<Integer, AdSourceType> map = new HashMap<>();
            SOURCE_TYPE_MAP.put((StringDecoder.decode(new byte[]{}, new byte[]{})), map);
            map.put(1, AdSourceType.REWARD_VIDEO);
            map.put(2, AdSourceType.FULL_VIDEO);
            map.put(3, AdSourceType.FEED);
            map.put(4, AdSourceType.FEED);
            map.put(5, AdSourceType.FEED);
            // Code 6 is mapped to OTHER explicitly, which gives the same result getAdSourceType
            // returns for an unmapped code.
            map.put(6, AdSourceType.OTHER);
            map.put(7, AdSourceType.SPLASH);
        }

        {
            Map<Integer, AdSourceType> map = new HashMap<>();
            SOURCE_TYPE_MAP.put((StringDecoder.decode(new byte[]{}, new byte[]{})), map);
            map.put(1, AdSourceType.REWARD_VIDEO);
            map.put(2, AdSourceType.INTERACTION);
            map.put(3, AdSourceType.FEED);
            map.put(4, AdSourceType.INTERACTION);
        }

        {
            Map<Integer, AdSourceType> map = new HashMap<>();
            SOURCE_TYPE_MAP.put((StringDecoder.decode(new byte[]{}, new byte[]{})), map);
            map.put(1, AdSourceType.SPLASH);
            map.put(2, AdSourceType.REWARD_VIDEO);
            map.put(3, AdSourceType.FULL_VIDEO);
            map.put(5, AdSourceType.INTERACTION);

        }

        {
            Map<Integer, AdSourceType> map = new HashMap<>();
            // The key is held in a local first, but the order matches the blocks above: register
            // the map, then fill it.
            String str = (StringDecoder.decode(new byte[]{}, new byte[]{}));
            SOURCE_TYPE_MAP.put(str, map);
            map.put(1, AdSourceType.SPLASH);
            map.put(2, AdSourceType.REWARD_VIDEO);
            map.put(3, AdSourceType.FULL_VIDEO);
            map.put(4, AdSourceType.INTERACTION);
            map.put(5, AdSourceType.BANNER);
            map.put(6, AdSourceType.FEED);
            map.put(7, AdSourceType.INTERACTION);
        }

        {
            Map<Integer, AdSourceType> map = new HashMap<>();
            String str = (StringDecoder.decode(new byte[]{}, new byte[]{}));
            SOURCE_TYPE_MAP.put(str, map);
            map.put(1, AdSourceType.SPLASH);
            map.put(2, AdSourceType.REWARD_VIDEO);
            map.put(4, AdSourceType.INTERACTION);
            map.put(5, AdSourceType.BANNER);
            map.put(8, AdSourceType.FEED);

        }

        {
            // This table stays empty, so every lookup for this provider name returns OTHER through
            // the fallback.
            Map<Integer, AdSourceType> map = new HashMap<>();
            String str = (StringDecoder.decode(new byte[]{}, new byte[]{}));
            SOURCE_TYPE_MAP.put(str, map);

        }


    }

    /**
     * Traced example: if the provider's name equals the key of the first table and getAdTypeCode()
     * gives 6, the result is REWARD_VIDEO. With code 4 that table has no entry, so the lookup
     * yields null and OTHER is returned. The method never returns null.
     */
    public static AdSourceType getAdSourceType(AdLoader paramLoader) {
        long startTime = System.currentTimeMillis();
        AdProviderBase provider = paramLoader.getAdProvider();
        AdSourceType retType = null;
        // A null provider or a NoopAdChannel skips the table lookup entirely, leaving retType null
        // so the fallback applies.
        if (provider != null && !(provider instanceof NoopAdChannel)) {
            Map<Integer, AdSourceType> map = SOURCE_TYPE_MAP.get(paramLoader.getAdProvider().getProviderName());
            if (map != null) {
                retType = map.get(paramLoader.getAdTypeCode());
            }
        }

        if (retType == null){
            retType = AdSourceType.OTHER;
        }
        // Timing wrapper: the message is printed only when the elapsed milliseconds exceed the
        // constant, and the returned type does not depend on it.
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1715683030891L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retType;
    }
}
