/*
 * Serves a fixed list of Fragments to a pager by position. FragmentPagerAdapter calls getItem only
 * when the FragmentManager does not already hold that page's fragment.
 */
package com.evvalio.oa.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 底部标签页对应的 Fragment 页面适配器
 */
public class MainTabAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragments;

    public MainTabAdapter(List<Fragment> fragments, FragmentManager fm) {
        super(fm);
        this.mFragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list yields no pages.
        return mFragments == null ? 0 : mFragments.size();
    }
}
