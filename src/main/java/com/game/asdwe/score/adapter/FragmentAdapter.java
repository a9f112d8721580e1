/*
 * Supplies a ViewPager with a fixed list of fragments and optional tab titles. A null fragment
 * list is replaced by an empty one, so getCount returns 0. Titles are used only when their count
 * matches the fragment count; otherwise the superclass title is returned.
 */
package com.game.asdwe.score.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.game.asdwe.score.base.BaseFragment;

import java.util.ArrayList;

/**
 * FragmentPagerAdapter的数据源集合集中管理减少重复
 */
public class FragmentAdapter extends FragmentPagerAdapter {

    private ArrayList<BaseFragment> fragments;

    private ArrayList<String> titles;

    public FragmentAdapter(@NonNull FragmentManager fm, ArrayList<BaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
        // The null check comes after the assignment, so getItem and getCount always work on a
        // non-null list.
        if(fragments==null){
            this.fragments = new ArrayList<>();
        }
    }

    public FragmentAdapter(@NonNull FragmentManager fm, ArrayList<BaseFragment> fragments, ArrayList<String> titles) {
        super(fm);
        this.fragments = fragments;
        if(fragments==null){
            this.fragments = new ArrayList<>();
        }
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Returns the instance already held in the list; no new fragment is created here.
        return fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // With 3 fragments and 2 titles the sizes differ, so every page falls back to the
        // superclass title.
        if(titles!=null&&titles.size()==fragments.size()){
            return titles.get(position);
        }else{
            return super.getPageTitle(position);
        }
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
