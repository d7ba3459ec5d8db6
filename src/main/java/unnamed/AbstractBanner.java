/*
 * Abstract native banner that links its title text view to a status listener and sets up a banner
 * image loader. The constructor calls initTitleView, which wraps the title view in a
 * TextViewProgress and stores it as the listener when getTitleView returns a view. Later
 * setTextColor calls pass their state to that stored listener. initDefaultListener builds a
 * BannerImageLoader over getBannerContainer() and applies an image style only when getImageStyle
 * returns a non-zero value.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talratra.guang.pack.view.banner_render.ImageStyle;

public abstract class AbstractBanner extends NativeBannerAd implements TextViewHolder {

    /**
     * Stays null until setListener runs, and setTextColor does nothing while it is null.
     */
    private StatusListener listener2;

    public AbstractBanner(Context context, ViewGroup bannerContainer) {
        super(context, bannerContainer);
        // This runs after the super constructor but before any subclass field initialisers, so a
        // subclass override of getTitleView must not depend on its own fields.
        initTitleView();
    }

    @Override
    public void initDefaultListener() {
        long timecode = System.currentTimeMillis();
        // getBannerContainer is overridable, so a subclass can point the loader at an inner group
        // instead of the whole container.
        BannerImageLoader bannerImageLoader = new BannerImageLoader(getBannerContainer());
        int style = getImageStyle();
        // Zero means no style, so the loader keeps its own default. The base getImageStyle always
        // returns 0, so only a subclass that overrides it gets a style applied.
        if (style!= 0){
            bannerImageLoader.setImageStyle(style);
        }
        setImageLoader(bannerImageLoader);
        long elapsed = System.currentTimeMillis() - timecode;
        if (elapsed > 1715683031102L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @ImageStyle
    public int getImageStyle(){
        long timecode = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - timecode;
        if (elapsed > 1715683031102L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    public void initTitleView(){
        long timecode = System.currentTimeMillis();
        TextView textView = getTitleView();
        // If getTitleView returns null, no listener is installed and later setTextColor calls are
        // silently dropped.
        if (textView != null){
            setListener(new TextViewProgress(textView));
        }
        long elapsed = System.currentTimeMillis() - timecode;
        if (elapsed > 1715683031102L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setListener(StatusListener listener) {

        long timecode = System.currentTimeMillis();
        this.listener2 = listener;
        long elapsed = System.currentTimeMillis() - timecode;
        if (elapsed > 1715683031102L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setTextColor(int state) {
        long timecode = System.currentTimeMillis();
        // The field is read once into a local, so the null check and the call use the same
        // reference.
        StatusListener listener2 = this.listener2;
        if (listener2 != null) {
            listener2.onStatusChanged(state);
        }
        long elapsed = System.currentTimeMillis() - timecode;
        if (elapsed > 1715683031102L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setExpanded(boolean expanded) {
        long timecode = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - timecode;
        if (elapsed > 1715683031102L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setNativeDate(NativeAdController2<?> nativeBean) {
        long timecode = System.currentTimeMillis();
        super.setNativeDate(nativeBean);
        long elapsed = System.currentTimeMillis() - timecode;
        if (elapsed > 1715683031102L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
