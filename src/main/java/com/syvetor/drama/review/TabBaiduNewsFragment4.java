/*
 * Same tab screen as the basic news-tab fragment, but on its own layout and with a fixed heading
 * written into tv_title. When the view is created it optionally sizes the status-bar spacer and
 * colours the divider. It then asks the ComponentManager news provider for tabs, using a key pair
 * keyed by the channel config, and the reply arrives through a TabsLoadListener4 built with this
 * fragment. onTabsLoaded forwards the titles to buildTabs, which fills SHOW_TABS with TabInfo4
 * entries and binds a TabPagerAdapter4 over that list to the pager and the tab strip.
 */
package com.syvetor.drama.review;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ChannelConfig;
import unnamed.KeyValuePair;
import unnamed.StatusBarUtils;
import unnamed.StringDecoder;
import unnamed.TabsLoadListener4;
import kotlin.Unit;

/**
 * 包括百度信息流在内的一些tab
 */
public class TabBaiduNewsFragment4 extends LayoutBaseFragment {

    /**
     * Stays without an adapter until the tab titles are delivered.
     */
    private ViewPager viewPager;
    /**
     * Shared by reference with the adapter: each load clears and refills this one list.
     */
    private final List<TabInfo4> SHOW_TABS = new ArrayList<>();
    private TabLayout newTopTab;

    @Override
    public int layoutResID() {
        // The layout must hold the pager, tab strip, divider, status_bar spacer and tv_title ids
        // used below.
        return R.layout.video_tabs_news_view_fragment_layout_4;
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
        View vDivider = view.findViewById(R.id.v_divider);
        TextView title = view.findViewById(R.id.tv_title);
        // A fixed heading string, decoded each time the view is created.
        String channelTitle =  StringDecoder.decode(new byte[]{}, new byte[]{});

        title.setText(channelTitle);
        // Same key that newInstance(boolean) writes; missing arguments count as false and leave
        // the spacer height unchanged.
        if (getArguments() != null && getArguments().getBoolean(StringDecoder.decode(new byte[]{},
                new byte[]{}), false)) {
            View fakeStatusBar = view.findViewById(R.id.status_bar);
            // Makes the spacer as tall as the device status bar so the heading and tabs sit below
            // it.
            fakeStatusBar.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(getActivity());
        }

        vDivider.setBackgroundColor(getResources().getColor(R.color.color_cccccc));

        // Key from the current channel config, value a fixed string.
        KeyValuePair keyValuePair = new KeyValuePair();
        keyValuePair.value = StringDecoder.decode(new byte[]{}, new byte[]{});
        keyValuePair.key = ChannelConfig.getInstance().getConfig().getKey();


        // The tab list is not returned here; TabsLoadListener4 is given this fragment so the reply
        // can reach onTabsLoaded.
        ComponentManager.Companion.getInstance().getNewsProvider().requestNewsTabs(getContext(), keyValuePair, new TabsLoadListener4(this));

    }


    public static TabBaiduNewsFragment4 newInstance() {
        // Creates the fragment without the status-bar spacer.
        return newInstance(false);
    }

    public static TabBaiduNewsFragment4 newInstance(boolean topMarginStatusBar) {
        TabBaiduNewsFragment4 tabBaiduNewsFragment = new TabBaiduNewsFragment4();
        Bundle bundle = new Bundle();
        // The key has to match the one read in onViewCreated for the flag to take effect.
        bundle.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), topMarginStatusBar);
        tabBaiduNewsFragment.setArguments(bundle);
        return tabBaiduNewsFragment;
    }

    private Unit buildTabs(List<String> tabs) {
        // Null input keeps whatever pages already exist, and a fragment that is no longer added
        // does nothing, because building pages needs its child fragment manager.
        if (tabs != null && isAdded()) {
            SHOW_TABS.clear();
            for (String title : tabs) {
                // Titles without the separator are skipped. One made of X, the separator and Y
                // becomes label X with channel Y, and the page is given the full string.
                if (title.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    String[] titles = title.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    TabInfo4 tabInfo = new TabInfo4(titles[0], titles[1]);
                    // Each page is a new item fragment with refresh enabled, built now and kept in
                    // the TabInfo4.
                    tabInfo.fragment = TabBaiduNewsItemFragment.newInstance(title, true, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    SHOW_TABS.add(tabInfo);
                }
            }
            //头部tabs功能
            TabPagerAdapter4 tabPagerAdapter = new TabPagerAdapter4(this, SHOW_TABS);
            viewPager.setAdapter(tabPagerAdapter);
            // Taken from the full incoming list, so with 3 titles the pager keeps 2 off-screen
            // pages.
            viewPager.setOffscreenPageLimit(tabs.size() - 1);
            // Run after setAdapter so the tab labels come from getPageTitle.
            newTopTab.setupWithViewPager(viewPager);

        }
        // null stands for Kotlin Unit.
        return null;
    }

    /**
     * Pages come from the prebuilt fragments in each TabInfo4 and live in the host's child
     * fragment manager.
     */
    public static class TabPagerAdapter4 extends FragmentStatePagerAdapter {
        private final List<TabInfo4> tabs;

        public TabPagerAdapter4(@androidx.annotation.NonNull Fragment fragment, List<TabInfo4> tabList) {
            super(fragment.getChildFragmentManager());
            this.tabs = tabList;
        }

        @Override
        public int getCount() {
            return tabs.size();
        }

        @androidx.annotation.NonNull
        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt fragment instance.
            return tabs.get(position).fragment;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tabs.get(position).title;
        }

        public List<TabInfo4> getTabs() {
            return tabs;
        }
    }


    /**
     * Tab label, channel part and the page fragment assigned later in buildTabs.
     */
    public static class TabInfo4 {
        public Fragment fragment;
        public String channel;
        public String title;

        public TabInfo4(String title, String channel) {
            this.title = title;
            this.channel = channel;
        }
    }

    /**
     * Called from the load listener; it delegates to buildTabs and returns null as Unit.
     */
    public Unit onTabsLoaded(List<String> tabs) {
        buildTabs(tabs);
        return null;
    }
}
