/*
 * Builds a bottom tab bar over a ViewPager whose pages are fragments obtained through ARouter,
 * plus an optional news tab added only under a session and channel check. initData fills the
 * shared tabs list once; that same list feeds the tab RecyclerView's diff data, the pager's
 * fragment adapter and the grid span count. The order of tabs in the list is the page order. Tab
 * clicks and the initial selection both go through setCurrentItem, which moves the pager and then
 * flips each tab's selected flag so the adapter redraws only the tabs that changed.
 */
package com.syvetor.drama.review;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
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
 * Registers this fragment under an ARouter path so other modules can create it by route instead of
 * by class reference.
 */
@Route(path = "/Drama/ReviewFragment3")
public class ReviewFragment3 extends LayoutBaseFragment {

    /**
     * Both views are looked up in initView and stay null until onViewCreated has run, so initData
     * must not be called earlier.
     */
    private ViewPager viewPager;
    private RecyclerView rlTab;
    private TabAdapter tabAdapter;
    /**
     * Declared for a list differ but never assigned here; diffing goes through the adapter's
     * setNewDiffData instead.
     */
    private AsyncListDiffer<TabItem<LayoutBaseFragment>> diffUtil;
    /**
     * Single mutable list shared by the tab adapter, the pager adapter and refreshTabUI; the
     * selected flags inside it are the source of truth for which tab is highlighted.
     */
    private List<TabItem<LayoutBaseFragment>> tabs = new ArrayList<>();
    @Override
    public int layoutResID() {
        return R.layout.video_fragment_audit_review_3;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The super call comes first so the base class finishes its own view setup before this
        // fragment touches views.
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtils.setDarkStatusBarText(getActivity());
        // initView must run before initData, because initData dereferences viewPager and rlTab.
        initView(view);
        initData();
    }

    private void initView(View view) {
        viewPager = view.findViewById(R.id.viewPager);
        rlTab = view.findViewById(R.id.rl_tab);
    }

    /**
     * Appends to tabs without clearing it, so a second call, for example after the view is
     * recreated, would add every tab again.
     */
    private void initData() {
        tabAdapter = new TabAdapter();
        rlTab.setAdapter(tabAdapter);

        // For a fragment route, ARouter's navigation() returns a new fragment instance rather than
        // starting an activity; the string extra is the OAID from DeviceInfoHelper2 with a decoded
        // suffix appended.
        LayoutBaseFragment tqFragment = (LayoutBaseFragment) ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoHelper2.getOaid2(FeatureFlags.getAutoRestore()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .navigation();
        TabItem tqTab = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), tqFragment);
        tqTab.selectedIconRes = R.drawable.review2_tab_look_tq_select;
        tqTab.unselectedIconRes = R.drawable.review2_tab_look_tq_unselect;
        tabs.add(tqTab);

