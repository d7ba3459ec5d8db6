/*
 * Wraps a splash ad from the com.qq.e SDK in the bidding base class RewardBidAd. onLoadReady
 * creates the SDK object with a callback and only fetches the ad; doShow later puts the fetched ad
 * into the container held by adState. The anonymous SplashADListener turns SDK events into calls
 * on the shared listener, records price data through updatePrice and applyConfigMap, and sets the
 * loaded and countdownFinished flags that later callbacks read. Bid outcomes go back to the SDK as
 * win and loss notifications, and loadRawData reads the raw ad JSON out of the SDK object by
 * reflection. The many static helpers let the anonymous listener read and write this instance's
 * private fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class GdtSplashAd extends RewardBidAd {
  /**
   * Created in onLoadReady. showSplash and extractAdJson use it without a null check, so
   * onLoadReady must run before doShow or loadRawData. handleNoFill and notifyBidResult do nothing
   * while it is null.
   */
  private SplashAD splashAd;
  /**
   * Set true by onADLoaded. onNoAD reads it to tell an error that arrives after a successful fetch
   * apart from a fetch that failed.
   */
  private boolean loaded;
  /**
   * Latches after the first qualifying tick, so onAdCompleted fires at most once per instance. The
   * shown code never sets it back to false.
   */
  private boolean countdownFinished;
  private boolean fetching;

  /**
   * Passes every argument to the base class unchanged; no SDK object exists until onLoadReady
   * runs.
   */
  public GdtSplashAd(
      Context context,
      AdProviderBase adProviderBase,
      PositionConfigBean.PositionConfigItem positionConfigItem,
      AdListener3 adListener3,
      AdState adState,
      String positionId) {
    super(context, adProviderBase, positionConfigItem, adListener3, adState, positionId);
  }

  /**
   * Static accessors like this one let the anonymous SplashADListener reach private state. Each
   * helper reads the clock before and after its work, and prints the elapsed time only if it
   * exceeds a fixed bound.
   */
  public static boolean isCountdownFinished(GdtSplashAd gdtSplashAd) {
    long currentTimeMillis = System.currentTimeMillis();
    boolean z = gdtSplashAd.countdownFinished;
    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
    if (currentTimeMillis2 > 1715683030557L) {
      System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return z;
  }

  /**
   * Every listener getter here (present, click, closed, loaded and tick, in both Listener and
   * Handler forms) returns the same listener field. A null check through one getter and a call
   * through another therefore test and use the same object.
   */
  public static AdListener3 getPresentListener(GdtSplashAd gdtSplashAd) {
    long currentTimeMillis = System.currentTimeMillis();
    AdListener3 adListener3 = gdtSplashAd.listener;
    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
    if (currentTimeMillis2 > 1715683030557L) {
      System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return adListener3;
  }

  public static AdListener3 getClickListener(GdtSplashAd gdtSplashAd) {
    long currentTimeMillis = System.currentTimeMillis();
    AdListener3 adListener3 = gdtSplashAd.listener;
    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
    if (currentTimeMillis2 > 1715683030557L) {
      System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return adListener3;
  }

  public static AdListener3 getClosedListener(GdtSplashAd gdtSplashAd) {
    long currentTimeMillis = System.currentTimeMillis();
    AdListener3 adListener3 = gdtSplashAd.listener;
    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
    if (currentTimeMillis2 > 1715683030557L) {
      System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return adListener3;
  }

  /**
   * Returns the value it just stored, not the previous one; the callers shown ignore the result.
   */
  public static boolean setLoaded(GdtSplashAd gdtSplashAd, boolean z) {
    long currentTimeMillis = System.currentTimeMillis();
    gdtSplashAd.loaded = z;
    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
    if (currentTimeMillis2 > 1715683030557L) {
      System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return z;
  }

  /**
   * Forwards the message unchanged to reportLoadFailure. reportError does the same, and onNoAD
   * picks one of the two depending on whether the ad had loaded.
   */
  public static void reportFailure(GdtSplashAd gdtSplashAd, String str) {
    long currentTimeMillis = System.currentTimeMillis();
    gdtSplashAd.reportLoadFailure(str);
    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
    if (currentTimeMillis2 > 1715683030557L) {
      System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Every tag getter here returns logTag, so all callback log lines share one tag.
   */
  public static String getClickTag(GdtSplashAd gdtSplashAd) {
    long currentTimeMillis = System.currentTimeMillis();
    String str = gdtSplashAd.logTag;
    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
    if (currentTimeMillis2 > 1715683030557L) {
      System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return str;
  }

  public static AdListener3 getLoadedHandler(GdtSplashAd gdtSplashAd) {
    long currentTimeMillis = System.currentTimeMillis();
    AdListener3 adListener3 = gdtSplashAd.listener;
    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
    if (currentTimeMillis2 > 1715683030557L) {
      System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return adListener3;
  }

  public static AdListener3 getClickHandler(GdtSplashAd gdtSplashAd) {
    long currentTimeMillis = System.currentTimeMillis();
    AdListener3 adListener3 = gdtSplashAd.listener;
    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
    if (currentTimeMillis2 > 1715683030557L) {
      System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return adListener3;
  }

  public static String getNoAdTag(GdtSplashAd gdtSplashAd) {
    long currentTimeMillis = System.currentTimeMillis();
    String str = gdtSplashAd.logTag;
    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
    if (currentTimeMillis2 > 1715683030557L) {
      System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return str;
  }

  public static String getExposureTag(GdtSplashAd gdtSplashAd) {
    long currentTimeMillis = System.currentTimeMillis();
    String str = gdtSplashAd.logTag;
    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
    if (currentTimeMillis2 > 1715683030557L) {
      System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return str;
  }

  /**
   * Called only from onADTick, with true, right after onAdCompleted has been sent.
   */
  public static boolean setCountdownFinished(GdtSplashAd gdtSplashAd, boolean z) {
    long currentTimeMillis = System.currentTimeMillis();
    gdtSplashAd.countdownFinished = z;
    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
    if (currentTimeMillis2 > 1715683030557L) {
      System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return z;
  }

  public static AdListener3 getPresentHandler(GdtSplashAd gdtSplashAd) {
    long currentTimeMillis = System.currentTimeMillis();
    AdListener3 adListener3 = gdtSplashAd.listener;
    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
    if (currentTimeMillis2 > 1715683030557L) {
      System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return adListener3;
  }

  public static AdListener3 getTickHandler(GdtSplashAd gdtSplashAd) {
    long currentTimeMillis = System.currentTimeMillis();
    AdListener3 adListener3 = gdtSplashAd.listener;
    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
    if (currentTimeMillis2 > 1715683030557L) {
      System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return adListener3;
  }

  public static AdListener3 getTickListener(GdtSplashAd gdtSplashAd) {
    long currentTimeMillis = System.currentTimeMillis();
    AdListener3 adListener3 = gdtSplashAd.listener;
    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
    if (currentTimeMillis2 > 1715683030557L) {
      System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return adListener3;
  }

  public static void reportError(GdtSplashAd gdtSplashAd, String str) {
    long currentTimeMillis = System.currentTimeMillis();
    gdtSplashAd.reportLoadFailure(str);
    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
    if (currentTimeMillis2 > 1715683030557L) {
      System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  public static boolean isLoaded(GdtSplashAd gdtSplashAd) {
    long currentTimeMillis = System.currentTimeMillis();
    boolean z = gdtSplashAd.loaded;
    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
    if (currentTimeMillis2 > 1715683030557L) {
      System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return z;
  }

  public static String getPresentTag(GdtSplashAd gdtSplashAd) {
    long currentTimeMillis = System.currentTimeMillis();
    String str = gdtSplashAd.logTag;
    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
    if (currentTimeMillis2 > 1715683030557L) {
      System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return str;
  }

  /**
   * Shows the fetched ad only when three checks pass: adState and its container exist, the
   * container is attached to a window, and the activity is non-null and not finishing. Otherwise
   * it logs, sends error code -500 to the listener and records a load failure, so the caller gets
   * a failure signal instead of nothing.
   */
  private void showSplash(Activity activity) {
    long currentTimeMillis = System.currentTimeMillis();
    boolean z = false;
    // z2 guards the later getContainer() calls, so a missing adState or container gives false
    // instead of a NullPointerException.
    boolean z2 = (this.adState == null || this.adState.getContainer() == null) ? false : true;
    boolean z3 = (activity == null || activity.isFinishing()) ? false : true;
    // Example: a container that exists but is not attached to a window makes z false even when the
    // activity is live, and the error path runs.
    if (z2 && this.adState.getContainer().isAttachedToWindow() && z3) {
      z = true;
    }
    // The decision is logged before acting on it, with z appended to the message.
    LogUtils.info(
        this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + z);
    if (z) {
      // showAd hands the already fetched ad to the container. Later events such as onADPresent,
      // onADTick and onADDismissed arrive through the listener built in onLoadReady.
      this.splashAd.showAd(this.adState.getContainer());
    } else {
      LogUtils.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
      // The listener hears the error before the load failure is recorded.
      notifyError(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
      reportLoadFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
    if (currentTimeMillis2 > 1715683030557L) {
      System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  public static AdListener3 getLoadedListener(GdtSplashAd gdtSplashAd) {
    long currentTimeMillis = System.currentTimeMillis();
    AdListener3 adListener3 = gdtSplashAd.listener;
    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
    if (currentTimeMillis2 > 1715683030557L) {
      System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return adListener3;
  }

  public static SplashAD getSplashAd(GdtSplashAd gdtSplashAd) {
    long currentTimeMillis = System.currentTimeMillis();
    SplashAD splashAD = gdtSplashAd.splashAd;
    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
    if (currentTimeMillis2 > 1715683030557L) {
      System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return splashAD;
  }

  public static String getTickTag(GdtSplashAd gdtSplashAd) {
    long currentTimeMillis = System.currentTimeMillis();
    String str = gdtSplashAd.logTag;
    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
    if (currentTimeMillis2 > 1715683030557L) {
      System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return str;
  }

  public static boolean setFetching(GdtSplashAd gdtSplashAd, boolean z) {
    long currentTimeMillis = System.currentTimeMillis();
    gdtSplashAd.fetching = z;
    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
    if (currentTimeMillis2 > 1715683030557L) {
      System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return z;
  }

  public static AdListener3 getClosedHandler(GdtSplashAd gdtSplashAd) {
    long currentTimeMillis = System.currentTimeMillis();
    AdListener3 adListener3 = gdtSplashAd.listener;
    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
    if (currentTimeMillis2 > 1715683030557L) {
      System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return adListener3;
  }

  // Walks private fields of the SDK object down to its raw ad JSON.
  public JSONObject extractAdJson() throws Throwable {
    long currentTimeMillis = System.currentTimeMillis();
    // The first hop looks up the field on the class two getSuperclass() steps above splashAd's
    // runtime class. If the depth of the SDK's class hierarchy changes, this lookup lands on a
    // different class.
    Object fieldValue =
        ReflectUtils2.getFieldValue(
            this.splashAd,
            this.splashAd.getClass().getSuperclass().getSuperclass(),
            StringDecoder.decode(new byte[]{}, new byte[]{}));
    // The middle hops use each object's own runtime class. If any hop yields null, the next
    // getClass() throws NullPointerException, which reaches loadRawData's caller as the declared
    // Throwable.
    Object fieldValue2 =
        ReflectUtils2.getFieldValue(fieldValue, fieldValue.getClass(),
            StringDecoder.decode(new byte[]{}, new byte[]{}));
    Object fieldValue3 =
        ReflectUtils2.getFieldValue(fieldValue2, fieldValue2.getClass(),
            StringDecoder.decode(new byte[]{}, new byte[]{}));
    Object fieldValue4 =
        ReflectUtils2.getFieldValue(fieldValue3, fieldValue3.getClass(),
            StringDecoder.decode(new byte[]{}, new byte[]{}));
    Object fieldValue5 =
        ReflectUtils2.getFieldValue(fieldValue4, fieldValue4.getClass(),
            StringDecoder.decode(new byte[]{}, new byte[]{}));
    // The last hop again looks one class up, on the fifth object's superclass. The result is cast
    // to JSONObject, so a value of any other type throws ClassCastException.
    JSONObject jSONObject =
        (JSONObject)
            ReflectUtils2.getFieldValue(
                fieldValue5, fieldValue5.getClass().getSuperclass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
    if (currentTimeMillis2 > 1715683030557L) {
      System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return jSONObject;
  }

  /**
   * Delegates to markLoadFailed. onNoAD calls it last on the path where no ad had loaded, after
   * the failure has been reported.
   */
  public static void fallBack(GdtSplashAd gdtSplashAd) {
    long currentTimeMillis = System.currentTimeMillis();
    gdtSplashAd.markLoadFailed();
    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
    if (currentTimeMillis2 > 1715683030557L) {
      System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  public static String getDismissTag(GdtSplashAd gdtSplashAd) {
    long currentTimeMillis = System.currentTimeMillis();
    String str = gdtSplashAd.logTag;
    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
    if (currentTimeMillis2 > 1715683030557L) {
      System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return str;
  }

  /**
   * Gives the bidding base class the JSON from extractAdJson. Any reflection failure propagates as
   * a Throwable instead of returning null.
   */
  @Override
  public Object loadRawData() throws Throwable {
    long currentTimeMillis = System.currentTimeMillis();
    JSONObject extractAdJson = extractAdJson();
    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
    if (currentTimeMillis2 > 1715683030557L) {
      System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return extractAdJson;
  }

  /**
   * If the SDK object exists, sends it a win notification carrying upperPrice; before onLoadReady
   * this does nothing.
   */
  @Override
  public void handleNoFill() {
    long currentTimeMillis = System.currentTimeMillis();
    if (this.splashAd != null) {
      this.splashAd.sendWinNotification(this.upperPrice);
    }
    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
    if (currentTimeMillis2 > 1715683030557L) {
      System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  @Override
  public void onLoadReady() {
    long currentTimeMillis = System.currentTimeMillis();
    // Each callback works on the enclosing instance through the static helpers. Each listener call
    // is guarded by a null check, so with no listener the events only produce log lines;
    // onADExposure only logs in any case.
    SplashADListener r0 =
        new SplashADListener() {
          @Override
          public void onADClicked() {
            long currentTimeMillis = System.currentTimeMillis();
            LogUtils.info(GdtSplashAd.getClickTag(GdtSplashAd.this),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (GdtSplashAd.getClickHandler(GdtSplashAd.this) != null) {
              GdtSplashAd.getClickListener(GdtSplashAd.this).onAdClicked();
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715683030556L) {
              System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
          }

          @Override
          public void onADDismissed() {
            long currentTimeMillis = System.currentTimeMillis();
            LogUtils.info(GdtSplashAd.getDismissTag(GdtSplashAd.this),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (GdtSplashAd.getClosedListener(GdtSplashAd.this) != null) {
              GdtSplashAd.getClosedHandler(GdtSplashAd.this).onAdClosed();
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715683030556L) {
              System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
          }

          @Override
          public void onADExposure() {
            long currentTimeMillis = System.currentTimeMillis();
            LogUtils.info(GdtSplashAd.getExposureTag(GdtSplashAd.this),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715683030556L) {
              System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
          }

          @Override
          public void onADLoaded(long j) {
            long currentTimeMillis = System.currentTimeMillis();
            // Price comes from the SDK's ECPM value and ECPM level. It is recorded before loaded
            // is set and before the listener gets onAdLoaded, so the price data is already in
            // place when the listener reacts.
            GdtSplashAd.this.updatePrice(
                GdtSplashAd.getSplashAd(GdtSplashAd.this).getECPM(),
                GdtSplashAd.getSplashAd(GdtSplashAd.this).getECPMLevel());
            GdtSplashAd.setLoaded(GdtSplashAd.this, true);
            // The SDK's extra info goes through applyConfigMap before the listener is told the ad
            // loaded.
            GdtSplashAd.this.applyConfigMap(GdtSplashAd.getSplashAd(GdtSplashAd.this).getExtraInfo());
            if (GdtSplashAd.getLoadedListener(GdtSplashAd.this) != null) {
              GdtSplashAd.getLoadedHandler(GdtSplashAd.this).onAdLoaded();
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715683030556L) {
              System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
          }

          @Override
          public void onADPresent() {
            long currentTimeMillis = System.currentTimeMillis();
            LogUtils.info(GdtSplashAd.getPresentTag(GdtSplashAd.this),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (GdtSplashAd.getPresentListener(GdtSplashAd.this) != null) {
              GdtSplashAd.getPresentHandler(GdtSplashAd.this).onAdShown();
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715683030556L) {
              System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
          }

          @Override
          public void onADTick(long j) {
            long currentTimeMillis = System.currentTimeMillis();
            // j is the remaining countdown time the SDK reports. The first tick at 900 or below
            // fires onAdCompleted. Example: ticks of 2900, 1900 and 900 skip, skip and fire; a
            // later tick of 0 finds countdownFinished true and is skipped. With a null listener
            // nothing fires and the flag stays false.
            if (j <= 900
                && GdtSplashAd.getTickListener(GdtSplashAd.this) != null
                && !GdtSplashAd.isCountdownFinished(GdtSplashAd.this)) {
              LogUtils.info(
                  GdtSplashAd.getTickTag(GdtSplashAd.this),
                  StringDecoder.decode(new byte[]{}, new byte[]{}) + j);
              GdtSplashAd.getTickHandler(GdtSplashAd.this).onAdCompleted();
              // Set only after the listener call, so a second tick at or below 900 cannot call
              // onAdCompleted again.
              GdtSplashAd.setCountdownFinished(GdtSplashAd.this, true);
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715683030556L) {
              System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
          }

          @Override
          public void onNoAD(AdError adError) {
            long currentTimeMillis = System.currentTimeMillis();
            // With a null adError the code stays 500 and the message stays empty, so the log and
            // the report still get values.
            int i = 500;
            String str = "";
            if (adError != null) {
              i = adError.getErrorCode();
              str = adError.getErrorMsg();
            }
            LogUtils.error(
                GdtSplashAd.getNoAdTag(GdtSplashAd.this),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + i
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
            // The fetching flag is cleared on both branches below.
            GdtSplashAd.setFetching(GdtSplashAd.this, false);
            // A true loaded flag means onADLoaded had already run, so this error came after a
            // successful fetch. The listener gets the SDK's code and message, and the error is
            // reported with the two joined.
            if (GdtSplashAd.isLoaded(GdtSplashAd.this)) {
              GdtSplashAd.this.notifyError(i, str);
              GdtSplashAd.reportError(GdtSplashAd.this,
                  i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
            } else {
              // Otherwise the fetch itself failed. requestUrl runs with the literal arguments
              // shown, the failure is reported with code and message joined, and fallBack marks
              // the load failed, in that order.
              GdtSplashAd.this.requestUrl("", 0, 3);
              GdtSplashAd.reportFailure(
                  GdtSplashAd.this, i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
              GdtSplashAd.fallBack(GdtSplashAd.this);
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715683030556L) {
              System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
          }
        };
    // Without an adUnitId the four-argument constructor is used; otherwise adUnitId is passed as a
    // fifth argument. Both calls pass the same listener and 5000 as the fetch delay in
    // milliseconds.
    if (TextUtils.isEmpty(this.adUnitId)) {
      this.splashAd =
          new SplashAD(this.context, getPositionId(), r0, 5000);
    } else {
      this.splashAd =
          new SplashAD(
              this.context, getPositionId(), r0, 5000, this.adUnitId);
    }
    // Fetches without displaying. Display waits for doShow, which passes the container to showAd
    // through showSplash.
    this.splashAd.fetchAdOnly();
    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
    if (currentTimeMillis2 > 1715683030557L) {
      System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Logs the provider name, codeId, str and i. It then sends a loss notification with i first, the
   * constant 1 as the reason argument and str last. Nothing happens while splashAd is null.
   */
  @Override
  public void notifyBidResult(String str, int i) {
    long currentTimeMillis = System.currentTimeMillis();
    if (this.splashAd != null) {
      LogUtils.debugChunks(
          this.logTag,
          StringDecoder.decode(new byte[]{}, new byte[]{})
              + this.getProvider().getProviderName()
              + StringDecoder.decode(new byte[]{}, new byte[]{})
              + this.codeId
              + StringDecoder.decode(new byte[]{}, new byte[]{})
              + str
              + StringDecoder.decode(new byte[]{}, new byte[]{})
              + i);
      this.splashAd.sendLossNotification(i, 1, str);
    }
    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
    if (currentTimeMillis2 > 1715683030557L) {
      System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Returns a constant true; no state is consulted.
   */
  public boolean isPreloadEnabled() {
    long currentTimeMillis = System.currentTimeMillis();
    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
    if (currentTimeMillis2 > 1715683030557L) {
      System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return true;
  }

  /**
   * Returns a constant true regardless of any activity.
   */
  @Override
  public boolean hasActivity() {
    long currentTimeMillis = System.currentTimeMillis();
    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
    if (currentTimeMillis2 > 1715683030557L) {
      System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return true;
  }

  /**
   * Does no checks of its own; showSplash decides whether the ad can be shown and reports a
   * failure if not.
   */
  @Override
  public void doShow(Activity activity) {
    long currentTimeMillis = System.currentTimeMillis();
    showSplash(activity);
    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
    if (currentTimeMillis2 > 1715683030557L) {
      System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }
}
