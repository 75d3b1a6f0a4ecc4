/*
 * A three-button attendance picker. It keeps one status string and shows which of the three
 * buttons is selected by swapping each button's background drawable. Both constructors inflate
 * layout_mark and route the buttons' clicks to this view. Callers can preset the state with
 * setStatue, which does not notify anyone, while a user tap toggles the state and reports the new
 * value to the registered MarkListener. setIsEdit changes which buttons respond to taps and which
 * are shown, and it leaves the stored status untouched.
 */
package com.example.administrator.kcjsedu.View.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;

/*
* 打卡选择控件
* */

public class MarkLayout extends LinearLayout implements View.OnClickListener {

    /**
     * The buttons map to status codes in setStatue and onClick: statue1 is "1", statue2 is "-1"
     * and statue3 is "2".
     */
    private Button statue1,statue2,statue3;
    private MarkListener listener;
    /**
     * Starts as "0", which shows none of the three buttons as selected. Any value other than "1",
     * "-1" or "2" is drawn the same way.
     */
    private String statue = "0";
    private TextView tv_dlay;

    /**
     * inflate(..., this) attaches the layout's children directly to this LinearLayout, so the
     * returned view is this object and findViewById locates the buttons and tv_dlay inside it.
     */
    public MarkLayout(Context context, AttributeSet attributeSet){
        super(context, attributeSet);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_mark,this);
        statue1 = (Button)view.findViewById(R.id.statue1);
        statue2 = (Button)view.findViewById(R.id.statue2);
        statue3 = (Button)view.findViewById(R.id.statue3);
        tv_dlay = (TextView)view.findViewById(R.id.tv_dlay);
        statue1.setOnClickListener(this);
        statue2.setOnClickListener(this);
        statue3.setOnClickListener(this);
    }

    /**
     * Used when the view is created in code. The setup matches the XML constructor, so changes to
     * the wiring must be made in both.
     */
    public MarkLayout(Context context){
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_mark,this);
        statue1 = (Button)view.findViewById(R.id.statue1);
        statue2 = (Button)view.findViewById(R.id.statue2);
        statue3 = (Button)view.findViewById(R.id.statue3);
        tv_dlay = (TextView)view.findViewById(R.id.tv_dlay);
        statue1.setOnClickListener(this);
        statue2.setOnClickListener(this);
        statue3.setOnClickListener(this);
    }
    /**
     * 设置是否可编辑
     * 0:表示全部可点击
     * 1:表示全部不能点击
     * 2:表示全部不能点击，只显示按钮1
     * 3:表示全部不能点击，只显示按钮2
     * 4:表示全部不能点击，显示tv_dlay
     * 5:表示全部不能点击，只显示按钮3
     * 6:表示按钮1、2可点击，隐藏按钮3
     * */
    public void setIsEdit(int isEdit){
        // Only the click handlers and the visibility of the buttons and tv_dlay change here. No
        // case sets a view back to VISIBLE or hides tv_dlay. Values outside 0–6 change nothing.
        switch (isEdit){
            case 0:
                // Re-attaches the click handler to all three buttons, but any button hidden by an
                // earlier call stays hidden.
                statue1.setOnClickListener(this);
                statue2.setOnClickListener(this);
                statue3.setOnClickListener(this);
                break;
            case 1:
                // With the handlers removed, taps no longer reach onClick, so the current
                // highlight stays on screen as a read-only display.
                statue1.setOnClickListener(null);
                statue2.setOnClickListener(null);
                statue3.setOnClickListener(null);
                break;
            case 2:
                statue1.setOnClickListener(null);
                statue2.setOnClickListener(null);
                statue3.setOnClickListener(null);
                statue2.setVisibility(GONE);
                statue3.setVisibility(GONE);
                break;
            case 3:
                statue1.setOnClickListener(null);
                statue2.setOnClickListener(null);
                statue3.setOnClickListener(null);
                statue1.setVisibility(GONE);
                statue3.setVisibility(GONE);
                break;
            case 4:
                // All three buttons stay visible but inert, and tv_dlay is shown as well.
                tv_dlay.setVisibility(VISIBLE);
                statue1.setOnClickListener(null);
                statue2.setOnClickListener(null);
                statue3.setOnClickListener(null);
                break;
            case 5:
                statue1.setOnClickListener(null);
                statue2.setOnClickListener(null);
                statue3.setOnClickListener(null);
                statue1.setVisibility(GONE);
                statue2.setVisibility(GONE);
                break;
            case 6:
                // Buttons 1 and 2 stay tappable and button 3 is removed from the layout. After
                // this, taps can only produce "1", "-1" or "0".
                statue1.setOnClickListener(this);
                statue2.setOnClickListener(this);
                statue3.setOnClickListener(null);
                statue3.setVisibility(GONE);
                break;
        }
    }

    /**
     *  设置打卡状态
     *  1:打卡，-1请假，2迟到，0没有考核
     * */
    public void setStatue(String statueStr){
        // The value is stored first so that the next tap toggles relative to it. For example,
        // after setStatue("-1"), a tap on statue2 clears the state to "0". statueStr must be
        // non-null because equals is called on it.
        statue = statueStr;
        if(statueStr.equals("1")){
            statue1.setBackgroundResource(R.drawable.icon_mark_checked);
            statue2.setBackgroundResource(R.drawable.icon_leave_check);
            statue3.setBackgroundResource(R.drawable.icon_later_check);
        }else if(statueStr.equals("-1")){
            statue1.setBackgroundResource(R.drawable.icon_mark_check);
            statue2.setBackgroundResource(R.drawable.icon_leave_checked);
            statue3.setBackgroundResource(R.drawable.icon_later_check);
        }else if(statueStr.equals("2")){
            statue1.setBackgroundResource(R.drawable.icon_mark_check);
            statue2.setBackgroundResource(R.drawable.icon_leave_check);
            statue3.setBackgroundResource(R.drawable.icon_later_checked);
        }else{
            statue1.setBackgroundResource(R.drawable.icon_mark_check);
            statue2.setBackgroundResource(R.drawable.icon_leave_check);
            statue3.setBackgroundResource(R.drawable.icon_later_check);
        }
    }



    /**
     * Only one listener is kept, and a later call replaces the earlier one. null is allowed
     * because onClick checks for it.
     */
    public void setOnStatueListener(MarkListener listener){
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Each button toggles. A tap on the selected button clears the state to "0", and a tap on
        // any other button selects that one and unselects the rest, so at most one is ever
        // highlighted. Example: with the state at "1", a tap on statue3 gives "2", and a second
        // tap gives "0".
        if(v == statue1){
            if(statue.equals("1")){
                statue = "0";
                statue1.setBackgroundResource(R.drawable.icon_mark_check);
                statue2.setBackgroundResource(R.drawable.icon_leave_check);
                statue3.setBackgroundResource(R.drawable.icon_later_check);
            }else {
                statue = "1";
                statue1.setBackgroundResource(R.drawable.icon_mark_checked);
                statue2.setBackgroundResource(R.drawable.icon_leave_check);
                statue3.setBackgroundResource(R.drawable.icon_later_check);
            }
            // The listener runs after the state and drawables are updated, so it receives the new
            // code.
            if(listener != null){
                listener.OnStatueChange(statue);
            }
        }else if(v == statue2){
            if(statue.equals("-1")){
                statue = "0";
                statue1.setBackgroundResource(R.drawable.icon_mark_check);
                statue2.setBackgroundResource(R.drawable.icon_leave_check);
                statue3.setBackgroundResource(R.drawable.icon_later_check);
            }else {
                statue = "-1";
                statue1.setBackgroundResource(R.drawable.icon_mark_check);
                statue2.setBackgroundResource(R.drawable.icon_leave_checked);
                statue3.setBackgroundResource(R.drawable.icon_later_check);
            }
            if(listener != null){
                listener.OnStatueChange(statue);
            }
        }else if(v == statue3){
            if(statue.equals("2")){
                statue = "0";
                statue1.setBackgroundResource(R.drawable.icon_mark_check);
                statue2.setBackgroundResource(R.drawable.icon_leave_check);
                statue3.setBackgroundResource(R.drawable.icon_later_check);
            }else {
                statue = "2";
                statue1.setBackgroundResource(R.drawable.icon_mark_check);
                statue2.setBackgroundResource(R.drawable.icon_leave_check);
                statue3.setBackgroundResource(R.drawable.icon_later_checked);
            }
            if(listener != null){
                listener.OnStatueChange(statue);
            }
        }
    }

    /**
     * Receives "1", "-1", "2" or "0" after every tap.
     */
    public interface  MarkListener{
        void OnStatueChange(String statue);
    }
}
