/*
 * Five tab cells make up a bar inflated into this LinearLayout. A tap on a cell is mapped to an
 * index from 0 to 4. selectTab first resets every cell to its normal icon, grey text and clickable
 * state. It then highlights the chosen cell, disables it, and reports the index to the registered
 * ChangeTabListener. The constructor runs initView, which has to look up and wire the cells before
 * any tap can reach onClick.
 */
package com.example.administrator.kcjsedu.View.layout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;

/**
 * 底部按钮
 */
public class TabhostButtonLayout extends LinearLayout implements View.OnClickListener{
    /**
     * Pink text for the selected tab. TEXT_NOL_COLOR is the grey given to every other tab. Both
     * are parsed once when the class loads.
     */
    private static final int TEXT_SEL_COLOR = Color.parseColor("#DD127B");
    private static final int TEXT_NOL_COLOR = Color.parseColor("#555555");
    /**
     * Widgets numbered 1 to 5 match tab indices 0 to 4 in onClick and selectTab.
     */
    ImageView button_img1, button_img2, button_img3, button_img4,button_img5;
    TextView button_text1, button_text2, button_text3, button_text4,button_text5;
    LinearLayout button_layout1, button_layout2, button_layout3, button_layout4,button_layout5;
    /**
     * Stays null until setOnTabChangeListener is called. Taps before then still change the
     * highlight, but nobody is notified.
     */
    ChangeTabListener changeTabListener;

    public TabhostButtonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater flater = LayoutInflater.from(context);
        // Inflating with this as root attaches the layout's children to this view, so initView
        // searches this view's own tree.
        initView(flater.inflate(R.layout.layout_tabhostbutton,this));
    }

    /** 初始化控件 */
    private void initView(View view){
        // The casts are unchecked, so the layout must hold all fifteen ids with these widget
        // types. A missing id gives null, and the setOnClickListener calls below would then fail.
        button_layout1 = (LinearLayout) view.findViewById(R.id.button_layout1);
        button_img1 = (ImageView) view.findViewById(R.id.button_img1);
        button_text1 = (TextView) view.findViewById(R.id.button_text1);
        button_layout2 = (LinearLayout) view.findViewById(R.id.button_layout2);
        button_img2 = (ImageView) view.findViewById(R.id.button_img2);
        button_text2 = (TextView) view.findViewById(R.id.button_text2);
        button_layout3 = (LinearLayout) view.findViewById(R.id.button_layout3);
        button_img3 = (ImageView) view.findViewById(R.id.button_img3);
        button_text3 = (TextView) view.findViewById(R.id.button_text3);
        button_layout4 = (LinearLayout) view.findViewById(R.id.button_layout4);
        button_img4 = (ImageView) view.findViewById(R.id.button_img4);
        button_text4 = (TextView) view.findViewById(R.id.button_text4);
        button_layout5 = (LinearLayout) view.findViewById(R.id.button_layout5);
        button_img5 = (ImageView) view.findViewById(R.id.button_img5);
        button_text5 = (TextView) view.findViewById(R.id.button_text5);

        // Only the five containers are registered, so onClick receives a container and matches it
        // by reference.
        button_layout1.setOnClickListener(this);
        button_layout2.setOnClickListener(this);
        button_layout3.setOnClickListener(this);
        button_layout4.setOnClickListener(this);
        button_layout5.setOnClickListener(this);
    }

    /** 重置底部，取消选中状态 */
    private void setDefault() {
        // Re-enables every cell, because selectTab disabled the previously selected one. Without
        // this the old tab would stay untappable.
        button_layout1.setClickable(true);
        button_layout2.setClickable(true);
        button_layout3.setClickable(true);
        button_layout4.setClickable(true);
        button_layout5.setClickable(true);
        button_img1.setImageResource(R.mipmap.button_img1_nor);
        button_img2.setImageResource(R.mipmap.button_img2_nor);
        button_img3.setImageResource(R.mipmap.button_img3_nor);
        button_img4.setImageResource(R.mipmap.button_img4_nor);
        button_img5.setImageResource(R.mipmap.button_img4_nor);
        button_text1.setTextColor(TEXT_NOL_COLOR);
        button_text2.setTextColor(TEXT_NOL_COLOR);
        button_text3.setTextColor(TEXT_NOL_COLOR);
        button_text4.setTextColor(TEXT_NOL_COLOR);
        button_text5.setTextColor(TEXT_NOL_COLOR);
    }

    /** 选中变色 */
    private void selectTab(int i) {
        // Resetting first leaves exactly one cell highlighted for i in 0 to 4. For example,
        // selectTab(2) resets all five, highlights and disables the third cell, and passes 2 to
        // the listener. Any other i leaves all cells normal but is still reported.
        setDefault();   // 初始化底部
        switch (i) {
            case 0:
                // Disabling the selected cell means tapping the current tab again produces no
                // click, so the listener is not told twice about the same tab.
                button_layout1.setClickable(false);
                button_img1.setImageResource(R.mipmap.button_img1_sel);
                button_text1.setTextColor(TEXT_SEL_COLOR);
                break;
            case 1:
                button_layout2.setClickable(false);
                button_img2.setImageResource(R.mipmap.button_img2_sel);
                button_text2.setTextColor(TEXT_SEL_COLOR);
                break;
            case 2:
                button_layout3.setClickable(false);
                button_img3.setImageResource(R.mipmap.button_img3_sel);
                button_text3.setTextColor(TEXT_SEL_COLOR);
                break;
            case 3:
                button_layout4.setClickable(false);
                button_img4.setImageResource(R.mipmap.button_img4_sel);
                button_text4.setTextColor(TEXT_SEL_COLOR);
                break;
            case 4:
                button_layout5.setClickable(false);
                button_img5.setImageResource(R.mipmap.button_img4_sel);
                button_text5.setTextColor(TEXT_SEL_COLOR);
                break;
        }
        // Notification comes after the visuals are updated, so the listener sees the new highlight
        // already in place.
        if (changeTabListener != null)
            changeTabListener.OnTabChange(i);
    }

    /**
     * Replaces any earlier listener. Passing null turns notification off.
     */
    public void setOnTabChangeListener(ChangeTabListener listener) {
        changeTabListener = listener;
    }

    /**
     * The id argument is the tab index 0 to 4, not a view id.
     */
    public interface ChangeTabListener {
        public void OnTabChange(int id);
    }

    @Override
    public void onClick(View v) {
        // A view that is none of the five containers falls through without changing anything.
        if (v == button_layout1) {
            selectTab(0);
        } else if (v == button_layout2) {
            selectTab(1);
        } else if (v == button_layout3) {
            selectTab(2);
        } else if (v == button_layout4) {
            selectTab(3);
        } else if (v == button_layout5) {
            selectTab(4);
        }
    }
}
