package unnamed;

import com.talratra.guang.content.base.ContentType;

/** Something that shows content of one source, and is released with its page. */
public interface ContentHolder {

    ContentType getType();

    void onDestroy();
}
