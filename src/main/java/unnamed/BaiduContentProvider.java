/*
 * Supplies one content source of type INFO_BAIDU, built from a context, a cache config and a
 * content config that every call shares. loadContent starts a CpuContentLoader for a non-empty
 * data key, and getFragment builds a BaiduInfoFragment that carries the content config and page
 * URL. Both send a tracking event tagged with the content config. onDestroy drops the context and
 * the loader map, so a loadContent after it would hand a null context to the loader. Each method
 * wraps its body in a timing block that prints only when elapsed time exceeds a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.baidu.mobads.sdk.api.AppActivity;
import com.talratra.guang.content.baidu.BaiduInfoFragment;
import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.model.ContentConfig;

import java.util.Map;

public final class BaiduContentProvider implements ContentSource2 {

    /**
     * Not final because onDestroy sets it to null.
     */
    private Context context;

    private final CacheConfig loaderConfig;

    private final ContentConfig contentConfig;

    /**
     * Only read in onDestroy here; loadContent does not store its loaders in this map.
     */
    private Map<String, CpuContentLoader> loaders;

    public BaiduContentProvider(
            Context context,
            CacheConfig providerConfig,
            ContentConfig contentConfig
    ) {
        this.context = context;
        this.contentConfig = contentConfig;
        this.loaderConfig = providerConfig;
    }

    @Override
    public ContentType getType() {
        long currentTime = System.currentTimeMillis();
        try {
            return ContentType.INFO_BAIDU;
        } finally {
            // The finally block runs on both normal return and exception. The print needs elapsed
            // milliseconds above the constant, otherwise nothing is output.
            long cost = System.currentTimeMillis() - currentTime;
            if (cost > 1715683038735L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void loadContent(String dataKey, ContentListener2 listener) {
        long currentTime = System.currentTimeMillis();
        try {
            LogUtil.logDebugMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + dataKey);
            // isEmpty rejects both null and empty keys; the error is logged and no loader is
            // created or event sent.
            if (TextUtils.isEmpty(dataKey)) {
                LogUtil.logErrorWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            // A fresh loader is made on each call and given the listener directly, so results
            // reach the caller through it. Nothing here keeps the loader, so repeated calls start
            // independent loads.
            CpuContentLoader loader = new CpuContentLoader(this.context, new ContentRequestBuilder(this.loaderConfig, this.contentConfig, dataKey), listener);
            loader.loadContent();
            // Sent as soon as loader.loadContent returns, so it marks that a load was started.
            EventTracker
                    .newEvent(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .setContentConfig(this.contentConfig)
                    .send();
        } finally {
            long cost = System.currentTimeMillis() - currentTime;
            if (cost > 1715683038735L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public Fragment getFragment(String pageUrl) {
        long currentTime = System.currentTimeMillis();
        try {
            BaiduInfoFragment fragment = new BaiduInfoFragment();
            Bundle bundle = new Bundle();
            // putSerializable requires ContentConfig to be Serializable. Arguments are set before
            // the fragment is returned, so they are in place before anyone attaches it.
            bundle.putSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}), this.contentConfig);
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), pageUrl);
            fragment.setArguments(bundle);
            // The cache config goes to the fragment through loadInfo, separately from the bundle
            // arguments.
            fragment.loadInfo(this.loaderConfig);
            EventTracker
                    .newEvent(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .setContentConfig(this.contentConfig).send();
            // canLpShowWhenLocked is switched on only when the cache config is enabled; this
            // method never sets it back to false.
            if (this.loaderConfig.isEnabled()) {
                AppActivity.canLpShowWhenLocked(true);
            }

            return fragment;
        } finally {
            long cost = System.currentTimeMillis() - currentTime;
            if (cost > 1715683038735L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void onDestroy() {
        long currentTime = System.currentTimeMillis();
        try {
            // The null check lets onDestroy run more than once without error.
            if (this.loaders != null) {
                this.loaders.clear();
                this.loaders = null;
            }
            this.context = null;

        } finally {
            long cost = System.currentTimeMillis() - currentTime;
            if (cost > 1715683038735L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
