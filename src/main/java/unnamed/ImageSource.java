package unnamed;

import com.nostra13.universalimageloader.core.assist.ViewScaleType;

/** Where a bitmap is decoded from, and the size and scale type it is decoded for. */
public class ImageSource {
    public final String uri;
    public final Size targetSize;
    public final ViewScaleType scaleType;
    public final ImageDownloader downloader;
    public final Object extra;

    public ImageSource(String uri, Size targetSize, ViewScaleType scaleType, ImageDownloader downloader, Object extra) {
        this.uri = uri;
        this.targetSize = targetSize;
        this.scaleType = scaleType;
        this.downloader = downloader;
        this.extra = extra;
    }
}
