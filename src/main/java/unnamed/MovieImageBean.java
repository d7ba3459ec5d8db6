/*
 * Bean that fastjson fills through @JSONField keys, holding three image URLs, a display condition
 * and an action string. It can also warm Glide's cache by preloading all three images with one
 * shared set of request options.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class MovieImageBean {

    /**
     * The JSON keys differ from the field names. Renaming a field leaves parsing intact, but
     * changing an annotation's name breaks matching with the payload.
     */
    @JSONField(name = "img")
    public String image;
    @JSONField(name = "subImg")
    public String subImage;
    @JSONField(name = "movieImg")
    public String movieImage;
    /**
     * The key must match the payload's spelling exactly as written here.
     */
    @JSONField(name = "erlouImgDispalyCondition")
    public int displayCondition;

    @JSONField(name = "action")
    public String action;

    public static class ImageItem extends ValueHolder {
    }

    private void preloadImages() {
        // One RequestOptions object is reused for all three loads. IMMEDIATE priority puts them
        // ahead of other queued Glide work, and DiskCacheStrategy.DATA stores the original fetched
        // data on disk.
        RequestOptions requestOptions = new RequestOptions()
                .priority(Priority.IMMEDIATE)
                .diskCacheStrategy(DiskCacheStrategy.DATA);
        // Using the application context ties these preloads to the application rather than to any
        // single screen's lifecycle.
        Glide.with(AppHelper.getApplication())
                .load(image)
                .apply(requestOptions)
                .preload();
        Glide.with(AppHelper.getApplication())
                .load(subImage)
                .apply(requestOptions)
                .preload();
        Glide.with(AppHelper.getApplication())
                .load(movieImage)
                .apply(requestOptions)
                .preload();
    }

    public void preloadInBackground() {
        // Preloading is deferred by posting preloadImages to MainThreadPoster instead of running
        // it inline. The method reference keeps this bean reachable until the task runs.
        MainThreadPoster.post(this::preloadImages);
    }

}
