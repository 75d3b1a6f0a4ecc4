/*
 * Shows a row of five date tabs, each a clickable strip with an indicator image and an MM-dd
 * label, and reports the chosen date to a ChooseDateListener. The host calls setDate with the
 * dates and a start index; that fills the labels, keeps the array in arr and selects a tab. A tap
 * goes through onClick to selectTab, which repaints the whole row, highlights one tab and passes
 * the date at that index to the listener. setDate has to come before any tap, since selectTab
 * reads arr.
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
import com.example.administrator.kcjsedu.listener.ChooseDateListener;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateTopLayout extends LinearLayout implements View.OnClickListener{
    /**
     * The same blue colours the selected label and fills the selected indicator image.
     */
    private static final int TEXT_SEL_COLOR = Color.parseColor("#008CEE");
    private static final int TEXT_NOL_COLOR = Color.parseColor("#555555");
    private static final int IMG_NOL_COLOR = Color.parseColor("#EEEEEE");
    LinearLayout top_layout1;
    ImageView top_img1;
    TextView top_text1;
    LinearLayout top_layout2;
    ImageView top_img2;
    TextView top_text2;
    LinearLayout top_layout3;
    ImageView top_img3;
    TextView top_text3;
    LinearLayout top_layout4;
    ImageView top_img4;
    TextView top_text4;
    LinearLayout top_layout5;
    ImageView top_img5;
    TextView top_text5;
    /**
     * Dates for the five tabs, index 0 to 4 in the order top_layout1 to top_layout5; assigned only
     * by setDate.
     */
    Date[] arr;
    private ChooseDateListener  listener;

    public DateTopLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With this as root the inflated children are attached here, so the returned view is this
        // layout and findViewById searches it.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_viewpage_date,this);
        initView(view);
    }

    private void initView(View view){
        top_layout1 = (LinearLayout) view.findViewById(R.id.top_layout1);
        top_img1 = (ImageView) view.findViewById(R.id.top_img1);
        top_text1 = (TextView) view.findViewById(R.id.top_text1);
        top_layout2 = (LinearLayout) view.findViewById(R.id.top_layout2);
        top_img2 = (ImageView) view.findViewById(R.id.top_img2);
        top_text2 = (TextView) view.findViewById(R.id.top_text2);
        top_layout3 = (LinearLayout) view.findViewById(R.id.top_layout3);
        top_img3 = (ImageView) view.findViewById(R.id.top_img3);
        top_text3 = (TextView) view.findViewById(R.id.top_text3);
        top_layout4 = (LinearLayout) view.findViewById(R.id.top_layout4);
        top_img4 = (ImageView) view.findViewById(R.id.top_img4);
        top_text4 = (TextView) view.findViewById(R.id.top_text4);
        top_layout5 = (LinearLayout) view.findViewById(R.id.top_layout5);
        top_img5 = (ImageView) view.findViewById(R.id.top_img5);
        top_text5 = (TextView) view.findViewById(R.id.top_text5);
        top_layout1.setOnClickListener(this);
        top_layout2.setOnClickListener(this);
        top_layout3.setOnClickListener(this);
        top_layout4.setOnClickListener(this);
        top_layout5.setOnClickListener(this);
    }

    /**
     * May be left unset; selectTab skips the callback while it is null.
     */
    public void setOnDateChangeListener(ChooseDateListener  listener){
        this.listener  = listener;
    }

    /**
     * Puts all five tabs back to the plain look and re-enables their clicks, so the next selection
     * starts from a clean row.
     */
    private void setDefault() {
        top_layout1.setClickable(true);
        top_layout2.setClickable(true);
        top_layout3.setClickable(true);
        top_layout4.setClickable(true);
        top_layout5.setClickable(true);
        top_img1.setBackgroundColor(IMG_NOL_COLOR);
        top_img2.setBackgroundColor(IMG_NOL_COLOR);
        top_img3.setBackgroundColor(IMG_NOL_COLOR);
        top_img4.setBackgroundColor(IMG_NOL_COLOR);
        top_img5.setBackgroundColor(IMG_NOL_COLOR);
        top_text1.setTextColor(TEXT_NOL_COLOR);
        top_text2.setTextColor(TEXT_NOL_COLOR);
        top_text3.setTextColor(TEXT_NOL_COLOR);
        top_text4.setTextColor(TEXT_NOL_COLOR);
        top_text5.setTextColor(TEXT_NOL_COLOR);
    }

    /**
     * Making the chosen strip unclickable means a second tap on the current tab fires no onClick
     * and so no repeat callback. A value outside 0 to 4 matches no case and leaves every tab
     * plain.
     */
    private void selectTab(int i) {
        setDefault();
        switch (i) {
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
            case 2:
                top_layout3.setClickable(false);
                top_img3.setBackgroundColor(TEXT_SEL_COLOR);
                top_text3.setTextColor(TEXT_SEL_COLOR);
                break;
            case 3:
                top_layout4.setClickable(false);
                top_img4.setBackgroundColor(TEXT_SEL_COLOR);
                top_text4.setTextColor(TEXT_SEL_COLOR);
                break;
            case 4:
                top_layout5.setClickable(false);
                top_img5.setBackgroundColor(TEXT_SEL_COLOR);
                top_text5.setTextColor(TEXT_SEL_COLOR);
                break;
        }
        // Fires for every selection, including the one made by setDate, so the host also hears the
        // starting date.
        if(listener!=null)
            listener.OnDateChange(arr[i]);
    }

    /**
     * Reads timeSlot[0] to timeSlot[4], so the array needs at least five dates; pos must be 0 to 4
     * to highlight a tab. The array is kept by reference.
     */
    public void setDate(Date[] timeSlot, int pos){
        arr = timeSlot;
        // Month and day, two digits each, joined by a hyphen, in the default time zone and locale.
        SimpleDateFormat  format = new SimpleDateFormat("MM-dd");
        top_text1.setText(format.format(timeSlot[0]));
        top_text2.setText(format.format(timeSlot[1]));
        top_text3.setText(format.format(timeSlot[2]));
        top_text4.setText(format.format(timeSlot[3]));
        top_text5.setText(format.format(timeSlot[4]));

        selectTab(pos);

    }

    @Override
    public void onClick(View v) {
        // Stays 0 when the view is none of the strips, so the first tab is chosen.
        int i = 0;
        if (v == top_layout1) {
            i = 0;
        } else if (v == top_layout2) {
            i = 1;
        } else if (v == top_layout3) {
            i = 2;
        } else if (v == top_layout4) {
            i = 3;
        } else if (v == top_layout5) {
            i = 4;
        }
         selectTab(i);

    }
}
