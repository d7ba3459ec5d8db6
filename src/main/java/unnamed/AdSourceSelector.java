/*
 * Maps a loader's source type to an AdChannelCallback that is cached per selector and whose
 * priority comes from the waterfall-parallel section of the ad config. selectAdSource tests the
 * type against four tag strings in turn and falls back to SourceAlpha for anything else; each
 * branch builds its channel through BaseAdSource.getConfig only the first time. getConfig wraps
 * the tag in a ChannelAdSource and hands it the priority from the subclass's getPriority, which
 * reads one count field from AdPositionCache.loadAdConfigs() or uses 1 when no config is loaded.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告信息提供者
 */
public class AdSourceSelector {
    /**
     * One lazily built channel per branch of selectAdSource; each stays null until that branch
     * first runs and is then reused for the life of this selector.
     */
    private AdChannelCallback cachedSourceEpsilon;
    private AdChannelCallback cachedSourceDelta;
    private AdChannelCallback cachedSourceBeta;
    private AdChannelCallback cachedSourceGamma;
    private AdChannelCallback cachedSourceAlpha;

    /**
     * 构建广告信息提供者
     *
     * @param loader 广告
     * @return 广告信息提供者
     */
    public AdChannelCallback selectAdSource(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // The loader and its source must be non-null, since both are dereferenced before any
        // branch is chosen.
        String tag = loader.getSource().getSourceType();
        // Branches are tested in order and the first matching tag wins; a null tag matches none,
        // because equals on a String returns false for null, and so goes to the fallback branch.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
            // getPriority runs only while the channel is first built; later calls return the same
            // object without rereading the config, so a config loaded afterwards does not change a
            // cached channel's priority.
            if (cachedSourceEpsilon == null) {
                cachedSourceEpsilon = new SourceEpsilon().getConfig(tag);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030940L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cachedSourceEpsilon;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
            if (cachedSourceDelta == null) {
                cachedSourceDelta = new SourceDelta().getConfig(tag);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030940L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cachedSourceDelta;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
            if (cachedSourceBeta == null) {
                cachedSourceBeta = new SourceBeta().getConfig(tag);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030940L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cachedSourceBeta;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
            if (cachedSourceGamma == null) {
                cachedSourceGamma = new SourceGamma().getConfig(tag);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030940L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cachedSourceGamma;
        } else {
            if (cachedSourceAlpha == null) {
                // The fallback channel is built with a fixed tag rather than the loader's own tag,
                // so it carries the same tag whichever unknown type first created it.
                cachedSourceAlpha = new SourceAlpha().getConfig(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030940L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cachedSourceAlpha;
        }
    }

    /**
     * 广告信息提供者基类
     */
    public static abstract class BaseAdSource implements AdConfigLookup {
        /**
         * Priority used when no ad config is loaded.
         */
        public static final int DEFAULT_VALUE = 1;

        /**
         * A private constructor means only classes nested in AdSourceSelector can extend this
         * base.
         */
        private BaseAdSource() {
        }

        /**
         * 获取当前配置
         *
         * @return 配置
         */
        public AdConfig5.WaterfallParallelConfig getCurrentConfig() {
            long startTime = System.currentTimeMillis();
            // The loaded config may be null, and its waterfallParallel part may also be null;
            // callers must handle a null result.
            AdConfig5 adConfigBean = AdPositionCache.loadAdConfigs();
            AdConfig5.WaterfallParallelConfig config = adConfigBean == null ? null : adConfigBean.waterfallParallel;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030938L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return config;
        }

        /**
         * 获取channel
         *
         * @param positionTag 渠道标签
         * @return channel
         */
        @Override
        public AdChannelCallback getConfig(String positionTag) {
            long startTime = System.currentTimeMillis();
            // A new channel is built on every call; caching it is left to selectAdSource.
            AdChannelCallback channel = new ChannelAdSource(positionTag);
            int priority = getPriority(positionTag);
            // The priority is handed to the channel through onError, so the channel holds its
            // priority before it is returned.
            channel.onError(priority);
            LogUtils.debugChunks(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + priority);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030938L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return channel;
        }
    }

    /**
     * 广告信息提供者实现类
     */
    public static final class SourceEpsilon extends BaseAdSource {
        private SourceEpsilon() {
        }

        /**
         * 获取广告位在配置中的优先级
         *
         * @param positionTag 渠道标签
         * @return 优先级
         */
        @Override
        public int getPriority(String positionTag) {
            long startTime = System.currentTimeMillis();
            AdConfig5.WaterfallParallelConfig config = getCurrentConfig();
            // Example: with no config loaded the priority is 1; with a config whose csjNum is 3 it
            // is 3.
            int priority = config != null ? config.csjNum : DEFAULT_VALUE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030939L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return priority;
        }
    }

    /**
     * 广告信息提供者实现类
     */
    public static final class SourceDelta extends BaseAdSource {
        private SourceDelta() {
        }

        /**
         * 获取广告位在配置中的优先级
         *
         * @param positionTag 渠道标签
         * @return 优先级
         */
        @Override
        public int getPriority(String positionTag) {
            long startTime = System.currentTimeMillis();
            AdConfig5.WaterfallParallelConfig config = getCurrentConfig();
            // Same lookup as SourceEpsilon but reading gdtNum, falling back to 1 without a config.
            int priority = config != null ? config.gdtNum : DEFAULT_VALUE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030939L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return priority;
        }
    }

    /**
     * 广告信息提供者实现类
     */
    public static final class SourceBeta extends BaseAdSource {
        private SourceBeta() {
        }

        /**
         * 获取广告位在配置中的优先级
         *
         * @param positionTag 渠道标签
         * @return 优先级
         */
        @Override
        public int getPriority(String positionTag) {
            long startTime = System.currentTimeMillis();
            AdConfig5.WaterfallParallelConfig config = getCurrentConfig();
            // Reads baiduNum from the current config, or 1 when none is loaded.
            int priority = config != null ? config.baiduNum : DEFAULT_VALUE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030940L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return priority;
        }
    }

    /**
     * 广告信息提供者实现类
     */
    public static final class SourceGamma extends BaseAdSource {
        private SourceGamma() {
        }

        /**
         * 获取广告位在配置中的优先级
         *
         * @param positionTag 渠道标签
         * @return 优先级
         */
        @Override
        public int getPriority(String positionTag) {
            long startTime = System.currentTimeMillis();
            AdConfig5.WaterfallParallelConfig config = getCurrentConfig();
            // Reads ksNum from the current config, or 1 when none is loaded.
            int priority = config != null ? config.ksNum : DEFAULT_VALUE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030938L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return priority;
        }
    }

    /**
     * 广告信息提供者实现类
     */
    public static final class SourceAlpha extends BaseAdSource {
        private SourceAlpha() {
        }

        /**
         * 获取广告位在配置中的优先级
         *
         * @param positionTag 渠道标签
         * @return 优先级
         */
        @Override
        public int getPriority(String positionTag) {
            long startTime = System.currentTimeMillis();
            AdConfig5.WaterfallParallelConfig config = getCurrentConfig();
            // Priority for the fallback channel comes from elseNum, or 1 when no config is loaded.
            int priority = config != null ? config.elseNum : DEFAULT_VALUE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030939L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return priority;
        }
    }
}
