/*
 * Two-tab header that mirrors a ViewPager. A tab tap moves the pager through setCurrentItem, and
 * the resulting onPageSelected call restyles the tabs through selectTab. onClick never changes the
 * look directly, so a tab lights up only once the pager reports the new page. setViewPage has to
 * be called first; without it, taps are dropped and swipes are not observed.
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

/**
 * 登记计划表，顶部布局
 *
 */
public class RecuitCountTopLayout extends LinearLayout implements View.OnClickListener, ViewPager.OnPageChangeListener{

    private final static int TEXT_SEL_COLOR = Color.parseColor("#008CEE");
    private final static int TEXT_NOL_COLOR =Color.parseColor("#555555");

    private final static int IMG_NOL_COLOR = Color.parseColor("#EEEEEE");

    LinearLayout top_layout1;
    LinearLayout top_layout2;

    ImageView top_img1;
    ImageView top_img2;


    TextView top_text1;
    TextView top_text2;

    /**
     * Set only by setViewPage; while it is null, taps on the tabs have no effect.
     */
    ViewPager viewpage;

    public RecuitCountTopLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater= LayoutInflater.from(context);
        View view =inflater.inflate(R.layout.layout_viewpage_recuitcount, this);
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
     * Puts both tabs back to the neutral colours and re-enables clicks. selectTab runs this first
     * so a previous highlight does not linger.
     */
    private void setDefault(){
        top_layout1.setClickable(true);
        top_layout2.setClickable(true);

        top_img1.setBackgroundColor(IMG_NOL_COLOR);
        top_img2.setBackgroundColor(IMG_NOL_COLOR);

        top_text1.setTextColor(TEXT_NOL_COLOR);
        top_text2.setTextColor(TEXT_NOL_COLOR);
    }

    private void selectTab(int position){
        setDefault();
        switch (position){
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
     * Registers this view as the pager's page-change listener. setOnPageChangeListener holds one
     * listener, so any other listener set the same way is replaced.
     */
    public void setViewPage(ViewPager viewPage) {
        this.viewpage=viewPage;
        viewPage.setOnPageChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        // Starts at 0, so a click from any view other than the two tabs sends the pager to the
        // first page. Example: tapping top_layout2 calls setCurrentItem(1), and the pager then
        // calls onPageSelected(1).
        int index=0;
        if(v==top_layout1){
            index=0;
        }else if(v==top_layout2){
            index=1;

        }
        if(viewpage!=null) {
            viewpage.setCurrentItem(index);
        }
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int arg0) {
        selectTab(arg0);
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }
}
