/*
 * Feeds a ViewPager2 from a fixed list of fragments, hosted by either an activity or a fragment,
 * and can link a TabLayout to the pager. Tab text comes from titles only when the titles list has
 * as many entries as the fragment list. Unlike FragmentAdapter, a null fragment list is stored as
 * given.
 */
package com.game.asdwe.score.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.game.asdwe.score.base.BaseFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;

/**
 * 在 ViewPager2 上使用 FragmentPagerAdapter 方式
 */
public class FragmentAdapter2 extends FragmentStateAdapter {

    private final ArrayList<BaseFragment> fragments;
    private ArrayList<String> titles;

    public FragmentAdapter2(@NonNull FragmentActivity fragmentActivity, ArrayList<BaseFragment> fragments) {
        super(fragmentActivity);
        this.fragments = fragments;
    }

    public FragmentAdapter2(@NonNull FragmentActivity fragmentActivity, ArrayList<BaseFragment> fragments, ArrayList<String> titles) {
        super(fragmentActivity);
        this.fragments = fragments;
        this.titles = titles;
    }

    public FragmentAdapter2(@NonNull Fragment fragment, ArrayList<BaseFragment> fragments) {
        super(fragment);
        this.fragments = fragments;
    }

    public FragmentAdapter2(@NonNull Fragment fragment, ArrayList<BaseFragment> fragments, ArrayList<String> titles) {
        super(fragment);
        this.fragments = fragments;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the list's existing instance for the position instead of building a new one.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    /**
     * 将 TabLayout 与 ViewPager2 联动，标题数与页面数一致时设置标签文字
     */
    public void setupWithViewPager(TabLayout tabLayout, ViewPager2 viewPager2) {
        // The true argument turns on auto-refresh, so the mediator rebuilds the tabs when the
        // adapter's data changes; attach must be called for the link to take effect.
        new TabLayoutMediator(tabLayout, viewPager2, true, (tab, position) -> {
            // When the sizes differ, the tabs are still created but get no text.
            if (titles != null && titles.size() == fragments.size()) {
                tab.setText(titles.get(position));
            }
        }).attach();
    }
}
