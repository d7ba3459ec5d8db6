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
}
