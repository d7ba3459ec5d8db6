/*
 * Wraps a ConfigStore2 source together with the identifier read from its getTitle2 and the time
 * the wrapper was made. Instances come only from create, which returns null for a missing source
 * or an empty identifier. Each method times its own body in a finally block and prints the elapsed
 * milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

public class AdCacheEntry {

   public final ConfigStore2 source;
   private final String adId;
   private final long createTime;

   private AdCacheEntry(ConfigStore2 source, long createTime) {
      this.createTime = createTime;
      // The identifier is read once here, so getAdId returns this stored value rather than asking
      // the source again.
      this.adId = source.getTitle2();
      this.source = source;
   }

   /**
    * 根据传入的配置源生成 {@link AdCacheEntry}
    *
    * @param source 传入的配置源
    * @return {@link AdCacheEntry}，源为空或其标识为空时返回 null
    */
   public static AdCacheEntry create(ConfigStore2 source) {
      long startTime = System.currentTimeMillis();
      try {
         if (null == source) {
            return null;
         } else if (TextUtils.isEmpty(source.getTitle2())) {
            return null;
         }

         // The creation time is read after the checks pass, separately from startTime.
         return new AdCacheEntry(source, System.currentTimeMillis());
      } finally {
         // The finally block also runs on both null returns, so those paths are timed too.
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1715683030844L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
         }
      }
   }

   public long getCreateTime() {
      long startTime = System.currentTimeMillis();
      try {
         return createTime;
      } finally {
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1715683030844L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
         }
      }
   }

   public String getAdId() {
      long startTime = System.currentTimeMillis();
      try {
         return adId;
      } finally {
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1715683030844L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
         }
      }
   }
}
