/*
 * Five tab cells are kept in step with a ViewPager. A tap only calls setCurrentItem on the pager.
 * The pager's onPageSelected callback then runs selectTab, which resets all cells and highlights
 * and disables the selected one, and passes the position to the HomeListener. The bar inflates the
 * same layout and ids as the bottom tab bar, with its own icons and colours. setViewPage must be
 * called for taps to do anything, and setListener must be called before the first page selection.
 * setAnn shows a count badge.
 */
package com.example.administrator.kcjsedu.View.layout;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.listener.HomeListener;

/**
 * 首页上面的切换栏
 */
public class ViewpageTopLayout extends LinearLayout implements View.OnClickListener,ViewPager.OnPageChangeListener{
    /**
     * Blue text for the selected tab. TEXT_NOL_COLOR is the grey used for the rest.
     */
    private static final int TEXT_SEL_COLOR = Color.parseColor("#008CEE");
    private static final int TEXT_NOL_COLOR = Color.parseColor("#555555");
    ImageView top_img1, top_img2, top_img3, top_img4,top_img5;
    TextView top_text1, top_text2, top_text3, top_text4, top_text5;

    LinearLayout top_layout1, top_layout2, top_layout3, top_layout4,top_layout5;
    private TextView tv_newtaskcount;
    private TextView tv_anncount;
    /**
     * Receives the selected page index from onPageSelected, where it is used without a null check.
     */
    private HomeListener homeListener;

    /**
     * Returns whatever setListener stored, or null if it was never called.
     */
    public HomeListener getHomeListener() {
        return homeListener;
    }

    public void setListener(HomeListener homeListener) {
        this.homeListener = homeListener;
    }

    public ViewpageTopLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater flater = LayoutInflater.from(context);
        // The tab-bar layout is attached directly to this view, so lookups with this.findViewById
        // and with the returned view search the same tree.
        initView(flater.inflate(R.layout.layout_tabhostbutton,this));
    }

    /** 初始化控件 */
    private void initView(View view){
        top_layout1 = (LinearLayout) view.findViewById(R.id.button_layout1);
        top_img1 = (ImageView) view.findViewById(R.id.button_img1);
        top_text1 = (TextView) view.findViewById(R.id.button_text1);
        top_layout2 = (LinearLayout) view.findViewById(R.id.button_layout2);
        top_img2 = (ImageView) view.findViewById(R.id.button_img2);
        top_text2 = (TextView) view.findViewById(R.id.button_text2);
        top_layout3 = (LinearLayout) view.findViewById(R.id.button_layout3);
        top_img3 = (ImageView) view.findViewById(R.id.button_img3);
        top_text3 = (TextView) view.findViewById(R.id.button_text3);
        top_layout4 = (LinearLayout) view.findViewById(R.id.button_layout4);
        top_img4 = (ImageView) view.findViewById(R.id.button_img4);
        top_text4 = (TextView) view.findViewById(R.id.button_text4);
        top_layout5 = (LinearLayout) view.findViewById(R.id.button_layout5);
        top_img5 = (ImageView) view.findViewById(R.id.button_img5);
        top_text5 = (TextView) view.findViewById(R.id.button_text5);
        //消息提醒 个数
        tv_anncount= (TextView) findViewById(R.id.tv_anncount);
        tv_newtaskcount= (TextView) findViewById(R.id.tv_newtaskcount);
        // Only the containers are registered, so onClick compares the containers by reference.
        top_layout1.setOnClickListener(this);
        top_layout2.setOnClickListener(this);
        top_layout3.setOnClickListener(this);
        top_layout4.setOnClickListener(this);
        top_layout5.setOnClickListener(this);
    }

    /** 重置 */
    private void setDefault() {
        // Re-enables every cell, since selectTab disables whichever one it highlights.
        top_layout1.setClickable(true);
        top_layout2.setClickable(true);
        top_layout3.setClickable(true);
        top_layout4.setClickable(true);
        top_layout5.setClickable(true);
        top_img1.setImageResource(R.mipmap.icon_class1);
        top_img2.setImageResource(R.mipmap.datum1);
        top_img3.setImageResource(R.mipmap.task1);
        top_img4.setImageResource(R.mipmap.icon_home1);
        top_img5.setImageResource(R.mipmap.my1);
        top_text1.setTextColor(TEXT_NOL_COLOR);
        top_text2.setTextColor(TEXT_NOL_COLOR);
        top_text3.setTextColor(TEXT_NOL_COLOR);
        top_text4.setTextColor(TEXT_NOL_COLOR);
        top_text5.setTextColor(TEXT_NOL_COLOR);
    }

    public void setNewTaskCount(int newTaskCount) {
        tv_newtaskcount.setText(newTaskCount+"");
        tv_newtaskcount.setVisibility(View.GONE);
    }

    /**
     * The badge text always takes the number. For example, setAnn(3) shows "3" and makes the badge
     * visible, while setAnn(0) or a negative count hides it.
     */
    public void setAnn(int count){
        tv_anncount.setText(count+"");
        if(count>0){
            tv_anncount.setVisibility(View.VISIBLE);
        }else{
            tv_anncount.setVisibility(View.GONE);
        }

    }
    /** 选中 */
    private void selectTab(int i) {
        // After the reset only the cell for positions 0 to 4 is highlighted. Any other position
        // leaves every cell normal.
        setDefault();
        switch (i) {
            case 0:
                top_layout1.setClickable(false);
                top_img1.setImageResource(R.mipmap.icon_class);
                top_text1.setTextColor(TEXT_SEL_COLOR);
                break;
            case 1:
                top_layout2.setClickable(false);
                top_img2.setImageResource(R.mipmap.datum);
                top_text2.setTextColor(TEXT_SEL_COLOR);
                break;
            case 2:
                top_layout3.setClickable(false);
                top_img3.setImageResource(R.mipmap.task);
                top_text3.setTextColor(TEXT_SEL_COLOR);
                break;
            case 3:
                top_layout4.setClickable(false);
                top_img4.setImageResource(R.mipmap.icon_home);
                top_text4.setTextColor(TEXT_SEL_COLOR);
                break;
            case 4:
                top_layout5.setClickable(false);
                top_img5.setImageResource(R.mipmap.my);
                top_text5.setTextColor(TEXT_SEL_COLOR);
                break;
        }
    }

    /**
     * Null until setViewPage. onClick checks for this, so taps before then do nothing.
     */
    ViewPager viewpage;
    public void setViewPage( ViewPager viewpage) {
        this.viewpage = viewpage;
        // setOnPageChangeListener holds a single listener on the pager, so this replaces any
        // listener set there before.
        viewpage.setOnPageChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        // Starts at 0, so a view that matches no container would send the pager to the first page.
        int pos = 0;
        if (v == top_layout1) {
            pos=0;
        } else if (v == top_layout2) {
            pos=1;
        } else if (v == top_layout3) {
            pos=2;
        } else if (v == top_layout4) {
            pos=3;
        } else if (v == top_layout5) {
            pos=4;
        }
        if(viewpage != null){
            // The highlight is not changed here. It follows from the pager's onPageSelected
            // callback when the page actually changes.
            viewpage.setCurrentItem(pos);
        }
    }

    /**
     * Scroll progress is ignored, so the highlight only moves once a page is selected.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Drives the highlight from the pager, so swipes and taps both end up here.
        selectTab(position);
        // Throws if setListener has not been called before a page is selected.
        homeListener.option(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Only logs scroll-state changes.
        Log.i("ddddddd", "onPageScrollStateChanged");
    }
}
