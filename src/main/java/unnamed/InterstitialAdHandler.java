/*
 * Interstitial handler in an AdChainController chain that builds its log tag once in the
 * constructor. The tag is made from a prefix, the inherited adUnitId and level, the record title
 * and a label chosen by SdkEnvironment checks. canLoad and tryFill return false, and showAd runs
 * only its timing block. addLoader refuses unavailable loaders before delegating.
 * notifyLoaderChanged binds the loader to sceneId, and when eventSource is set it also removes and
 * re-appends the loader, before notifying the superclass. Every method has the same
 * timing-and-print finally block.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class InterstitialAdHandler extends AdChainController {

   public InterstitialAdHandler(Record record) {
      super(record);

      // This default prefix is replaced only in the alternate-prefix branch.
      String prefix = StringDecoder.decode(new byte[] {}, new byte[] {});
      String label;
      // The checks are tried in this order and the first true one picks the label. When none is
      // true the label is empty.
      if (SdkEnvironment.hasPrimaryLabel()) {
         label = StringDecoder.decode(new byte[] {}, new byte[] {});
      } else if (SdkEnvironment.hasSecondaryLabel()) {
         label = StringDecoder.decode(new byte[] {}, new byte[] {});
      } else if (SdkEnvironment.hasTertiaryLabel()) {
         label = StringDecoder.decode(new byte[] {}, new byte[] {});
      } else if (SdkEnvironment.usesAlternatePrefix()) {
         label = StringDecoder.decode(new byte[] {}, new byte[] {});
         prefix = StringDecoder.decode(new byte[] {}, new byte[] {});
      } else {
         label = "";
      }
      // adUnitId and level are read from superclass state after super(record) has run.
      this.tag = (prefix + StringDecoder.decode(new byte[] {}, new byte[] {}) + adUnitId + StringDecoder.decode(new byte[] {}, new byte[] {}) + record.getTitle() + StringDecoder.decode(new byte[] {}, new byte[] {}) + level + StringDecoder.decode(new byte[] {}, new byte[] {}) + label + StringDecoder.decode(new byte[] {}, new byte[] {}));
   }

   @Override
   public boolean canLoad() {
      long startTime = System.currentTimeMillis();
      try {
         return false;
      } finally {
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1715683030884L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
         }
      }
   }

   @Override
   public void showAd(Activity activity, int capacity) {
      long startTime = System.currentTimeMillis();
      try {
      } finally {
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1715683030884L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
         }
      }
   }

   @Override
   public boolean tryFill(AdLoader loader) {
      long startTime = System.currentTimeMillis();
      try {
         return false;
      } finally {
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1715683030884L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
         }
      }
   }

   @Override
   public void addLoader(AdLoader loader) {
      long startTime = System.currentTimeMillis();
      try {
         // An unavailable loader is logged with the tag and returned early, so it never reaches
         // super.addLoader.
         if (!loader.isAvailable()) {
            LogUtils.info(logTag, tag + loader + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return;
         }
         super.addLoader(loader);
      } finally {
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1715683030884L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
         }
      }
   }

   @Override
   public void notifyLoaderChanged(AdLoader loader) {
      long startTime = System.currentTimeMillis();
      try {
         // The inherited dirty value is passed along with the message to the persisting log call.
         LogUtils.infoPersist(logTag, tag + StringDecoder.decode(new byte[] {}, new byte[] {}), dirty);

         // With no eventSource, the loader is only bound to sceneId.
         if (null == eventSource) {
            bindToSlot(sceneId, loader);
         } else {

            log.append(StringDecoder.decode(new byte[] {}, new byte[] {}));

            // The steps run in this order: remove the loader from the chain, bind it to sceneId,
            // then append it again.
            removeFromChain(loader, false);
            bindToSlot(sceneId, loader);

            appendLoader(loader);
         }

         // The superclass is notified in both branches, and only after the local handling is done.
         super.notifyLoaderChanged(loader);
      } finally {
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1715683030884L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
         }
      }
   }
}
