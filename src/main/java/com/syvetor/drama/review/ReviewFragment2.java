/*
 * Shows two ARouter-built fragments in a ViewPager driven by a RecyclerView tab row. Each TabItem
 * carries a title, a fragment, two icon resources and a mutable selected flag. onViewCreated binds
 * the views, then initData fills the tabs list, hands it to both a TabAdapter (through a diff
 * callback) and a CommonFragmentAdapter, and selects tab 0. Each tap on a tab goes through
 * setCurrentItem, which resumes or pauses a video fragment, moves the pager, and then lets
 * refreshTabUI flip selected flags and rebind the changed rows. Swipes reach none of these, since
 * onPageSelected is empty.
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

import unnamed.DeviceInfoHelper2;
import unnamed.FeatureFlags;
import unnamed.StatusBarUtils;
import unnamed.StringDecoder;
import unnamed.TabInfo;

@Route(path = "/Drama/ReviewFragment2")
public class ReviewFragment2 extends LayoutBaseFragment {
    private ViewPager viewPager;
    private RecyclerView rlTab;
    private TabAdapter tabAdapter;
    private AsyncListDiffer<TabItem<LayoutBaseFragment>> diffUtil;
    /**
     * This one list feeds the pager adapter, the tab adapter's diff data and refreshTabUI, so its
     * order is both the page order and the tab order.
     */
    private List<TabItem<LayoutBaseFragment>> tabs = new ArrayList<>();

    @Override
    public int layoutResID() {
        return R.layout.video_fragment_audit_review_2;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtils.setDarkStatusBarText(getActivity());
        // initView must come first, because initData uses viewPager and rlTab.
        initView(view);
        initData();
    }

    private void initData() {
        tabAdapter = new TabAdapter();
        rlTab.setAdapter(tabAdapter);
        // First tab: a fragment from ARouter built with no extras, shown with its own selected and
        // unselected icon pair.
        LayoutBaseFragment shortVideoFragment = (LayoutBaseFragment) ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{})).navigation();
        TabItem<LayoutBaseFragment> csjVideoTabItem = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), shortVideoFragment);
        csjVideoTabItem.selectedIconRes = R.drawable.review2_tab_video_sj_select;
        csjVideoTabItem.unselectedIconRes = R.drawable.review2_tab_video_sj_unselect;
        tabs.add(csjVideoTabItem);

        // Second tab: a fragment built with a string extra from DeviceInfoHelper2.getOaid2 and one
        // boolean extra.
        LayoutBaseFragment myVideoFragment = (LayoutBaseFragment) ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).withString(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoHelper2.getOaid2(FeatureFlags.getAutoRestore()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .navigation();
        TabItem<LayoutBaseFragment> myVideoTabItem = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), myVideoFragment);
        myVideoTabItem.selectedIconRes = R.drawable.review2_tab_look_wd_select;
        myVideoTabItem.unselectedIconRes = R.drawable.review2_tab_look_wd_unselect;
        tabs.add(myVideoTabItem);

        // The span count equals the tab count, so with two tabs the row has two columns, each
        // taking half the width.
        rlTab.setLayoutManager(new GridLayoutManager(getContext(), tabs.size()));
        // Both callbacks compare whole items through TabItem.equals, which includes selected, so a
        // tab whose flag has changed counts as a different item to the diff.
        tabAdapter.setNewDiffData(new BaseQuickDiffCallback<TabItem<LayoutBaseFragment>>(tabs) {
            @Override
            public boolean areItemsTheSame(@NonNull TabItem<LayoutBaseFragment> oldItem, @NonNull TabItem<LayoutBaseFragment> newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull TabItem<LayoutBaseFragment> oldItem, @NonNull TabItem<LayoutBaseFragment> newItem) {
                return oldItem.equals(newItem);
            }
        });

        CommonFragmentAdapter<TabItem<LayoutBaseFragment>> viewPagerAdapter = new CommonFragmentAdapter<>(getChildFragmentManager(), tabs);
        viewPager.setAdapter(viewPagerAdapter);
        // With two tabs this is 1, which keeps the page that is not shown alive.
        viewPager.setOffscreenPageLimit(tabs.size() - 1);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }
        });
        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row index doubles as the page index, because both adapters read the
                // same tabs list.
                setCurrentItem(position);
            }
        });
        // Selecting tab 0 highlights the first row and gives the first video fragment found its
        // initial resume or pause call.
        setCurrentItem(0);
    }

    private void initView(View view) {
        viewPager = view.findViewById(R.id.viewPager);
        rlTab = view.findViewById(R.id.rl_tab);
    }

    /**
     * Only rows whose flag actually changes are notified: moving from 0 to 1 with two tabs sets
     * tab 0 false and tab 1 true and notifies both, while selecting 1 again notifies neither.
     */
    private void refreshTabUI(int position) {
        for (int i = 0; i < tabs.size(); i++) {
            if (i == position) {
                if (!tabs.get(i).selected) {
                    tabs.get(i).selected = true;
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

    private void setCurrentItem(int position) {
        for (int i = 0; i < tabs.size(); i++) {
            // Only the first video fragment found gets resumed or paused
            TabItem<LayoutBaseFragment> tabItem = tabs.get(i);
            // Example: if tab 0 holds a CSJVideoFragment, selecting 1 calls onVideoPause on it and
            // the loop stops there, so a MyVideoFragment in tab 1 gets no onResume from this
            // method.
            LayoutBaseFragment fragment = (LayoutBaseFragment) TabItem.fragmentOf(tabItem);
            if (fragment instanceof CSJVideoFragment) {
                if (position == i) {
                    ((CSJVideoFragment) fragment).onVideoResume();
                } else {
                    ((CSJVideoFragment) fragment).onVideoPause();
                }
                break;
            } else if (fragment instanceof MyVideoFragment) {
                if (position == i) {
                    ((MyVideoFragment) fragment).onResume();
                } else {
                    ((MyVideoFragment) fragment).onPause();
                }
                break;
            }
        }
        // The pager moves before the tab flags are refreshed; both use the same index.
        viewPager.setCurrentItem(position);
        refreshTabUI(position);
    }

    /**
     * Rows are bound from TabItem fields alone: the title, one of two decoded colour strings
     * parsed by Color.parseColor, and the icon for the item's selected state.
     */
    public static final class TabAdapter extends BaseQuickAdapter<TabItem<LayoutBaseFragment>, BaseViewHolder> {

        public TabAdapter() {
            super(R.layout.video_fragment_audit_review_2_tab, new ArrayList<>());
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, TabItem item) {
            helper.setText(R.id.tv_tab_text, item.tabTitle);
            helper.setTextColor(R.id.tv_tab_text, Color.parseColor(item.selected ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIconRes : item.unselectedIconRes);
        }

        /**
         * After the base call, payload rebinds set the same three values as convert, so a row
         * looks the same whichever path binds it.
         */
        @Override
        public void convertPayloads(@NonNull BaseViewHolder helper, TabItem<LayoutBaseFragment> item, @NonNull List<Object> payloads) {
            super.convertPayloads(helper, item, payloads);
            helper.setText(R.id.tv_tab_text, item.tabTitle);
            helper.setTextColor(R.id.tv_tab_text, Color.parseColor(item.selected ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIconRes : item.unselectedIconRes);
        }
    }


    /**
     * The fragment is fixed at construction; the icons are set right after it in initData, and
     * selected is the field refreshTabUI keeps changing afterwards.
     */
    public static final class TabItem<T extends BaseFragment> implements TabInfo {
        public final String tabTitle;
        @DrawableRes
        public int selectedIconRes;
        @DrawableRes
        public int unselectedIconRes;
        public boolean selected;
        private final T fragment;

        public TabItem(String tabTitle, T fragment) {
            this.tabTitle = tabTitle;
            this.fragment = fragment;
        }

        /**
         * Compares every field, including the mutable selected flag and the fragment by its own
         * equals, so two items differ as soon as their selected flags differ.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o)
                return true;
            if (o == null || TabItem.class != o.getClass())
                return false;
            TabItem<?> that = (TabItem<?>) o;
            return selectedIconRes == that.selectedIconRes &&
                    unselectedIconRes == that.unselectedIconRes &&
                    selected == that.selected &&
                    Objects.equals(tabTitle, that.tabTitle) && Objects.equals(fragment, that.fragment);
        }

        /**
         * Hashes the same fields that equals compares, so toggling selected changes an item's
         * hash; an item should not sit in a hash-based collection while its flag is toggled.
         */
        @Override
        public int hashCode() {
            return Objects.hash(tabTitle, fragment, selectedIconRes, unselectedIconRes, selected);
        }

        /**
         * Static accessor taking a raw TabItem and returning the fragment typed only as
         * BaseFragment; setCurrentItem casts the result to LayoutBaseFragment.
         */
        public static BaseFragment fragmentOf(TabItem tabItem) {
            return tabItem.fragment;
        }

        /**
         * fragment() and title() are the TabInfo side of the item, and they are all that
         * CommonFragmentAdapter receives through the tabs list.
         */
        @Override
        public Fragment fragment() {
            return this.fragment;
        }

        @Override
        public String title() {
            return this.tabTitle;
        }
    }

}
