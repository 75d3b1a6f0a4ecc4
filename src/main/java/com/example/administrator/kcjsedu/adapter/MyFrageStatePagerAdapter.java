/*
 * Supplies a ViewPager with a fixed list of fragments, page i being fragments.get(i). The
 * state-saving base class may destroy off-screen fragments and keep only their saved state.
 */
package com.example.administrator.kcjsedu.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * The pages of a tabbed screen, one fragment a tab.
 */
public class MyFrageStatePagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments;

    public MyFrageStatePagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the same instance on each call, so the list must hold exactly one fragment per
        // page.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
