/*
 * Shows a two-tab header above a ViewPager and keeps the two in step. A tap on a tab header calls
 * setCurrentItem on the pager attached through setViewPage. The pager then reports the new page to
 * onPageSelected, which repaints the tabs through selectTab. The highlight therefore changes only
 * after the pager confirms a page, not directly from the tap, and taps do nothing until
 * setViewPage has been called.
 */
package com.example.administrator.kcjsedu.View.layout;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;

public class StuLeaveViewpageTopLayout extends LinearLayout implements View.OnClickListener, ViewPager.OnPageChangeListener {

    private static final int TEXT_SEL_COLOR = Color.parseColor("#008CEE");
    private static final int TEXT_NOL_COLOR = Color.parseColor("#555555");
    private static final int IMG_NOL_COLOR = Color.parseColor("#EEEEEE");
    /**
     * initView fills these view fields once from the inflated layout; the views suffixed 1 belong
     * to pager page 0 and those suffixed 2 to page 1.
     */
    ImageView top_img1, top_img2;
    TextView top_text1, top_text2;
    LinearLayout top_layout1, top_layout2;
    ViewPager viewpage;

    public StuLeaveViewpageTopLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.layout_viewpage_stuleave, this);
        initView(view);
    }

    private void initView(View view) {
        top_layout1 = (LinearLayout) view.findViewById(R.id.top_layout1);
        top_img1 = (ImageView) view.findViewById(R.id.top_img1);
        top_text1 = (TextView) view.findViewById(R.id.top_text1);
        top_layout2 = (LinearLayout) view.findViewById(R.id.top_layout2);
        top_img2 = (ImageView) view.findViewById(R.id.top_img2);
        top_text2 = (TextView) view.findViewById(R.id.top_text2);
        top_layout1.setOnClickListener(this);
        top_layout2.setOnClickListener(this);
    }

    /**
     * Resets both tabs to the unselected look and makes them clickable again, so selectTab starts
     * from a known state before it marks one tab.
     */
    private void setDefault() {
        top_layout1.setClickable(true);
        top_layout2.setClickable(true);
        top_img1.setBackgroundColor(IMG_NOL_COLOR);
        top_img2.setBackgroundColor(IMG_NOL_COLOR);
        top_text1.setTextColor(TEXT_NOL_COLOR);
        top_text2.setTextColor(TEXT_NOL_COLOR);
    }

    /**
     * Position 0 or 1 highlights the matching tab and disables its click, so a tap on the current
     * tab is ignored; any other position leaves both tabs unselected.
     */
    private void selectTab(int position) {
        setDefault();
        switch (position) {
            case 0:
                top_layout1.setClickable(false);
                top_img1.setBackgroundColor(TEXT_SEL_COLOR);
                top_text1.setTextColor(TEXT_SEL_COLOR);
                break;
            case 1:
                top_layout2.setClickable(false);
                top_img2.setBackgroundColor(TEXT_SEL_COLOR);
                top_text2.setTextColor(TEXT_SEL_COLOR);
                break;
        }
    }

    /**
     * 设置需要联动的viewPage
     *
     * @param viewpage
     */
    public void setViewPage(ViewPager viewpage) {
        this.viewpage = viewpage;
        // Registers this header as the pager's page-change listener, replacing any listener set
        // earlier through the same setter.
        viewpage.setOnPageChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        // A view other than the two tab containers falls back to page 0.
        int index = 0;
        if (v == top_layout1) {
            index = 0;
        } else if (v == top_layout2) {
            index = 1;

        }
        if (viewpage != null) {
            viewpage.setCurrentItem(index);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        selectTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
