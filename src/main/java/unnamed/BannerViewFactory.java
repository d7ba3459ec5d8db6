/*
 * Contract for building an AdConfig3 from view type, context, container and controller.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

public interface BannerViewFactory {
    AdConfig3 create(int viewType, Context context, ViewGroup itemView, NativeAdController2<?> controller);
}
