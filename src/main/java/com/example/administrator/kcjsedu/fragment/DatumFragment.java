/*
 * Hosts three tab fragments in a ViewPager and binds the custom top tab layout to that pager. The
 * page order is fixed when the view is built: MyDatumFragment, then OpenDatumFragment, then
 * ClassDatumFragment.
 */
package com.example.administrator.kcjsedu.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.layout.DatumTopLayout;
import com.example.administrator.kcjsedu.adapter.MyFrageStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class DatumFragment extends Fragment {
    MyFrageStatePagerAdapter adapter;
    List<Fragment> fragment;
    DatumTopLayout layout;
    ViewPager viewPager;
    private ImageView img_alter_head;
    private int index;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_datum,null);
        initView(view);
        return view;
    }

    private void initView(View view) {
        layout = (DatumTopLayout)view.findViewById(R.id.layout_tabtop);
        viewPager=(ViewPager)view.findViewById(R.id.viewpager);
        fragment=new ArrayList<>();
        MyDatumFragment tab1=new MyDatumFragment();
        fragment.add(tab1);

        OpenDatumFragment tab2=new OpenDatumFragment();
        fragment.add(tab2);

        ClassDatumFragment tab3=new ClassDatumFragment();
        fragment.add(tab3);
        // The child fragment manager is used because the pages are nested inside this fragment,
        // not the activity.
        adapter=new MyFrageStatePagerAdapter(getChildFragmentManager(),
                fragment);
        viewPager.setAdapter(adapter);
        layout.setViewPage(viewPager);
        // A limit of 3 keeps all three pages alive, so switching tabs does not destroy their views
        // or reset their lists.
        viewPager.setOffscreenPageLimit(3);
    }
}
