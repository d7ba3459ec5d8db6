/*
 * Wraps a native ad view holder so that its media area sits inside a NativeAdContainer. All the
 * re-parenting happens once, in the constructor. Each method shown except getMediaContainer
 * forwards to the wrapped AdConfig3 and returns its value unchanged; getMediaContainer returns the
 * new container instead. Every method brackets its work with two clock reads and prints the
 * difference only above a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qq.e.ads.nativ.widget.NativeAdContainer;

/**
 * Wraps a native ad view holder and moves its media container into a
 * {@link NativeAdContainer}, taking over the original container's place in its parent.
 */
public class NativeAdWrapper implements AdConfig3 {
    /**
     * The wrapped holder; every method except getMediaContainer reads from it or writes to it
     * directly.
     */
    public final AdConfig3 delegate;
    /**
     * Created in the constructor from the media container's context. It becomes the media
     * container's parent and is what getMediaContainer hands out.
     */
    public final NativeAdContainer container;

    /**
     * The delegate's getMediaContainer must return a non-null view, because its getContext is
     * called at once. If that view already has a parent, the parent must be a ViewGroup for the
     * cast to succeed. The container is added with addView without an index, so it becomes that
     * parent's last child.
     */
    public NativeAdWrapper(AdConfig3 delegate) {
        this.delegate = delegate;
        ViewGroup mediaContainer = delegate.getMediaContainer();
        this.container = new NativeAdContainer(mediaContainer.getContext());
        if (mediaContainer.getParent() != null) {
            ViewGroup parent = (ViewGroup) mediaContainer.getParent();
            // The media container must leave its parent first: Android throws
            // IllegalStateException when a view that still has a parent is added to another
            // ViewGroup.
            parent.removeView(mediaContainer);
            parent.addView(container);
        }
        // Runs whether or not a parent existed. Without one, only the media container is moved,
        // and the new container itself stays unattached.
        container.addView(mediaContainer);
    }

    /**
     * A delegate exception propagates before the second clock read, so nothing is printed in that
     * case.
     */
    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView t = delegate.getTitleView();
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if ( totalTime > 1715683030541L) {
            System.out.println(totalTime + StringDecoder.decode( new byte[] {

            }, new byte[] {

            }));
        }
        return t;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        ImageView i = delegate.getIconView();
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if ( totalTime > 1715683030541L) {
            System.out.println(totalTime + StringDecoder.decode( new byte[] {

            }, new byte[] {

            }));
        }
        return i;
    }

    /**
     * Comes straight from the delegate: unlike the media container, the banner container is not
     * wrapped.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup v = delegate.getBannerContainer();
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if ( totalTime > 1715683030541L) {
            System.out.println(totalTime + StringDecoder.decode( new byte[] {

            }, new byte[] {

            }));
        }
        return v;
    }

    /**
     * Forwarded; the container was built from the media container's context, not from this call.
     */
    @Override
    public Context getContext() {
        long startTime = System.currentTimeMillis();
        Context c = delegate.getContext();
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if ( totalTime > 1715683030541L) {
            System.out.println(totalTime + StringDecoder.decode( new byte[] {

            }, new byte[] {

            }));
        }
        return c;
    }

    /**
     * Forwarded only; the wrapper keeps no mute state of its own.
     */
    @Override
    public void setMuted(boolean b) {
        long startTime = System.currentTimeMillis();
        delegate.setMuted(b);
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if ( totalTime > 1715683030541L) {
            System.out.println(totalTime + StringDecoder.decode( new byte[] {

            }, new byte[] {

            }));
        }
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        TextView v = delegate.getDescView();
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if ( totalTime > 1715683030541L) {
            System.out.println(totalTime + StringDecoder.decode( new byte[] {

            }, new byte[] {

            }));
        }
        return v;
    }

    /**
     * Forwarded to the delegate; the enabled state of the container created here is not changed.
     */
    @Override
    public void setEnabled(boolean b) {
        long startTime = System.currentTimeMillis();
        delegate.setEnabled(b);
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if ( totalTime > 1715683030541L) {
            System.out.println(totalTime + StringDecoder.decode( new byte[] {

            }, new byte[] {

            }));
        }
    }

    /**
     * Returns the delegate's view as is, even though the constructor may have changed the
     * hierarchy under it by inserting the container.
     */
    @NonNull
    @Override
    public View getAdView() {
        long startTime = System.currentTimeMillis();
        View v = delegate.getAdView();
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if ( totalTime > 1715683030541L) {
            System.out.println(totalTime + StringDecoder.decode( new byte[] {

            }, new byte[] {

            }));
        }
        return v;
    }

    /**
     * Unchecked cast: the caller's T must be a type that NativeAdContainer is, or a
     * ClassCastException appears where the result is assigned. The delegate's own media container
     * is now a child of this view.
     */
    @Override
    public <T extends ViewGroup> T getMediaContainer() {
        long startTime = System.currentTimeMillis();
        T view = (T) container;
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if ( totalTime > 1715683030541L) {
            System.out.println(totalTime + StringDecoder.decode( new byte[] {

            }, new byte[] {

            }));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        ImageView i = delegate.getLogoView();
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if ( totalTime > 1715683030541L) {
            System.out.println(totalTime + StringDecoder.decode( new byte[] {

            }, new byte[] {

            }));
        }
        return i;
    }

    /**
     * The pattern type is read from the delegate and is unaffected by the wrapping.
     */
    @Override
    public int getAdPatternType() {
        long startTime = System.currentTimeMillis();
        int i = delegate.getAdPatternType();
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if ( totalTime > 1715683030541L) {
            System.out.println(totalTime + StringDecoder.decode( new byte[] {

            }, new byte[] {

            }));
        }
        return i;
    }

    /**
     * The delegate's button view is cast to TextView, so a delegate returning another kind of View
     * makes this throw ClassCastException.
     */
    @Override
    public TextView getButtonView() {
        long startTime = System.currentTimeMillis();
        TextView view = (TextView) delegate.getButtonView();
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if ( totalTime > 1715683030541L) {
            System.out.println(totalTime + StringDecoder.decode( new byte[] {

            }, new byte[] {

            }));
        }
        return view;
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        View view = delegate.getCloseView();
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if ( totalTime > 1715683030541L) {
            System.out.println(totalTime + StringDecoder.decode( new byte[] {

            }, new byte[] {

            }));
        }
        return view;
    }

    /**
     * Passed to the delegate unchanged; the container added here is not told about autoplay.
     */
    @Override
    public void setVideoAutoPlay(boolean isAutoPlay) {
        long startTime = System.currentTimeMillis();
        delegate.setVideoAutoPlay(isAutoPlay);
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if ( totalTime > 1715683030541L) {
            System.out.println(totalTime + StringDecoder.decode( new byte[] {

            }, new byte[] {

            }));
        }
    }

    @Override
    public ImageView getAdImageView() {
        long startTime = System.currentTimeMillis();
        ImageView view = delegate.getAdImageView();
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if ( totalTime > 1715683030541L) {
            System.out.println(totalTime + StringDecoder.decode( new byte[] {

            }, new byte[] {

            }));
        }
        return view;
    }

    /**
     * The renderer goes to the delegate as is; nothing is registered with the container in this
     * wrapper.
     */
    @Override
    public void setNativeDate(NativeAdController2<?> adRenderer) {
        long startTime = System.currentTimeMillis();
        delegate.setNativeDate(adRenderer);
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if ( totalTime > 1715683030541L) {
            System.out.println(totalTime + StringDecoder.decode( new byte[] {

            }, new byte[] {

            }));
        }
    }
}
