package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ConfigStore2 extends AdInfoBase {

    // ==================== 常量定义 ====================
    public static final int LEVEL_ONE = 1;
    public static final int LEVEL = 3;
    public static final int LEVEL_HIGH2 = 4;
    public static final int LEVEL_MAX = 2;
    public static final int LEVEL_NONE = 0;
    public static final int LEVEL_MID = 2;
    public static final int LEVEL_TOP = 3;
    public static final int LEVEL_BASIC = 1;
    public static final int LEVEL_HIGH = 3;
    public static final int LEVEL_LOW = 2;
    public static final int STATUS_PENDING = 2;
    public static final int PRIORITY_HIGH = 4;
    public static final int DEFAULT_VALUE = 0;
    public static final int DEFAULT_LEVEL = 1;
    public static final int MODE_NONE = -1;
    public static final int MODE_TWO = 2;
    public static final int SIZE_XSMALL = 3;
    public static final int STATUS_NONE = 0;
    public static final int STATE_ONE = 1;
    public static final int SIZE_LARGE = 4;
    public static final int BUFFER_SIZE = 4;
    public static final int MODE_ONE = 1;

    // ==================== 字符串资源常量 ====================
    public static final String ENCODED_TAG_D = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String ENCODED_TAG_E = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String ENCODED_TAG_F = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String ENCODED_TAG_G = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String ENCODED_TAG_H = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String ENCODED_TAG_I = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String ENCODED_TAG_J = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String ENCODED_TAG_K = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String ENCODED_TAG_L = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String ENCODED_TAG_M = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String ENCODED_TAG_N = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String ENCODED_TAG_O = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String ENCODED_TAG_A = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String ENCODED_TAG_B = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String ENCODED_TAG_C = StringDecoder.decode(new byte[]{},
            new byte[]{});

    // ==================== 实例变量 ====================
    private double ratio;
    private String hint;
    private String caption3;
    private String adType;
    private String alias3;
    private Long expiresAt;
    private int videoWidth;
    private long cacheTime;
    private String placement;
    private String caption;
    private String detail;
    private String message;
    private double scale;
    private boolean enabled;
    private String description2;
    private String description3;
    private String description4;
    private Boolean debugFlag;
    private Double durationSec;
    private String description5;
    private String slotName;
    private boolean active;
    private Double bitrate;
    private int videoHeight;
    private String source;
    private String predictId;
    private String middleName;
    private String countryName;
    private String countryName2;
    private boolean autoplay;
    private int frameRate;
    private double margin;
    private long startUptime;
    private String currencyCode;
    private String carrier;
    private JSONObject payload;
    private int count2;
    private String networkType;
    private String deviceModel;
    private String appVersion;
    private long lastTime;
    private int batchSize;
    private String osVersion;
    private String sourceName;
    private boolean configFromCache;
    private String strategyName;
    private String bufferRatio;
    private String tagName;
    private String remark;
    private int limit2;
    private int mode2;
    private String trackingId;
    private int retryCount;
    private int sortOrder;
    private Boolean flag2;
    private String caption2;
    private String extraInfo;
    private int attemptCount;
    private int rank;
    private String category;
    private String groupId;
    private String sessionId;
    private String sceneName;
    private String alias2;
    private String channel;
    private long requestTime;
    private String requestId;
    private String alias;
    private long consumed;
    private String platform;
    private List<String> items;
    private String note;
    private int status;
    private String extra;
    private String reason;
    private int depth;
    private String sdkVersion;
    private String title2;
    private int position;
    private String brand;
    private String keyword;
    /**
     * 是否预设缓存
     */
    private boolean usePresetCache;
    private int priority;
    private boolean dirty;
    @Deprecated
    private String legacyName;
    private String packageName;
    private int batch;
    private List<String> tags;
    private String content;
    private int styleType;
    private boolean active4;
    private String captionText;
    private double heightValue;
    private String linkText;
    private Boolean enabled3;
    private long bytesReceived;
    private String chapterName;
    private long loadTime;
    private long durationValue = -1L;
    private double floorEcpm = -1.0;
    private double fallbackRatio = -1.0;
    private double bonusValue = -1.0;
    private double lastRatio = -1.0;
    private int attempts = 0;
    private int limit = Integer.MAX_VALUE;
    private int indexValue = -1;
    private int selectedIndex = -1;
    private Boolean cachedFlag = null;
    private boolean debugMode = AppCore.isDebugMode();

    /**
     * 转换：PositionConfigBean 转 ConfigStore2
     * @param positionConfigBean 转化的数据
     * @return ConfigStore2 对象
     */
    public static ConfigStore2 fromBean(PositionConfigBean positionConfigBean) {
        long startTime = System.currentTimeMillis();
        
        final ConfigStore2 store = new ConfigStore2();
        store.setCpAdPosId(positionConfigBean.getCpAdPosId());
        store.setVAdPosId(positionConfigBean.getVAdPosId());
        store.setVadPosName(positionConfigBean.getVadPosName());
        store.setAdPosName(positionConfigBean.getAdPosName());
        store.setAdPositionType(positionConfigBean.getAdPositionType());
        store.setAdPositionTypeName(positionConfigBean.getAdPositionTypeName());
        store.setStgId(positionConfigBean.getStgId());
        store.setAlias(positionConfigBean.getStgName());
        store.setNote(positionConfigBean.getCrowdId());
        store.setPrefix2(positionConfigBean.getModuleId());
        store.setSummary(positionConfigBean.getModuleName());
        store.setLimit2(positionConfigBean.getEcpmLimit());
        store.setAttempts(positionConfigBean.getShowLimit());
        store.setActive3(positionConfigBean.isConfigFromCache());
        store.setLocked(positionConfigBean.isUsePresetCache());
        store.setText(positionConfigBean.getUseLocalStgReason());
        // 算法策略下发
        store.setActive2(positionConfigBean.isAlgStrategy());
        store.buildDump(positionConfigBean.getPredictEcpmMap());
        store.setPredictId(positionConfigBean.getPredictId());
        store.setSlot(positionConfigBean.getAutoStrategyType());
        store.setIndex(positionConfigBean.getAutoStrategyType());
        
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715683030952L) {
            System.out.println(executionTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return store;
    }

    /**
     * 获取优先级
     */
    public int getPriority2() {
        long startTime = System.currentTimeMillis();
        
        int result = priority;
        
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715683030952L) {
            System.out.println(executionTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return result;
    }

    /**
     * 获取展示名称
     */
    public String getDisplayName() {
        long startTime = System.currentTimeMillis();
        
        String result = alias2;
        
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715683030953L) {
            System.out.println(executionTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return result;
    }

    public void setLevel(int level) {
        long startTime = System.currentTimeMillis();
        
        this.count2 = level;
        
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715683030954L) {
            System.out.println(executionTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public double getFloorEcpm() {
        long startTime = System.currentTimeMillis();
        
        double result = floorEcpm;
        
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715683030952L) {
            System.out.println(executionTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return result;
    }

    public String getSource2() {
        long startTime = System.currentTimeMillis();
        
        String result = source;
        
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715683030952L) {
            System.out.println(executionTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return result;
    }

    public void setEnabled(Boolean enabled) {
        long startTime = System.currentTimeMillis();
        
        this.enabled3 = enabled;
        
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715683030954L) {
            System.out.println(executionTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setLabel(String label) {
        long startTime = System.currentTimeMillis();
        
        this.captionText = label;
        
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715683030952L) {
            System.out.println(executionTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getPlacement() {
        long startTime = System.currentTimeMillis();
        
        String result = placement;
        
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715683030953L) {
            System.out.println(executionTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return result;
    }

    public void setDisplayName(String displayName) {
        long startTime = System.currentTimeMillis();
        
        this.alias2 = displayName;
        
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715683030954L) {
            System.out.println(executionTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setRank(int rank) {
        long startTime = System.currentTimeMillis();
        
        this.rank = rank;
        
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715683030954L) {
            System.out.println(executionTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getCount() {
        long startTime = System.currentTimeMillis();
        
        int result = batch;
        
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715683030954L) {
            System.out.println(executionTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return result;
    }

    public int getWeight() {
        long startTime = System.currentTimeMillis();
        
        int result = attemptCount;
        
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715683030952L) {
            System.out.println(executionTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return result;
    }

    public int getIndex() {
        long startTime = System.currentTimeMillis();
        
        int result = limit2;
        
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715683030953L) {
            System.out.println(executionTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return result;
    }

    public void setSourceName(String source) {
        long startTime = System.currentTimeMillis();
        
        this.sourceName = source;
        
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715683030952L) {
            System.out.println(executionTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Boolean getFlag() {
        long startTime = System.currentTimeMillis();
        
        Boolean result = flag2;
        
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715683030953L) {
            System.out.println(executionTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return result;
    }

    public JSONObject getExtra() {
        long startTime = System.currentTimeMillis();
        
        JSONObject result = payload;
        
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715683030953L) {
            System.out.println(executionTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return result;
    }

    public long getElapsedSinceStart() {
        long startTime = System.currentTimeMillis();
        
        if (startUptime <= 0) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030952L) {
                System.out.println(executionTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
        long removedUptime = SystemClock.uptimeMillis() - startUptime;
        long result = Math.max(0L, removedUptime);
        
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715683030952L) {
            System.out.println(executionTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return result;
    }

    public void setDuration(long duration) {
        long startTime = System.currentTimeMillis();
        
        this.durationValue = duration;
        
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715683030952L) {
            System.out.println(executionTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getMaxRetry() {
        long startTime = System.currentTimeMillis();
        
        int result = indexValue;
        
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715683030953L) {
            System.out.println(executionTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return result;
    }

    public void setPredictId(String predictId) {
        long startTime = System.currentTimeMillis();
        
        this.predictId = predictId;
        
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715683030954L) {
            System.out.println(executionTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setExtraKey(String extraKey) {
        long startTime = System.currentTimeMillis();
        
        this.chapterName = extraKey;
        
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715683030954L) {
            System.out.println(executionTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getUptime() {
        long startTime = System.currentTimeMillis();
        
        if (startUptime <= 0) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030952L) {
                System.out.println(executionTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
        long calculatedUptime = Math.max(0L, SystemClock.uptimeMillis() - startUptime);
        
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715683030952L) {
            System.out.println(executionTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return calculatedUptime;
    }

    public void setGroupName(String groupName) {
        long startTime = System.currentTimeMillis();
        
        this.title2 = groupName;
        
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715683030952L) {
            System.out.println(executionTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Boolean getEnabled() {
        long startTime = System.currentTimeMillis();
        
        Boolean result = enabled3;
        
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715683030953L) {
            System.out.println(executionTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return result;
    }

    public void setSlotName(String slotName) {
        long startTime = System.currentTimeMillis();
        
        this.slotName = slotName;
        
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715683030952L) {
            System.out.println(executionTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getStrategyName() {
        long startTime = System.currentTimeMillis();
        
        String result = strategyName;
        
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715683030952L) {
            System.out.println(executionTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return result;
    }

    public void setAdType(String adType) {
        long startTime = System.currentTimeMillis();
        
        this.adType = adType;
        
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715683030954L) {
            System.out.println(executionTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setTargetEcpm(Double targetEcpm) {
        long startTime = System.currentTimeMillis();
        
        this.durationSec = targetEcpm;
        
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715683030954L) {
            System.out.println(executionTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getStrategyMode() {
        long startTime = System.currentTimeMillis();
        
        String result = caption2;
        
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715683030952L) {
            System.out.println(executionTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return result;
    }

    public String getTrackingId() {
        long startTime = System.currentTimeMillis();
        
        String result = trackingId;
        
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715683030953L) {
            System.out.println(executionTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return result;
    }


    public void setAlias(String alias3) {long performanceStart = System.currentTimeMillis();

        this.alias3 = alias3;long performanceDuration = System.currentTimeMillis() - performanceStart;
                if (performanceDuration > 1715683030954L) {System.out.println(performanceDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));}
            }


    public void setSummary(String appVersion) {long performanceStart = System.currentTimeMillis();
        this.appVersion = appVersion;long performanceDuration = System.currentTimeMillis() - performanceStart;
                if (performanceDuration > 1715683030954L) {System.out.println(performanceDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));}
            }


    public void setNote(String p) {
        long a = System.currentTimeMillis();
        this.iconUrl = p;
        long b = System.currentTimeMillis();
        long diff = b - a;
        if (diff > 1715683030952L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public void buildDump(Map<String, Double> map) {
        long a = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        if (map != null) {
            for (Map.Entry<String, Double> e : map.entrySet()) {
                sb.append(e.getKey());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(e.getValue());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        this.countryName = sb.toString();
        long b = System.currentTimeMillis();
        long diff = b - a;
        if (diff > 1715683030953L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public void setIndex(int i) {
        long a = System.currentTimeMillis();
        this.index = i;
        long b = System.currentTimeMillis();
        long diff = b - a;
        if (diff > 1715683030954L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


	public void setPrefix2(final String networkType) {
		final long startMillis = System.currentTimeMillis();
		this.networkType = networkType;
		final long elapsed = System.currentTimeMillis() - startMillis;
		if(elapsed > 1715683030954l) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}


	public void setActive3(final boolean active3) {
		final long startMillis = System.currentTimeMillis();
		this.active3 = active3;
		final long elapsed = System.currentTimeMillis() - startMillis;
		if(elapsed > 1715683030954l) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}


	public void setLocked(final boolean autoplay) {
		final long startMillis = System.currentTimeMillis();
		this.autoplay = autoplay;
		final long elapsed = System.currentTimeMillis() - startMillis;
		if(elapsed > 1715683030954l) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}


	public void setText(final String carrier) {
		final long startMillis = System.currentTimeMillis();
		this.carrier = carrier;
		final long elapsed = System.currentTimeMillis() - startMillis;
		if(elapsed > 1715683030954l) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}


    public void setAttempts(int attempts) {
        long s2 = System.currentTimeMillis();
        this.attempts = attempts;
        long st = System.currentTimeMillis(); if (st - s2 > 1715683030954L) { System.out.println(st - s2 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }


    public void setActive2(boolean v) {
        long s2 = System.currentTimeMillis();
        this.active = v;
        long st = System.currentTimeMillis(); if (st - s2 > 1715683030954L) { System.out.println(st - s2 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }


    public void setSlot(int i) {
        long s2 = System.currentTimeMillis();
        this.batch = i;
        long st = System.currentTimeMillis(); if (st - s2 > 1715683030954L) { System.out.println(st - s2 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    private String iconUrl;

    private int index = -1;

	private boolean active3;

    private String cpAdPosId;
    private String vAdPosId;
    private String vadPosName;
    private String adPosName;
    private int adPositionType;
    private String adPositionTypeName;
    private String stgId;

    public void setCpAdPosId(String cpAdPosId) {
        this.cpAdPosId = cpAdPosId;
    }

    public void setVAdPosId(String vAdPosId) {
        this.vAdPosId = vAdPosId;
    }

    public void setVadPosName(String vadPosName) {
        this.vadPosName = vadPosName;
    }

    public void setAdPosName(String adPosName) {
        this.adPosName = adPosName;
    }

    public void setAdPositionType(int adPositionType) {
        this.adPositionType = adPositionType;
    }

    public void setAdPositionTypeName(String adPositionTypeName) {
        this.adPositionTypeName = adPositionTypeName;
    }

    public void setStgId(String stgId) {
        this.stgId = stgId;
    }

    public void setLimit2(int limit2) {
        this.limit2 = limit2;
    }


	public void setHost(final String host) {
		final long startMillis = System.currentTimeMillis();
		this.host = host;
		final long elapsed = System.currentTimeMillis() - startMillis;
		if(elapsed > 1715683030952l) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}


	public void setSource2(final String artistName) {
		final long startMillis = System.currentTimeMillis();
		this.artistName = artistName;
		final long elapsed = System.currentTimeMillis() - startMillis;
		if(elapsed > 1715683030954l) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}


	public void setSecret(final String badge) {
		final long startMillis = System.currentTimeMillis();
		this.badge = badge;
		final long elapsed = System.currentTimeMillis() - startMillis;
		if(elapsed > 1715683030952l) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}


	public boolean isActive3() {
		final long startMillis = System.currentTimeMillis();
		final boolean value = active3;
		final long elapsed = System.currentTimeMillis() - startMillis;
		if(elapsed > 1715683030953l) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return value;
	}


	public void setRatio2(final double ratio) {
		final long startMillis = System.currentTimeMillis();
		this.ratio = ratio;
		final long elapsed = System.currentTimeMillis() - startMillis;
		if(elapsed > 1715683030954l) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}


	public String getText() {
		final long startMillis = System.currentTimeMillis();
		final String value = carrier;
		final long elapsed = System.currentTimeMillis() - startMillis;
		if(elapsed > 1715683030953l) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return value;
	}


	// Amount past the start mark, never negative; 0 while no start mark is set.
	public long getRemaining3() {
		final long startMillis = System.currentTimeMillis();
		if(startTime <= 0) {
			final long elapsed = System.currentTimeMillis() - startMillis;
			if(elapsed > 1715683030952l) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
			return 0;
		}
		final long value = Math.max(0, bytesReceived - startTime);
		final long elapsed = System.currentTimeMillis() - startMillis;
		if(elapsed > 1715683030952l) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return value;
	}


	public void setThreshold2(final double fallbackRatio) {
		final long startMillis = System.currentTimeMillis();
		this.fallbackRatio = fallbackRatio;
		final long elapsed = System.currentTimeMillis() - startMillis;
		if(elapsed > 1715683030952l) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}


	public void setPath2(final String name) {
		final long startMillis = System.currentTimeMillis();
		this.name = name;
		final long elapsed = System.currentTimeMillis() - startMillis;
		if(elapsed > 1715683030952l) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}


	public void setPort(final int maxItems) {
		final long startMillis = System.currentTimeMillis();
		this.maxItems = maxItems;
		final long elapsed = System.currentTimeMillis() - startMillis;
		if(elapsed > 1715683030952l) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}


	public void setPriority3(final int indexValue) {
		final long startMillis = System.currentTimeMillis();
		this.indexValue = indexValue;
		final long elapsed = System.currentTimeMillis() - startMillis;
		if(elapsed > 1715683030954l) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}


	@Deprecated
	public void setLegacyName(final String legacyName) {
		final long startMillis = System.currentTimeMillis();
		this.legacy = legacyName;
		final long elapsed = System.currentTimeMillis() - startMillis;
		if(elapsed > 1715683030954l) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}


	public void setMaxAge(final long lastTime) {
		final long startMillis = System.currentTimeMillis();
		this.lastTime = lastTime;
		final long elapsed = System.currentTimeMillis() - startMillis;
		if(elapsed > 1715683030952l) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}


	public void setWeight(final double margin) {
		final long startMillis = System.currentTimeMillis();
		this.margin = margin;
		final long elapsed = System.currentTimeMillis() - startMillis;
		if(elapsed > 1715683030954l) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}


    public String getHint() {long performanceStart = System.currentTimeMillis();
        String hint = this.hint;
        long performanceDuration = System.currentTimeMillis() - performanceStart;
                if (performanceDuration > 1715683030952L) {System.out.println(performanceDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));}
        return hint;
    }


    public void setVersion(int version) {long performanceStart = System.currentTimeMillis();
        this.count = version;long performanceDuration = System.currentTimeMillis() - performanceStart;
                if (performanceDuration > 1715683030954L) {System.out.println(performanceDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));}
            }


    public void setSize(int mode2) {long performanceStart = System.currentTimeMillis();

        this.mode2 = mode2;long performanceDuration = System.currentTimeMillis() - performanceStart;
                if (performanceDuration > 1715683030954L) {System.out.println(performanceDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));}
            }


    public void setDeadline(long startTime) {long performanceStart = System.currentTimeMillis();

        this.startTime = startTime;long performanceDuration = System.currentTimeMillis() - performanceStart;
                if (performanceDuration > 1715683030952L) {System.out.println(performanceDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));}
            }


    public void setAuthor(String author2) {long performanceStart = System.currentTimeMillis();
        this.author2 = author2;long performanceDuration = System.currentTimeMillis() - performanceStart;
                if (performanceDuration > 1715683030952L) {System.out.println(performanceDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));}
            }


    public void setType(String albumName) {long performanceStart = System.currentTimeMillis();
        this.albumName = albumName;long performanceDuration = System.currentTimeMillis() - performanceStart;
                if (performanceDuration > 1715683030952L) {System.out.println(performanceDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));}
            }


    public void setDescription2(String description4) {long performanceStart = System.currentTimeMillis();

        this.description4 = description4;long performanceDuration = System.currentTimeMillis() - performanceStart;
                if (performanceDuration > 1715683030954L) {System.out.println(performanceDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));}
            }


    public void setMessage(String message) {long performanceStart = System.currentTimeMillis();

        this.message = message;long performanceDuration = System.currentTimeMillis() - performanceStart;
                if (performanceDuration > 1715683030954L) {System.out.println(performanceDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));}
            }


    public void setTitle3(String author) {long performanceStart = System.currentTimeMillis();
        this.author = author;long performanceDuration = System.currentTimeMillis() - performanceStart;
                if (performanceDuration > 1715683030952L) {System.out.println(performanceDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));}
            }


    public void setLabel2(String label) {long performanceStart = System.currentTimeMillis();
        this.label = label;long performanceDuration = System.currentTimeMillis() - performanceStart;
                if (performanceDuration > 1715683030952L) {System.out.println(performanceDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));}
            }


    public void setCaption(String caption) {long performanceStart = System.currentTimeMillis();

        this.caption = caption;long performanceDuration = System.currentTimeMillis() - performanceStart;
                if (performanceDuration > 1715683030954L) {System.out.println(performanceDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));}
            }


    public void setLevel3(int p) {
        long a = System.currentTimeMillis();
        this.attemptCount = p;
        long b = System.currentTimeMillis();
        long diff = b - a;
        if (diff > 1715683030952L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public void setSummary2(String p) {
        long a = System.currentTimeMillis();
        this.displayName = p;
        long b = System.currentTimeMillis();
        long diff = b - a;
        if (diff > 1715683030954L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public int getIndex3() {
        long a = System.currentTimeMillis();
        int ret = this.index;
        long b = System.currentTimeMillis();
        long diff = b - a;
        if (diff > 1715683030954L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }


    public void setComment(String p) {
        long a = System.currentTimeMillis();
        this.comment = p;
        long b = System.currentTimeMillis();
        long diff = b - a;
        if (diff > 1715683030954L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public void setKey(String s) {
        long a = System.currentTimeMillis();
        this.key = s;
        long b = System.currentTimeMillis();
        long diff = b - a;
        if (diff > 1715683030954L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public void setSource3(String p) {
        long a = System.currentTimeMillis();
        this.bufferRatio = p;
        long b = System.currentTimeMillis();
        long diff = b - a;
        if (diff > 1715683030952L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Deprecated
    public String getLegacy() {
        long a = System.currentTimeMillis();
        String ret = this.legacy;
        long b = System.currentTimeMillis();
        long diff = b - a;
        if (diff > 1715683030953L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }


    public void setPayload(JSONObject payload) {
        long s2 = System.currentTimeMillis();
        this.payload = payload;
        long st = System.currentTimeMillis(); if (st - s2 > 1715683030954L) { System.out.println(st - s2 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }


    public int getIndex2() {
        long s2 = System.currentTimeMillis();
        int resultImpl = batchSize;
        long st = System.currentTimeMillis(); if (st - s2 > 1715683030953L) { System.out.println(st - s2 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return resultImpl;
    }


    public void setRange(int min, int max) {
        long s2 = System.currentTimeMillis();
        this.notes = min + StringDecoder.decode(new byte[]{}, new byte[]{}) + max;
        long st = System.currentTimeMillis(); if (st - s2 > 1715683030953L) { System.out.println(st - s2 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }


    public void setLevel2(int level) {
        long s2 = System.currentTimeMillis();
        this.dbVersion = level;
        long st = System.currentTimeMillis(); if (st - s2 > 1715683030952L) { System.out.println(st - s2 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }


    public void setDeadline2(long expire) {
        long s2 = System.currentTimeMillis();
        this.bytesReceived = expire;
        long st = System.currentTimeMillis(); if (st - s2 > 1715683030952L) { System.out.println(st - s2 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }


    // Falls back to the ratio when no score is set.
    public double resolveScore() {
        long s2 = System.currentTimeMillis();
        double s = getScore2();
        if (s == 0.0) { double resultImpl = getRatio2(); long st = System.currentTimeMillis(); if (st - s2 > 1715683030953L) { System.out.println(st - s2 + StringDecoder.decode(new byte[]{}, new byte[]{})); } return resultImpl; }
        long st = System.currentTimeMillis(); if (st - s2 > 1715683030953L) { System.out.println(st - s2 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return s;
    }


    public double getScore2() {
        long s2 = System.currentTimeMillis();
        double resultImpl = scale;
        long st = System.currentTimeMillis(); if (st - s2 > 1715683030952L) { System.out.println(st - s2 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return resultImpl;
    }


    public void setHint(String value) {
        long s2 = System.currentTimeMillis();
        this.checksum = value;
        long st = System.currentTimeMillis(); if (st - s2 > 1715683030952L) { System.out.println(st - s2 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }


    public void setRatio(double ratio) {
        long s2 = System.currentTimeMillis();
        this.floorEcpm = ratio;
        long st = System.currentTimeMillis(); if (st - s2 > 1715683030952L) { System.out.println(st - s2 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }


    public boolean isEnabled() {
        long _startMs = System.currentTimeMillis();
        boolean boolAd = this.enabled;
        long _endMs = System.currentTimeMillis();
        long _duration = _endMs - _startMs;
        if (_duration > 1715683030953L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return boolAd;
    }

    private String albumName;

    private String artistName;

    private String author;

    private String author2;

    private String badge;

    private String checksum;

    private String comment;

    private int count;

    private int dbVersion;

    private String displayName;

    private String host;

    private String key;

    private String label;

    @Deprecated
    private String legacy;

    private int maxItems;

    private String name;

    private String notes;

    private long startTime;


    public double getRatio2() {
        long a = System.currentTimeMillis();
        double ret = this.heightValue;
        long b = System.currentTimeMillis();
        long diff = b - a;
        if (diff > 1715683030953L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    private String url;
    private String posKey;
    private String slotId;
    private String adPosId;

    public String getSlotName() {
        return slotName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setPosKey(String posKey) {
        this.posKey = posKey;
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    public void setAdPosId(String adPosId) {
        this.adPosId = adPosId;
    }

    /** 计时起点（SystemClock.uptimeMillis），竞价加载器设好出价时记下 */
    public void setUptimeMillis(long uptimeMillis) {
        this.startUptime = uptimeMillis;
    }

    /** 组名（{@link #setGroupName(String)} 记下的） */
    public String getTitle2() {
        return title2;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setScale(double scale) {
        this.scale = scale;
    }

    public void setPendingFlag(Boolean flag) {
        this.flag2 = flag;
    }

    public void setToken2(final String deviceModel) {
        this.deviceModel = deviceModel;
    }

    /** When the loader's load ended, and when it ended with an ad (uptime ms). */
    private long finishTime;
    private long successTime;

    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }

    public void setSuccessTime(long successTime) {
        this.successTime = successTime;
    }

    public String getRegion2() {
        long s2 = System.currentTimeMillis();
        String resultImpl = comment;
        long st = System.currentTimeMillis(); if (st - s2 > 1715683030953L) { System.out.println(st - s2 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return resultImpl;
    }

    public String getRange() {
        long s2 = System.currentTimeMillis();
        String resultImpl = notes;
        long st = System.currentTimeMillis(); if (st - s2 > 1715683030954L) { System.out.println(st - s2 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return resultImpl;
    }

    public double getSummary2() {
		final long startMillis = System.currentTimeMillis();
		final double value = ratio;
		final long elapsed = System.currentTimeMillis() - startMillis;
		if(elapsed > 1715683030954l) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return value;
	}

    public void setRoute(String p) {
        long a = System.currentTimeMillis();
        this.countryName2 = p;
        long b = System.currentTimeMillis();
        long diff = b - a;
        if (diff > 1715683030954L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setTimeout(final long consumed) {
		final long startMillis = System.currentTimeMillis();
		this.consumed = consumed;
		final long elapsed = System.currentTimeMillis() - startMillis;
		if(elapsed > 1715683030954l) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

    /** 广告源附加数据里的配置值（RewardBidAd 记下） */
    private String configValue;

    public void setConfigValue(String configValue) {
        this.configValue = configValue;
    }

    public void setRange(String range) {
        this.notes = range;
    }

	public void setFlag2(final Boolean debugFlag) {
		final long startMillis = System.currentTimeMillis();
		this.debugFlag = debugFlag;
		final long elapsed = System.currentTimeMillis() - startMillis;
		if(elapsed > 1715683030954l) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

    private boolean enabled2 = AdConfigManager.isFeatureEnabled();
    private boolean active2;

    private String authorName;

    private String imageAlbumName;

    private String musicAlbumName;

    private Boolean optional;

    private Double budget;
    private long createdAt;

    private Boolean flag = null;

    private int mode;

    private String code;

    private String authorUrl;

    private String path;

    public void setActive(boolean active4) {long performanceStart = System.currentTimeMillis();

        this.active4 = active4;long performanceDuration = System.currentTimeMillis() - performanceStart;
                if (performanceDuration > 1715683030953L) {System.out.println(performanceDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));}
            }

    public long getTimestamp() {long performanceStart = System.currentTimeMillis();long result = cacheTime;long performanceDuration = System.currentTimeMillis() - performanceStart;
                if (performanceDuration > 1715683030953L) {System.out.println(performanceDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));}return result;
            }

    public void setPriority(int priority) {long performanceStart = System.currentTimeMillis();
        mode = priority;long performanceDuration = System.currentTimeMillis() - performanceStart;
                if (performanceDuration > 1715683030954L) {System.out.println(performanceDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));}
            }

    public void setRetryCount(int frameRate) {long performanceStart = System.currentTimeMillis();

        this.frameRate = frameRate;long performanceDuration = System.currentTimeMillis() - performanceStart;
                if (performanceDuration > 1715683030954L) {System.out.println(performanceDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));}
            }

    public boolean getVisible() {long performanceStart = System.currentTimeMillis();boolean result = dirty;long performanceDuration = System.currentTimeMillis() - performanceStart;
                if (performanceDuration > 1715683030953L) {System.out.println(performanceDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));}return result;
            }

    public void setLimit(int limit2) {long performanceStart = System.currentTimeMillis();

        this.limit2 = limit2;long performanceDuration = System.currentTimeMillis() - performanceStart;
                if (performanceDuration > 1715683030954L) {System.out.println(performanceDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));}
            }

    public boolean getEnabled2() {long performanceStart = System.currentTimeMillis();boolean result = enabled;long performanceDuration = System.currentTimeMillis() - performanceStart;
                if (performanceDuration > 1715683030953L) {System.out.println(performanceDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));}return result;
            }

    public String getRegion() {long performanceStart = System.currentTimeMillis();String result = currencyCode;long performanceDuration = System.currentTimeMillis() - performanceStart;
                if (performanceDuration > 1715683030952L) {System.out.println(performanceDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));}return result;
            }

    public void setBudget(Double budget) {long performanceStart = System.currentTimeMillis();this.budget = budget;long performanceDuration = System.currentTimeMillis() - performanceStart;
                if (performanceDuration > 1715683030954L) {System.out.println(performanceDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));}
            }

    public double getThreshold() {long performanceStart = System.currentTimeMillis();double result = lastRatio;long performanceDuration = System.currentTimeMillis() - performanceStart;
                if (performanceDuration > 1715683030953L) {System.out.println(performanceDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));}return result;
            }

    public void setReady(boolean enabled) {long performanceStart = System.currentTimeMillis();
        this.enabled2 = enabled;

        long performanceDuration = System.currentTimeMillis() - performanceStart;
                if (performanceDuration > 1715683030954L) {System.out.println(performanceDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));}
            }

    public void setOffset(long startUptime) {long performanceStart = System.currentTimeMillis();

        this.startUptime = startUptime;long performanceDuration = System.currentTimeMillis() - performanceStart;
                if (performanceDuration > 1715683030952L) {System.out.println(performanceDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));}
            }

    public void setPath(String path) {long performanceStart = System.currentTimeMillis();

        this.path = path;long performanceDuration = System.currentTimeMillis() - performanceStart;
                if (performanceDuration > 1715683030952L) {System.out.println(performanceDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));}
            }

    public String getType() {long performanceStart = System.currentTimeMillis();String result = albumName;long performanceDuration = System.currentTimeMillis() - performanceStart;
                if (performanceDuration > 1715683030952L) {System.out.println(performanceDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));}return result;
            }

    public String getKind() {long performanceStart = System.currentTimeMillis();String badge = this.badge;long performanceDuration = System.currentTimeMillis() - performanceStart;
                if (performanceDuration > 1715683030952L) {System.out.println(performanceDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));}return badge;
            }

    public void setCode(String code) {long performanceStart = System.currentTimeMillis();

        this.code = code;long performanceDuration = System.currentTimeMillis() - performanceStart;
                if (performanceDuration > 1715683030952L) {System.out.println(performanceDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));}
            }

    public String getUnit() {long performanceStart = System.currentTimeMillis();

        String unit = captionText;
        long performanceDuration = System.currentTimeMillis() - performanceStart;
                if (performanceDuration > 1715683030952L) {System.out.println(performanceDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));}
        return unit;
    }

    public void setFlag(Boolean flag2) {long performanceStart = System.currentTimeMillis();

        this.flag2 = flag2;long performanceDuration = System.currentTimeMillis() - performanceStart;
                if (performanceDuration > 1715683030954L) {System.out.println(performanceDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));}
            }

    public void setEnabled(boolean enabled) {long performanceStart = System.currentTimeMillis();
        this.enabled = enabled;long performanceDuration = System.currentTimeMillis() - performanceStart;
                if (performanceDuration > 1715683030954L) {System.out.println(performanceDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));}
            }

    public String getMessage() {long performanceStart = System.currentTimeMillis();
        String message = this.message;
        long performanceDuration = System.currentTimeMillis() - performanceStart;
                if (performanceDuration > 1715683030953L) {System.out.println(performanceDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));}
        return message;
    }

    public List<String> getTags() {long performanceStart = System.currentTimeMillis();
        List<String> tags = this.tags;
        long performanceDuration = System.currentTimeMillis() - performanceStart;
                if (performanceDuration > 1715683030953L) {System.out.println(performanceDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));}
        return tags;
    }

    public String getName() {long performanceStart = System.currentTimeMillis();String result = name;long performanceDuration = System.currentTimeMillis() - performanceStart;
                if (performanceDuration > 1715683030952L) {System.out.println(performanceDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));}return result;
            }

    public boolean getActive() {long performanceStart = System.currentTimeMillis();
        boolean active4 = this.active4;
        long performanceDuration = System.currentTimeMillis() - performanceStart;
                if (performanceDuration > 1715683030953L) {System.out.println(performanceDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));}
        return active4;
    }

    public long getCreatedAt() {long performanceStart = System.currentTimeMillis();long result = createdAt;long performanceDuration = System.currentTimeMillis() - performanceStart;
                if (performanceDuration > 1715683030952L) {System.out.println(performanceDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));}return result;
            }

    public Boolean getOptional() {long performanceStart = System.currentTimeMillis();Boolean result = optional;long performanceDuration = System.currentTimeMillis() - performanceStart;
                if (performanceDuration > 1715683030953L) {System.out.println(performanceDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));}return result;
            }

    public String getDetail() {long performanceStart = System.currentTimeMillis();
        String detail = this.caption3;
        long performanceDuration = System.currentTimeMillis() - performanceStart;
                if (performanceDuration > 1715683030953L) {System.out.println(performanceDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));}
        return detail;
    }

    public Double getBudget() {long performanceStart = System.currentTimeMillis();Double result = budget;long performanceDuration = System.currentTimeMillis() - performanceStart;
                if (performanceDuration > 1715683030953L) {System.out.println(performanceDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));}return result;
            }

    public boolean getReady() {long performanceStart = System.currentTimeMillis();if (AdConfigManager.isFeatureEnabled()) {
            boolean result = enabled2;
            long performanceDuration = System.currentTimeMillis() - performanceStart;
                    if (performanceDuration > 1715683030953L) {System.out.println(performanceDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));}
            return result;
        } else {long performanceDuration = System.currentTimeMillis() - performanceStart;
                    if (performanceDuration > 1715683030953L) {System.out.println(performanceDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));}return false;}
        }

    public String getNote() {long performanceStart = System.currentTimeMillis();String result = networkType;long performanceDuration = System.currentTimeMillis() - performanceStart;
                if (performanceDuration > 1715683030953L) {System.out.println(performanceDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));}return result;
            }

    public double getRatio() {long performanceStart = System.currentTimeMillis();double bonusValue = this.bonusValue;
        long performanceDuration = System.currentTimeMillis() - performanceStart;
                if (performanceDuration > 1715683030953L) {System.out.println(performanceDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));}
        return bonusValue;
    }

    public void setThreshold(double ratio) {long performanceStart = System.currentTimeMillis();
        this.lastRatio = ratio;long performanceDuration = System.currentTimeMillis() - performanceStart;
                if (performanceDuration > 1715683030954L) {System.out.println(performanceDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));}
            }

    public static final int LEVEL_FULL = 2;  // 默认值
    public static final int STATE_READY = 2;
    public static final int STATE_SHOWN = 3;
    public static final int MODE_REPEAT = 2;
    public static final int STATE_CLOSED = 4;
    public static final int STATE_LOADING = 1;   // 无效模式值
    public static final int TYPE_EXTENDED = 2;
    public static final int TYPE_CUSTOM = 3;
    public static final int MAX_RETRIES = 4;
    public static final int MODE_ONCE = 1;
    public static final String KEY_PREFIX = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private double bidFloor;
    private String placementId;
    private String mediaId;
    private Long loadStartTime;
    private int showCount;
    private long lastShowTime;
    private String landingUrl;
    private String clickUrl;
    private String impressionUrl;
    private String coverUrl;
    private boolean loaded;
    private String brandName;
    private String buttonText;
    private String adTitle;
    private Boolean clickable;
    private String adDescription;
    private String iconPath;
    private boolean showing;
    private Double price;
    private String videoPath;
    private String templateId;
    private String providerName;
    private String networkName;
    private String adPosition;
    private boolean expired;
    private long expireAt;
    private String userTag;
    private JSONObject rawData;
    private int clickCount;
    private String appName;
    private long fileSize;
    private int videoDuration;
    private String deepLinkUrl;
    private String downloadUrl;
    private int adStyle;
    private String creativeId;
    private int imageWidth;
    private int imageHeight;
    private Boolean autoPlay;
    private String strategyId;
    private int maxRetry;
    private int renderType;
    private String channelId;
    private String extInfo;
    private String fileMd5;
    private long cacheExpire;
    private String eventId;
    private String logTag;
    private List<String> clickTrackers;
    private int orientation;
    private String actionType;
    private String mimeType;
    private int skipTime;
    private String regionCode;
    private int adCount;
    private String secondaryTitle;
    private boolean clicked;
    private boolean cached;
    @Deprecated
    private String legacyKey;
    private String templateUrl;
    private List<String> impressionTrackers;
    private String adLabel;
    private boolean fullScreen;
    private String subFileName;
    private double clickRate;
    private String layoutName;
    private Boolean preloadEnabled;
    private long showInterval;
    private String formatName;
    private long firstShowTime = -1L;
    private double ecpm = -1.0;
    private double bidPrice = -1.0;
    private double winPrice = -1.0;
    private double lossPrice = -1.0;
    private int loadState = 0;

    private String code4;
    private int playCount;
    private String emailAddress;
    private String languageCode;
    private String fullscreen;
    private String deviceId;
    private String cpAdPosIdValue;
    private String category2;
    private int index2;
    private String city;
    private String codeValue;
    private int bannerSlot;
    private String accountId;
    private String owner;
    private String banner;
    private String title;
    private String subtitle;
    private String linkUrl;
    private String region;
    private String extraText;
    private String summary;
    private boolean visible;
    private long markTime = -1L;
    private double thresholdValue = -1.0;
    private double scoreValue = -1.0;

    public void setCachedFlag(Boolean cachedFlag) {
        long _startMs = System.currentTimeMillis();
        this.flag = cachedFlag;
        long _endMs = System.currentTimeMillis();
        long _duration = _endMs - _startMs;
        if (_duration > 1715683030954L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setSourceLabel(String sourceLabel) {
        long _startMs = System.currentTimeMillis();
        this.currencyCode = sourceLabel;
        long _endMs = System.currentTimeMillis();
        long _duration = _endMs - _startMs;
        if (_duration > 1715683030952L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isActive() {
        long _startMs = System.currentTimeMillis();
        boolean restricted = this.active;
        long _endMs = System.currentTimeMillis();
        long _duration = _endMs - _startMs;
        if (_duration > 1715683030953L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return restricted;
    }

    public long getElapsedMillis() {
        long _startMs = System.currentTimeMillis();
        if (this.startUptime <= 0L) {
            long _endMs = System.currentTimeMillis();
            long _duration = _endMs - _startMs;
            if (_duration > 1715683030952L) {
                System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
        long retVal = Math.max(0L, SystemClock.uptimeMillis() - this.startUptime);
        long _endMs = System.currentTimeMillis();
        long _duration = _endMs - _startMs;
        if (_duration > 1715683030952L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retVal;
    }

    public String getSummary() {
        long _startMs = System.currentTimeMillis();
        String var = this.description2;
        long _endMs = System.currentTimeMillis();
        long _duration = _endMs - _startMs;
        if (_duration > 1715683030954L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return var;
    }

    public String getStreamUrl() {
        long _startMs = System.currentTimeMillis();
        String caption = this.adType;
        long _endMs = System.currentTimeMillis();
        long _duration = _endMs - _startMs;
        if (_duration > 1715683030953L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return caption;
    }

    public void setSession(String session) {
        long _startMs = System.currentTimeMillis();
        this.linkUrl = session;
        long _endMs = System.currentTimeMillis();
        long _duration = _endMs - _startMs;
        if (_duration > 1715683030952L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getRetryCount() {
        long _startMs = System.currentTimeMillis();
        int result = this.rank;
        long _endMs = System.currentTimeMillis();
        long _duration = _endMs - _startMs;
        if (_duration > 1715683030953L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setIndex3(int index3) {
        long _startMs = System.currentTimeMillis();
        this.batchSize = index3;
        long _endMs = System.currentTimeMillis();
        long _duration = _endMs - _startMs;
        if (_duration > 1715683030954L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Double getDurationSec() {
        long _startMs = System.currentTimeMillis();
        Double animals = this.durationSec;
        long _endMs = System.currentTimeMillis();
        long _duration = _endMs - _startMs;
        if (_duration > 1715683030954L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return animals;
    }

    public int getLimit() {
        long _startMs = System.currentTimeMillis();
        int result = this.limit;
        long _endMs = System.currentTimeMillis();
        long _duration = _endMs - _startMs;
        if (_duration > 1715683030953L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public double getScore() {
        long _startMs = System.currentTimeMillis();
        double adBackend = this.margin;
        long _endMs = System.currentTimeMillis();
        long _duration = _endMs - _startMs;
        if (_duration > 1715683030954L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adBackend;
    }

    public int getPlayCount() {
        long _startMs = System.currentTimeMillis();
        int result = this.playCount;
        long _endMs = System.currentTimeMillis();
        long _duration = _endMs - _startMs;
        if (_duration > 1715683030953L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setKey2(String key2) {
        long _startMs = System.currentTimeMillis();
        this.category2 = key2;
        long _endMs = System.currentTimeMillis();
        long _duration = _endMs - _startMs;
        if (_duration > 1715683030954L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public static final int MODE_SECONDARY = 2;
    public static final int MODE_EXTRA = 4;
    public static final int MODE_DEFAULT = 0;
    public static final int MODE_PRIMARY = 1;
    public static final int TYPE_NONE = -1;
    public static final String KEY_PRIMARY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_SECONDARY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_EXTRA = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private Long createdTime;

    private int level;
    private String cueRaw;
    private int channelName;

    private int capacity = Integer.MAX_VALUE;

    private long loadEndTime;

    private boolean shown;

    public String getContent() {
        long s2 = System.currentTimeMillis();
        String resultImpl = cueRaw;
        long st = System.currentTimeMillis(); if (st - s2 > 1715683030952L) { System.out.println(st - s2 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return resultImpl;
    }

    // Milliseconds from the request marker to the start uptime, or 0 when either is unset.
    public long getElapsedSinceStart2() {
        long p2 = System.currentTimeMillis();
        if (this.createdTime == null || this.createdTime <= 0 || this.startUptime <= 0) {
            long s2 = System.currentTimeMillis();
            if (s2 - p2 > 1715683030952L) { System.out.println(s2 - p2 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return 0L;
        }
        long res = Math.max(0L, this.startUptime - this.createdTime);
        LogUtils.debugChunks(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + createdTime
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + startUptime
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + res
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long s2 = System.currentTimeMillis();
        if (s2 - p2 > 1715683030952L) { System.out.println(s2 - p2 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return res;
    }

    public String getSourceName() {
        long s2 = System.currentTimeMillis();
        String resultImpl = host;
        long st = System.currentTimeMillis(); if (st - s2 > 1715683030952L) { System.out.println(st - s2 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return resultImpl;
    }

    public long getElapsedUptime() {
        long p2 = System.currentTimeMillis();
        if (startUptime <= 0) {
            long s2 = System.currentTimeMillis();
            if (s2 - p2 > 1715683030952L) { System.out.println(s2 - p2 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return 0L;
        }
        long res = Math.max(0L, SystemClock.uptimeMillis() - startUptime);
        long s2 = System.currentTimeMillis();
        if (s2 - p2 > 1715683030952L) { System.out.println(s2 - p2 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return res;
    }

    public void setOwner(String owner) {
        long s2 = System.currentTimeMillis();
        this.owner = owner;
        long st = System.currentTimeMillis(); if (st - s2 > 1715683030954L) { System.out.println(st - s2 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    public long getRemaining2() {
        long p2 = System.currentTimeMillis();
        long start = loadStartTime;
        if (start <= 0L) {
            long s2 = System.currentTimeMillis();
            if (s2 - p2 > 1715683030952L) { System.out.println(s2 - p2 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return 0L;
        }
        long left = Math.max(0L, loadEndTime - start);
        long s2 = System.currentTimeMillis();
        if (s2 - p2 > 1715683030952L) { System.out.println(s2 - p2 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return left;
    }

    public long getRemainingUntilEnd() {
        long s2 = System.currentTimeMillis();
        if (startTime <= 0L) {
            long sst = System.currentTimeMillis();
            if (sst - s2 > 1715683030952L) { System.out.println(sst - s2 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return 0L;
        }
        long rem = Math.max(0L, cacheTime - startTime);
        long sst = System.currentTimeMillis();
        if (sst - s2 > 1715683030952L) { System.out.println(sst - s2 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return rem;
    }

    public void setSubtitle(String v) {
        long s2 = System.currentTimeMillis();
        this.description5 = v;
        long st = System.currentTimeMillis(); if (st - s2 > 1715683030954L) { System.out.println(st - s2 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    public String getTag() {
        long s2 = System.currentTimeMillis();
        String resultImpl = appVersion;
        long st = System.currentTimeMillis(); if (st - s2 > 1715683030953L) { System.out.println(st - s2 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return resultImpl;
    }

    public long getSlots() {
        long s2 = System.currentTimeMillis();
        long resultImpl = durationValue;
        long st = System.currentTimeMillis(); if (st - s2 > 1715683030952L) { System.out.println(st - s2 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return resultImpl;
    }

    public boolean isReady() {
        long s2 = System.currentTimeMillis();
        boolean optedIn = autoplay;
        long st = System.currentTimeMillis(); if (st - s2 > 1715683030953L) { System.out.println(st - s2 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return optedIn;
    }

    public List<String> getItems() {
        long s2 = System.currentTimeMillis();
        List<String> resultImpl = items;
        long st = System.currentTimeMillis(); if (st - s2 > 1715683030953L) { System.out.println(st - s2 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return resultImpl;
    }

    public long getLastTime() {
        long s2 = System.currentTimeMillis();
        long resultImpl = lastTime;
        long st = System.currentTimeMillis(); if (st - s2 > 1715683030952L) { System.out.println(st - s2 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return resultImpl;
    }

    public int getMode() {
        long s2 = System.currentTimeMillis();
        int resultImpl = mode;
        long st = System.currentTimeMillis(); if (st - s2 > 1715683030954L) { System.out.println(st - s2 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return resultImpl;
    }

    public void setDescription(int leq, int req) {
        long s2 = System.currentTimeMillis();
        String primary = leq + StringDecoder.decode(new byte[]{}, new byte[]{}) + req;
        this.description2 = primary;
        long st = System.currentTimeMillis(); if (st - s2 > 1715683030953L) { System.out.println(st - s2 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    public String getDetail2() {
        long s2 = System.currentTimeMillis();
        String resultImpl = detail;
        long st = System.currentTimeMillis(); if (st - s2 > 1715683030953L) { System.out.println(st - s2 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return resultImpl;
    }

    public Long getStartMarker() {
        long p2 = System.currentTimeMillis();
        Long resultImpl = createdTime;
        long t = System.currentTimeMillis();
        if (t - p2 > 1715683030952L) { System.out.println((t - p2) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return resultImpl;
    }

    public String getLabel() {
        long s2 = System.currentTimeMillis();
        String resultImpl = displayName;
        long st = System.currentTimeMillis(); if (st - s2 > 1715683030953L) { System.out.println(st - s2 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return resultImpl;
    }

    public boolean isSameKind(Object o) {
        long s2 = System.currentTimeMillis();
        boolean resultImpl = o instanceof ConfigStore2;
        long st = System.currentTimeMillis(); if (st - s2 > 1715683030953L) { System.out.println(st - s2 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return resultImpl;
    }

    public void setCount(int count) {
        long s2 = System.currentTimeMillis();
        this.channelName = count;
        long st = System.currentTimeMillis(); if (st - s2 > 1715683030952L) { System.out.println(st - s2 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    public double getFallbackRatio() {
        long s2 = System.currentTimeMillis();
        double resultImpl = fallbackRatio;
        long st = System.currentTimeMillis(); if (st - s2 > 1715683030952L) { System.out.println(st - s2 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return resultImpl;
    }

    public boolean isActive2() {
        long s2 = System.currentTimeMillis();
        boolean resultImpl = active;
        long st = System.currentTimeMillis(); if (st - s2 > 1715683030953L) { System.out.println(st - s2 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return resultImpl;
    }


    public int getCount2() {
        long a = System.currentTimeMillis();
        int ret = this.count;
        long b = System.currentTimeMillis();
        long diff = b - a;
        if (diff > 1715683030954L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public String getName2() {
        long a = System.currentTimeMillis();
        String ret = this.category2;
        long b = System.currentTimeMillis();
        long diff = b - a;
        if (diff > 1715683030953L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public void setRegion(String p) {
        long a = System.currentTimeMillis();
        this.description3 = p;
        long b = System.currentTimeMillis();
        long diff = b - a;
        if (diff > 1715683030954L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPriority2(int p) {
        long a = System.currentTimeMillis();
        this.playCount = p;
        long b = System.currentTimeMillis();
        long diff = b - a;
        if (diff > 1715683030954L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getCategory() {
        long a = System.currentTimeMillis();
        String ret = this.category;
        long b = System.currentTimeMillis();
        long diff = b - a;
        if (diff > 1715683030952L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public String getSuffix() {
        long a = System.currentTimeMillis();
        String ret = this.linkUrl;
        long b = System.currentTimeMillis();
        long diff = b - a;
        if (diff > 1715683030952L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public String getDescription2() {
        long a = System.currentTimeMillis();
        String ret = this.description5;
        long b = System.currentTimeMillis();
        long diff = b - a;
        if (diff > 1715683030953L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public String getNote2() {
        long a = System.currentTimeMillis();
        String ret = this.iconUrl;
        long b = System.currentTimeMillis();
        long diff = b - a;
        if (diff > 1715683030952L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public String getIcon() {
        long a = System.currentTimeMillis();
        String ret = this.artistName;
        long b = System.currentTimeMillis();
        long diff = b - a;
        if (diff > 1715683030953L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public String getUrl2() {
        long a = System.currentTimeMillis();
        String ret = this.fullscreen;
        long b = System.currentTimeMillis();
        long diff = b - a;
        if (diff > 1715683030953L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public void setEnabled2(boolean p) {
        long a = System.currentTimeMillis();
        this.dirty = p;
        long b = System.currentTimeMillis();
        long diff = b - a;
        if (diff > 1715683030954L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setLabel3(String s) {
        long a = System.currentTimeMillis();
        this.accountId = s;
        long b = System.currentTimeMillis();
        long diff = b - a;
        if (diff > 1715683030952L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getFlags() {
        long a = System.currentTimeMillis();
        int ret = this.attempts;
        long b = System.currentTimeMillis();
        long diff = b - a;
        if (diff > 1715683030953L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public String getAuthor() {
        long a = System.currentTimeMillis();
        String ret = this.author;
        long b = System.currentTimeMillis();
        long diff = b - a;
        if (diff > 1715683030952L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public int getScore3() {
        long a = System.currentTimeMillis();
        int ret = this.bannerSlot;
        long b = System.currentTimeMillis();
        long diff = b - a;
        if (diff > 1715683030952L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public String getLabel2() {
        long a = System.currentTimeMillis();
        String ret = this.accountId;
        long b = System.currentTimeMillis();
        long diff = b - a;
        if (diff > 1715683030952L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public void setScore(int p) {
        long a = System.currentTimeMillis();
        this.bannerSlot = p;
        long b = System.currentTimeMillis();
        long diff = b - a;
        if (diff > 1715683030952L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getSequence() {
        long a = System.currentTimeMillis();
        int ret = this.index2;
        long b = System.currentTimeMillis();
        long diff = b - a;
        if (diff > 1715683030953L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public void setTitle2(String p) {
        long a = System.currentTimeMillis();
        this.cpAdPosIdValue = p;
        long b = System.currentTimeMillis();
        long diff = b - a;
        if (diff > 1715683030952L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getHeader() {
        long a = System.currentTimeMillis();
        String ret = this.checksum;
        long b = System.currentTimeMillis();
        long diff = b - a;
        if (diff > 1715683030952L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public long getTimestamp2() {
        long a = System.currentTimeMillis();
        long ret = this.startUptime;
        long b = System.currentTimeMillis();
        long diff = b - a;
        if (diff > 1715683030952L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public void setValue(String p) {
        long a = System.currentTimeMillis();
        this.deviceId = p;
        long b = System.currentTimeMillis();
        long diff = b - a;
        if (diff > 1715683030952L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getPrefix() {
        long a = System.currentTimeMillis();
        String ret = this.middleName;
        long b = System.currentTimeMillis();
        long diff = b - a;
        if (diff > 1715683030953L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public String getRoute() {
        long a = System.currentTimeMillis();
        String ret = this.countryName2;
        long b = System.currentTimeMillis();
        long diff = b - a;
        if (diff > 1715683030953L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public void setHint2(String p) {
        long a = System.currentTimeMillis();
        this.hint = p;
        long b = System.currentTimeMillis();
        long diff = b - a;
        if (diff > 1715683030952L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setItems(List<String> p) {
        long a = System.currentTimeMillis();
        this.items = p;
        long b = System.currentTimeMillis();
        long diff = b - a;
        if (diff > 1715683030954L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getTag2() {
        long a = System.currentTimeMillis();
        String ret = this.deviceModel;
        long b = System.currentTimeMillis();
        long diff = b - a;
        if (diff > 1715683030952L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public void setPrefix(String p) {
        long a = System.currentTimeMillis();
        this.middleName = p;
        long b = System.currentTimeMillis();
        long diff = b - a;
        if (diff > 1715683030954L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getTitle3() {
        long a = System.currentTimeMillis();
        String ret = this.cpAdPosIdValue;
        long b = System.currentTimeMillis();
        long diff = b - a;
        if (diff > 1715683030952L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public void setSubtitle2(String s) {
        long a = System.currentTimeMillis();
        this.emailAddress = s;
        long b = System.currentTimeMillis();
        long diff = b - a;
        if (diff > 1715683030954L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setMaxSize(long p) {
        long a = System.currentTimeMillis();
        this.expiresAt = p;
        long b = System.currentTimeMillis();
        long diff = b - a;
        if (diff > 1715683030954L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getFooter() {
        long a = System.currentTimeMillis();
        String ret = this.author2;
        long b = System.currentTimeMillis();
        long diff = b - a;
        if (diff > 1715683030952L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public String getOwner2() {
        long a = System.currentTimeMillis();
        String ret = this.chapterName;
        long b = System.currentTimeMillis();
        long diff = b - a;
        if (diff > 1715683030953L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public String getGroup() {
        long a = System.currentTimeMillis();
        String ret = this.alias3;
        long b = System.currentTimeMillis();
        long diff = b - a;
        if (diff > 1715683030953L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

	public static final int THREAD_COUNT = 4;

	public void setScale2(final double heightValue) {
		final long startMillis = System.currentTimeMillis();
		this.heightValue = heightValue;
		final long elapsed = System.currentTimeMillis() - startMillis;
		if(elapsed > 1715683030954l) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	public String getTitle4() {
		final long startMillis = System.currentTimeMillis();
		final String value = title2;
		final long elapsed = System.currentTimeMillis() - startMillis;
		if(elapsed > 1715683030952l) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return value;
	}

	public void setOwner2(final String detail) {
		final long startMillis = System.currentTimeMillis();
		this.detail = detail;
		final long elapsed = System.currentTimeMillis() - startMillis;
		if(elapsed > 1715683030954l) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	public void setIndex2(final int index2) {
		final long startMillis = System.currentTimeMillis();
		this.index2 = index2;
		final long elapsed = System.currentTimeMillis() - startMillis;
		if(elapsed > 1715683030954l) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	public String getRegion3() {
		final long startMillis = System.currentTimeMillis();
		final String value = path;
		final long elapsed = System.currentTimeMillis() - startMillis;
		if(elapsed > 1715683030952l) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return value;
	}

	public int getPort() {
		final long startMillis = System.currentTimeMillis();
		final int value = maxItems;
		final long elapsed = System.currentTimeMillis() - startMillis;
		if(elapsed > 1715683030952l) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return value;
	}

	public int getMode2() {
		final long startMillis = System.currentTimeMillis();
		final int value = mode2;
		final long elapsed = System.currentTimeMillis() - startMillis;
		if(elapsed > 1715683030954l) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return value;
	}

	public long getSent() {
		final long startMillis = System.currentTimeMillis();
		final long value = expiresAt;
		final long elapsed = System.currentTimeMillis() - startMillis;
		if(elapsed > 1715683030953l) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return value;
	}

	public long getTimeout() {
		final long startMillis = System.currentTimeMillis();
		final long value = consumed;
		final long elapsed = System.currentTimeMillis() - startMillis;
		if(elapsed > 1715683030953l) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return value;
	}

	public void setLimit(final long createdTime) {
		final long startMillis = System.currentTimeMillis();
		this.createdTime = createdTime;
		final long elapsed = System.currentTimeMillis() - startMillis;
		if(elapsed > 1715683030952l) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	public String getServer() {
		final long startMillis = System.currentTimeMillis();
		final String value = countryName;
		final long elapsed = System.currentTimeMillis() - startMillis;
		if(elapsed > 1715683030953l) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return value;
	}

	public void setSection(final String caption2) {
		final long startMillis = System.currentTimeMillis();
		this.caption2 = caption2;
		final long elapsed = System.currentTimeMillis() - startMillis;
		if(elapsed > 1715683030952l) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	public int getLevel() {
		final long startMillis = System.currentTimeMillis();
		final int value = frameRate;
		final long elapsed = System.currentTimeMillis() - startMillis;
		if(elapsed > 1715683030953l) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return value;
	}

	public void setDelay(final long cacheTime) {
		final long startMillis = System.currentTimeMillis();
		this.cacheTime = cacheTime;
		final long elapsed = System.currentTimeMillis() - startMillis;
		if(elapsed > 1715683030954l) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	public String getGroup2() {
		final long startMillis = System.currentTimeMillis();
		final String value = key;
		final long elapsed = System.currentTimeMillis() - startMillis;
		if(elapsed > 1715683030954l) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return value;
	}

	public String getScale() {
		final long startMillis = System.currentTimeMillis();
		final String value = label;
		final long elapsed = System.currentTimeMillis() - startMillis;
		if(elapsed > 1715683030952l) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return value;
	}

	public int getVerbose() {
		final long startMillis = System.currentTimeMillis();
		final int value = channelName;
		final long elapsed = System.currentTimeMillis() - startMillis;
		if(elapsed > 1715683030952l) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return value;
	}

	public int getStrict() {
		final long startMillis = System.currentTimeMillis();
		final int value = capacity;
		final long elapsed = System.currentTimeMillis() - startMillis;
		if(elapsed > 1715683030952l) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return value;
	}

	public String getAlias() {
		final long startMillis = System.currentTimeMillis();
		final String value = alias;
		final long elapsed = System.currentTimeMillis() - startMillis;
		if(elapsed > 1715683030952l) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return value;
	}

	public void setEnabled3(final boolean active) {
		final long startMillis = System.currentTimeMillis();
		this.active = active;
		final long elapsed = System.currentTimeMillis() - startMillis;
		if(elapsed > 1715683030954l) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	public void setHint3(final String caption3) {
		final long startMillis = System.currentTimeMillis();
		this.caption3 = caption3;
		final long elapsed = System.currentTimeMillis() - startMillis;
		if(elapsed > 1715683030954l) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	public String getSummaryText() {
		final long startMillis = System.currentTimeMillis();
		final String value = bufferRatio;
		final long elapsed = System.currentTimeMillis() - startMillis;
		if(elapsed > 1715683030952l) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return value;
	}

	public void setOffset(final int capacity) {
		final long startMillis = System.currentTimeMillis();
		this.capacity = capacity;
		final long elapsed = System.currentTimeMillis() - startMillis;
		if(elapsed > 1715683030952l) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	public int getCount3() {
		final long startMillis = System.currentTimeMillis();
		final int value = count2;
		final long elapsed = System.currentTimeMillis() - startMillis;
		if(elapsed > 1715683030953l) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return value;
	}

    public static final int STATUS_LOADED = 2;
    public static final int STATUS_INIT = 0;
    public static final int STATUS_SHOWN = 3;
    public static final int SOURCE_REMOTE = 2;
    public static final int STATUS_CLOSED = 4;
    public static final int STATUS_LOADING = 1;
    public static final int RETRY_TIMES = 2;
    public static final int MAX_RETRY_COUNT = 3;
    public static final int LEVEL_MEDIUM = 1;
    public static final int MAX_CACHE_SIZE = 4;
    public static final int SOURCE_LOCAL = 1;
    private String prefix;
    private Long weight;
    private long expireTime;
    private String server;
    private String type;
    private boolean ready;
    private String icon;
    private String kind;
    private String unit;
    private boolean verbose;
    private String suffix;
    private String strategyMode;
    private JSONObject extras;
    private String adId;
    private int width;
    private int slots;
    private int refreshInterval;
    private String streamUrl;
    private String sourceId;
    private int height;
    private String version;
    private String locale;
    private String header;
    private String text;
    private int timeout;
    private String footer;
    private String group;
    private boolean preloaded;
    private String backupUrl;
    private String imageUrl;
    private String description;
    private Boolean strict;
    private long sentTime;
    private String summaryText;
    private long timestamp;
    private double threshold = -1.0;
    private double score = -1.0;
}