        LayoutBaseFragment ysFragment = (LayoutBaseFragment) ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoHelper2.getOaid2(FeatureFlags.getAutoRestore()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .navigation();
        TabItem ysTab = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), ysFragment);
        ysTab.selectedIconRes = R.drawable.review2_tab_look_ys_select;
        ysTab.unselectedIconRes = R.drawable.review2_tab_look_ys_unselect;
        tabs.add(ysTab);

        // The news tab is added only when a session id is present and neither channel check
        // matches, so the tab count is either four or five.
        if (!TextUtils.isEmpty(ApiKeys.sessionId)
                && !PlatformChecker.matchesVendorChannel(getContext())
                && !PlatformChecker.matchesRegionChannel(getContext())) {
            TabItem sjTab = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), TabBaiduNewsFragment.newInstance(true));
            sjTab.selectedIconRes = R.drawable.review2_tab_look_sj_select;
            sjTab.unselectedIconRes = R.drawable.review2_tab_look_sj_unselect;
            tabs.add(sjTab);
        }

        LayoutBaseFragment mwFragment = (LayoutBaseFragment) ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoHelper2.getOaid2(FeatureFlags.getAutoRestore()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .navigation();
        TabItem mwTab = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), mwFragment);
        mwTab.selectedIconRes = R.drawable.review2_tab_look_mw_select;
        mwTab.unselectedIconRes = R.drawable.review2_tab_look_mw_unselect;
        tabs.add(mwTab);

        LayoutBaseFragment wdFragment = (LayoutBaseFragment) ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoHelper2.getOaid2(FeatureFlags.getAutoRestore()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .navigation();
        TabItem wdTab = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), wdFragment);
        wdTab.selectedIconRes = R.drawable.review2_tab_look_wd_select;
        wdTab.unselectedIconRes = R.drawable.review2_tab_look_wd_unselect;
        tabs.add(wdTab);

        // One grid column per tab makes the tab bar a single row; with five tabs the span count is
        // 5, and a hidden news tab gives 4.
        rlTab.setLayoutManager(new GridLayoutManager(getContext(), tabs.size()));
        // Both callbacks use TabItem.equals, which also compares the selected flag and icon ids,
        // so a tab whose selection changed counts as a different item.
        tabAdapter.setNewDiffData(new BaseQuickDiffCallback<TabItem<LayoutBaseFragment>>(tabs) {
            @Override
            public boolean areItemsTheSame(
                    @NonNull TabItem<LayoutBaseFragment> oldItem,
                    @NonNull TabItem<LayoutBaseFragment> newItem
            ) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(
                    @NonNull TabItem<LayoutBaseFragment> oldItem,
                    @NonNull TabItem<LayoutBaseFragment> newItem
            ) {
                return oldItem.equals(newItem);
            }
        });

        // Child fragment manager is used because the page fragments belong to this fragment, not
        // to the hosting activity.
        CommonFragmentAdapter adapter = new CommonFragmentAdapter<>(getChildFragmentManager(), tabs);
        viewPager.setAdapter(adapter);
        // A limit of tabs.size() minus one keeps every page alive; with five tabs the limit is 4,
        // so switching tabs never recreates a page.
        viewPager.setOffscreenPageLimit(tabs.size()-1);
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
                setCurrentItem(position);
            }
        });
        // Selects the first tab after all wiring is done so its highlight and page are shown on
        // first display.
        setCurrentItem(0);
    }

    /**
     * Sets the selected flag only on the given index and clears it elsewhere, notifying just the
     * rows whose flag actually changed. With a null payload RecyclerView rebinds the row without
     * payload data. An index outside the list clears every tab.
     */
    private void refreshTabUI(int index) {
        for (int i = 0; i < tabs.size(); i++) {
            if (i == index) {
                if (!tabs.get(i).selected) {
                    tabs.get(i).selected = true;
                    tabAdapter.notifyItemChanged(i, null);
                }
            } else if (tabs.get(i).selected) {
                tabs.get(i).selected = false;
                tabAdapter.notifyItemChanged(i, null);
            }
        }
    }
    /**
     * Moves the pager first and then updates the tab highlight; ViewPager clamps an out-of-range
     * index while refreshTabUI does not.
     */
    private void setCurrentItem(int index) {
        viewPager.setCurrentItem(index);
        refreshTabUI(index);
    }

    /**
     * Holds a page fragment with its title, icon ids and the mutable selected flag the tab adapter
     * draws from. Because equals and hashCode include selected, an item's hash changes when it is
     * toggled, so it should not sit in a hashed collection across selection changes.
     */
    public static final class TabItem<T extends BaseFragment> implements TabInfo {
        public final String title;
        private final T fragment;
        @DrawableRes
        public int selectedIconRes;
        @DrawableRes
        public int unselectedIconRes;
        public boolean selected;

        public TabItem(String title, T fragment) {
            this.title = title;
            this.fragment = fragment;
        }

        /**
         * Compares all five fields, using Objects.equals for the title and fragment so null values
         * compare without throwing.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            TabItem<?> tabItem = (TabItem<?>) o;
            return selectedIconRes == tabItem.selectedIconRes && unselectedIconRes == tabItem.unselectedIconRes && selected == tabItem.selected && Objects.equals(title, tabItem.title) && Objects.equals(fragment, tabItem.fragment);
        }

        @Override
        public int hashCode() {
            return Objects.hash(title, fragment, selectedIconRes, unselectedIconRes, selected);
        }

        @Override
        public Fragment getFragment() {
            return fragment;
        }

        @Override
        public String title() {
            return title;
        }
    }

    /**
     * Each row shows a tab's title and icon, with text colour and icon picked from the item's
     * selected flag.
     */
    public static final class TabAdapter extends BaseQuickAdapter<TabItem<LayoutBaseFragment>, BaseViewHolder> {

        public TabAdapter() {
            // Starts with an empty list; rows appear only after setNewDiffData supplies the tabs.
            super(R.layout.video_fragment_audit_review_3_tab, new ArrayList<>());
        }

        @Override
        public void convertPayloads(@NonNull BaseViewHolder helper, TabItem<LayoutBaseFragment> item, @NonNull List<Object> payloads) {
            super.convertPayloads(helper, item, payloads);
            helper.setText(R.id.tv_tab_text, item.title);
            //是否选中了
            helper.setTextColor(R.id.tv_tab_text, Color.parseColor(item.selected ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIconRes : item.unselectedIconRes);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, TabItem item) {
            helper.setText(R.id.tv_tab_text, item.title);
            helper.setTextColor(R.id.tv_tab_text, Color.parseColor(item.selected ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIconRes : item.unselectedIconRes);
        }
    }
}
