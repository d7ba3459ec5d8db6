package unnamed;

import android.content.Context;

import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.IOException;
import java.io.InputStream;

/** Opens the stream of an image uri (http, file, content, assets, drawable). */
public class ImageDownloader extends BaseImageDownloader {

    public ImageDownloader(Context context) {
        super(context);
    }

    public InputStream openStream(String imageUri, Object extra) throws IOException {
        return getStream(imageUri, extra);
    }
}
