package unnamed;

import androidx.fragment.app.Fragment;

public abstract class LazyFragmentDelegate {

    /**
     * Defines whether fragment's view has been created.
     */
    public Boolean isViewCreated = false;

    private Boolean isVisibleToUser = false;

    /**
     * Defines whether data still needs to be loaded.
     */
    public Boolean needsLoad = true;

    private Fragment fragment;

    public LazyFragmentDelegate(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Attempts to load data when the view is created and visible.
     */
    private void tryLoadData() {
        long currentTimeMillis = System.currentTimeMillis();
        if (isViewCreated && isVisibleToUser && needsLoad) {
            onLoadData();
            needsLoad = false;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715683038703L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1715683038703L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Re-applies the visibility hint if the fragment is visible.
     */
    public void restoreVisibleHint() {
        long currentTimeMillis = System.currentTimeMillis();
        if (fragment.getUserVisibleHint()) {
            fragment.setUserVisibleHint(true);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683038703L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called when the fragment's view is created.
     */
    public void onViewCreated() {
        long currentTimeMillis = System.currentTimeMillis();
        isViewCreated = true;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683038703L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called when visibility of the fragment may change.
     */
    public void onVisibilityChanged() {
        long currentTimeMillis = System.currentTimeMillis();
        if (fragment.getUserVisibleHint()) {
            isVisibleToUser = true;
            if (isViewCreated) {
                onVisibleAgain();
            }
            tryLoadData();
        } else {
            isVisibleToUser = false;
            onInvisible();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683038703L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Called when data needs to be loaded.
     */
    public abstract void onLoadData();

    /**
     * Called when the fragment becomes visible while its view is created.
     */
    public abstract void onVisibleAgain();

    /**
     * Called when fragment becomes invisible.
     */
    public abstract void onInvisible();

}
