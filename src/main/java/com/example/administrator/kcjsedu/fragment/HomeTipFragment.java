/*
 * Hosts two child pages, an AnnFragment and a SchoolSystemFragment, in a ViewPager, with a
 * HomeTipTopLayout tab bar bound to that pager.
 */
package com.example.administrator.kcjsedu.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.layout.HomeTipTopLayout;
import com.example.administrator.kcjsedu.adapter.MyFrageStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomeTipFragment extends Fragment {
    ViewPager viewPager;
    List<Fragment> fragment;
    AnnFragment fragment1;
    SchoolSystemFragment fragment2;
    MyFrageStatePagerAdapter adapter;

    HomeTipTopLayout layout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_hometip, null);
        initView(view);
        return view;
    }

    private void initView(View view) {
        layout = (HomeTipTopLayout) view.findViewById(R.id.layout_tabtop);
        viewPager = (ViewPager) view.findViewById(R.id.viewpager);

        // Page order in this list is the order of pages in the pager: AnnFragment first,
        // SchoolSystemFragment second.
        fragment = new ArrayList<>();
        fragment1 = new AnnFragment();
        fragment.add(fragment1);
        fragment2 = new SchoolSystemFragment();
        fragment.add(fragment2);

        // Uses the child fragment manager so the two pages are nested inside this fragment.
        adapter = new MyFrageStatePagerAdapter(getChildFragmentManager(), fragment);
        viewPager.setAdapter(adapter);

        layout.setViewPage(viewPager);
        // A limit of 3 is higher than the two pages, so neither page is torn down while swiping.
        viewPager.setOffscreenPageLimit(3);
    }

    /**
     * Forwards to the top layout, which is only assigned in initView, so call this only after
     * onCreateView.
     */
    public void setAddIcon() {
        layout.setAddIcon();
    }
}
