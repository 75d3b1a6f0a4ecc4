/*
 * Feeds a ViewPager three splash images, each built once in the constructor and scaled with
 * CENTER_CROP. Each page object is the ImageView itself: instantiateItem adds it to the pager at
 * child index 0 and returns it, isViewFromObject matches by identity, and destroyItem removes the
 * same instance. Pages are therefore reused rather than recreated.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.example.administrator.kcjsedu.R;

import java.util.ArrayList;

public class LaucherPageAdapter extends PagerAdapter {
    /**
     * getCount follows the size of views, which is filled from this array, so adding a resource id
     * here adds a page.
     */
    private final int[] imgs = {R.mipmap.splash1, R.mipmap.splash2,
            R.mipmap.splash3};
    private final ArrayList<ImageView> views;
    private final Context context;

    public LaucherPageAdapter(Context context) {
        this.context = context;
        views = new ArrayList<ImageView>();
        initView();
    }
    private void initView() {
        for (int i = 0; i < imgs.length; i++) {
            ImageView imageView = new ImageView(context);
            imageView.setImageResource(imgs[i]);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            views.add(imageView);
        }
    }

    @Override
    public void destroyItem(View view, int position, Object object) {
        ((ViewPager) view).removeView(views.get(position));

    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public Object instantiateItem(View view, int position) {
        ((ViewPager) view).addView(views.get(position), 0);
        return views.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }
}
