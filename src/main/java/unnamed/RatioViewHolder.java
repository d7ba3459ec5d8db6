/*
 * Banner image loader for a RatioLayout: it pushes the inherited ratio into the container before
 * the base binding runs.
 */
package unnamed;

import com.talratra.guang.pack.view.RatioLayout;

public class RatioViewHolder extends BannerImageLoader {


    public RatioViewHolder(RatioLayout itemView) {
        super(itemView);
    }

    @Override
    public void bindData(NativeAdController2<?> baseAdRender) {
        long startTime = System.currentTimeMillis();
        // A ratio of 0 or below, or a container that is not a RatioLayout, leaves the layout's
        // ratio unchanged.
        if (ratio > 0 && container instanceof RatioLayout) {
            ((RatioLayout) container).setRatio(ratio);
        }
        super.bindData(baseAdRender);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683031101L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
