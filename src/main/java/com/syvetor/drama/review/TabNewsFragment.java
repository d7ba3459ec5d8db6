/*
 * Builds a tabbed news screen: a ViewPager of channel pages with a TabLayout strip above it. When
 * the view is created, the fixed tab list is copied into the displayed list and each entry gets a
 * fresh TabNewsItemFragment for its channel. The adapter then reads page fragments and titles from
 * those same entries. The newInstance factory stores a flag in the arguments, and onViewCreated
 * reads it to decide whether to resize a status-bar spacer view.
 */
package com.syvetor.drama.review;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.drama.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.StatusBarUtils;
import unnamed.StringDecoder;

public class TabNewsFragment extends LayoutBaseFragment {

    /**
     * Fixed tab definitions, filled by the instance initializer below with eleven title and
     * channel pairs; they are created once for each fragment instance.
     */
    private final List<TabItem> GREEN_TABS = new ArrayList<>();
    {
        GREEN_TABS.add(new TabItem(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabItem(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabItem(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabItem(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabItem(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabItem(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabItem(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabItem(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabItem(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabItem(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabItem(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    /**
     * Working list handed to the adapter. It is cleared and refilled from GREEN_TABS on every
     * onViewCreated, so a recreated view does not end up with duplicated tabs.
     */
    private final List<TabItem> SHOW_TABS = new ArrayList<>();

    private ViewPager viewPager;
    private TabLayout newTopTab;

    public TabNewsFragment() {

    }

    /**
     * Defaults to no status-bar spacing.
     */
    public static TabNewsFragment newInstance(){
        return newInstance(false);
    }

    @Override
    public int layoutResID() {
        return R.layout.video_tabs_news_view_fragment_layout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewPager = view.findViewById(R.id.tab_news_view_pager);
        newTopTab = view.findViewById(R.id.news_top_tab);
        View dividerView = view.findViewById(R.id.v_divider);
        // The flag is absent when the fragment was made with the no-argument constructor. In that
        // case the null check and the false default both leave the spacer at its layout height.
        if (getArguments() != null && getArguments().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)) {
            View statusView = view.findViewById(R.id.status_bar);
            ViewGroup.LayoutParams params = statusView.getLayoutParams();
            // Mutates the spacer's existing layout params in place, setting them to the status bar
            // height so the content sits below it.
            params.height = StatusBarUtils.getStatusBarHeight(getActivity());
        }
        dividerView.setBackgroundColor(getResources().getColor(R.color.color_cccccc));

        SHOW_TABS.clear();
        SHOW_TABS.addAll(GREEN_TABS);
        // Page fragments are created here rather than in the initializer, so each view creation
        // replaces the ones assigned last time. The true argument becomes each page's refresh
        // flag.
        for (int i = 0; i < SHOW_TABS.size(); i++) {
            TabItem item = SHOW_TABS.get(i);
            item.fragment = TabNewsItemFragment.newInstance(item.channel, true);
        }
        // The adapter is built over this fragment's child fragment manager, so the pages are
        // nested inside this fragment.
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(this, SHOW_TABS);
        viewPager.setAdapter(tabPagerAdapter);
        // Links the tab strip to the pager; the tab labels come from the adapter's getPageTitle.
        newTopTab.setupWithViewPager(viewPager);
    }

    /**
     * Stores the spacing flag under the same key that onViewCreated later reads it from.
     */
    public static TabNewsFragment newInstance(boolean padingTop){
        TabNewsFragment newsFragment = new TabNewsFragment();

        Bundle bundle = new Bundle();
        bundle.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), padingTop);
        newsFragment.setArguments(bundle);
        return newsFragment;
    }

    /**
     * Serves pages straight from the TabItem list, which it holds by reference. getItem returns
     * the stored fragment instead of creating one, so every entry must have its fragment set
     * before the pager asks for it.
     */
    public static class TabPagerAdapter extends FragmentStatePagerAdapter {
        private final List<TabItem> tabs;

        public TabPagerAdapter(@NonNull Fragment fragment, List<TabItem> tabs) {
            super(fragment.getChildFragmentManager());
            this.tabs = tabs;
        }

        @Override
        public int getCount() {
            return tabs.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int i) {
            return tabs.get(i).fragment;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tabs.get(position).title;
        }

        public List<TabItem> getTabs() {
            return tabs;
        }
    }

    /**
     * One tab: its label, the channel its page loads, and the page fragment, which stays null
     * until onViewCreated assigns it.
     */
    public static class TabItem {
        public String title;
        public Fragment fragment;
        public String channel;

        public TabItem(String title, String channel) {
            this.title = title;
            this.channel = channel;
        }
    }
}
