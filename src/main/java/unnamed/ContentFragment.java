/*
 * Describes content shown as an Android Fragment that takes content info and a visibility hint,
 * and supplies DefaultContentFragment as a fallback whose methods do nothing and whose content
 * type is UNKNOWN.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.talratra.guang.content.base.ContentType;

public interface ContentFragment extends ContentHolder {
    Fragment getFragment();

    void setContentInfo(AdCallback5 adCallback5);

    void setUserVisibleHint(boolean z);

    /**
     * getType and onDestroy are marked as overrides but are not declared in ContentFragment, so
     * they come from ContentHolder.
     */
    static final class DefaultContentFragment implements ContentFragment {
        @Override
        public ContentType getType() {
            long nanoTime = System.currentTimeMillis();
            ContentType contentType = ContentType.UNKNOWN;
            long nanoTime2 = System.currentTimeMillis() - nanoTime;
            if (nanoTime2 > 1715683038722L) {
                System.out.println(nanoTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return contentType;
        }

        @Override
        public void setContentInfo(AdCallback5 adCallback5) {
            long nanoTime = System.currentTimeMillis();
            long nanoTime2 = System.currentTimeMillis() - nanoTime;
            if (nanoTime2 > 1715683038722L) {
                System.out.println(nanoTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public Fragment getFragment() {
            long nanoTime = System.currentTimeMillis();
            Fragment fragment = new Fragment();
            long nanoTime2 = System.currentTimeMillis() - nanoTime;
            if (nanoTime2 > 1715683038722L) {
                System.out.println(nanoTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return fragment;
        }

        @Override
        public void onDestroy() {
            long nanoTime = System.currentTimeMillis();
            long nanoTime2 = System.currentTimeMillis() - nanoTime;
            if (nanoTime2 > 1715683038722L) {
                System.out.println(nanoTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void setUserVisibleHint(boolean z) {
            long nanoTime = System.currentTimeMillis();
            long nanoTime2 = System.currentTimeMillis() - nanoTime;
            if (nanoTime2 > 1715683038722L) {
                System.out.println(nanoTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
