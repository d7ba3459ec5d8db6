/*
 * Obtains a device identifier through the Main class and reports it to a Callback2. start arms a
 * 3000 ms timeout on the main looper and configures Main. After 200 ms on a background thread, it
 * requests an open id and, when DeviceInfo4.isHonorBrand() is true, an HMS id as well. Each
 * listener stores its id through the static setters and then calls deliverResult. That method
 * waits until the required ids differ from PLACEHOLDER_ID, prefers a usable HMS id, cancels the
 * timeout and calls onSuccess or onError. If the timeout fires first, onTimeout reports
 * STATUS_TIMEOUT and drops the callback.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.shuzilm.core.Listener;
import cn.shuzilm.core.Main;

public class OpenIdFetcher {
   public static final int STATUS_ERROR = -1;
   public static final int STATUS_OK = 200;
   public static final int STATUS_TIMEOUT = 500;
   /**
    * Sentinel that deliverResult compares with openId and fallbackId. While a required id equals
    * it, nothing is reported.
    */
   private static final String PLACEHOLDER_ID;
   private static final long TIMEOUT_DELAY_MS = 3000L;
   /**
    * Cleared by onTimeout. deliverResult checks for null before each call, so an id that arrives
    * after the timeout is not reported.
    */
   private Callback2 callback;
   /**
    * Set together with timeoutTask in start and cleared with it in deliverResult. A null handler
    * tells deliverResult there is no timeout to cancel.
    */
   private Handler handler;
   /**
    * Holds the HMS id. deliverResult uses it in place of openId when it is neither PLACEHOLDER_ID
    * nor invalid.
    */
   private String fallbackId;
   /**
    * Set to true only when the HMS request is issued. It makes deliverResult wait for fallbackId
    * as well as openId.
    */
   private boolean requesting;
   private String openId;
   private Runnable timeoutTask;

   public OpenIdFetcher(Callback2 callback) {
      this.openId = StringDecoder.decode(new byte[]{}, new byte[]{});
      this.fallbackId = StringDecoder.decode(new byte[]{}, new byte[]{});
      this.requesting = false;
      this.callback = callback;
   }

   /**
    * These static setters let the anonymous Runnable and Listener classes in start write the
    * fields. Each returns the value it stored.
    */
   public static String setFallbackId(OpenIdFetcher fetcher, String id) {
      long startTime = System.currentTimeMillis();
      fetcher.fallbackId = id;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1715683031010L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return id;
   }

   public static void deliverResultTo(OpenIdFetcher fetcher) {
      long startTime = System.currentTimeMillis();
      fetcher.deliverResult();
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1715683031010L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   public static boolean setRequesting(OpenIdFetcher fetcher, boolean requesting) {
      long startTime = System.currentTimeMillis();
      fetcher.requesting = requesting;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1715683031010L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return requesting;
   }

   /**
    * Runs on the main looper 3000 ms after start unless deliverResult has removed it. After
    * reporting 500, it nulls the callback, so a later delivery reaches no one.
    */
   private void onTimeout() {
      long startTime = System.currentTimeMillis();
      if (this.callback == null) {
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1715683031009L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

      } else {
         this.callback.onError(500);
         LogUtils.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
         this.callback = null;
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1715683031009L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

      }
   }

   public static String setOpenId(OpenIdFetcher fetcher, String id) {
      long startTime = System.currentTimeMillis();
      fetcher.openId = id;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1715683031009L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return id;
   }

   // Waits for the open id (and the HMS id when it was requested), then reports
   // the HMS id if it is usable, otherwise the open id.
   private void deliverResult() {
      long startTime = System.currentTimeMillis();
      // Nothing is reported while the open id still equals PLACEHOLDER_ID, so the timeout stays
      // armed.
      if (PLACEHOLDER_ID.equals(this.openId)) {
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1715683031009L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

      } else if (this.requesting && PLACEHOLDER_ID.equals(this.fallbackId)) {
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1715683031009L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

      } else {
         // Example: if fallbackId is empty, isInvalidId returns true and openId is chosen. If
         // fallbackId is a non-empty accepted value, it wins over openId.
         String id = PLACEHOLDER_ID.equals(this.fallbackId) || this.isInvalidId(this.fallbackId) ? this.openId : this.fallbackId;
         // Removing the pending task here stops onTimeout from also reporting 500 after a result
         // has been delivered.
         if (this.handler != null) {
            this.handler.removeCallbacks(this.timeoutTask);
            this.timeoutTask = null;
            this.handler = null;
         }

         // An invalid chosen id, such as one that is empty, is reported as STATUS_ERROR (-1)
         // rather than as a success.
         if (this.isInvalidId(id)) {
            LogUtils.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + id);
            if (this.callback != null) {
               this.callback.onError(-1);
            }
         } else {
            LogUtils.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + id);
            if (this.callback != null) {
               this.callback.onSuccess(id);
            }
         }

         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1715683031009L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

      }
   }

   /**
    * Null and empty strings count as invalid, since TextUtils.isEmpty covers both. Exact matches
    * with any of three fixed decoded strings are also invalid; every other string is valid.
    */
   private boolean isInvalidId(String id) {
      long startTime = System.currentTimeMillis();
      boolean result;
      if (!TextUtils.isEmpty(id)) {
         check: {
            if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(id) && !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(id) && !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(id)) {
               result = false;
               break check;
            }

            result = true;
         }
      } else {
         result = true;
      }

      boolean invalid = result;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1715683031009L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return invalid;
   }

   /**
    * Must run before any result can be delivered, because it creates handler and timeoutTask,
    * which deliverResult and onTimeout depend on.
    */
   public void start(Context context, String appKey) {
      long startTime = System.currentTimeMillis();
      this.handler = new Handler(Looper.getMainLooper());
      this.timeoutTask = () -> {
         this.onTimeout();
      };
      // The timeout counts from here, so the 200 ms delay before the requests and the time the
      // requests take both fall within the 3000 ms.
      this.handler.postDelayed(this.timeoutTask, 3000L);
      Main.init(context, appKey);
      Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
      Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
      // The id requests run 200 ms later on a background thread, after Main.init and both
      // setConfig calls have returned.
      ThreadHelper.postBackgroundDelayed(new Runnable() {
         @Override
         public void run() {
            long runStartTime = System.currentTimeMillis();
            // Both fields are reset before either request is issued, so neither listener can run
            // before the reset.
            OpenIdFetcher.setOpenId(OpenIdFetcher.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
            OpenIdFetcher.setFallbackId(OpenIdFetcher.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // requesting is set before getHMSOpenAnmsID and getOpenAnmsID are called, so
            // deliverResult sees the final value whichever listener runs first.
            if (DeviceInfo4.isHonorBrand()) {
               OpenIdFetcher.setRequesting(OpenIdFetcher.this, true);
               Main.getHMSOpenAnmsID(context, new Listener() {
                  @Override
                  public void handler(String id) {
                     long handlerStartTime = System.currentTimeMillis();
                     OpenIdFetcher.setFallbackId(OpenIdFetcher.this, id);
                     OpenIdFetcher.deliverResultTo(OpenIdFetcher.this);
                     long elapsed = System.currentTimeMillis() - handlerStartTime;
                     if (elapsed > 1715683031008L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                     }

                  }
               });
            } else {
               OpenIdFetcher.setRequesting(OpenIdFetcher.this, false);
            }

            Main.getOpenAnmsID(context, new Listener() {
               @Override
               public void handler(String id) {
                  long handlerStartTime = System.currentTimeMillis();
                  OpenIdFetcher.setOpenId(OpenIdFetcher.this, id);
                  OpenIdFetcher.deliverResultTo(OpenIdFetcher.this);
                  long elapsed = System.currentTimeMillis() - handlerStartTime;
                  if (elapsed > 1715683031008L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

               }
            });
            long elapsed = System.currentTimeMillis() - runStartTime;
            if (elapsed > 1715683031009L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

         }
      }, 200L);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1715683031009L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   static {
      PLACEHOLDER_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
   }

   /**
    * onSuccess receives the chosen id. onError receives STATUS_ERROR from deliverResult or
    * STATUS_TIMEOUT from onTimeout.
    */
   public interface Callback2 {
      void onError(int code);

      void onSuccess(@NonNull String id);
   }
}
