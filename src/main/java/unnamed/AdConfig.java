/*
 * Holds the settings for an ad setup in one object. Callers chain Builder setters, then call
 * build(). build() fills each field that has a "was set" flag but was never set from the matching
 * defaultX() method, then passes everything to the long constructor. Several getters route their
 * field through resolveSourceValue, which prefers a non-empty value from the shared
 * AdSourceConfigCache entry and falls back to the stored field. toBuilder() copies the stored
 * fields into a fresh Builder so a changed copy can be built. A few setters change a built
 * instance in place, so a built AdConfig is not fixed once created.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;
import com.talratra.guang.base.log.LogConfigE;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 广告配置对象
 */
public class AdConfig {

  /**
   * Mode levels 0 to 2. MODE_DEFAULT is an alias of MODE_LOOSE, so it equals 1 and follows
   * MODE_LOOSE if that constant is ever changed.
   */
  public static final int MODE_NONE = 0;
  public static final int MODE_LOOSE = 1;
  public static final int MODE_STRICT = 2;
  public static final int MODE_DEFAULT = MODE_LOOSE;
  /**
   * If the Builder's setSourceType is never called, build() stores defaultSourceType() here, which
   * is 1.
   */
  private int sourceType;
  /**
   * enabled has no "set" flag in the Builder, so a builder that never calls setEnabled produces
   * false.
   */
  private boolean enabled;
  /**
   * The getter returns this field exactly as stored, with no cache lookup.
   */
  private String codeSlot;
  /**
   * appId, appKey and appSecret are only fallbacks. Their getters return them only when
   * resolveSourceValue finds no non-empty value in a matching cache entry.
   */
  private String appId;
  private String appKey;
  private String appSecret;
  /**
   * Like appId, this is a fallback for getAdUnitId, which resolves through the cache with key type
   * 0.
   */
  private String adUnitId;
  private String title;
  private String channelId;
  private String sourceId;
  private String deviceId;
  private String name;
  /**
   * Returned unchanged by getToken. Unlike tokenB, there is no substitute value when it is empty.
   */
  private String token;
  private String extra1;
  private String extra2;
  /**
   * priority and weight have no "set" flag, so an unset builder gives 0 for both.
   */
  private int priority;
  private int weight;
  private String placement;
  private String description;
  /**
   * Stored by reference and handed back by getCallback. This class never invokes it.
   */
  private AppCore.Callback2 callback;
  /**
   * sourceName, prefix, region, lang, country, label, extraData, version and remoteKey are
   * fallbacks for getters that go through resolveSourceValue. prefix, country, extraData and
   * remoteKey use key type 1 (the entry's appKey). The rest use key type 0 (the entry's appId).
   */
  private String sourceName;
  private String prefix;
  private String region;
  private String lang;
  private String country;
  private String tag;
  private String label;
  private String extraData;
  private String version;
  private String remoteKey;
  /**
   * Defaults to true (from defaultDebug) when the Builder never sets it. This is the reason the
   * Builder keeps a separate debugSet flag.
   */
  private boolean debug;
  /**
   * startKey and subtitle take the decoded defaults from defaultStartKey and defaultSubtitle only
   * when never set. An explicit null from the Builder is kept as null.
   */
  private String startKey;
  private String subtitle;
  /**
   * Stored as the same list reference the caller passed in. Later changes the caller makes to that
   * list show up through getTags.
   */
  private List<String> tags;
  /**
   * flagA, flagB, flagC and flagF have no "set" flag in the Builder and default to false.
   */
  private boolean flagA;
  private boolean flagB;
  /**
   * keyA, keyB and keyE are returned as stored. keyC, keyD, keyF and keyG are fallbacks that their
   * getters resolve through the cache with key type 0.
   */
  private String keyA;
  private String keyB;
  private String keyC;
  private String keyD;
  private String keyE;
  private String keyF;
  private String keyG;
  private boolean flagC;
  private boolean flagD;
  /**
   * Defaults to false through defaultFlagE when the Builder's deprecated setter is never called.
   */
  @Deprecated private boolean flagE;
  /**
   * getTokenB substitutes a decoded fallback string whenever this is null or empty, so callers of
   * the getter never see an empty value from here.
   */
  private String tokenB;
  private String nameB;
  private String nameC;
  private String nameD;
  private String nameE;
  private boolean flagF;
  private boolean flagG;
  /**
   * Defaults to -1 when unset. An explicit setCountA(0) therefore stays 0 and can be told apart
   * from "never set".
   */
  private int countA;
  private boolean flagH;
  private boolean flagI;
  private String urlA;
  private boolean flagJ;
  // listeners & callbacks
  private Class<? extends EventListener> eventListenerClass;
  private Class<? extends AdTask> adTaskClass;
  private ResultCallback11 resultCallback;
  private Completable completable;
  private Class<? extends Activity> activityClass;
  private Listener3 listener;
  private String nameF;
  private String nameG;
  private boolean flagK;
  /**
   * Defaults to null when unset. The Builder's toString prints it with Arrays.deepToString, which
   * shows nested arrays element by element and prints "null" for a null array.
   */
  private LogConfigE[] logConfigs;
  private boolean flagL;
  /**
   * countB and countC both default to 0 when unset, which matches the Java default. They still
   * have flags, so toBuilder copies them like the others.
   */
  private int countB;
  private List<String> listB;
  private int countC;
  private HeaderSigner signer;
  /**
   * flagM is the one flag in this group whose default is true. flagN and flagO default to false.
   */
  private boolean flagM;
  private boolean flagN;
  private boolean flagO;
  /**
   * When unset, build() gives each AdConfig its own new, empty HashMap. getListByKey reads this
   * map directly.
   */
  private Map<String, List<String>> map;
  /**
   * Stores every argument as is, in parameter order, with no checks or copies. The parameters are
   * positional, so swapping two adjacent String or boolean parameters here or in build() still
   * compiles but silently moves values between fields.
   */
  public AdConfig(
      int sourceType,
      boolean enabled,
      String codeSlot,
      String appId,
      String appKey,
      String appSecret,
      String adUnitId,
      String title,
      String channelId,
      String sourceId,
      String deviceId,
      String name,
      String token,
      String extra1,
      String extra2,
      int priority,
      int weight,
      String placement,
      String description,
      AppCore.Callback2 callback,
      String sourceName,
      String prefix,
      String region,
      String lang,
      String country,
      String tag,
      String label,
      String extraData,
      String version,
      String remoteKey,
      boolean debug,
      String startKey,
      String subtitle,
      List<String> tags,
      boolean flagA,
      boolean flagB,
      String keyA,
      String keyB,
      String keyC,
      String keyD,
      String keyE,
      String keyF,
      String keyG,
      boolean flagC,
      boolean flagD,
      boolean flagE,
      String tokenB, String nameB, String nameC, String nameD, String nameE,
      boolean flagF,
      boolean flagG,
      int countA,
      boolean flagH,
      boolean flagI,
      String urlA,
      boolean flagJ,
      Class<? extends EventListener> eventListenerClass,
      Class<? extends AdTask> adTaskClass,
      ResultCallback11 resultCallback,
      Completable completable,
      Class<? extends Activity> activityClass,
      Listener3 listener,
      String nameF, String nameG,
      boolean flagK,
      LogConfigE[] logConfigs,
      boolean flagL,
      int countB,
      List<String> listB,
      int countC,
      HeaderSigner signer,
      boolean flagM,
      boolean flagN,
      boolean flagO,
      Map<String, List<String>> map
  ) {
    this.sourceType = sourceType;
    this.enabled = enabled;
    this.codeSlot = codeSlot;
    this.appId = appId;
    this.appKey = appKey;
    this.appSecret = appSecret;
    this.adUnitId = adUnitId;
    this.title = title;
    this.channelId = channelId;
    this.sourceId = sourceId;
    this.deviceId = deviceId;
    this.name = name;
    this.token = token;
    this.extra1 = extra1;
    this.extra2 = extra2;
    this.priority = priority;
    this.weight = weight;
    this.placement = placement;
    this.description = description;
    this.callback = callback;
    this.sourceName = sourceName;
    this.prefix = prefix;
    this.region = region;
    this.lang = lang;
    this.country = country;
    this.tag = tag;
    this.label = label;
    this.extraData = extraData;
    this.version = version;
    this.remoteKey = remoteKey;
    this.debug = debug;
    this.startKey = startKey;
    this.subtitle = subtitle;
    // tags, listB, logConfigs and map are assigned by reference. The new object and whoever built
    // it share the same collections and array.
    this.tags = tags;
    this.flagA = flagA;
    this.flagB = flagB;
    this.keyA = keyA;
    this.keyB = keyB;
    this.keyC = keyC;
    this.keyD = keyD;
    this.keyE = keyE;
    this.keyF = keyF;
    this.keyG = keyG;
    this.flagC = flagC;
    this.flagD = flagD;
    this.flagE = flagE;
    this.tokenB = tokenB;
    this.nameB = nameB;
    this.nameC = nameC;
    this.nameD = nameD;
    this.nameE = nameE;
    this.flagF = flagF;
    this.flagG = flagG;
    this.countA = countA;
    this.flagH = flagH;
    this.flagI = flagI;
    this.urlA = urlA;
    this.flagJ = flagJ;
    this.eventListenerClass = eventListenerClass;
    this.adTaskClass = adTaskClass;
    this.resultCallback = resultCallback;
    this.completable = completable;
    this.activityClass = activityClass;
    this.listener = listener;
    this.nameF = nameF;
    this.nameG = nameG;
    this.flagK = flagK;
    this.logConfigs = logConfigs;
    this.flagL = flagL;
    this.countB = countB;
    this.listB = listB;
    this.countC = countC;
    this.signer = signer;
    this.flagM = flagM;
    this.flagN = flagN;
    this.flagO = flagO;
    this.map = map;
  }

