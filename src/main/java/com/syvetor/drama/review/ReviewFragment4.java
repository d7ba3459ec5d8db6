/*
 * Builds a bottom-tab screen in which a ViewPager of child fragments is paired with a RecyclerView
 * tab strip whose rows show a title and an icon that change with selection. After the view is
 * created, initView looks up both views. initData then fills the shared tabs list with three or
 * four Tab entries, hands that same list to the strip adapter and to the pager adapter, and
 * selects position 0. Clicking a strip row calls setCurrentItem, which moves the pager and then
 * flips the selected flags in place so that only rows whose state changed are rebound.
 */
package com.syvetor.drama.review;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.diff.BaseQuickDiffCallback;
import com.syvetor.basis.base.adapter.CommonFragmentAdapter;
import com.syvetor.basis.base.fragment.BaseFragment;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.drama.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.ApiKeys;
import unnamed.DeviceInfoHelper2;
import unnamed.FeatureFlags;
import unnamed.PlatformChecker;
import unnamed.StatusBarUtils;
import unnamed.StringDecoder;
import unnamed.TabInfo;

/**
 * Registers this fragment with ARouter under the given path, so it can be built by route lookup
 * instead of direct construction.
 */
@Route(path = "/Drama/ReviewFragment4")
public class ReviewFragment4 extends LayoutBaseFragment {

    private AsyncListDiffer<Tab<LayoutBaseFragment>> diffUtil;
    private TabAdapter tabAdapter;
    private ViewPager viewPager;
    private RecyclerView rlTab;
    /**
     * One list is shared by the strip adapter, the pager adapter and refreshTabUI, so its order
     * defines both the page index and the strip position.
     */
    private List<Tab<LayoutBaseFragment>> tabs = new ArrayList<>();

    @Override
    public int layoutResID() {
        return R.layout.video_fragment_audit_review_4;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtils.setDarkStatusBarText(getActivity());
        // initView must run first, because initData dereferences rlTab and viewPager.
        initView(view);
        initData();
    }


