/*
 * Hosts one news channel page whose content fragment comes from a component provider.
 * onViewCreated reads the channel and refresh flag that newInstance wrote into the arguments, then
 * asks the provider to build a widget fragment for that channel. The provider's callback passes
 * the built fragment to showDpFragment, which prepares it and swaps it into the content container.
 */
package com.syvetor.drama.review;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.R;

import unnamed.KeyValuePair2;
import unnamed.OneArgCallback;
import unnamed.StringDecoder;
import kotlin.Unit;

public class TabNewsItemFragment extends LayoutBaseFragment {
    private static final String CHANNEL = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String NEED_REFRESH = StringDecoder.decode(new byte[]{}, new byte[]{});

    private int retryCount = 0;
    /**
     * Copied from the arguments before the provider call and later forwarded to prepareFragment,
     * so it must already be set when the callback runs.
     */
    private boolean needRefresh;
    private boolean hasDoneReplaceDpRefresh;

    public static TabNewsItemFragment newInstance(String chanle, boolean needRefresh) {
        final Bundle bundle = new Bundle();
        bundle.putString(CHANNEL, chanle);
        bundle.putBoolean(NEED_REFRESH, needRefresh);

        final TabNewsItemFragment fragment = new TabNewsItemFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int layoutResID() {
        return R.layout.video_tabs_news_view_item_fragment_layout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments there is no channel, so nothing is requested and the container stays
        // empty.
        if (bundle == null) {
            return;
        } else {
            final String channel = bundle.getString(CHANNEL);
            needRefresh = bundle.getBoolean(NEED_REFRESH);
            // trace text is built but never logged
            StringDecoder.decode(new byte[]{}, new byte[]{});
            new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getView() == null).toString();

            // The provider hands the page back through the callback instead of a return value; the
            // channel is a final local so the callback can capture it.
            ComponentManager.Companion.getInstance().getDpProvider().buildNewsOneTabWidget(getContext(), channel,
                    new KeyValuePair2("", ""), new OneArgCallback<Fragment, Unit>() {
                        @Override
                        public Unit invoke(Fragment fragment) {
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            String logMessage = TabNewsItemFragment.this + channel + StringDecoder.decode(new byte[]{}, new byte[]{});
                            showDpFragment(fragment);
                            // Returns null as the Unit result that the Kotlin callback type
                            // declares.
                            return null;
                        }
                    });
        }
    }

    private void showDpFragment(Fragment fragment) {
        // A fragment that is not attached cannot safely use its child fragment manager, so the
        // swap is skipped.
        if (isAdded()) {
            try {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String startMessage = this + StringDecoder.decode(new byte[]{}, new byte[]{});
                // Passes the refresh flag and the fixed value 1 to the provider before the
                // fragment is shown.
                ComponentManager.Companion.getInstance().getDpProvider().prepareFragment(fragment, needRefresh, 1);
                // Runs the replace synchronously and does not throw if the host state was already
                // saved. Any other exception from preparing or committing is swallowed by the
                // catch below.
                getChildFragmentManager().beginTransaction().replace(R.id.id_dp_content, fragment).commitNowAllowingStateLoss();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String doneMessage = this + StringDecoder.decode(new byte[]{}, new byte[]{});
            } catch (Exception e) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } else {
            // When the fragment is not added but still has a view, the method returns before
            // building the message below.
            if (getView() != null) {
                return;
            }
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String notAddedMessage = this + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * The empty override ignores any saved state that FragmentStatePagerAdapter passes in, so each
     * page is rebuilt from its arguments.
     */
    @Override
    public void setInitialSavedState(@Nullable Fragment.SavedState savedState) {

    }
}