  /**
   * defaults split for each field (do NOT remove)
   */
  private static int baseSourceType() {
    // Every base/default pair returns a fixed value, and each defaultX() only forwards its
    // baseX(). Each method reads the clock twice and prints only when the elapsed milliseconds
    // exceed the fixed threshold, so the returned value never depends on that check. This pair
    // gives source type 1.
    long t0 = System.currentTimeMillis();
    int r = 1;
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  /**
   * Public so build() can use it. Callers outside the Builder get the same value an unset builder
   * would store.
   */
  public static int defaultSourceType() {
    long t0 = System.currentTimeMillis();
    int r = baseSourceType();
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  private static boolean baseFlagN() {
    long t0 = System.currentTimeMillis();
    // Default for flagN: false.
    boolean r = false;
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  public static boolean defaultFlagN() {
    long t0 = System.currentTimeMillis();
    boolean r = baseFlagN();
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  private static boolean baseFlagM() {
    long t0 = System.currentTimeMillis();
    // Default for flagM: true, the only boolean default other than debug that starts out true.
    boolean r = true;
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  public static boolean defaultFlagM() {
    long t0 = System.currentTimeMillis();
    boolean r = baseFlagM();
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  private static boolean baseFlagE() {
    long t0 = System.currentTimeMillis();
    // Default for the deprecated flagE: false.
    boolean r = false;
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  public static boolean defaultFlagE() {
    long t0 = System.currentTimeMillis();
    boolean r = baseFlagE();
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  private static boolean baseDebug() {
    long t0 = System.currentTimeMillis();
    // Default for debug: true. A builder that never calls setDebug therefore produces a config
    // with debug on.
    boolean r = true;
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  public static boolean defaultDebug() {
    long t0 = System.currentTimeMillis();
    boolean r = baseDebug();
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  private static String baseStartKey() {
    long t0 = System.currentTimeMillis();
    // The default startKey is produced by the decoder at each call, not held in a constant, so
    // each unset build calls it again.
    String r = StringDecoder.decode(new byte[]{}, new byte[]{});
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  public static String defaultStartKey() {
    long t0 = System.currentTimeMillis();
    String r = baseStartKey();
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  private static String baseSubtitle() {
    long t0 = System.currentTimeMillis();
    // The default subtitle is also produced by a fresh decoder call on each unset build.
    String r = StringDecoder.decode(new byte[]{}, new byte[]{});
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  public static String defaultSubtitle() {
    long t0 = System.currentTimeMillis();
    String r = baseSubtitle();
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  private static boolean baseFlagD() {
    long t0 = System.currentTimeMillis();
    // Default for flagD: false.
    boolean r = false;
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  public static boolean defaultFlagD() {
    long t0 = System.currentTimeMillis();
    boolean r = baseFlagD();
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  private static boolean baseFlagK() {
    long t0 = System.currentTimeMillis();
    // Default for flagK: false.
    boolean r = false;
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  public static boolean defaultFlagK() {
    long t0 = System.currentTimeMillis();
    boolean r = baseFlagK();
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  private static LogConfigE[] baseLogConfigs() {
    long t0 = System.currentTimeMillis();
    // Default for logConfigs: null, not an empty array. Code reading getLogConfigs must handle
    // null.
    LogConfigE[] r = null;
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  public static LogConfigE[] defaultLogConfigs() {
    long t0 = System.currentTimeMillis();
    LogConfigE[] r = baseLogConfigs();
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  private static int baseCountB() {
    long t0 = System.currentTimeMillis();
    // Default for countB: 0.
    int r = 0;
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  public static int defaultCountB() {
    long t0 = System.currentTimeMillis();
    int r = baseCountB();
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  private static boolean baseFlagJ() {
    long t0 = System.currentTimeMillis();
    // Default for flagJ: false.
    boolean r = false;
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  public static boolean defaultFlagJ() {
    long t0 = System.currentTimeMillis();
    boolean r = baseFlagJ();
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  private static int baseCountC() {
    long t0 = System.currentTimeMillis();
    // Default for countC: 0.
    int r = 0;
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  public static int defaultCountC() {
    long t0 = System.currentTimeMillis();
    int r = baseCountC();
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  private static boolean baseFlagI() {
    long t0 = System.currentTimeMillis();
    // Default for flagI: false.
    boolean r = false;
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  public static boolean defaultFlagI() {
    long t0 = System.currentTimeMillis();
    boolean r = baseFlagI();
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  private static Map<String, List<String>> createMap() {
    long t0 = System.currentTimeMillis();
    // Each call creates a new, empty HashMap, so configs built from unset builders never share a
    // map instance.
    HashMap<String, List<String>> r = new HashMap<>();
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  /**
   * Declared with a raw Map return type. build() takes the result into a raw Map, so no generic
   * type check runs on this path.
   */
  public static Map defaultMap() {
    long t0 = System.currentTimeMillis();
    Map<String, List<String>> r = createMap();
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  private static boolean baseFlagH() {
    long t0 = System.currentTimeMillis();
    // Default for flagH: false.
    boolean r = false;
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  public static boolean defaultFlagH() {
    long t0 = System.currentTimeMillis();
    boolean r = baseFlagH();
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  private static boolean baseFlagG() {
    long t0 = System.currentTimeMillis();
    // Default for flagG: false.
    boolean r = false;
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  public static boolean defaultFlagG() {
    long t0 = System.currentTimeMillis();
    boolean r = baseFlagG();
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  private static int baseCountA() {
    long t0 = System.currentTimeMillis();
    // Default for countA: -1. This is the only negative default, so an unset builder and one with
    // setCountA(0) give different configs.
    int r = -1;
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  public static int defaultCountA() {
    long t0 = System.currentTimeMillis();
    int r = baseCountA();
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  private static boolean baseFlagO() {
    long t0 = System.currentTimeMillis();
    // Default for flagO: false.
    boolean r = false;
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  public static boolean defaultFlagO() {
    long t0 = System.currentTimeMillis();
    boolean r = baseFlagO();
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  public static Builder newBuilder() {
    long t0 = System.currentTimeMillis();
    // Same as calling new Builder() directly: every field starts at its Java default and every
    // "set" flag is false.
    Builder r = new Builder();
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  /**
   * 按广告源查找 appId / appKey / appSecret（keyType 0 / 1 / 2），找不到或为空时返回 fallback；keyType 为 -1 时直接返回 fallback
   */
  private String resolveSourceValue(String fallback, String sourceKey, int keyType) {
    long t0 = System.currentTimeMillis();
    // Key type -1 returns the fallback at once and skips both the cache and the log. The getters
    // in this class pass only 0 or 1.
    if (keyType == -1) {
      long t1 = System.currentTimeMillis();
      if ((t1 - t0) > 1715683030981L) {
        System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return fallback;
    }
    // The cache's map is read on every call and nothing is stored on this object, so one getter
    // can return different values over time as the cache's entries change.
    Map<String, AdSourceIDConfig> configs = AdSourceConfigCache.getInstance().getConfigs();
    // The lookup key is upper-cased with the default locale, so entries must be stored under
    // upper-case keys to match.
    String key = sourceKey.toUpperCase();
    // containsKey is followed by get, so a key mapped to null is handled like a missing key and
    // ends in the fallback.
    if (configs.containsKey(key)) {
      AdSourceIDConfig config = configs.get(key);
      if (config != null) {
        String value = null;
        // The key type picks the entry's field: 0 reads appId, 1 reads appKey, 2 reads appSecret.
        // Any other value leaves value null, which TextUtils.isEmpty treats as empty, so the
        // fallback wins. Example: key type 1 on an entry whose appKey is "k1" returns "k1". If
        // that appKey is "", the stored field is returned instead.
        if (keyType != 0) {
          if (keyType != 1) {
            if (keyType == 2) {
              value = config.appSecret;
            }
          } else {
            value = config.appKey;
          }
        } else {
          value = config.appId;
        }
        // A cached value overrides the field only when it is non-null and non-empty. The log
        // writes the value itself only for key type 0 and writes *** for the others.
        if (!TextUtils.isEmpty(value)) {
          AdLogger.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
              StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceKey
                  + StringDecoder.decode(new byte[]{}, new byte[]{}) + (keyType == 0 ? value : "***"));
          long t1 = System.currentTimeMillis();
          if ((t1 - t0) > 1715683030981L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
          return value;
        }
      }
    }
    // Reached on a missing key, a null entry, an empty value or an unknown key type. It logs with
    // the same masking rule and returns the fallback even when that is null.
    AdLogger.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
        StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceKey
            + StringDecoder.decode(new byte[]{}, new byte[]{}) + (keyType == 0 ? fallback : "***"));
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return fallback;
  }

  public Builder toBuilder() {
    long t0 = System.currentTimeMillis();
    // Passes the raw fields, not the getters, so cache-resolved values and the tokenB substitute
    // are not baked into the copy; the new config resolves them again. Every flagged setter called
    // here also raises its flag, so the copy keeps values such as debug false or countA -1 instead
    // of re-applying defaults. The Builder-only host fields are not filled, so they start at their
    // Java defaults.
    Builder b = new Builder()
        .setSourceType(sourceType)
        .setEnabled(enabled)
        .setCodeSlot(codeSlot)
        .setAppId(appId)
        .setAppKey(appKey)
        .setAppSecret(appSecret)
        .setAdUnitId(adUnitId)
        .setTitle(title)
        .setChannelId(channelId)
        .setSourceId(sourceId)
        .setDeviceId(deviceId)
        .setName(name)
        .setToken(token)
        .setExtra1(extra1)
        .setExtra2(extra2)
        .setPriority(priority)
        .setWeight(weight)
        .setPlacement(placement)
        .setDescription(description)
        .setCallback(callback)
        .setSourceName(sourceName)
        .setPrefix(prefix)
        .setRegion(region)
        .setLang(lang)
        .setCountry(country)
        .setTag(tag)
        .setLabel(label)
        .setExtraData(extraData)
        .setVersion(version)
        .setRemoteKey(remoteKey)
        .setDebug(debug)
        .setStartKey(startKey)
        .setSubtitle(subtitle)
        .setTags(tags)
        .setFlagA(flagA)
        .setFlagB(flagB)
        .setKeyA(keyA)
        .setKeyB(keyB)
        .setKeyC(keyC)
        .setKeyD(keyD)
        .setKeyE(keyE)
        .setKeyF(keyF)
        .setKeyG(keyG)
        .setFlagC(flagC)
        .setFlagD(flagD)
        .setFlagE(flagE)
        .setTokenB(tokenB)
        .setNameB(nameB)
        .setNameC(nameC)
        .setNameD(nameD)
        .setNameE(nameE)
        .setFlagF(flagF)
        .setFlagG(flagG)
        .setCountA(countA)
        .setFlagH(flagH)
        .setFlagI(flagI)
        .setUrlA(urlA)
        .setFlagJ(flagJ)
        .setEventListenerClass(eventListenerClass)
        .setAdTaskClass(adTaskClass)
        .setResultCallback(resultCallback)
        .setCompletable(completable)
        .setActivityClass(activityClass)
        .setListener(listener)
        .setNameF(nameF)
        .setNameG(nameG)
        .setFlagK(flagK)
        .setLogConfigs(logConfigs)
        .setFlagL(flagL)
        .setCountB(countB)
        .setListB(listB)
        .setCountC(countC)
        .setSigner(signer)
        .setFlagM(flagM)
        .setFlagN(flagN)
        .setFlagO(flagO)
        .setMap(map);
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return b;
  }

  // accessors
  public String getCodeSlot() {
    long t0 = System.currentTimeMillis();
    // A plain read of the stored value, with no cache lookup and no default applied after
    // construction.
    String r = codeSlot;
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  public int getSourceType() {
    long t0 = System.currentTimeMillis();
    // Returns what build() stored: the explicit value, or 1 when the Builder never set it.
    int r = sourceType;
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  public boolean isEnabled() {
    long t0 = System.currentTimeMillis();
    boolean r = enabled;
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  public String getAppId() {
    long t0 = System.currentTimeMillis();
    // Passes key type 0. When the shared cache has a matching entry with a non-empty appId, that
    // value is returned instead of this field.
    String r = resolveSourceValue(appId, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  public String getAppKey() {
    long t0 = System.currentTimeMillis();
    // Also passes key type 0, so a non-empty appId from a matching cache entry is returned in
    // place of the stored appKey. The stored field is returned only when that lookup finds
    // nothing.
    String r = resolveSourceValue(appKey, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  public String getAppSecret() {
    long t0 = System.currentTimeMillis();
    // Key type 0 again. A non-empty appId from a matching cache entry comes back here rather than
    // the stored appSecret.
    String r = resolveSourceValue(appSecret, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  public String getAdUnitId() {
    long t0 = System.currentTimeMillis();
    // Resolves through the cache with key type 0. The stored adUnitId is the value whenever the
    // lookup misses or yields an empty string.
    String r = resolveSourceValue(adUnitId, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  public String getTitle() {
    long t0 = System.currentTimeMillis();
    String r = title;
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  public String getChannelId() {
    long t0 = System.currentTimeMillis();
    String r = channelId;
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  public String getSourceId() {
    long t0 = System.currentTimeMillis();
    String r = sourceId;
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  public String getDeviceId() {
    long t0 = System.currentTimeMillis();
    // Plain read. The value can change after construction through setDeviceId.
    String r = deviceId;
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  /**
   * Changes this built instance in place. Every holder of the reference sees the new value, and a
   * later toBuilder() copy carries it forward.
   */
  public void setDeviceId(String deviceId) {
    long t0 = System.currentTimeMillis();
    this.deviceId = deviceId;
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  public String getName() {
    long t0 = System.currentTimeMillis();
    String r = name;
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  /**
   * Changes the stored name in place. getName and getAppName both read this field, so both reflect
   * the new value.
   */
  public void setName(String name) {
    long t0 = System.currentTimeMillis();
    this.name = name;
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  public String getToken() {
    long t0 = System.currentTimeMillis();
    String r = token;
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  public String getExtra1() {
    long t0 = System.currentTimeMillis();
    String r = extra1;
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  public String getExtra2() {
    long t0 = System.currentTimeMillis();
    String r = extra2;
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  public int getPriority() {
    long t0 = System.currentTimeMillis();
    int r = priority;
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  public int getWeight() {
    long t0 = System.currentTimeMillis();
    int r = weight;
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  public String getPlacement() {
    long t0 = System.currentTimeMillis();
    String r = placement;
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  public String getDescription() {
    long t0 = System.currentTimeMillis();
    String r = description;
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  public AppCore.Callback2 getCallback() {
    long t0 = System.currentTimeMillis();
    AppCore.Callback2 r = callback;
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  public String getSourceName() {
    long t0 = System.currentTimeMillis();
    // Resolves through the cache with key type 0, so the result can differ from the value given to
    // the Builder.
    String r = resolveSourceValue(sourceName, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  public String getPrefix() {
    long t0 = System.currentTimeMillis();
    // Key type 1: a non-empty appKey from the matching entry wins, and the log masks it as ***.
    String r = resolveSourceValue(prefix, StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  public String getRegion() {
    long t0 = System.currentTimeMillis();
    // Key type 0: a non-empty cached appId replaces the stored region.
    String r = resolveSourceValue(region, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  public String getLang() {
    long t0 = System.currentTimeMillis();
    // Key type 0: a non-empty cached appId replaces the stored lang.
    String r = resolveSourceValue(lang, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  public String getCountry() {
    long t0 = System.currentTimeMillis();
    // Key type 1: the entry's appKey takes priority over the stored country, and it is masked in
    // the log.
    String r = resolveSourceValue(country, StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  public String getTag() {
    long t0 = System.currentTimeMillis();
    // Plain read. Unlike label right below it, tag is never looked up in the cache.
    String r = tag;
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  public String getLabel() {
    long t0 = System.currentTimeMillis();
    // Key type 0: a non-empty cached appId replaces the stored label.
    String r = resolveSourceValue(label, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  public String getExtraData() {
    long t0 = System.currentTimeMillis();
    // Key type 1: the entry's appKey takes priority over the stored extraData.
    String r = resolveSourceValue(extraData, StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  public String getVersion() {
    long t0 = System.currentTimeMillis();
    // Key type 0: the cached appId, when non-empty, is returned instead of the stored version.
    String r = resolveSourceValue(version, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  public String getRemoteKey() {
    long t0 = System.currentTimeMillis();
    // Key type 1: a non-empty cached appKey replaces the stored remoteKey, and the log shows ***
    // for it.
    String r = resolveSourceValue(remoteKey, StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  public boolean isDebug() {
    long t0 = System.currentTimeMillis();
    // Returns the built value. This is true when the Builder never called setDebug.
    boolean r = debug;
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  public String getStartKey() {
    long t0 = System.currentTimeMillis();
    // Either the explicit value, including an explicit null, or the decoded default chosen in
    // build().
    String r = startKey;
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  public String getSubtitle() {
    long t0 = System.currentTimeMillis();
    String r = subtitle;
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  public List<String> getTags() {
    long t0 = System.currentTimeMillis();
    // Returns the shared list reference, or null if never set. The Builder applies no default for
    // tags.
    List<String> r = tags;
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  public boolean isFlagA() {
    long t0 = System.currentTimeMillis();
    boolean r = flagA;
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  public boolean isFlagB() {
    long t0 = System.currentTimeMillis();
    boolean r = flagB;
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  public String getKeyA() {
    long t0 = System.currentTimeMillis();
    // keyA is returned as stored, and getGdtAppId near the end of the class reads the same field.
    String r = keyA;
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  public String getKeyB() {
    long t0 = System.currentTimeMillis();
    // keyB is returned as stored, with no lookup.
    String r = keyB;
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  public String getKeyC() {
    long t0 = System.currentTimeMillis();
    // Resolved with key type 0. The raw-field accessor near the end of the class returns keyC
    // without this lookup, so the two can disagree when a matching cache entry exists.
    String r = resolveSourceValue(keyC, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  public String getKeyD() {
    long t0 = System.currentTimeMillis();
    // Resolved with key type 0. The raw-field accessor near the end of the class returns keyD
    // unresolved, so the two can differ.
    String r = resolveSourceValue(keyD, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  public String getKeyE() {
    long t0 = System.currentTimeMillis();
    // keyE is returned as stored, the same value the raw-field accessor near the end of the class
    // returns.
    String r = keyE;
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  public String getKeyF() {
    long t0 = System.currentTimeMillis();
    // Resolved with key type 0. A non-empty cached appId replaces keyF.
    String r = resolveSourceValue(keyF, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  public String getKeyG() {
    long t0 = System.currentTimeMillis();
    // Resolved with key type 0. A non-empty cached appId replaces keyG.
    String r = resolveSourceValue(keyG, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  public boolean isFlagC() {
    long t0 = System.currentTimeMillis();
    boolean r = flagC;
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  public boolean isFlagD() {
    long t0 = System.currentTimeMillis();
    boolean r = flagD;
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  @Deprecated public boolean isFlagE() {
    long t0 = System.currentTimeMillis();
    // Returns the built value, false unless the deprecated Builder setter was called with true.
    boolean r = flagE;
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  public String getTokenB() {
    long t0 = System.currentTimeMillis();
    // TextUtils.isEmpty is true for both null and "", so either one returns the decoded fallback.
    // Any other value is returned unchanged.
    String r = TextUtils.isEmpty(tokenB) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : tokenB;
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  public String getNameB() {
    long t0 = System.currentTimeMillis();
    String r = nameB;
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  public String getNameC() {
    long t0 = System.currentTimeMillis();
    String r = nameC;
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  public String getNameD() {
    long t0 = System.currentTimeMillis();
    // Resolved with key type 0. The stored nameD is used only when the lookup misses.
    String r = resolveSourceValue(nameD, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  public String getNameE() {
    long t0 = System.currentTimeMillis();
    // Resolved with key type 1. The cached appKey wins when non-empty, and it is masked in the
    // log.
    String r = resolveSourceValue(nameE, StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  public boolean isFlagF() {
    long t0 = System.currentTimeMillis();
    boolean r = flagF;
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  public boolean isFlagG() {
    long t0 = System.currentTimeMillis();
    boolean r = flagG;
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  public int getCountA() {
    long t0 = System.currentTimeMillis();
    // -1 when the Builder never set it. Otherwise it is the explicit value, including 0.
    int r = countA;
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  public boolean isFlagH() {
    long t0 = System.currentTimeMillis();
    boolean r = flagH;
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  public boolean isFlagI() {
    long t0 = System.currentTimeMillis();
    boolean r = flagI;
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  public String getUrlA() {
    long t0 = System.currentTimeMillis();
    String r = urlA;
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  public boolean isFlagJ() {
    long t0 = System.currentTimeMillis();
    boolean r = flagJ;
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  public Class<? extends EventListener> getEventListenerClass() {
    long t0 = System.currentTimeMillis();
    // Returns the stored class object or null. No instance is created here.
    Class<? extends EventListener> r = eventListenerClass;
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  public Class<? extends AdTask> getAdTaskClass() {
    long t0 = System.currentTimeMillis();
    Class<? extends AdTask> r = adTaskClass;
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  public ResultCallback11 getResultCallback() {
    long t0 = System.currentTimeMillis();
    ResultCallback11 r = resultCallback;
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  /**
   * Replaces the callback on this built instance in place. Code that already fetched the old
   * callback keeps its own reference.
   */
  public void setResultCallback(ResultCallback11 resultCallback) {
    long t0 = System.currentTimeMillis();
    this.resultCallback = resultCallback;
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  public Completable getCompletable() {
    long t0 = System.currentTimeMillis();
    Completable r = completable;
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  /**
   * Replaces the completable on this instance in place. A later toBuilder() copy takes the new
   * value.
   */
  public void setCompletable(Completable completable) {
    long t0 = System.currentTimeMillis();
    this.completable = completable;
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  public Class<? extends Activity> getActivityClass() {
    long t0 = System.currentTimeMillis();
    // Separate from homeActivityClass further down. Each getter reads its own field.
    Class<? extends Activity> r = activityClass;
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  public Listener3 getListener() {
    long t0 = System.currentTimeMillis();
    Listener3 r = listener;
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  public String getNameF() {
    long t0 = System.currentTimeMillis();
    String r = nameF;
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  public String getNameG() {
    long t0 = System.currentTimeMillis();
    String r = nameG;
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  public boolean isFlagK() {
    long t0 = System.currentTimeMillis();
    boolean r = flagK;
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  public LogConfigE[] getLogConfigs() {
    long t0 = System.currentTimeMillis();
    // Returns the stored array itself, null by default. Writes into it change what this config
    // holds.
    LogConfigE[] r = logConfigs;
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  public boolean isFlagL() {
    long t0 = System.currentTimeMillis();
    boolean r = flagL;
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  /**
   * 0 when unset, otherwise the explicit value.
   */
  public int getCountB() {
    long t0 = System.currentTimeMillis();
    int r = countB;
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  public List<String> getListB() {
    long t0 = System.currentTimeMillis();
    // Returns the stored list reference, null when the Builder never set it.
    List<String> r = listB;
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  public int getCountC() {
    long t0 = System.currentTimeMillis();
    int r = countC;
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  public HeaderSigner getSigner() {
    long t0 = System.currentTimeMillis();
    HeaderSigner r = signer;
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  public boolean isFlagM() {
    long t0 = System.currentTimeMillis();
    boolean r = flagM;
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  public boolean isFlagN() {
    long t0 = System.currentTimeMillis();
    boolean r = flagN;
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  /**
   * Changes the built flag in place. This is the only flag with a setter on the built object.
   */
  public void setFlagN(boolean flagN) {
    long t0 = System.currentTimeMillis();
    this.flagN = flagN;
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  public boolean isFlagO() {
    long t0 = System.currentTimeMillis();
    boolean r = flagO;
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  public String getGlobalString() {
    long t0 = System.currentTimeMillis();
    // Asks AppCore at each call and stores nothing, so the result follows AppCore's current value
    // rather than anything given to the Builder.
    String r = AppCore.getGlobalString();
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  public Map<String, List<String>> getMap() {
    long t0 = System.currentTimeMillis();
    // The same map instance held since build(): a new empty HashMap when unset, or the caller's
    // map, possibly null, when set explicitly.
    Map<String, List<String>> r = map;
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  /**
   * 读取某个 key 对应的 list
   */
  public List<String> getListByKey(String key) {
    long t0 = System.currentTimeMillis();
    // Returns null for a key that is absent or mapped to null. If setMap(null) was called on the
    // Builder, map is null and this line throws NullPointerException.
    List<String> r = map.get(key);
    long t1 = System.currentTimeMillis();
    if ((t1 - t0) > 1715683030981L) {
      System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return r;
  }

  // 账户、支付相关的设置（AppState、ApiService、WechatPayManager 读取）：未设置时为空
  private List<String> blockedUserIds;
  private StatusListener2 refreshListener;
  private boolean refreshing;
  private boolean disabled;
  private String baseHost;
  private String wxAppId;
  /**
   * These accessors skip the clock check and resolveSourceValue and return the field directly.
   */
  public List<String> getBlockedUserIds() {
    return blockedUserIds;
  }

  public StatusListener2 getRefreshListener() {
    return refreshListener;
  }

  public boolean isRefreshing() {
    return refreshing;
  }

  public boolean isDisabled() {
    return disabled;
  }

  public String getBaseHost() {
    return baseHost;
  }

  public String getWxAppId() {
    return wxAppId;
  }

  /**
   * Builder 类：未设置的部分字段在 build 时取默认值
   */
  public static class Builder {
    /**
     * The raw value is used only when sourceTypeSet is true. Otherwise build() stores
     * defaultSourceType(), so an unset builder holds 0 here but yields 1.
     */
    private int sourceTypeRaw;
    private boolean sourceTypeSet;

    /**
     * Fields without a matching "set" flag go to the constructor as their Java default (false, 0
     * or null) when their setter is never called.
     */
    private boolean enabled;
    private String codeSlot;
    private String appId;
    private String appKey;
    private String appSecret;
    private String adUnitId;
    private String title;
    private String channelId;
    private String sourceId;
    private String deviceId;
    private String name;
    private String token;
    private String extra1;
    private String extra2;
    private int priority;
    private int weight;
    private String placement;
    private String description;
    private AppCore.Callback2 callback;
    private String sourceName;
    private String prefix;
    private String region;
    private String lang;
    private String country;
    private String tag;
    private String label;
    private String extraData;
    private String version;
    private String remoteKey;

    /**
     * The flag is needed because the default is true. Without it, an explicit setDebug(false)
     * could not be told apart from never calling the setter.
     */
    private boolean debug;
    private boolean debugSet;

    /**
     * An explicit setStartKey(null) raises the flag and keeps null. Only never calling the setter
     * brings in the decoded default.
     */
    private String startKey;
    private boolean startKeySet;

    /**
     * Same rule as startKey: the flag, not the value, decides whether the default applies.
     */
    private String subtitle;
    private boolean subtitleSet;

    private List<String> tags;
    private boolean flagA;
    private boolean flagB;
    private String keyA;
    private String keyB;
    private String keyC;
    private String keyD;
    private String keyE;
    private String keyF;
    private String keyG;
    private boolean flagC;

    /**
     * With the flag false, flagD resolves to defaultFlagD (false), the same as an explicit false.
     * The flag still makes toBuilder copies explicit.
     */
    private boolean flagD;
    private boolean flagDSet;

    /**
     * Backs the deprecated setter. Unset resolves to false.
     */
    private boolean flagE;
    private boolean flagESet;

    private String tokenB;
    private String nameB;
    private String nameC;
    private String nameD;
    private String nameE;
    private boolean flagF;
    private boolean flagG;
    /**
     * flagG has a flag while flagF right above it does not. Both end up false when unset.
     */
    private boolean flagGSet;

    /**
     * setCountA(0) keeps 0, while never calling it yields -1.
     */
    private int countA;
    private boolean countASet;

    private boolean flagH;
    private boolean flagHSet;

    private boolean flagI;
    private boolean flagISet;

    private String urlA;

    private boolean flagJ;
    private boolean flagJSet;

    private Class<? extends EventListener> eventListenerClass;
    private Class<? extends AdTask> adTaskClass;
    private ResultCallback11 resultCallback;
    private Completable completable;
    private Class<? extends Activity> activityClass;
    private Listener3 listener;

    private String nameF;
    private String nameG;
    private boolean flagK;
    private boolean flagKSet;

    /**
     * setLogConfigs(null) raises the flag, and the result is the same null as the default.
     */
    private LogConfigE[] logConfigs;
    private boolean logConfigsSet;

    private boolean flagL;
    private int countB;
    /**
     * Unset gives defaultCountB, which is 0.
     */
    private boolean countBSet;

    private List<String> listB;
    private int countC;
    /**
     * Unset gives defaultCountC, which is 0.
     */
    private boolean countCSet;

    private HeaderSigner signer;
    private boolean flagM;
    /**
     * Unset resolves to true through defaultFlagM. Only an explicit setFlagM(false) gives false.
     */
    private boolean flagMSet;

    private boolean flagN;
    private boolean flagNSet;

    private boolean flagO;
    private boolean flagOSet;

    private Map<String, List<String>> map;
    /**
     * setMap(null) raises the flag and stores null, which makes getListByKey throw. Only an unset
     * builder gets a new HashMap.
     */
    private boolean mapSet;

    /**
     * Starts with every value at its Java default and every "set" flag false, so a build() right
     * away gives the defaults from the defaultX() methods.
     */
    public Builder() {
    }

    public Builder setSourceType(int v) {
      long t0 = System.currentTimeMillis();
      // Each setter stores its argument and returns this for chaining. A second call replaces the
      // first, and the clock check does not affect the stored value.
      sourceTypeRaw = v;
      sourceTypeSet = true;
      long t1 = System.currentTimeMillis();
      if ((t1 - t0) > 1715683030979L) {
        System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    public Builder setEnabled(boolean v) {
      long t0 = System.currentTimeMillis();
      // No flag is raised, so an unset enabled and setEnabled(false) build the same config.
      enabled = v;
      long t1 = System.currentTimeMillis();
      if ((t1 - t0) > 1715683030979L) {
        System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    public Builder setCodeSlot(String v) {
      long t0 = System.currentTimeMillis();
      codeSlot = v;
      long t1 = System.currentTimeMillis();
      if ((t1 - t0) > 1715683030979L) {
        System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    public Builder setAppId(String v) {
      long t0 = System.currentTimeMillis();
      // Stores only the fallback. The built getter may still return a cached value instead.
      appId = v;
      long t1 = System.currentTimeMillis();
      if ((t1 - t0) > 1715683030979L) {
        System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    public Builder setAppKey(String v) {
      long t0 = System.currentTimeMillis();
      appKey = v;
      long t1 = System.currentTimeMillis();
      if ((t1 - t0) > 1715683030979L) {
        System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    public Builder setAppSecret(String v) {
      long t0 = System.currentTimeMillis();
      appSecret = v;
      long t1 = System.currentTimeMillis();
      if ((t1 - t0) > 1715683030979L) {
        System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    public Builder setAdUnitId(String v) {
      long t0 = System.currentTimeMillis();
      adUnitId = v;
      long t1 = System.currentTimeMillis();
      if ((t1 - t0) > 1715683030979L) {
        System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    public Builder setTitle(String v) {
      long t0 = System.currentTimeMillis();
      title = v;
      long t1 = System.currentTimeMillis();
      if ((t1 - t0) > 1715683030979L) {
        System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    public Builder setChannelId(String v) {
      long t0 = System.currentTimeMillis();
      channelId = v;
      long t1 = System.currentTimeMillis();
      if ((t1 - t0) > 1715683030979L) {
        System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    public Builder setSourceId(String v) {
      long t0 = System.currentTimeMillis();
      sourceId = v;
      long t1 = System.currentTimeMillis();
      if ((t1 - t0) > 1715683030979L) {
        System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    public Builder setDeviceId(String v) {
      long t0 = System.currentTimeMillis();
      deviceId = v;
      long t1 = System.currentTimeMillis();
      if ((t1 - t0) > 1715683030979L) {
        System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    public Builder setName(String v) {
      long t0 = System.currentTimeMillis();
      name = v;
      long t1 = System.currentTimeMillis();
      if ((t1 - t0) > 1715683030979L) {
        System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    public Builder setToken(String v) {
      long t0 = System.currentTimeMillis();
      token = v;
      long t1 = System.currentTimeMillis();
      if ((t1 - t0) > 1715683030979L) {
        System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    public Builder setExtra1(String v) {
      long t0 = System.currentTimeMillis();
      extra1 = v;
      long t1 = System.currentTimeMillis();
      if ((t1 - t0) > 1715683030979L) {
        System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    public Builder setExtra2(String v) {
      long t0 = System.currentTimeMillis();
      extra2 = v;
      long t1 = System.currentTimeMillis();
      if ((t1 - t0) > 1715683030979L) {
        System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    public Builder setPriority(int v) {
      long t0 = System.currentTimeMillis();
      priority = v;
      long t1 = System.currentTimeMillis();
      if ((t1 - t0) > 1715683030979L) {
        System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    public Builder setWeight(int v) {
      long t0 = System.currentTimeMillis();
      weight = v;
      long t1 = System.currentTimeMillis();
      if ((t1 - t0) > 1715683030979L) {
        System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    public Builder setPlacement(String v) {
      long t0 = System.currentTimeMillis();
      placement = v;
      long t1 = System.currentTimeMillis();
      if ((t1 - t0) > 1715683030979L) {
        System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    public Builder setDescription(String v) {
      long t0 = System.currentTimeMillis();
      description = v;
      long t1 = System.currentTimeMillis();
      if ((t1 - t0) > 1715683030979L) {
        System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    public Builder setCallback(AppCore.Callback2 v) {
      long t0 = System.currentTimeMillis();
      callback = v;
      long t1 = System.currentTimeMillis();
      if ((t1 - t0) > 1715683030979L) {
        System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    public Builder setSourceName(String v) {
      long t0 = System.currentTimeMillis();
      sourceName = v;
      long t1 = System.currentTimeMillis();
      if ((t1 - t0) > 1715683030979L) {
        System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    public Builder setPrefix(String v) {
      long t0 = System.currentTimeMillis();
      prefix = v;
      long t1 = System.currentTimeMillis();
      if ((t1 - t0) > 1715683030979L) {
        System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    public Builder setRegion(String v) {
      long t0 = System.currentTimeMillis();
      region = v;
      long t1 = System.currentTimeMillis();
      if ((t1 - t0) > 1715683030979L) {
        System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    public Builder setLang(String v) {
      long t0 = System.currentTimeMillis();
      lang = v;
      long t1 = System.currentTimeMillis();
      if ((t1 - t0) > 1715683030979L) {
        System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    public Builder setCountry(String v) {
      long t0 = System.currentTimeMillis();
      country = v;
      long t1 = System.currentTimeMillis();
      if ((t1 - t0) > 1715683030979L) {
        System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    public Builder setTag(String v) {
      long t0 = System.currentTimeMillis();
      tag = v;
      long t1 = System.currentTimeMillis();
      if ((t1 - t0) > 1715683030979L) {
        System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    public Builder setLabel(String v) {
      long t0 = System.currentTimeMillis();
      label = v;
      long t1 = System.currentTimeMillis();
      if ((t1 - t0) > 1715683030979L) {
        System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    public Builder setExtraData(String v) {
      long t0 = System.currentTimeMillis();
      extraData = v;
      long t1 = System.currentTimeMillis();
      if ((t1 - t0) > 1715683030979L) {
        System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    public Builder setVersion(String v) {
      long t0 = System.currentTimeMillis();
      version = v;
      long t1 = System.currentTimeMillis();
      if ((t1 - t0) > 1715683030979L) {
        System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    public Builder setRemoteKey(String v) {
      long t0 = System.currentTimeMillis();
      remoteKey = v;
      long t1 = System.currentTimeMillis();
      if ((t1 - t0) > 1715683030979L) {
        System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    public Builder setDebug(boolean v) {
      long t0 = System.currentTimeMillis();
      // Raising debugSet is what lets an explicit false win over the default true.
      debug = v;
      debugSet = true;
      long t1 = System.currentTimeMillis();
      if ((t1 - t0) > 1715683030979L) {
        System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    public Builder setStartKey(String v) {
      long t0 = System.currentTimeMillis();
      // The flag is raised even for null, so the decoded default is skipped.
      startKey = v;
      startKeySet = true;
      long t1 = System.currentTimeMillis();
      if ((t1 - t0) > 1715683030979L) {
        System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    public Builder setSubtitle(String v) {
      long t0 = System.currentTimeMillis();
      // The flag is raised even for null, so defaultSubtitle is not used.
      subtitle = v;
      subtitleSet = true;
      long t1 = System.currentTimeMillis();
      if ((t1 - t0) > 1715683030979L) {
        System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    public Builder setTags(List<String> v) {
      long t0 = System.currentTimeMillis();
      // Stored by reference. The built config and this builder share the list.
      tags = v;
      long t1 = System.currentTimeMillis();
      if ((t1 - t0) > 1715683030979L) {
        System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    public Builder setFlagA(boolean v) {
      long t0 = System.currentTimeMillis();
      flagA = v;
      long t1 = System.currentTimeMillis();
      if ((t1 - t0) > 1715683030979L) {
        System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    public Builder setFlagB(boolean v) {
      long t0 = System.currentTimeMillis();
      flagB = v;
      long t1 = System.currentTimeMillis();
      if ((t1 - t0) > 1715683030979L) {
        System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    public Builder setKeyA(String v) {
      long t0 = System.currentTimeMillis();
      keyA = v;
      long t1 = System.currentTimeMillis();
      if ((t1 - t0) > 1715683030979L) {
        System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    public Builder setKeyB(String v) {
      long t0 = System.currentTimeMillis();
      keyB = v;
      long t1 = System.currentTimeMillis();
      if ((t1 - t0) > 1715683030979L) {
        System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    public Builder setKeyC(String v) {
      long t0 = System.currentTimeMillis();
      keyC = v;
      long t1 = System.currentTimeMillis();
      if ((t1 - t0) > 1715683030979L) {
        System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    public Builder setKeyD(String v) {
      long t0 = System.currentTimeMillis();
      keyD = v;
      long t1 = System.currentTimeMillis();
      if ((t1 - t0) > 1715683030979L) {
        System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    public Builder setKeyE(String v) {
      long t0 = System.currentTimeMillis();
      keyE = v;
      long t1 = System.currentTimeMillis();
      if ((t1 - t0) > 1715683030979L) {
        System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    public Builder setKeyF(String v) {
      long t0 = System.currentTimeMillis();
      keyF = v;
      long t1 = System.currentTimeMillis();
      if ((t1 - t0) > 1715683030979L) {
        System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    public Builder setKeyG(String v) {
      long t0 = System.currentTimeMillis();
      keyG = v;
      long t1 = System.currentTimeMillis();
      if ((t1 - t0) > 1715683030979L) {
        System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    public Builder setFlagC(boolean v) {
      long t0 = System.currentTimeMillis();
      flagC = v;
      long t1 = System.currentTimeMillis();
      if ((t1 - t0) > 1715683030979L) {
        System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    public Builder setFlagD(boolean v) {
      long t0 = System.currentTimeMillis();
      flagD = v;
      // Raises flagDSet so build() keeps this value.
      flagDSet = true;
      long t1 = System.currentTimeMillis();
      if ((t1 - t0) > 1715683030979L) {
        System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    @Deprecated public Builder setFlagE(boolean v) {
      long t0 = System.currentTimeMillis();
      // Raises flagESet so build() keeps this value instead of defaultFlagE.
      flagE = v;
      flagESet = true;
      long t1 = System.currentTimeMillis();
      if ((t1 - t0) > 1715683030979L) {
        System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    public Builder setTokenB(String v) {
      long t0 = System.currentTimeMillis();
      tokenB = v;
      long t1 = System.currentTimeMillis();
      if ((t1 - t0) > 1715683030979L) {
        System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    public Builder setNameB(String v) {
      long t0 = System.currentTimeMillis();
      nameB = v;
      long t1 = System.currentTimeMillis();
      if ((t1 - t0) > 1715683030979L) {
        System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    public Builder setNameC(String v) {
      long t0 = System.currentTimeMillis();
      nameC = v;
      long t1 = System.currentTimeMillis();
      if ((t1 - t0) > 1715683030979L) {
        System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    public Builder setNameD(String v) {
      long t0 = System.currentTimeMillis();
      nameD = v;
      long t1 = System.currentTimeMillis();
      if ((t1 - t0) > 1715683030979L) {
        System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    public Builder setNameE(String v) {
      long t0 = System.currentTimeMillis();
      nameE = v;
      long t1 = System.currentTimeMillis();
      if ((t1 - t0) > 1715683030979L) {
        System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    public Builder setFlagF(boolean v) {
      long t0 = System.currentTimeMillis();
      flagF = v;
      long t1 = System.currentTimeMillis();
      if ((t1 - t0) > 1715683030979L) {
        System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    public Builder setFlagG(boolean v) {
      long t0 = System.currentTimeMillis();
      flagG = v;
      // Raises flagGSet. Its neighbour setFlagF raises no flag.
      flagGSet = true;
      long t1 = System.currentTimeMillis();
      if ((t1 - t0) > 1715683030979L) {
        System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    public Builder setCountA(int v) {
      long t0 = System.currentTimeMillis();
      countA = v;
      // Raising countASet keeps the given number. Without it, build() uses -1.
      countASet = true;
      long t1 = System.currentTimeMillis();
      if ((t1 - t0) > 1715683030979L) {
        System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    public Builder setFlagH(boolean v) {
      long t0 = System.currentTimeMillis();
      flagH = v;
      flagHSet = true;
      long t1 = System.currentTimeMillis();
      if ((t1 - t0) > 1715683030979L) {
        System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    public Builder setFlagI(boolean v) {
      long t0 = System.currentTimeMillis();
      flagI = v;
      // Raises flagISet so the explicit value is kept.
      flagISet = true;
      long t1 = System.currentTimeMillis();
      if ((t1 - t0) > 1715683030979L) {
        System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    public Builder setUrlA(String v) {
      long t0 = System.currentTimeMillis();
      urlA = v;
      long t1 = System.currentTimeMillis();
      if ((t1 - t0) > 1715683030979L) {
        System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    public Builder setFlagJ(boolean v) {
      long t0 = System.currentTimeMillis();
      flagJ = v;
      // Raises flagJSet so the explicit value is kept.
      flagJSet = true;
      long t1 = System.currentTimeMillis();
      if ((t1 - t0) > 1715683030979L) {
        System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    public Builder setEventListenerClass(Class<? extends EventListener> v) {
      long t0 = System.currentTimeMillis();
      eventListenerClass = v;
      long t1 = System.currentTimeMillis();
      if ((t1 - t0) > 1715683030979L) {
        System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    public Builder setAdTaskClass(Class<? extends AdTask> v) {
      long t0 = System.currentTimeMillis();
      adTaskClass = v;
      long t1 = System.currentTimeMillis();
      if ((t1 - t0) > 1715683030979L) {
        System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    public Builder setResultCallback(ResultCallback11 v) {
      long t0 = System.currentTimeMillis();
      resultCallback = v;
      long t1 = System.currentTimeMillis();
      if ((t1 - t0) > 1715683030979L) {
        System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    public Builder setCompletable(Completable v) {
      long t0 = System.currentTimeMillis();
      completable = v;
      long t1 = System.currentTimeMillis();
      if ((t1 - t0) > 1715683030979L) {
        System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    public Builder setActivityClass(Class<? extends Activity> v) {
      long t0 = System.currentTimeMillis();
      activityClass = v;
      long t1 = System.currentTimeMillis();
      if ((t1 - t0) > 1715683030979L) {
        System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    public Builder setListener(Listener3 v) {
      long t0 = System.currentTimeMillis();
      listener = v;
      long t1 = System.currentTimeMillis();
      if ((t1 - t0) > 1715683030979L) {
        System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    public Builder setNameF(String v) {
      long t0 = System.currentTimeMillis();
      nameF = v;
      long t1 = System.currentTimeMillis();
      if ((t1 - t0) > 1715683030979L) {
        System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    public Builder setNameG(String v) {
      long t0 = System.currentTimeMillis();
      nameG = v;
      long t1 = System.currentTimeMillis();
      if ((t1 - t0) > 1715683030979L) {
        System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    public Builder setFlagK(boolean v) {
      long t0 = System.currentTimeMillis();
      flagK = v;
      // Raises flagKSet so the explicit value is kept.
      flagKSet = true;
      long t1 = System.currentTimeMillis();
      if ((t1 - t0) > 1715683030979L) {
        System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    public Builder setLogConfigs(LogConfigE[] v) {
      long t0 = System.currentTimeMillis();
      logConfigs = v;
      // The array is kept by reference, and the flag is raised even for null.
      logConfigsSet = true;
      long t1 = System.currentTimeMillis();
      if ((t1 - t0) > 1715683030979L) {
        System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    public Builder setFlagL(boolean v) {
      long t0 = System.currentTimeMillis();
      flagL = v;
      long t1 = System.currentTimeMillis();
      if ((t1 - t0) > 1715683030979L) {
        System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    public Builder setCountB(int v) {
      long t0 = System.currentTimeMillis();
      countB = v;
      // Raises countBSet so the explicit count is kept.
      countBSet = true;
      long t1 = System.currentTimeMillis();
      if ((t1 - t0) > 1715683030979L) {
        System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    public Builder setListB(List<String> v) {
      long t0 = System.currentTimeMillis();
      listB = v;
      long t1 = System.currentTimeMillis();
      if ((t1 - t0) > 1715683030979L) {
        System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    public Builder setCountC(int v) {
      long t0 = System.currentTimeMillis();
      countC = v;
      // Raises countCSet so the explicit count is kept.
      countCSet = true;
      long t1 = System.currentTimeMillis();
      if ((t1 - t0) > 1715683030979L) {
        System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    public Builder setSigner(HeaderSigner v) {
      long t0 = System.currentTimeMillis();
      signer = v;
      long t1 = System.currentTimeMillis();
      if ((t1 - t0) > 1715683030979L) {
        System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    public Builder setFlagM(boolean v) {
      long t0 = System.currentTimeMillis();
      flagM = v;
      // Needed to get false, because the unset default for flagM is true.
      flagMSet = true;
      long t1 = System.currentTimeMillis();
      if ((t1 - t0) > 1715683030979L) {
        System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    public Builder setFlagN(boolean v) {
      long t0 = System.currentTimeMillis();
      flagN = v;
      // Raises flagNSet. The built config's own setFlagN can still change the value later.
      flagNSet = true;
      long t1 = System.currentTimeMillis();
      if ((t1 - t0) > 1715683030979L) {
        System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    public Builder setFlagO(boolean v) {
      long t0 = System.currentTimeMillis();
      flagO = v;
      // Raises flagOSet so the explicit value is kept.
      flagOSet = true;
      long t1 = System.currentTimeMillis();
      if ((t1 - t0) > 1715683030979L) {
        System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    public Builder setMap(Map<String, List<String>> v) {
      long t0 = System.currentTimeMillis();
      // Stored by reference, so later changes to the caller's map show up in the built config.
      map = v;
      mapSet = true;
      long t1 = System.currentTimeMillis();
      if ((t1 - t0) > 1715683030979L) {
        System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    /**
     * 未设置过的字段使用 AdConfig 的默认值
     */
    public AdConfig build() {
      long t0 = System.currentTimeMillis();
      // Defaults are resolved first, then passed to the constructor. Example: a builder with only
      // setSourceType(3) and setFlagN(true) yields sourceType 3, flagN true, debug true, flagM
      // true, countA -1, countB 0, logConfigs null and an empty HashMap.
      int st = sourceTypeSet ? sourceTypeRaw : AdConfig.defaultSourceType();
      boolean dbg = debugSet ? debug : AdConfig.defaultDebug();
      String sk = startKeySet ? startKey : AdConfig.defaultStartKey();
      String sub = subtitleSet ? subtitle : AdConfig.defaultSubtitle();
      boolean fD = flagDSet ? flagD : AdConfig.defaultFlagD();
      boolean fE = flagESet ? flagE : AdConfig.defaultFlagE();
      boolean fG = flagGSet ? flagG : AdConfig.defaultFlagG();
      int cA = countASet ? countA : AdConfig.defaultCountA();
      boolean fH = flagHSet ? flagH : AdConfig.defaultFlagH();
      boolean fI = flagISet ? flagI : AdConfig.defaultFlagI();
      boolean fJ = flagJSet ? flagJ : AdConfig.defaultFlagJ();
      boolean fK = flagKSet ? flagK : AdConfig.defaultFlagK();
      LogConfigE[] lc = logConfigsSet ? logConfigs : AdConfig.defaultLogConfigs();
      int cB = countBSet ? countB : AdConfig.defaultCountB();
      int cC = countCSet ? countC : AdConfig.defaultCountC();
      boolean fM = flagMSet ? flagM : AdConfig.defaultFlagM();
      boolean fN = flagNSet ? flagN : AdConfig.defaultFlagN();
      boolean fO = flagOSet ? flagO : AdConfig.defaultFlagO();
      // Raw Map type, so the call to the generic constructor parameter is an unchecked conversion.
      Map m = mapSet ? map : AdConfig.defaultMap();

      // A new AdConfig is made on every call, so one builder can be built again. Configs built
      // from the same builder share its list, array and explicitly set map references.
      AdConfig cfg = new AdConfig(
          st,
          enabled,
          codeSlot,
          appId,
          appKey,
          appSecret,
          adUnitId,
          title,
          channelId,
          sourceId,
          deviceId,
          name,
          token,
          extra1,
          extra2,
          priority,
          weight,
          placement,
          description,
          callback,
          sourceName,
          prefix,
          region,
          lang,
          country,
          tag,
          label,
          extraData,
          version,
          remoteKey,
          dbg,
          sk,
          sub,
          tags,
          flagA,
          flagB,
          keyA,
          keyB,
          keyC,
          keyD,
          keyE,
          keyF,
          keyG,
          flagC,
          fD,
          fE,
          tokenB,
          nameB,
          nameC,
          nameD,
          nameE,
          flagF,
          fG,
          cA,
          fH,
          fI,
          urlA,
          fJ,
          eventListenerClass,
          adTaskClass,
          resultCallback,
          completable,
          activityClass,
          listener,
          nameF,
          nameG,
          fK,
          lc,
          flagL,
          cB,
          listB,
          cC,
          signer,
          fM,
          fN,
          fO,
          m
      );
      long t1 = System.currentTimeMillis();
      if ((t1 - t0) > 1715683030979L) {
        System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return cfg;
    }

    @Override public String toString() {
      long t0 = System.currentTimeMillis();
      // Prints the builder's own raw values, not the resolved ones. For example, an unset builder
      // shows sourceTypeRaw 0 instead of the 1 that build() would store, and shows flag values
      // without their defaults.
      String s = StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceTypeRaw
          + StringDecoder.decode(new byte[]{}, new byte[]{}) + enabled
          + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeSlot
          + StringDecoder.decode(new byte[]{}, new byte[]{}) + appId
          + StringDecoder.decode(new byte[]{}, new byte[]{}) + appKey
          + StringDecoder.decode(new byte[]{}, new byte[]{}) + appSecret
          + StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId
          + StringDecoder.decode(new byte[]{}, new byte[]{}) + title
          + StringDecoder.decode(new byte[]{}, new byte[]{}) + channelId
          + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId
          + StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceId
          + StringDecoder.decode(new byte[]{}, new byte[]{}) + name
          + StringDecoder.decode(new byte[]{}, new byte[]{}) + token
          + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra1
          + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra2
          + StringDecoder.decode(new byte[]{}, new byte[]{}) + priority
          + StringDecoder.decode(new byte[]{}, new byte[]{}) + weight
          + StringDecoder.decode(new byte[]{}, new byte[]{}) + placement
          + StringDecoder.decode(new byte[]{}, new byte[]{}) + description
          + StringDecoder.decode(new byte[]{}, new byte[]{}) + callback
          + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName
          + StringDecoder.decode(new byte[]{}, new byte[]{}) + prefix
          + StringDecoder.decode(new byte[]{}, new byte[]{}) + region
          + StringDecoder.decode(new byte[]{}, new byte[]{}) + lang
          + StringDecoder.decode(new byte[]{}, new byte[]{}) + country
          + StringDecoder.decode(new byte[]{}, new byte[]{}) + tag
          + StringDecoder.decode(new byte[]{}, new byte[]{}) + label
          + StringDecoder.decode(new byte[]{}, new byte[]{}) + extraData
          + StringDecoder.decode(new byte[]{}, new byte[]{}) + version
          + StringDecoder.decode(new byte[]{}, new byte[]{}) + remoteKey
          + StringDecoder.decode(new byte[]{}, new byte[]{}) + debug
          + StringDecoder.decode(new byte[]{}, new byte[]{}) + startKey
          + StringDecoder.decode(new byte[]{}, new byte[]{}) + subtitle
          + StringDecoder.decode(new byte[]{}, new byte[]{}) + tags
          + StringDecoder.decode(new byte[]{}, new byte[]{}) + flagA
          + StringDecoder.decode(new byte[]{}, new byte[]{}) + flagB
          + StringDecoder.decode(new byte[]{}, new byte[]{}) + keyA
          + StringDecoder.decode(new byte[]{}, new byte[]{}) + keyB
          + StringDecoder.decode(new byte[]{}, new byte[]{}) + keyC
          + StringDecoder.decode(new byte[]{}, new byte[]{}) + keyD
          + StringDecoder.decode(new byte[]{}, new byte[]{}) + keyE
          + StringDecoder.decode(new byte[]{}, new byte[]{}) + keyF
          + StringDecoder.decode(new byte[]{}, new byte[]{}) + keyG
          + StringDecoder.decode(new byte[]{}, new byte[]{}) + flagC
          + StringDecoder.decode(new byte[]{}, new byte[]{}) + flagD
          + StringDecoder.decode(new byte[]{}, new byte[]{}) + flagE
          + StringDecoder.decode(new byte[]{}, new byte[]{}) + tokenB
          + StringDecoder.decode(new byte[]{}, new byte[]{}) + nameB
          + StringDecoder.decode(new byte[]{}, new byte[]{}) + nameC
          + StringDecoder.decode(new byte[]{}, new byte[]{}) + nameD
          + StringDecoder.decode(new byte[]{}, new byte[]{}) + nameE
          + StringDecoder.decode(new byte[]{}, new byte[]{}) + flagF
          + StringDecoder.decode(new byte[]{}, new byte[]{}) + flagG
          + StringDecoder.decode(new byte[]{}, new byte[]{}) + countA
          + StringDecoder.decode(new byte[]{}, new byte[]{}) + flagH
          + StringDecoder.decode(new byte[]{}, new byte[]{}) + flagI
          + StringDecoder.decode(new byte[]{}, new byte[]{}) + urlA
          + StringDecoder.decode(new byte[]{}, new byte[]{}) + flagJ
          + StringDecoder.decode(new byte[]{}, new byte[]{}) + eventListenerClass
          + StringDecoder.decode(new byte[]{}, new byte[]{}) + adTaskClass
          + StringDecoder.decode(new byte[]{}, new byte[]{}) + resultCallback
          + StringDecoder.decode(new byte[]{}, new byte[]{}) + completable
          + StringDecoder.decode(new byte[]{}, new byte[]{}) + activityClass
          + StringDecoder.decode(new byte[]{}, new byte[]{}) + listener
          + StringDecoder.decode(new byte[]{}, new byte[]{}) + nameF
          + StringDecoder.decode(new byte[]{}, new byte[]{}) + nameG
          + StringDecoder.decode(new byte[]{}, new byte[]{}) + flagK
          + StringDecoder.decode(new byte[]{}, new byte[]{}) + Arrays.deepToString(logConfigs)
          + StringDecoder.decode(new byte[]{}, new byte[]{}) + flagL
          + StringDecoder.decode(new byte[]{}, new byte[]{}) + countB
          + StringDecoder.decode(new byte[]{}, new byte[]{}) + listB
          + StringDecoder.decode(new byte[]{}, new byte[]{}) + countC
          + StringDecoder.decode(new byte[]{}, new byte[]{}) + signer
          + StringDecoder.decode(new byte[]{}, new byte[]{}) + flagM
          + StringDecoder.decode(new byte[]{}, new byte[]{}) + flagN
          + StringDecoder.decode(new byte[]{}, new byte[]{}) + flagO
          + StringDecoder.decode(new byte[]{}, new byte[]{}) + map
          + StringDecoder.decode(new byte[]{}, new byte[]{});
      long t1 = System.currentTimeMillis();
      if ((t1 - t0) > 1715683030979L) {
        System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return s;
    }
    // 宿主启动配置（AdConfigFactory.createConfig）另给的值：记在 Builder 上
    private boolean clearTop, autoRestore, allowed, singleInstance;
    private int oaidState, networkType, screenHeight, densityValue, densityHint, reportFlags, sdkVersion, proxyPort, restrictedFlag, splitMode;
    private long cacheTtl;
    private String secret, environmentName, reportSource, cacheKey, authScheme, authRealm, logFile, sessionId, metaData, crashDir, resolvedChannel, deviceChannel, meteorAppId;
    private java.util.function.Supplier<String> deviceSupplier;
    private List<String> allowedNames;

    /**
     * Each host setter only assigns its field and returns this, so they can be chained in any
     * order together with the flagged setters.
     */
    public Builder setClearTop(boolean v) { clearTop = v; return this; }
    public Builder setAutoRestore(boolean v) { autoRestore = v; return this; }
    public Builder setAllowed(boolean v) { allowed = v; return this; }
    public Builder setSingleInstance(boolean v) { singleInstance = v; return this; }
    public Builder setOaidState(int v) { oaidState = v; return this; }
    public Builder setNetworkType(int v) { networkType = v; return this; }
    public Builder setScreenHeight(int v) { screenHeight = v; return this; }
    public Builder setDensityValue(int v) { densityValue = v; return this; }
    public Builder setDensityHint(int v) { densityHint = v; return this; }
    public Builder setReportFlags(int v) { reportFlags = v; return this; }
    public Builder setSdkVersion(int v) { sdkVersion = v; return this; }
    public Builder setProxyPort(int v) { proxyPort = v; return this; }
    public Builder setRestrictedFlag(int v) { restrictedFlag = v; return this; }
    public Builder setSplitMode(int v) { splitMode = v; return this; }
    public Builder setCacheTtl(long v) { cacheTtl = v; return this; }
    public Builder setSecret(String v) { secret = v; return this; }
    public Builder setEnvironmentName(String v) { environmentName = v; return this; }
    public Builder setReportSource(String v) { reportSource = v; return this; }
    public Builder setCacheKey(String v) { cacheKey = v; return this; }
    public Builder setAuthScheme(String v) { authScheme = v; return this; }
    public Builder setAuthRealm(String v) { authRealm = v; return this; }
    public Builder setLogFile(String v) { logFile = v; return this; }
    public Builder setSessionId(String v) { sessionId = v; return this; }
    public Builder setMetaData(String v) { metaData = v; return this; }
    public Builder setCrashDir(String v) { crashDir = v; return this; }
    public Builder setResolvedChannel(String v) { resolvedChannel = v; return this; }
    public Builder setDeviceChannel(String v) { deviceChannel = v; return this; }
    public Builder meteorAppId(String v) { meteorAppId = v; return this; }
    public Builder setDeviceSupplier(java.util.function.Supplier<String> v) { deviceSupplier = v; return this; }
    public Builder setAllowedNames(List<String> v) { allowedNames = v; return this; }
  }

  // per-network keys: the app name, then GDT's app id, Kuaishou's app id/app key/web key and Baidu's app sid (keyA..keyE)
  public String getAppName() {
    // Returns the same field as getName, so setName on the built config changes this result too.
    return name;
  }

  /**
   * Returns keyA unresolved, the same as getKeyA.
   */
  public String getGdtAppId() {
    return keyA;
  }

  /**
   * Returns keyB unresolved, the same as getKeyB.
   */
  public String getKuaishouAppId() {
    return keyB;
  }

  /**
   * Returns keyC with no cache lookup. getKeyC resolves with key type 0 and can return a different
   * value.
   */
  public String getKuaishouAppKey() {
    return keyC;
  }

  /**
   * Returns keyD with no cache lookup. getKeyD resolves and can differ.
   */
  public String getKuaishouWebKey() {
    return keyD;
  }

  /**
   * Returns keyE unresolved, the same as getKeyE.
   */
  public String getBaiduAppSid() {
    return keyE;
  }

  // 宿主信息（AppConfigImpl、EnvironmentChecks、GlobalConfigRequester、InnerBuyService、ReportService 读取）：未设置时为空
  private int versionCode;
  private String oaid;
  private boolean privacyAgreed;
  private String configId;
  private String firstAppId;
  private String secondAppId;
  /**
   * Starts as an empty string rather than null, so its getter never returns null unless the field
   * is assigned null. The other fields in this group read as null, 0 or false when untouched.
   */
  private String supportGroupPackages = "";
  private boolean initializing;
  private boolean locationEnabled;

  public int getVersionCode() {
    return versionCode;
  }

  public String getOaid() {
    return oaid;
  }

  public boolean isPrivacyAgreed() {
    return privacyAgreed;
  }

  public String getConfigId() {
    return configId;
  }

  public String getFirstAppId() {
    return firstAppId;
  }

  public String getSecondAppId() {
    return secondAppId;
  }

  public String getSupportGroupPackages() {
    return supportGroupPackages;
  }

  public boolean isInitializing() {
    return initializing;
  }

  public boolean isLocationEnabled() {
    return locationEnabled;
  }

  private Class<? extends Activity> homeActivityClass;

  /**
   * A separate field from activityClass. The Builder has no setter for it, so build() never fills
   * it.
   */
  public Class<? extends Activity> getHomeActivityClass() {
    return homeActivityClass;
  }

  // 广告位映射（AdConfigManager.start）与广告配置接口（AdRequestClient2）的开关：未设置时为 false
  private boolean detail2;
  private boolean timestamp;
  private boolean newUrl;

  public boolean getDetail2() {
    return detail2;
  }

  public boolean getTimestamp() {
    return timestamp;
  }

  /**
   * Returns newUrl despite the differing getter name. It is false unless the field is assigned.
   */
  public boolean useNewUrl() {
    return newUrl;
  }

  // AdSourceManager.registerAdapters 按平台传给 initAdapter 的参数：未设置时为空，该平台的适配器不注册
  private String serviceUrl, debugMode, enabledKey, host, port, timeout, secure, cacheDir, cacheSize, open, retryTimes, timeoutMs, logLevel, channel, flags;

  /**
   * isDebugMode, isEnabledKey, isSecure and isOpen return String despite the "is" prefix. Callers
   * get null when unset, not false, and must compare the text themselves.
   */
  public String getServiceUrl() { return serviceUrl; }
  public String isDebugMode() { return debugMode; }
  public String isEnabledKey() { return enabledKey; }
  public String getHost() { return host; }
  public String getPort() { return port; }
  public String getTimeout() { return timeout; }
  public String isSecure() { return secure; }
  public String getCacheDir() { return cacheDir; }
  public String getCacheSize() { return cacheSize; }
  public String isOpen() { return open; }
  public String getRetryTimes() { return retryTimes; }
  public String getTimeoutMs() { return timeoutMs; }
  public String getLogLevel() { return logLevel; }
  public String getChannel() { return channel; }
  public String getFlags() { return flags; }

  // AdEventLogger 的 SDK 状态日志：状态码、是否在用与 SDK 名，未设置时为 0/false/空
  private int status;
  private boolean active;
  private String sdkName;

  /**
   * Plain reads with no defaults: 0, false and null when the fields are never assigned.
   */
  public int getStatus() { return status; }
  public boolean isActive() { return active; }
  public String getSdkName() { return sdkName; }
}
