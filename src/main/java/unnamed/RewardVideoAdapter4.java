/*
 * Adapts a com.qq.e RewardVideoAD to the bidding reward-ad base class. onLoadReady builds an
 * anonymous RewardVideoADListener, creates the SDK ad through createRewardVideoAd and starts
 * loading; the listener's callbacks then update prices, config and load state and forward events
 * to the inherited AdListener3. The listener reaches instance state only through static accessors
 * that take the adapter as an argument. rewardVideoAd stays null until onLoadReady runs, so
 * showing, bid notifications and extra-JSON extraction depend on that call coming first. Each
 * method wraps its body in a wall-clock check that prints only when the elapsed milliseconds
 * exceed a fixed constant.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

/**
 * Relies on inherited state from RewardBidAd: listener, adId, slotId, logTag, context, appId,
 * upperPrice and loadFinished, plus getConfigStore, updatePrice, applyConfigMap, markLoadFailed,
 * setFailReason, notifyError and requestUrl.
 */
public class RewardVideoAdapter4 extends RewardBidAd {
  /**
   * Assigned only in onLoadReady. isShown, notifyBidResult, handleNoFill and showAd check it for
   * null. getVideoExtraJson does not check it, so that method needs a prior load.
   */
  private RewardVideoAD rewardVideoAd;
  /**
   * Set to true only in showAd, just before showAD is called. It makes isShown report true even
   * before the SDK's hasShown does, and it turns a second showAd call into a logged no-op.
   */
  private boolean adShown = false;
  /**
   * Key under which showAd registers a rule with ActivityLifecycleTracker. onADShow clears the
   * rule, and the show-failure branch of onError clears it too.
   */
  private String cacheKey;
  /**
   * The event names registered together with cacheKey in showAd. The list is filled once in the
   * constructor and never changed afterwards.
   */
  private ArrayList<String> eventList;

  /**
   * Becomes true on the first onADLoad. Later onADLoad calls return early. In onError, a true
   * value selects the show-failure path and false selects the load-failure path.
   */
  private boolean adLoaded = false;

  public RewardVideoAdapter4(Context applicationContext, AdProviderBase adProviderBase,
      PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 wrappedAdCallback,
      AdState aDDataEntity, String slotId) {
    // Passes every argument through unchanged. The fields listed at the class declaration come
    // from this superclass constructor.
    super(applicationContext, adProviderBase, positionConfigItem, wrappedAdCallback, aDDataEntity,
        slotId);
    // The key joins a decoded prefix, the position type and this object's hashCode(). Two adapters
    // for the same position type therefore normally get different keys and do not clear each
    // other's tracker rule.
    cacheKey = StringDecoder.decode(new byte[] {}, new byte[] {})
        + positionConfigItem.getAdPositionType() + hashCode();
    // Four decoded entries are added in a fixed order, and that order is the one handed to addRule
    // in showAd.
    eventList = new ArrayList<>();
    eventList.add(StringDecoder.decode(new byte[] {}, new byte[] {}));
    eventList.add(StringDecoder.decode(new byte[] {}, new byte[] {}));
    eventList.add(StringDecoder.decode(new byte[] {}, new byte[] {}));
    eventList.add(StringDecoder.decode(new byte[] {}, new byte[] {}));
  }