    //当前环境及渠道下是否隐藏资讯tab
    private boolean isKsdjZiXunHideChannel() {
        // Returns true only when the environment name matches the decoded value and at least one
        // of the four channel checks passes; in any other environment the && short-circuits and
        // the channel checks never run.
        return ApiKeys.environmentName.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) && (PlatformChecker.matchesRegionChannel(getContext()) || PlatformChecker.matchesVendorChannel(getContext()) || PlatformChecker.matchesPrefixChannel(getContext())
                || PlatformChecker.matchesBrandChannel(getContext()));
    }

    private void initData() {
        tabAdapter = new TabAdapter();
        rlTab.setAdapter(tabAdapter);
        //1 话题tab
        LayoutBaseFragment topicFragment = (LayoutBaseFragment) ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoHelper2.getOaid2(FeatureFlags.getAutoRestore()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .navigation();
        // The routed fragment gets one string argument (the getOaid2 result plus a decoded suffix)
        // and two booleans, here false then true; the cast throws ClassCastException if the route
        // yields a type other than LayoutBaseFragment.
        Tab<LayoutBaseFragment> topicTab = new Tab<>(StringDecoder.decode(new byte[]{}, new byte[]{}), topicFragment);
        topicTab.selectedIconRes = R.drawable.review4_topic_sel;
        topicTab.unselectedIconRes = R.drawable.review4_topic_nor;
        tabs.add(topicTab);
        //2.新闻 tab
        if (!PlatformChecker.matchesVendorChannel(getContext())
                && !isKsdjZiXunHideChannel()) {
            // The news tab is skipped when matchesVendorChannel or isKsdjZiXunHideChannel is true,
            // so the list ends with three or four tabs, and without it the text and mine tabs move
            // down to indices 1 and 2.
            Tab<LayoutBaseFragment> newsTab = new Tab<>(StringDecoder.decode(new byte[]{}, new byte[]{}), TabBaiduNewsFragment4.newInstance());
            newsTab.selectedIconRes = R.drawable.review4_new_sel;
            newsTab.unselectedIconRes = R.drawable.review4_new_nor;
            tabs.add(newsTab);
        }

        //3 文字tab
        LayoutBaseFragment textFragment = (LayoutBaseFragment) ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoHelper2.getOaid2(FeatureFlags.getAutoRestore()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .navigation();
        Tab<LayoutBaseFragment> textTab = new Tab<>(StringDecoder.decode(new byte[]{}, new byte[]{}), textFragment);
        textTab.selectedIconRes = R.drawable.review4_text_sel;
        textTab.unselectedIconRes = R.drawable.review4_text_nor;
        tabs.add(textTab);

        //4. 我的tab
        LayoutBaseFragment mineFragment = (LayoutBaseFragment) ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoHelper2.getOaid2(FeatureFlags.getAutoRestore()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .navigation();
        // Uses the same argument pattern as the topic and text tabs, but with the two booleans
        // swapped to true then false.
        Tab<LayoutBaseFragment> mineTab = new Tab<>(StringDecoder.decode(new byte[]{}, new byte[]{}), mineFragment);
        mineTab.selectedIconRes = R.drawable.review4_mine_sel;
        mineTab.unselectedIconRes = R.drawable.review4_mine_nor;
        tabs.add(mineTab);


        //刷新 tab
        rlTab.setLayoutManager(new GridLayoutManager(getContext(), tabs.size()));
        // The grid above has one span per tab, so four tabs fill a single row of four columns.
        // Both diff callbacks use Tab.equals, which compares every field including selected, so a
        // tab whose selection flag differs counts as a different item.
        tabAdapter.setNewDiffData(new BaseQuickDiffCallback<Tab<LayoutBaseFragment>>(tabs) {
            @Override
            public boolean areItemsTheSame(@NonNull Tab<LayoutBaseFragment> oldItem, @NonNull Tab<LayoutBaseFragment> newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull Tab<LayoutBaseFragment> oldItem, @NonNull Tab<LayoutBaseFragment> newItem) {
                return oldItem.equals(newItem);
            }
        });

        CommonFragmentAdapter adapter = new CommonFragmentAdapter<>(getChildFragmentManager(), tabs);
        viewPager.setAdapter(adapter);
        // A limit of size minus one keeps every other page alive: with four tabs the limit is 3
        // and with three tabs it is 2, so switching tabs does not tear down a child fragment's
        // view.
        viewPager.setOffscreenPageLimit(tabs.size() - 1);    //预加载Fragment的数量
        // All three callbacks are empty, so swiping pages does not update the strip; the highlight
        // changes only through setCurrentItem.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked row's adapter position equals its index in tabs, which is also its
                // page index.
                setCurrentItem(position);
            }
        });
        // Every Tab starts with selected false, so this marks tab 0 as selected and rebinds just
        // that row.
        setCurrentItem(0);

    }


    private void initView(View view) {
        viewPager = view.findViewById(R.id.viewPager);
        rlTab = view.findViewById(R.id.rl_tab);
    }


    /**
     * Walks every tab and flips selected only where it disagrees with position, notifying just
     * those rows. For example, with four tabs, tab 0 selected and position 2, tab 0 becomes false
     * and tab 2 becomes true, so rows 0 and 2 rebind and rows 1 and 3 stay untouched. A position
     * outside the list only clears the current selection.
     */
    private void refreshTabUI(int position) {
        for (int i = 0; i < tabs.size(); i++) {
            if (i == position) {
                if (!tabs.get(i).selected) {
                    tabs.get(i).selected = true;
                    // A null payload makes RecyclerView treat this as a full change of the row
                    // rather than a partial one.
                    tabAdapter.notifyItemChanged(i, null);
                }
            } else {
                if (tabs.get(i).selected) {
                    tabs.get(i).selected = false;
                    tabAdapter.notifyItemChanged(i, null);
                }
            }
        }

    }

    /**
     * Moves the pager before refreshing the strip; both use the same index, so the order of tabs
     * must match the pager adapter's page order.
     */
    private void setCurrentItem(int position) {
        viewPager.setCurrentItem(position);
        refreshTabUI(position);
    }


    /**
     * Binds each Tab to the tab row layout: the title text, a text color chosen by the selected
     * flag, and the matching selected or unselected icon.
     */
    public final static class TabAdapter extends BaseQuickAdapter<Tab<LayoutBaseFragment>, BaseViewHolder> {
        public TabAdapter() {
            super(R.layout.video_fragment_audit_review_4_tab, new ArrayList<>());
        }

        /**
         * Runs the base handling and then sets the same three fields as convert, so a partial
         * rebind looks the same as a full one.
         */
        @Override
        public void convertPayloads(@NonNull BaseViewHolder helper, Tab<LayoutBaseFragment> item, @NonNull List<Object> payloads) {
            super.convertPayloads(helper, item, payloads);
            helper.setText(R.id.tv_tab_text, item.tabTitle)
                    .setTextColor(R.id.tv_tab_text, Color.parseColor(item.selected ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIconRes : item.unselectedIconRes);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Tab item) {
            // Color.parseColor expects a color string such as "#RRGGBB" and throws
            // IllegalArgumentException on anything it cannot parse.
            helper.setText(R.id.tv_tab_text, item.tabTitle)
                    .setTextColor(R.id.tv_tab_text, Color.parseColor(item.selected ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIconRes : item.unselectedIconRes);
        }
    }

    /**
     * Pairs a fragment with its strip title, icons and selection flag, and implements TabInfo's
     * getFragment and title so the list can be passed to CommonFragmentAdapter.
     */
    public final static class Tab<T extends BaseFragment> implements TabInfo {
        public final String tabTitle;
        private final T fragment;
        /**
         * Mutable selection state that the binding code reads; within this class only refreshTabUI
         * writes it.
         */
        public boolean selected;
        /**
         * Icon resource ids stay 0 until assigned after construction; initData sets both for each
         * tab.
         */
        @DrawableRes
        public int selectedIconRes;
        @DrawableRes
        public int unselectedIconRes;

        public Tab(String tabTitle, T fragment) {
            this.tabTitle = tabTitle;
            this.fragment = fragment;
        }


        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Tab<?> tab = (Tab<?>) o;
            // Equality covers all five fields, including the mutable selected flag, so once its
            // selection changes a Tab no longer equals an otherwise identical Tab.
            return selectedIconRes == tab.selectedIconRes &&
                    unselectedIconRes == tab.unselectedIconRes &&
                    selected == tab.selected &&
                    Objects.equals(tabTitle, tab.tabTitle) &&
                    Objects.equals(fragment, tab.fragment);
        }

        @Override
        public int hashCode() {
            // Hashes the same five fields as equals, keeping the two consistent; because selected
            // is included, the hash changes whenever selection flips.
            return Objects.hash(tabTitle, fragment, selectedIconRes, unselectedIconRes, selected);
        }

        @Override
        public Fragment getFragment() {
            return fragment;
        }

        @Override
        public String title() {
            return tabTitle;
        }
    }

}
