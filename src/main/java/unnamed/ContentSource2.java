/*
 * Content sources load content by ID, report results through a ContentListener2 and supply a
 * Fragment for that ID; getType and onDestroy are inherited through ContentHolder.
 * EmptyContentSource is a no-op implementation of the whole contract.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.talratra.guang.content.base.ContentType;

/**
 * 内容数据源定义
 */
public interface ContentSource2 extends ContentHolder {

    /**
     * 加载内容，并设置内容侦听
     *
     * @param contentId 内容ID
     * @param listener  内容数据加载回调
     */
    void loadContent(final String contentId, ContentListener2 listener);

    /**
     * 获取当前数据源提供的内容片段
     *
     * @param contentId 内容ID
     */
    Fragment getFragment(final String contentId);

    /**
     * getType reports UNKNOWN, getFragment returns a blank Fragment, and onDestroy holds no state
     * to release.
     */
    final class EmptyContentSource implements ContentSource2 {

        @Override
        public ContentType getType() {
            long currentTimeMillis = System.currentTimeMillis();
            ContentType type = ContentType.UNKNOWN;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715683038704l) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return type;
        }

        /**
         * Callers must not wait for a callback here, because neither onLoadedContent nor
         * onLoadedContentError is ever invoked on the listener.
         */
        @Override
        public void loadContent(String contentId, ContentListener2 listener) {
            long currentTimeMillis = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715683038704l) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public Fragment getFragment(String contentId) {
            long currentTimeMillis = System.currentTimeMillis();
            // A fresh, empty Fragment is made on each call, so two calls never share an instance.
            Fragment fragment = new Fragment();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715683038704l) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return fragment;
        }

        @Override
        public void onDestroy() {
            long currentTimeMillis = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715683038704l) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
