/*
 * A row of page-indicator dots, where each dot is a small View showing either the selected or the
 * unselected drawable. setViewPage sizes the row to the pager adapter's count and registers this
 * view as the page-change listener. After that, onPageSelected moves the highlight through
 * setIndex.
 */
package com.example.administrator.kcjsedu.View;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.util.PositionTool;

import java.util.ArrayList;

public class IndexView extends LinearLayout implements ViewPager.OnPageChangeListener {

    /**
     * Static, so every instance shares one LayoutParams and each new IndexView replaces it with
     * one sized for its own context.
     */
    private static LayoutParams params;
    private final Context context;
    private ViewPager viewpage;
    private ArrayList<View> list;
    /**
     * img1 is the unselected drawable and img2 the selected one.
     */
    private int img1 = R.drawable.dot_0;
    private int img2 = R.drawable.dot_1;

    public IndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Dots are 5 dp square, but the 5-unit side margins are raw pixels.
        params = new LayoutParams(PositionTool.dip2px(context, 5.0F), PositionTool.dip2px(context, 5.0F));
        params.setMargins(5, 0, 5, 0);

        list = new ArrayList<>();
        // Before any setCount, five placeholder dots are shown, all using the selected drawable.
        for (int i = 0; i < 5; i++) {
            View view = new View(context);
            view.setLayoutParams(params);
            view.setBackgroundResource(img2);
            list.add(view);
            this.addView(view);
        }
    }

    /**
     * Rebuilds the dots from scratch with the first one highlighted; a count of zero leaves the
     * row empty.
     */
    public void setCount(int count) {
        removeAllViews();
        list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            View view = new View(context);
            view.setLayoutParams(params);
            if (i == 0) {
                view.setBackgroundResource(img2);
            } else {
                view.setBackgroundResource(img1);
            }
            list.add(view);
            this.addView(view);
        }
    }


    /**
     * Same as setCount(int), but first swaps in new unselected and selected drawables that later
     * setIndex calls also use.
     */
    public void setCount(int count, int dot_0, int dot_1) {
        this.img1 = dot_0;
        this.img2 = dot_1;
        removeAllViews();
        list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            View view = new View(context);
            view.setLayoutParams(params);
            if (i == 0) {
                view.setBackgroundResource(img2);
            } else {
                view.setBackgroundResource(img1);
            }
            list.add(view);
            this.addView(view);
        }
    }

    /**
     * Highlights exactly the dot at index: with four dots, setIndex(2) gives dot 2 img2 and dots
     * 0, 1 and 3 img1. An out-of-range index leaves no dot highlighted.
     */
    public void setIndex(int index) {
        for (int i = 0; i < list.size(); i++) {
            if (i == index) {
                list.get(i).setBackgroundResource(img2);
            } else {
                list.get(i).setBackgroundResource(img1);
            }
        }
    }

    /**
     * The pager must already have its adapter set, and setOnPageChangeListener replaces any
     * listener registered on it earlier.
     */
    public void setViewPage(ViewPager viewpage) {
        this.viewpage = viewpage;
        setCount(viewpage.getAdapter().getCount());
        this.viewpage.setOnPageChangeListener(this);
    }

    public void setViewPage(ViewPager viewpage, int dot_0,
                            int dot_1) {
        // Drawables are assigned before setCount so the rebuilt dots already use them.
        img1 = dot_0;
        img2 = dot_1;
        this.viewpage = viewpage;
        setCount(viewpage.getAdapter().getCount());
        this.viewpage.setOnPageChangeListener(this);
    }

    public void onPageScrollStateChanged(int arg0) {
    }

    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    public void onPageSelected(int arg0) {
        setIndex(arg0);
    }
}