  /**
   * Returns the inherited listener. onADLoad uses it as the null check before calling onAdLoaded
   * through getAdCallback9. Every getAdCallbackN reads the same field, so a check through one and
   * a call through another see the same listener unless the field changes in between.
   */
  public static AdListener3 getAdCallback(RewardVideoAdapter4 rewardVideoAdapter4) {
    // The start and end times bracket only the field read. The same timing pattern repeats in
    // every method of the class.
    long startTime = System.currentTimeMillis();
    AdListener3 adListener3 = rewardVideoAdapter4.listener;
    long endTime = System.currentTimeMillis();
    // The print happens only when the elapsed milliseconds exceed the constant. The message is the
    // elapsed count followed by a decoded string. The method returns the same value whether or not
    // it prints.
    if ((endTime - startTime) > 1715683030554L) {
      System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return adListener3;
  }

  /**
   * Supplies the listener that onVideoComplete calls onAdReady on, after the null check made
   * through getAdCallback5.
   */
  public static AdListener3 getAdCallback2(RewardVideoAdapter4 rewardVideoAdapter4) {
    long startTime2 = System.currentTimeMillis();
    AdListener3 adListener32 = rewardVideoAdapter4.listener;
    long endTime2 = System.currentTimeMillis();
    if ((endTime2 - startTime2) > 1715683030555L) {
      System.out.println((endTime2 - startTime2) + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return adListener32;
  }

  /**
   * Used only as the null check in onADShow before onAdExpired is forwarded.
   */
  public static AdListener3 getAdCallback3(RewardVideoAdapter4 rewardVideoAdapter4) {
    long startTime3 = System.currentTimeMillis();
    AdListener3 adListener33 = rewardVideoAdapter4.listener;
    long endTime3 = System.currentTimeMillis();
    if ((endTime3 - startTime3) > 1715683030555L) {
      System.out.println((endTime3 - startTime3) + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return adListener33;
  }

  /**
   * Supplies the ad id for the onADShow log line.
   */
  public static String getAdId(RewardVideoAdapter4 rewardVideoAdapter4) {
    long startTime4 = System.currentTimeMillis();
    String str = rewardVideoAdapter4.adId;
    long endTime4 = System.currentTimeMillis();
    if ((endTime4 - startTime4) > 1715683030554L) {
      System.out.println((endTime4 - startTime4) + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return str;
  }

  /**
   * Returns getConfigStore(). onADShow reads its display name, and that name is passed to the
   * tracker's isDuplicate check.
   */
  public static ConfigStore2 getAdInfo(RewardVideoAdapter4 rewardVideoAdapter4) {
    long startTime5 = System.currentTimeMillis();
    ConfigStore2 configStore2 = rewardVideoAdapter4.getConfigStore();
    long endTime5 = System.currentTimeMillis();
    if ((endTime5 - startTime5) > 1715683030555L) {
      System.out.println((endTime5 - startTime5) + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return configStore2;
  }

  /**
   * Used only as the null check in onADClick. When it returns null, neither the click flag nor
   * onAdClicked is processed.
   */
  public static AdListener3 getAdCallback4(RewardVideoAdapter4 rewardVideoAdapter4) {
    long startTime6 = System.currentTimeMillis();
    AdListener3 adListener34 = rewardVideoAdapter4.listener;
    long endTime6 = System.currentTimeMillis();
    if ((endTime6 - startTime6) > 1715683030555L) {
      System.out.println((endTime6 - startTime6) + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return adListener34;
  }

  /**
   * Calls markLoadFailed. onError calls this last on the load-failure path, after requestUrl and
   * setErrorMessage.
   */
  public static void invalidateAd(RewardVideoAdapter4 rewardVideoAdapter4) {
    long startTime7 = System.currentTimeMillis();
    rewardVideoAdapter4.markLoadFailed();
    long endTime7 = System.currentTimeMillis();
    if ((endTime7 - startTime7) > 1715683030555L) {
      System.out.println((endTime7 - startTime7) + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  /**
   * Supplies the slot id for the onADLoad log line.
   */
  public static String getSlotId(RewardVideoAdapter4 rewardVideoAdapter4) {
    long startTime8 = System.currentTimeMillis();
    String str2 = rewardVideoAdapter4.slotId;
    long endTime8 = System.currentTimeMillis();
    if ((endTime8 - startTime8) > 1715683030554L) {
      System.out.println((endTime8 - startTime8) + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return str2;
  }

  /**
   * Used only as the null check in onVideoComplete.
   */
  public static AdListener3 getAdCallback5(RewardVideoAdapter4 rewardVideoAdapter4) {
    long startTime9 = System.currentTimeMillis();
    AdListener3 adListener35 = rewardVideoAdapter4.listener;
    long endTime9 = System.currentTimeMillis();
    if ((endTime9 - startTime9) > 1715683030555L) {
      System.out.println((endTime9 - startTime9) + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return adListener35;
  }

  /**
   * Supplies the slot id for the onADShow log line.
   */
  public static String getSlotId2(RewardVideoAdapter4 rewardVideoAdapter4) {
    long startTime10 = System.currentTimeMillis();
    String str3 = rewardVideoAdapter4.slotId;
    long endTime10 = System.currentTimeMillis();
    if ((endTime10 - startTime10) > 1715683030554L) {
      System.out.println((endTime10 - startTime10) + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return str3;
  }

  /**
   * Returns the config store that onADClose updates with the tracker's click state.
   */
  public static ConfigStore2 getAdInfo2(RewardVideoAdapter4 rewardVideoAdapter4) {
    long startTime11 = System.currentTimeMillis();
    ConfigStore2 configStore32 = rewardVideoAdapter4.getConfigStore();
    long endTime11 = System.currentTimeMillis();
    if ((endTime11 - startTime11) > 1715683030555L) {
      System.out.println((endTime11 - startTime11) + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return configStore32;
  }

  /**
   * Used by onADShow and by the show-failure branch of onError to clear the tracker rule that
   * showAd registered.
   */
  public static String getCacheKey(RewardVideoAdapter4 rewardVideoAdapter4) {
    long startTime12 = System.currentTimeMillis();
    String str4 = rewardVideoAdapter4.cacheKey;
    long endTime12 = System.currentTimeMillis();
    if ((endTime12 - startTime12) > 1715683030555L) {
      System.out.println((endTime12 - startTime12) + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return str4;
  }

  /**
   * Supplies the log tag for onVideoCached.
   */
  public static String getTag(RewardVideoAdapter4 rewardVideoAdapter4) {
    long startTime13 = System.currentTimeMillis();
    String str5 = rewardVideoAdapter4.logTag;
    long endTime13 = System.currentTimeMillis();
    if ((endTime13 - startTime13) > 1715683030554L) {
      System.out.println((endTime13 - startTime13) + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return str5;
  }

  /**
   * Supplies the ad id for the onADLoad log line.
   */
  public static String getAdId2(RewardVideoAdapter4 rewardVideoAdapter4) {
    long startTime14 = System.currentTimeMillis();
    String str6 = rewardVideoAdapter4.adId;
    long endTime14 = System.currentTimeMillis();
    if ((endTime14 - startTime14) > 1715683030554L) {
      System.out.println((endTime14 - startTime14) + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return str6;
  }

  /**
   * Returns the config store that onADShow passes the tracker's duplicate check result to, through
   * setPendingFlag.
   */
  public static ConfigStore2 getAdInfo3(RewardVideoAdapter4 rewardVideoAdapter4) {
    long startTime15 = System.currentTimeMillis();
    ConfigStore2 configStore33 = rewardVideoAdapter4.getConfigStore();
    long endTime15 = System.currentTimeMillis();
    if ((endTime15 - startTime15) > 1715683030555L) {
      System.out.println((endTime15 - startTime15) + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return configStore33;
  }

  /**
   * Supplies the log tag for onADClick.
   */
  public static String getTag2(RewardVideoAdapter4 rewardVideoAdapter4) {
    long startTime16 = System.currentTimeMillis();
    String str7 = rewardVideoAdapter4.logTag;
    long endTime16 = System.currentTimeMillis();
    if ((endTime16 - startTime16) > 1715683030555L) {
      System.out.println((endTime16 - startTime16) + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return str7;
  }

  /**
   * Returns the config store whose setEnabled receives the result of clearMatchedKey in onADShow.
   */
  public static ConfigStore2 getAdInfo4(RewardVideoAdapter4 rewardVideoAdapter4) {
    long startTime17 = System.currentTimeMillis();
    ConfigStore2 configStore34 = rewardVideoAdapter4.getConfigStore();
    long endTime17 = System.currentTimeMillis();
    if ((endTime17 - startTime17) > 1715683030555L) {
      System.out.println((endTime17 - startTime17) + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return configStore34;
  }

  /**
   * Writes the inherited loadFinished flag and returns the value written. onADLoad passes true
   * only after the price and config map have been applied.
   */
  public static boolean setLoadDone(RewardVideoAdapter4 rewardVideoAdapter4, boolean z) {
    long startTime18 = System.currentTimeMillis();
    rewardVideoAdapter4.loadFinished = z;
    long endTime18 = System.currentTimeMillis();
    if ((endTime18 - startTime18) > 1715683030554L) {
      System.out.println((endTime18 - startTime18) + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return z;
  }

  /**
   * Supplies the log tag for onError.
   */
  public static String getTag3(RewardVideoAdapter4 rewardVideoAdapter4) {
    long startTime19 = System.currentTimeMillis();
    String str8 = rewardVideoAdapter4.logTag;
    long endTime19 = System.currentTimeMillis();
    if ((endTime19 - startTime19) > 1715683030555L) {
      System.out.println((endTime19 - startTime19) + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return str8;
  }

  /**
   * Writes adLoaded and returns the value written. onADLoad sets it before any other work, so a
   * repeated onADLoad returns early even if the first one has not finished.
   */
  public static boolean setAdLoaded(RewardVideoAdapter4 rewardVideoAdapter4, boolean z2) {
    long startTime20 = System.currentTimeMillis();
    rewardVideoAdapter4.adLoaded = z2;
    long endTime20 = System.currentTimeMillis();
    if ((endTime20 - startTime20) > 1715683030554L) {
      System.out.println((endTime20 - startTime20) + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return z2;
  }

  /**
   * Supplies the slot id for the onError log line.
   */
  public static String getSlotId3(RewardVideoAdapter4 rewardVideoAdapter4) {
    long startTime21 = System.currentTimeMillis();
    String str9 = rewardVideoAdapter4.slotId;
    long endTime21 = System.currentTimeMillis();
    if ((endTime21 - startTime21) > 1715683030555L) {
      System.out.println((endTime21 - startTime21) + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return str9;
  }

  /**
   * Returns the config store that onADClick updates with the tracker's click state.
   */
  public static ConfigStore2 getAdInfo5(RewardVideoAdapter4 rewardVideoAdapter4) {
    long startTime22 = System.currentTimeMillis();
    ConfigStore2 configStore35 = rewardVideoAdapter4.getConfigStore();
    long endTime22 = System.currentTimeMillis();
    if ((endTime22 - startTime22) > 1715683030555L) {
      System.out.println((endTime22 - startTime22) + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return configStore35;
  }

  /**
   * Supplies the log tag for onADShow.
   */
  public static String getTag4(RewardVideoAdapter4 rewardVideoAdapter4) {
    long startTime23 = System.currentTimeMillis();
    String str10 = rewardVideoAdapter4.logTag;
    long endTime23 = System.currentTimeMillis();
    if ((endTime23 - startTime23) > 1715683030554L) {
      System.out.println((endTime23 - startTime23) + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return str10;
  }

  /**
   * Stores the fail reason on the load-failure path of onError. The reason is the error code
   * joined to the message by a decoded separator. setShowErrorMessage has the same body but serves
   * the show-failure path.
   */
  public static void setErrorMessage(RewardVideoAdapter4 rewardVideoAdapter4, String str11) {
    long startTime24 = System.currentTimeMillis();
    rewardVideoAdapter4.setFailReason(str11);
    long endTime24 = System.currentTimeMillis();
    if ((endTime24 - startTime24) > 1715683030555L) {
      System.out.println((endTime24 - startTime24) + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  /**
   * Supplies the listener that receives onAdExpired when the SDK reports onADShow.
   */
  public static AdListener3 getAdCallback6(RewardVideoAdapter4 rewardVideoAdapter4) {
    long startTime25 = System.currentTimeMillis();
    AdListener3 adListener36 = rewardVideoAdapter4.listener;
    long endTime25 = System.currentTimeMillis();
    if ((endTime25 - startTime25) > 1715683030555L) {
      System.out.println((endTime25 - startTime25) + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return adListener36;
  }

  /**
   * Supplies the listener that receives onAdClosed, which is the last call in onADClose.
   */
  public static AdListener3 getAdCallback7(RewardVideoAdapter4 rewardVideoAdapter4) {
    long startTime26 = System.currentTimeMillis();
    AdListener3 adListener37 = rewardVideoAdapter4.listener;
    long endTime26 = System.currentTimeMillis();
    if ((endTime26 - startTime26) > 1715683030555L) {
      System.out.println((endTime26 - startTime26) + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return adListener37;
  }

  /**
   * Read three times in onADLoad: once for the eCPM, once for the eCPM level and once for the
   * extra info. loadAD is called only after onLoadReady has assigned the field.
   */
  public static RewardVideoAD getRewardVideoAd(RewardVideoAdapter4 rewardVideoAdapter4) {
    long startTime27 = System.currentTimeMillis();
    RewardVideoAD rewardVideoAd = rewardVideoAdapter4.rewardVideoAd;
    long endTime27 = System.currentTimeMillis();
    if ((endTime27 - startTime27) > 1715683030554L) {
      System.out.println((endTime27 - startTime27) + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return rewardVideoAd;
  }

  /**
   * Supplies the listener that receives onAdClicked in onADClick.
   */
  public static AdListener3 getAdCallback8(RewardVideoAdapter4 rewardVideoAdapter4) {
    long startTime28 = System.currentTimeMillis();
    AdListener3 adListener38 = rewardVideoAdapter4.listener;
    long endTime28 = System.currentTimeMillis();
    if ((endTime28 - startTime28) > 1715683030555L) {
      System.out.println((endTime28 - startTime28) + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return adListener38;
  }

  /**
   * Supplies the log tag for the first onReward log line.
   */
  public static String getTag5(RewardVideoAdapter4 rewardVideoAdapter4) {
    long startTime29 = System.currentTimeMillis();
    String str12 = rewardVideoAdapter4.logTag;
    long endTime29 = System.currentTimeMillis();
    if ((endTime29 - startTime29) > 1715683030555L) {
      System.out.println((endTime29 - startTime29) + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return str12;
  }

  /**
   * Supplies the log tag for onADLoad.
   */
  public static String getTag6(RewardVideoAdapter4 rewardVideoAdapter4) {
    long startTime30 = System.currentTimeMillis();
    String str13 = rewardVideoAdapter4.logTag;
    long endTime30 = System.currentTimeMillis();
    if ((endTime30 - startTime30) > 1715683030554L) {
      System.out.println((endTime30 - startTime30) + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return str13;
  }

  /**
   * Supplies the ad id for the onError log line.
   */
  public static String getAdId3(RewardVideoAdapter4 rewardVideoAdapter4) {
    long startTime31 = System.currentTimeMillis();
    String str14 = rewardVideoAdapter4.adId;
    long endTime31 = System.currentTimeMillis();
    if ((endTime31 - startTime31) > 1715683030555L) {
      System.out.println((endTime31 - startTime31) + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return str14;
  }

  /**
   * Supplies the listener that receives onAdLoaded after loadFinished has been set.
   */
  public static AdListener3 getAdCallback9(RewardVideoAdapter4 rewardVideoAdapter4) {
    long startTime32 = System.currentTimeMillis();
    AdListener3 adListener39 = rewardVideoAdapter4.listener;
    long endTime32 = System.currentTimeMillis();
    if ((endTime32 - startTime32) > 1715683030554L) {
      System.out.println((endTime32 - startTime32) + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return adListener39;
  }

  /**
   * Supplies the slot id for the onADExpose log line.
   */
  public static String getSlotId4(RewardVideoAdapter4 rewardVideoAdapter4) {
    long startTime33 = System.currentTimeMillis();
    String str15 = rewardVideoAdapter4.slotId;
    long endTime33 = System.currentTimeMillis();
    if ((endTime33 - startTime33) > 1715683030555L) {
      System.out.println((endTime33 - startTime33) + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return str15;
  }

  /**
   * Supplies the log tag for onADClose.
   */
  public static String getTag7(RewardVideoAdapter4 rewardVideoAdapter4) {
    long startTime34 = System.currentTimeMillis();
    String str16 = rewardVideoAdapter4.logTag;
    long endTime34 = System.currentTimeMillis();
    if ((endTime34 - startTime34) > 1715683030555L) {
      System.out.println((endTime34 - startTime34) + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return str16;
  }

  /**
   * Supplies the ad id for the onADExpose log line.
   */
  public static String getAdId4(RewardVideoAdapter4 rewardVideoAdapter4) {
    long startTime35 = System.currentTimeMillis();
    String str17 = rewardVideoAdapter4.adId;
    long endTime35 = System.currentTimeMillis();
    if ((endTime35 - startTime35) > 1715683030555L) {
      System.out.println((endTime35 - startTime35) + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return str17;
  }

  /**
   * Supplies the log tag for the onReward line that logs the value read from the reward map.
   */
  public static String getTag8(RewardVideoAdapter4 rewardVideoAdapter4) {
    long startTime36 = System.currentTimeMillis();
    String str18 = rewardVideoAdapter4.logTag;
    long endTime36 = System.currentTimeMillis();
    if ((endTime36 - startTime36) > 1715683030555L) {
      System.out.println((endTime36 - startTime36) + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return str18;
  }

  /**
   * Stores the fail reason on the show-failure path of onError. It runs before notifyError, so the
   * reason is already set when the error is reported.
   */
  public static void setShowErrorMessage(RewardVideoAdapter4 rewardVideoAdapter4, String str19) {
    long startTime37 = System.currentTimeMillis();
    rewardVideoAdapter4.setFailReason(str19);
    long endTime37 = System.currentTimeMillis();
    if ((endTime37 - startTime37) > 1715683030555L) {
      System.out.println((endTime37 - startTime37) + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  /**
   * Used only as the null check in onReward before onAdCompleted is forwarded.
   */
  public static AdListener3 getAdCallback10(RewardVideoAdapter4 rewardVideoAdapter4) {
    long startTime38 = System.currentTimeMillis();
    AdListener3 adListener310 = rewardVideoAdapter4.listener;
    long endTime38 = System.currentTimeMillis();
    if ((endTime38 - startTime38) > 1715683030555L) {
      System.out.println((endTime38 - startTime38) + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return adListener310;
  }

  /**
   * Used only as the null check in onADClose. When it returns null, none of the three calls in
   * that block run.
   */
  public static AdListener3 getAdCallback11(RewardVideoAdapter4 rewardVideoAdapter4) {
    long startTime39 = System.currentTimeMillis();
    AdListener3 adListener311 = rewardVideoAdapter4.listener;
    long endTime39 = System.currentTimeMillis();
    if ((endTime39 - startTime39) > 1715683030555L) {
      System.out.println((endTime39 - startTime39) + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return adListener311;
  }

  /**
   * Supplies the log tag for onVideoComplete.
   */
  public static String getTag9(RewardVideoAdapter4 rewardVideoAdapter4) {
    long startTime40 = System.currentTimeMillis();
    String str20 = rewardVideoAdapter4.logTag;
    long endTime40 = System.currentTimeMillis();
    if ((endTime40 - startTime40) > 1715683030555L) {
      System.out.println((endTime40 - startTime40) + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return str20;
  }

  /**
   * Supplies the log tag for onADExpose.
   */
  public static String getTag10(RewardVideoAdapter4 rewardVideoAdapter4) {
    long startTime41 = System.currentTimeMillis();
    String str21 = rewardVideoAdapter4.logTag;
    long endTime41 = System.currentTimeMillis();
    if ((endTime41 - startTime41) > 1715683030555L) {
      System.out.println((endTime41 - startTime41) + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return str21;
  }

  /**
   * Supplies the listener that receives onAdCompleted in onReward.
   */
  public static AdListener3 getAdCallback12(RewardVideoAdapter4 rewardVideoAdapter4) {
    long startTime42 = System.currentTimeMillis();
    AdListener3 adListener312 = rewardVideoAdapter4.listener;
    long endTime42 = System.currentTimeMillis();
    if ((endTime42 - startTime42) > 1715683030555L) {
      System.out.println((endTime42 - startTime42) + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return adListener312;
  }

  /**
   * Supplies the listener that receives onAdShown, the first call in onADClose.
   */
  public static AdListener3 getAdCallback13(RewardVideoAdapter4 rewardVideoAdapter4) {
    long startTime43 = System.currentTimeMillis();
    AdListener3 adListener313 = rewardVideoAdapter4.listener;
    long endTime43 = System.currentTimeMillis();
    if ((endTime43 - startTime43) > 1715683030555L) {
      System.out.println((endTime43 - startTime43) + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return adListener313;
  }

  /**
   * Read by onADLoad for its early return, and by onError to choose between the show-failure and
   * load-failure paths.
   */
  public static boolean isAdLoaded(RewardVideoAdapter4 rewardVideoAdapter4) {
    long startTime44 = System.currentTimeMillis();
    boolean z3 = rewardVideoAdapter4.adLoaded;
    long endTime44 = System.currentTimeMillis();
    if ((endTime44 - startTime44) > 1715683030554L) {
      System.out.println((endTime44 - startTime44) + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return z3;
  }

  /**
   * Returns true in every case. It does not consult rewardVideoAd, adShown or adLoaded.
   */
  public boolean isValid() {
    long startTime45 = System.currentTimeMillis();
    long endTime45 = System.currentTimeMillis();
    if ((endTime45 - startTime45) > 1715683030554L) {
      System.out.println((endTime45 - startTime45) + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return true;
  }

  @Override
  public Object loadRawData() throws Throwable {
    // Delegates to getVideoExtraJson and passes on whatever it throws, so onLoadReady must have
    // run first.
    long startTime46 = System.currentTimeMillis();
    JSONObject videoExtraJson = getVideoExtraJson();
    long endTime46 = System.currentTimeMillis();
    if ((endTime46 - startTime46) > 1715683030554L) {
      System.out.println((endTime46 - startTime46) + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return videoExtraJson;
  }

  @Override
  public boolean isShown() {
    // True if showAd has already run, or if the SDK ad exists and reports hasShown. Before
    // onLoadReady, the null check makes it false unless adShown was set.
    long startTime47 = System.currentTimeMillis();
    boolean z4 =
        this.adShown || (this.rewardVideoAd != null && this.rewardVideoAd.hasShown());
    long endTime47 = System.currentTimeMillis();
    if ((endTime47 - startTime47) > 1715683030554L) {
      System.out.println((endTime47 - startTime47) + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return z4;
  }

  @Override
  public void notifyBidResult(String str, int i) {
    // Forwards a loss to the SDK with i as the first argument, a fixed 1 as the second and str as
    // the third. It does nothing, not even logging, while rewardVideoAd is null.
    long startTime48 = System.currentTimeMillis();
    if (this.rewardVideoAd != null) {
      // The log line records the provider name, slot id, str and i, in that order.
      LogUtils.debugChunks(this.logTag,
          StringDecoder.decode(new byte[] {}, new byte[] {}) + getProvider().getProviderName()
              + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.slotId
              + StringDecoder.decode(new byte[] {}, new byte[] {}) + str
              + StringDecoder.decode(new byte[] {}, new byte[] {}) + i);
      this.rewardVideoAd.sendLossNotification(i, 1, str);
    }
    long endTime48 = System.currentTimeMillis();
    if ((endTime48 - startTime48) > 1715683030554L) {
      System.out.println((endTime48 - startTime48) + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  // Reads the extra JSON out of the SDK's internal objects by reflection.
  public JSONObject getVideoExtraJson() throws Throwable {
    // Throws NullPointerException if called before onLoadReady, because the field is read without
    // a check.
    long startTime49 = System.currentTimeMillis();
    RewardVideoAD rewardVideoAD = this.rewardVideoAd;
    // Walks a chain of four non-public fields, each named by a decoded string. The first is looked
    // up on the ad object's grandparent class, the next two on each intermediate result's own
    // class, and the last on the superclass of the third result. A null at any step fails at the
    // next getClass() call, and a non-JSONObject at the end fails the cast.
    Object fieldValue = ReflectUtils2.getFieldValue(rewardVideoAD,
        rewardVideoAD.getClass().getSuperclass().getSuperclass(),
        StringDecoder.decode(new byte[] {}, new byte[] {}));
    Object fieldValue2 = ReflectUtils2.getFieldValue(fieldValue,
        fieldValue.getClass(), StringDecoder.decode(new byte[] {}, new byte[] {}));
    Object fieldValue3 = ReflectUtils2.getFieldValue(fieldValue2,
        fieldValue2.getClass(), StringDecoder.decode(new byte[] {}, new byte[] {}));
    JSONObject jSONObject = (JSONObject) ReflectUtils2.getFieldValue(fieldValue3,
        fieldValue3.getClass().getSuperclass(), StringDecoder.decode(new byte[] {}, new byte[] {}));
    long endTime49 = System.currentTimeMillis();
    if ((endTime49 - startTime49) > 1715683030554L) {
      System.out.println((endTime49 - startTime49) + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return jSONObject;
  }

  @Override
  public void handleNoFill() {
    // Sends the SDK a win notification carrying the inherited upperPrice. It is a no-op while
    // rewardVideoAd is null.
    long startTime50 = System.currentTimeMillis();
    LiteAbstractAD liteAbstractAD = this.rewardVideoAd;
    if (liteAbstractAD != null) {
      liteAbstractAD.sendWinNotification(this.upperPrice);
    }
    long endTime50 = System.currentTimeMillis();
    if ((endTime50 - startTime50) > 1715683030554L) {
      System.out.println((endTime50 - startTime50) + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  @Override
  public void onLoadReady() {
    // Each call creates a fresh listener and SDK ad and replaces rewardVideoAd. adLoaded and
    // adShown are not reset.
    long startTime51 = System.currentTimeMillis();
    // The anonymous listener reads and writes adapter state only through the static accessors
    // above.
    RewardVideoADListener rewardVideoADListener = new RewardVideoADListener() {

      @Override
      public void onADClick() {
        long startTime52 = System.currentTimeMillis();
        LogUtils.debugChunks(RewardVideoAdapter4.getTag2(RewardVideoAdapter4.this),
            StringDecoder.decode(new byte[] {}, new byte[] {}));
        if (RewardVideoAdapter4.getAdCallback4(RewardVideoAdapter4.this) != null) {
          RewardVideoAdapter4.getAdInfo5(RewardVideoAdapter4.this).setFlag2(ActivityLifecycleTracker.getInstance().isClicked());
          RewardVideoAdapter4.getAdCallback8(RewardVideoAdapter4.this).onAdClicked();
        }
        long endTime52 = System.currentTimeMillis();
        if ((endTime52 - startTime52) > 1715683030554L) {
          System.out.println((endTime52 - startTime52) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
      }

      @Override
      public void onADShow() {
        long startTime53 = System.currentTimeMillis();
        LogUtils.debugChunks(RewardVideoAdapter4.getTag4(RewardVideoAdapter4.this),
            RewardVideoAdapter4.this.toString() + StringDecoder.decode(new byte[] {}, new byte[] {})
                + RewardVideoAdapter4.getAdId(RewardVideoAdapter4.this)
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + RewardVideoAdapter4.getSlotId2(RewardVideoAdapter4.this));
        // This relies on showAd having called addRule with the same cacheKey first. If that call
        // was skipped, clearMatchedKey has no rule to match and setEnabled receives its result for
        // that case.
        boolean clearMatchedKey = ActivityLifecycleTracker.getInstance().clearMatchedKey(RewardVideoAdapter4.getCacheKey(RewardVideoAdapter4.this));
        RewardVideoAdapter4.getAdInfo4(RewardVideoAdapter4.this).setEnabled(clearMatchedKey);
        boolean isDuplicate = ActivityLifecycleTracker.getInstance()
            .isDuplicate(StringDecoder.decode(new byte[] {}, new byte[] {}),
                RewardVideoAdapter4.getAdInfo(RewardVideoAdapter4.this)
                    .getDisplayName());
        RewardVideoAdapter4.getAdInfo3(RewardVideoAdapter4.this).setPendingFlag(isDuplicate);
        if (RewardVideoAdapter4.getAdCallback3(RewardVideoAdapter4.this) != null) {
          RewardVideoAdapter4.getAdCallback6(RewardVideoAdapter4.this).onAdExpired();
        }
        long endTime53 = System.currentTimeMillis();
        if ((endTime53 - startTime53) > 1715683030554L) {
          System.out.println((endTime53 - startTime53) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
      }

      @Override
      public void onADExpose() {
        long startTime54 = System.currentTimeMillis();
        LogUtils.debugChunks(RewardVideoAdapter4.getTag10(RewardVideoAdapter4.this),
            RewardVideoAdapter4.this.toString() + StringDecoder.decode(new byte[] {}, new byte[] {})
                + RewardVideoAdapter4.getAdId4(RewardVideoAdapter4.this)
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + RewardVideoAdapter4.getSlotId4(RewardVideoAdapter4.this));
        long endTime54 = System.currentTimeMillis();
        if ((endTime54 - startTime54) > 1715683030554L) {
          System.out.println((endTime54 - startTime54) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
      }

      @Override
      public void onVideoCached() {
        long startTime55 = System.currentTimeMillis();
        LogUtils.debugChunks(RewardVideoAdapter4.getTag(RewardVideoAdapter4.this),
            RewardVideoAdapter4.this.toString() + StringDecoder.decode(new byte[] {}, new byte[] {}));
        long endTime55 = System.currentTimeMillis();
        if ((endTime55 - startTime55) > 1715683030554L) {
          System.out.println((endTime55 - startTime55) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
      }

      @Override
      public void onADLoad() {
        long startTime56 = System.currentTimeMillis();
        LogUtils.debugChunks(RewardVideoAdapter4.getTag6(RewardVideoAdapter4.this),
            RewardVideoAdapter4.this.toString() + StringDecoder.decode(new byte[] {}, new byte[] {})
                + RewardVideoAdapter4.getAdId2(RewardVideoAdapter4.this)
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + RewardVideoAdapter4.getSlotId(RewardVideoAdapter4.this));
        // A repeated onADLoad after the first one stops here, after logging, so price and config
        // are not applied twice.
        if (RewardVideoAdapter4.isAdLoaded(RewardVideoAdapter4.this)) {
          long endTime56 = System.currentTimeMillis();
          if ((endTime56 - startTime56) > 1715683030554L) {
            System.out.println((endTime56 - startTime56) + StringDecoder.decode(new byte[] {},
                new byte[] {}));
          }
          return;
        }
        // Set before the price update, so a re-entrant or repeated onADLoad call takes the early
        // return above.
        RewardVideoAdapter4.setAdLoaded(RewardVideoAdapter4.this, true);
        RewardVideoAdapter4 rewardVideoAdapter4 = RewardVideoAdapter4.this;
        // Feeds the SDK's eCPM value and eCPM level to the inherited updatePrice.
        rewardVideoAdapter4
            .updatePrice(RewardVideoAdapter4.getRewardVideoAd(rewardVideoAdapter4).getECPM(),
                RewardVideoAdapter4.getRewardVideoAd(RewardVideoAdapter4.this).getECPMLevel());
        RewardVideoAdapter4 rewardVideoAdapter42 = RewardVideoAdapter4.this;
        // Passes the SDK's extra-info map to the inherited applyConfigMap before loadFinished
        // becomes true.
        rewardVideoAdapter42.applyConfigMap(
            RewardVideoAdapter4.getRewardVideoAd(rewardVideoAdapter42).getExtraInfo());
        RewardVideoAdapter4.setLoadDone(RewardVideoAdapter4.this, true);
        if (RewardVideoAdapter4.getAdCallback(RewardVideoAdapter4.this) != null) {
          RewardVideoAdapter4.getAdCallback9(RewardVideoAdapter4.this).onAdLoaded();
        }
        long endTime57 = System.currentTimeMillis();
        if ((endTime57 - startTime56) > 1715683030554L) {
          System.out.println((endTime57 - startTime56) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
      }

      @Override
      public void onVideoComplete() {
        long startTime58 = System.currentTimeMillis();
        LogUtils.debugChunks(RewardVideoAdapter4.getTag9(RewardVideoAdapter4.this),
            RewardVideoAdapter4.this.toString() + StringDecoder.decode(new byte[] {}, new byte[] {}));
        if (RewardVideoAdapter4.getAdCallback5(RewardVideoAdapter4.this) != null) {
          RewardVideoAdapter4.getAdCallback2(RewardVideoAdapter4.this).onAdReady();
        }
        long endTime58 = System.currentTimeMillis();
        if ((endTime58 - startTime58) > 1715683030554L) {
          System.out.println((endTime58 - startTime58) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
      }

      @Override
      public void onError(AdError adError) {
        int errorCode;
        String errorMsg;
        long startTime59 = System.currentTimeMillis();
        if (adError != null) {
          errorCode = adError.getErrorCode();
          errorMsg = adError.getErrorMsg();
        } else {
          errorCode = 500;
          errorMsg = "";
        }
        LogUtils.debugChunks(RewardVideoAdapter4.getTag3(RewardVideoAdapter4.this),
            RewardVideoAdapter4.this.toString() + StringDecoder.decode(new byte[] {}, new byte[] {})
                + RewardVideoAdapter4.getAdId3(RewardVideoAdapter4.this)
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + RewardVideoAdapter4.getSlotId3(RewardVideoAdapter4.this)
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + (adError != null ? adError.getErrorMsg() : ""));
        // The same SDK error means different things depending on adLoaded. When loaded, it is
        // treated as a failure to show; when not loaded, it is treated as a failed load.
        if (adError != null) {
          if (RewardVideoAdapter4.isAdLoaded(RewardVideoAdapter4.this)) {
            // Removes the rule that showAd registered, because no onADShow will arrive to clear
            // it.
            ActivityLifecycleTracker.getInstance()
                .clearMatchedKey(RewardVideoAdapter4.getCacheKey(RewardVideoAdapter4.this));
            RewardVideoAdapter4.setShowErrorMessage(RewardVideoAdapter4.this,
                adError.getErrorCode() + StringDecoder.decode(new byte[] {}, new byte[] {})
                    + adError.getErrorMsg());
            // Reports the code and message captured at the top of the method. For a non-null error
            // these are the same values that went into the fail reason.
            RewardVideoAdapter4.this.notifyError(errorCode, errorMsg);
          } else {
            // Calls requestUrl with an empty string, 0 and 3 before the fail reason is recorded
            // and the load is marked failed.
            RewardVideoAdapter4.this.requestUrl("", 0, 3);
            RewardVideoAdapter4.setErrorMessage(RewardVideoAdapter4.this,
                adError.getErrorCode() + StringDecoder.decode(new byte[] {}, new byte[] {})
                    + adError.getErrorMsg());
            RewardVideoAdapter4.invalidateAd(RewardVideoAdapter4.this);
          }
        }
        long endTime59 = System.currentTimeMillis();
        if ((endTime59 - startTime59) > 1715683030554L) {
          System.out.println((endTime59 - startTime59) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
      }

      @Override
      public void onADClose() {
        long startTime60 = System.currentTimeMillis();
        LogUtils.debugChunks(RewardVideoAdapter4.getTag7(RewardVideoAdapter4.this),
            RewardVideoAdapter4.this.toString() + StringDecoder.decode(new byte[] {}, new byte[] {}));
        if (RewardVideoAdapter4.getAdCallback11(RewardVideoAdapter4.this) != null) {
          RewardVideoAdapter4.getAdCallback13(RewardVideoAdapter4.this).onAdShown();
          RewardVideoAdapter4.getAdInfo2(RewardVideoAdapter4.this)
              .setFlag2(ActivityLifecycleTracker.getInstance().isClicked());
          RewardVideoAdapter4.getAdCallback7(RewardVideoAdapter4.this).onAdClosed();
        }
        long endTime60 = System.currentTimeMillis();
        if ((endTime60 - startTime60) > 1715683030554L) {
          System.out.println((endTime60 - startTime60) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
      }

      @Override
      public void onReward(Map<String, Object> map) {
        long startTime61 = System.currentTimeMillis();
        LogUtils.debugChunks(RewardVideoAdapter4.getTag5(RewardVideoAdapter4.this),
            RewardVideoAdapter4.this.toString() + StringDecoder.decode(new byte[] {}, new byte[] {}));
        Object obj = map.get(StringDecoder.decode(new byte[] {}, new byte[] {}));
        LogUtils.debugChunks(RewardVideoAdapter4.getTag8(RewardVideoAdapter4.this), RewardVideoAdapter4.this.toString() + obj);
        if (RewardVideoAdapter4.getAdCallback10(RewardVideoAdapter4.this) != null) {
          RewardVideoAdapter4.getAdCallback12(RewardVideoAdapter4.this).onAdCompleted();
        }
        long endTime61 = System.currentTimeMillis();
        if ((endTime61 - startTime61) > 1715683030554L) {
          System.out.println((endTime61 - startTime61) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
      }
    };
    // The ad is assigned before loadAD is called, so callbacks triggered by the load can read it
    // through getRewardVideoAd.
    this.rewardVideoAd = createRewardVideoAd(this.context, this.slotId, rewardVideoADListener, this.appId);
    this.rewardVideoAd.loadAD();
    long endTime62 = System.currentTimeMillis();
    if ((endTime62 - startTime51) > 1715683030554L) {
      System.out.println((endTime62 - startTime51) + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  /**
   * Returns true in every case, regardless of load state.
   */
  public boolean isPreloadable() {
    long startTime63 = System.currentTimeMillis();
    long endTime63 = System.currentTimeMillis();
    if ((endTime63 - startTime63) > 1715683030554L) {
      System.out.println((endTime63 - startTime63) + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return true;
  }

  @Override
  public boolean hasActivity() {
    long startTime64 = System.currentTimeMillis();
    long endTime64 = System.currentTimeMillis();
    if ((endTime64 - startTime64) > 1715683030554L) {
      System.out.println((endTime64 - startTime64) + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return true;
  }

  @Override
  public void showAd(Activity activity) {
    long startTime65 = System.currentTimeMillis();
    if (this.adShown) {
      LogUtils.warn(null, StringDecoder.decode(new byte[] {}, new byte[] {}));
      long endTime65 = System.currentTimeMillis();
      if ((endTime65 - startTime65) > 1715683030554L) {
        System.out.println((endTime65 - startTime65) + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return;
    } else if (this.rewardVideoAd != null) {
      // If the SDK already reports the ad as shown, this only logs a warning and adShown stays
      // unchanged.
      if (!this.rewardVideoAd.hasShown()) {
        // adShown and the tracker rule are set before showAD is called. That way isShown is
        // already true, and onADShow finds the rule under cacheKey when it tries to clear it.
        this.adShown = true;
        ActivityLifecycleTracker.getInstance().addRule(this.cacheKey, this.eventList);
        this.rewardVideoAd.showAD();
      } else {
        LogUtils.warn(null, StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
    }
    long endTime66 = System.currentTimeMillis();
    if ((endTime66 - startTime65) > 1715683030554L) {
      System.out.println((endTime66 - startTime65) + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }
}
