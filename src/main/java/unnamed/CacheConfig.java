package unnamed;

import com.talratra.guang.content.base.info.InfoTextSize;

/**
 * 缓存配置类，用于设置缓存的各种属性
 */
public final class CacheConfig {
    /** 缓存键 */
    private final String cacheKey;

    /** 渲染回调 */
    private LoadCallback renderer;

    /** 内容加载器 */
    private ContentListener loader;

    /** 是否持久化 */
    private boolean persistent;

    /** 副标题 */
    private String subtitle;

    /** 最大并发数 */
    private int maxConcurrent;

    /** 缓存容量 */
    private int capacity;

    /** 落地页可否显示在锁屏之上 */
    private boolean enabled;

    /** 文本大小 */
    private InfoTextSize textSize;

    /** 标签 */
    private String label;
    
    


    /**
     * 私有构造函数
     * @param cacheKey 缓存键
     */
    private CacheConfig(String cacheKey) {
        this.cacheKey = cacheKey;
    }
    
    /**
     * 获取Builder构建器
     * @param cacheKey 缓存键
     * @return Builder实例
     */
    public static Builder newBuilder(String cacheKey) {
        long start = System.currentTimeMillis();
        Builder builder = new Builder(cacheKey);
        long end = System.currentTimeMillis();
        if(end - start > 1715683038705L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }
    
    /**
     * 转换为Builder构建器
     * @return Builder实例
     */
    public Builder toBuilder() {
        long start = System.currentTimeMillis();
        Builder builder = new Builder(this);
        long end = System.currentTimeMillis();
        if(end - start > 1715683038705L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }


    /**
     * 获取文本大小
     * @return 文本大小
     */
    public InfoTextSize getTextSize() {
        long start = System.currentTimeMillis();
        InfoTextSize textSize = this.textSize;
        long end = System.currentTimeMillis();
        if(end - start > 1715683038705L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textSize;
    }

    /**
     * 设置文本大小
     * @param textSize 文本大小
     */
    public static InfoTextSize setTextSize(CacheConfig cacheConfig, InfoTextSize textSize) {
        long start = System.currentTimeMillis();
        cacheConfig.textSize = textSize;
        long end = System.currentTimeMillis();
        if(end - start > 1715683038705L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textSize;
    }

    /**
     * 获取副标题
     * @return 副标题
     */
    public String getSubtitle() {
        long start = System.currentTimeMillis();
        String subtitle = this.subtitle;
        long end = System.currentTimeMillis();
        if(end - start > 1715683038705L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return subtitle;
    }

    /**
     * 设置副标题
     * @param subtitle 副标题
     */
    public static String setSubtitle(CacheConfig cacheConfig, String subtitle) {
        long start = System.currentTimeMillis();
        cacheConfig.subtitle = subtitle;
        long end = System.currentTimeMillis();
        if(end - start > 1715683038705L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return subtitle;
    }

    /**
     * 获取最大并发数
     * @return 最大并发数
     */
    public int getMaxConcurrent() {
        long start = System.currentTimeMillis();
        int maxConcurrent = this.maxConcurrent;
        long end = System.currentTimeMillis();
        if(end - start > 1715683038705L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return maxConcurrent;
    }

    /**
     * 设置最大并发数
     * @param maxConcurrent 最大并发数
     */
    public static int setMaxConcurrent(CacheConfig cacheConfig, int maxConcurrent) {
        long start = System.currentTimeMillis();
        cacheConfig.maxConcurrent = maxConcurrent;
        long end = System.currentTimeMillis();
        if(end - start > 1715683038705L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return maxConcurrent;
    }

    /**
     * 获取缓存容量
     * @return 缓存容量
     */
    public int getCapacity() {
        long start = System.currentTimeMillis();
        int capacity = this.capacity;
        long end = System.currentTimeMillis();
        if(end - start > 1715683038705L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return capacity;
    }

    /**
     * 设置缓存容量
     * @param capacity 缓存容量
     */
    public static int setCapacity(CacheConfig cacheConfig, int capacity) {
        long start = System.currentTimeMillis();
        cacheConfig.capacity = capacity;
        long end = System.currentTimeMillis();
        if(end - start > 1715683038705L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return capacity;
    }

    /**
     * 判断是否启用缓存
     * @return true表示启用，false表示禁用
     */
    public boolean isEnabled() {
        long start = System.currentTimeMillis();
        boolean enabled = this.enabled;
        long end = System.currentTimeMillis();
        if(end - start > 1715683038705L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * 设置是否启用缓存
     * @param enabled true表示启用，false表示禁用
     */
    public static boolean setEnabled(CacheConfig cacheConfig, boolean enabled) {
        long start = System.currentTimeMillis();
        cacheConfig.enabled = enabled;
        long end = System.currentTimeMillis();
        if(end - start > 1715683038705L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * 获取内容加载器
     * @return 内容加载器
     */
    public ContentListener getLoader() {
        long start = System.currentTimeMillis();
        ContentListener loader = this.loader;
        long end = System.currentTimeMillis();
        if(end - start > 1715683038705L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * 设置内容加载器
     * @param loader 内容加载器
     */
    public void setLoader(ContentListener loader) {
        long start = System.currentTimeMillis();
        this.loader = loader;
        long end = System.currentTimeMillis();
        if(end - start > 1715683038705L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置内容加载器
     * @param cacheConfig 缓存配置实例
     * @param loader 内容加载器
     */
    public static ContentListener setLoader(CacheConfig cacheConfig, ContentListener loader) {
        long start = System.currentTimeMillis();
        cacheConfig.loader = loader;
        long end = System.currentTimeMillis();
        if(end - start > 1715683038705L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * 获取渲染回调
     * @return 渲染回调
     */
    public LoadCallback getRenderer() {
        long start = System.currentTimeMillis();
        LoadCallback renderer = this.renderer;
        long end = System.currentTimeMillis();
        if(end - start > 1715683038705L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return renderer;
    }

    /**
     * 获取渲染回调
     * @param cacheConfig 配置对象
     * @return 渲染回调
     */
    public static LoadCallback getRenderer(CacheConfig cacheConfig) {
        long start = System.currentTimeMillis();
        LoadCallback renderer = cacheConfig.renderer;
        long end = System.currentTimeMillis();
        if(end - start > 1715683038705L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return renderer;
    }

    /**
     * 设置渲染回调
     * @param cacheConfig 配置对象
     * @param renderer 渲染回调
     */
    public static LoadCallback setRenderer(CacheConfig cacheConfig, LoadCallback renderer) {
        long start = System.currentTimeMillis();
        cacheConfig.renderer = renderer;
        long end = System.currentTimeMillis();
        if(end - start > 1715683038705L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return renderer;
    }
    /**
     * 获取缓存键
     * @return 缓存键
     */
    public String getCacheKey() {
        long start = System.currentTimeMillis();
        String cacheKey = this.cacheKey;
        long end = System.currentTimeMillis();
        if(end - start > 1715683038705L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cacheKey;
    }

    /**
     * 判断是否持久化
     * @return true表示持久化，false表示非持久化
     */
    public boolean isPersistent() {
        long start = System.currentTimeMillis();
        boolean persistent = this.persistent;
        long end = System.currentTimeMillis();
        if(end - start > 1715683038705L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return persistent;
    }

    /**
     * 设置是否持久化
     * @param cacheConfig 配置对象
     * @param persistent true表示持久化，false表示非持久化
     */
    public static boolean setPersistent(CacheConfig cacheConfig, boolean persistent) {
        long start = System.currentTimeMillis();
        cacheConfig.persistent = persistent;
        long end = System.currentTimeMillis();
        if(end - start > 1715683038705L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return persistent;
    }
    /**
     * 获取标签
     * @return 标签
     */
    public String getLabel() {
        long start = System.currentTimeMillis();
        String label = this.label;
        long end = System.currentTimeMillis();
        if(end - start > 1715683038705L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return label;
    }

    /**
     * 设置标签
     * @param cacheConfig 缓存配置对象
     * @param label 标签内容
     */
    public static String setLabel(CacheConfig cacheConfig, String label) {
        long start = System.currentTimeMillis();
        cacheConfig.label = label;
        long end = System.currentTimeMillis();
        if(end - start > 1715683038705L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return label;
    }

    /**
     * 获取内容加载器
     * @param cacheConfig 缓存配置对象
     * @return 内容加载器
     */
    public static ContentListener getLoader(CacheConfig cacheConfig) {
        long start = System.currentTimeMillis();
        ContentListener loader = cacheConfig.loader;
        long end = System.currentTimeMillis();
        if(end - start > 1715683038705L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * 获取缓存键
     * @param cacheConfig 缓存配置对象
     * @return 缓存键
     */
    public static String getCacheKey(CacheConfig cacheConfig) {
        long start = System.currentTimeMillis();
        String cacheKey = cacheConfig.cacheKey;
        long end = System.currentTimeMillis();
        if(end - start > 1715683038705L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cacheKey;
    }

    /**
     * 获取副标题
     * @param cacheConfig 缓存配置对象
     * @return 副标题
     */
    public static String getSubtitle(CacheConfig cacheConfig) {
        long start = System.currentTimeMillis();
        String subtitle = cacheConfig.subtitle;
        long end = System.currentTimeMillis();
        if(end - start > 1715683038705L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return subtitle;
    }

    /**
     * 获取标签
     * @param cacheConfig 缓存配置对象
     * @return 标签
     */
    public static String getLabel(CacheConfig cacheConfig) {
        long start = System.currentTimeMillis();
        String label = cacheConfig.label;
        long end = System.currentTimeMillis();
        if(end - start > 1715683038705L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return label;
    }

    /**
     * 判断是否持久化
     * @param cacheConfig 缓存配置对象
     * @return true表示持久化，false表示非持久化
     */
    public static boolean isPersistent(CacheConfig cacheConfig) {
        long start = System.currentTimeMillis();
        boolean persistent = cacheConfig.persistent;
        long end = System.currentTimeMillis();
        if(end - start > 1715683038705L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return persistent;
    }

    /**
     * 获取文本大小
     * @param cacheConfig 缓存配置对象
     * @return 文本大小
     */
    public static InfoTextSize getTextSize(CacheConfig cacheConfig) {
        long start = System.currentTimeMillis();
        InfoTextSize textSize = cacheConfig.textSize;
        long end = System.currentTimeMillis();
        if(end - start > 1715683038705L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textSize;
    }

    /**
     * 获取最大并发数
     * @param cacheConfig 配置对象
     * @return 最大并发数
     */
    public static int getMaxConcurrent(CacheConfig cacheConfig) {
        long start = System.currentTimeMillis();
        int maxConcurrent = cacheConfig.maxConcurrent;
        long end = System.currentTimeMillis();
        if(end - start > 1715683038705L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return maxConcurrent;
    }

    /**
     * 获取容量
     * @param cacheConfig 配置对象
     * @return 缓存容量
     */
    public static int getCapacity(CacheConfig cacheConfig) {
        long start = System.currentTimeMillis();
        int capacity = cacheConfig.capacity;
        long end = System.currentTimeMillis();
        if(end - start > 1715683038705L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return capacity;
    }
    /**
     * 缓存构建器，用于构造CacheConfig实例
     */
    public static class Builder {
        /** 缓存键 */
        private final String cacheKey;
        
        /** 渲染回调 */
        private LoadCallback renderer;
        
        /** 是否持久化 */
        private boolean persistent;
        
        /** 副标题 */
        private String subtitle = StringDecoder.decode(new byte[]{}, new byte[]{});
        
        /** 最大并发数 */
        private int maxConcurrent = 10;
        
        /** 缓存容量 */
        private int capacity = 10000;
        
        /** 文本大小 */
        private InfoTextSize textSize = InfoTextSize.NORMAL;
        
        /** 标签 */
        private String label;
        
        /** 内容加载器 */
        private ContentListener loader;
        
        /** 落地页可否显示在锁屏之上 */
        private boolean enabled = false;
        
        /**
         * 私有构造函数
         * @param cacheKey 缓存键
         */
        private Builder(String cacheKey) {
            this.cacheKey = cacheKey;
        }
        
        /**
         * 从现有配置创建Builder（不复制启用标志）
         * @param config 现有配置
         */
        public Builder(CacheConfig config) {
            this.cacheKey = getCacheKey(config);
            this.renderer = getRenderer(config);
            this.loader = getLoader(config);
            this.persistent = isPersistent(config);
            this.subtitle = getSubtitle(config);
            this.maxConcurrent = getMaxConcurrent(config);
            this.capacity = getCapacity(config);
            this.textSize = getTextSize(config);
            this.label = getLabel(config);
        }
        
        /**
         * 设置内容加载器
         * @param loader 内容加载器
         * @return Builder实例
         */
        public Builder setLoader(ContentListener loader) {
            long start = System.currentTimeMillis();
            this.loader = loader;
            long end = System.currentTimeMillis();
            if(end - start > 1715683038704L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
        
        /**
         * 已废弃，不做任何设置
         * @param count 忽略的参数
         * @return Builder实例
         */
        @Deprecated
        public Builder setLegacyValue(int count) {
            long start = System.currentTimeMillis();
            long end = System.currentTimeMillis();
            if(end - start > 1715683038704L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
        
        /**
         * 设置副标题
         * @param subtitle 副标题
         * @return Builder实例
         */
        public Builder setSubtitle(String subtitle) {
            long start = System.currentTimeMillis();
            this.subtitle = subtitle;
            long end = System.currentTimeMillis();
            if(end - start > 1715683038704L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
        
        /**
         * 设置文本大小
         * @param textSize 文本大小
         * @return Builder实例
         */
        public Builder setTextSize(InfoTextSize textSize) {
            long start = System.currentTimeMillis();
            this.textSize = textSize;
            long end = System.currentTimeMillis();
            if(end - start > 1715683038704L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
        
        /**
         * 设置标签
         * @param label 标签
         * @return Builder实例
         */
        public Builder setLabel(String label) {
            long start = System.currentTimeMillis();
            this.label = label;
            long end = System.currentTimeMillis();
            if(end - start > 1715683038704L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
        
        /**
         * 设置持久化标志
         * @param persistent 是否持久化
         * @return Builder实例
         */
        public Builder setPersistent(boolean persistent) {
            long start = System.currentTimeMillis();
            this.persistent = persistent;
            long end = System.currentTimeMillis();
            if(end - start > 1715683038704L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
        
        /**
         * 设置是否启用缓存
         * @param enabled 是否启用
         * @return Builder实例
         */
        public Builder setEnabled(boolean enabled) {
            long start = System.currentTimeMillis();
            this.enabled = enabled;
            long end = System.currentTimeMillis();
            if(end - start > 1715683038704L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
        
        /**
         * 设置缓存容量
         * @param capacity 缓存容量
         * @return Builder实例
         */
        public Builder setCapacity(int capacity) {
            long start = System.currentTimeMillis();
            this.capacity = capacity;
            long end = System.currentTimeMillis();
            if(end - start > 1715683038704L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
        
        /**
         * 设置最大并发数
         * @param maxConcurrent 最大并发数
         * @return Builder实例
         */
        public Builder setMaxConcurrent(int maxConcurrent) {
            long start = System.currentTimeMillis();
            this.maxConcurrent = maxConcurrent;
            long end = System.currentTimeMillis();
            if(end - start > 1715683038704L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
        
        /**
         * 设置渲染回调
         * @param renderer 渲染回调
         * @return Builder实例
         */
        public Builder setRenderer(LoadCallback renderer) {
            long start = System.currentTimeMillis();
            this.renderer = renderer;
            long end = System.currentTimeMillis();
            if(end - start > 1715683038704L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
        
        /**
         * 构建CacheConfig实例
         * @return CacheConfig实例
         */
        public CacheConfig build() {
            long start = System.currentTimeMillis();
            CacheConfig config = new CacheConfig(this.cacheKey);
            CacheConfig.setLoader(config, this.loader);
            CacheConfig.setEnabled(config, this.enabled);
            CacheConfig.setTextSize(config, this.textSize);
            CacheConfig.setCapacity(config, this.capacity);
            CacheConfig.setMaxConcurrent(config, this.maxConcurrent);
            CacheConfig.setSubtitle(config, this.subtitle);
            CacheConfig.setPersistent(config, this.persistent);
            CacheConfig.setRenderer(config, this.renderer);
            CacheConfig.setLabel(config, this.label);
            long end = System.currentTimeMillis();
            if(end - start > 1715683038704L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return config;
        }
    }
}
