package unnamed;

import java.util.List;

public class ConfigStore2 extends AdInfoBase {
	public static final int BUFFER_SIZE = 4;
	public static final int THREAD_COUNT = 4;
	public static final int DEFAULT_LEVEL = 1;
	private String label;
	private Long createdTime;
	private long consumed;
	private String networkType;
	private double ratio;
	private String carrier;
	private String host;
	private Boolean debugFlag;
	private boolean active;
	private String name;
	private double margin;
	private int count2;
	private String deviceModel;
	private String path;
	private long cacheTime;
	private int maxItems;
	private String key;
	private String alias;
	private boolean active3;
	private String detail;
	private int channelName;
	private int capacity;
	private String caption2;
	private String countryName;
	private String badge;
	private String artistName;
	private long startTime;
	private long bytesReceived;
	private int frameRate;
	private String caption3;
	private String title2;
	private int index2;
	private String notes;
	private boolean autoplay;
	private int dbVersion;
	private boolean dirty;
	@Deprecated
	private String legacy;
	private String description4;
	private int batch;
	private List<String> tags;
	private String bufferRatio;
	private int mode2;
	private boolean active4;
	private String captionText;
	private double heightValue;
	private String currencyCode;
	private Boolean enabled3;
	private long expiresAt;
	private String chapterName;
	private long lastTime;
	private double fallbackRatio = -1.0d;
	private int indexValue = -1;

	public void setText(final String carrier) {
		final long startMillis = System.currentTimeMillis();
		this.carrier = carrier;
		final long elapsed = System.currentTimeMillis() - startMillis;
		if(elapsed > 1715683030954l) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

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

	public void setPort(final int maxItems) {
		final long startMillis = System.currentTimeMillis();
		this.maxItems = maxItems;
		final long elapsed = System.currentTimeMillis() - startMillis;
		if(elapsed > 1715683030952l) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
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

	public void setFlag2(final Boolean debugFlag) {
		final long startMillis = System.currentTimeMillis();
		this.debugFlag = debugFlag;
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

	public void setActive3(final boolean active3) {
		final long startMillis = System.currentTimeMillis();
		this.active3 = active3;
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

	public void setTimeout(final long consumed) {
		final long startMillis = System.currentTimeMillis();
		this.consumed = consumed;
		final long elapsed = System.currentTimeMillis() - startMillis;
		if(elapsed > 1715683030954l) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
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

	public void setHost(final String host) {
		final long startMillis = System.currentTimeMillis();
		this.host = host;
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

	public void setPath2(final String name) {
		final long startMillis = System.currentTimeMillis();
		this.name = name;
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

	public double getSummary2() {
		final long startMillis = System.currentTimeMillis();
		final double value = ratio;
		final long elapsed = System.currentTimeMillis() - startMillis;
		if(elapsed > 1715683030954l) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return value;
	}

	public void setMaxAge(final long lastTime) {
		final long startMillis = System.currentTimeMillis();
		this.lastTime = lastTime;
		final long elapsed = System.currentTimeMillis() - startMillis;
		if(elapsed > 1715683030952l) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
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

	public boolean isActive3() {
		final long startMillis = System.currentTimeMillis();
		final boolean value = active3;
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

	public void setThreshold2(final double fallbackRatio) {
		final long startMillis = System.currentTimeMillis();
		this.fallbackRatio = fallbackRatio;
		final long elapsed = System.currentTimeMillis() - startMillis;
		if(elapsed > 1715683030952l) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	public void setRatio2(final double ratio) {
		final long startMillis = System.currentTimeMillis();
		this.ratio = ratio;
		final long elapsed = System.currentTimeMillis() - startMillis;
		if(elapsed > 1715683030954l) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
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

	public int getVerbose() {
		final long startMillis = System.currentTimeMillis();
		final int value = channelName;
		final long elapsed = System.currentTimeMillis() - startMillis;
		if(elapsed > 1715683030952l) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return value;
	}

	public void setLocked(final boolean autoplay) {
		final long startMillis = System.currentTimeMillis();
		this.autoplay = autoplay;
		final long elapsed = System.currentTimeMillis() - startMillis;
		if(elapsed > 1715683030954l) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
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

	public void setToken2(final String deviceModel) {
		final long startMillis = System.currentTimeMillis();
		this.deviceModel = deviceModel;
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

	public String getText() {
		final long startMillis = System.currentTimeMillis();
		final String value = carrier;
		final long elapsed = System.currentTimeMillis() - startMillis;
		if(elapsed > 1715683030953l) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return value;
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

	public void setSecret(final String badge) {
		final long startMillis = System.currentTimeMillis();
		this.badge = badge;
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
	
}
