/*
 * Full-screen popup listing who did not write a daily log for a class on a given date. The
 * constructor inflates the layout, binds the views and configures the window; setNames then fills
 * the title and the name list from a DailyClassCountBean. Tapping the close button or the backdrop
 * layout dismisses it.
 */
package com.example.administrator.kcjsedu.View;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.modle.DailyClassCountBean;
import com.example.administrator.kcjsedu.util.DateTools;

public class DailyNamesWindow extends PopupWindow implements View.OnClickListener {
    private TextView tv_title;//标题
    private TextView tv_names;//名字
    private View bt_close;
    private LinearLayout layout_view;

    private Context mContext;
    private View mainView;
    private DailyClassCountBean info;

    public interface DailyNamesListener{
        void showNames(DailyClassCountBean info);
    }
    public DailyNamesWindow(Context context) {
        this.mContext=context;
        mainView= LayoutInflater.from(mContext).inflate(R.layout.pop_dailynames, null);
        initView();
        initPopupWindow();
    }
    /**
     * Call after construction and before showing; the title joins class name, formatted date and a
     * fixed suffix, and Long.parseLong throws if daily_date is not numeric.
     */
    public void setNames(DailyClassCountBean info){
        this.info=info;
        tv_title.setText(info.getClazz_name()+
                DateTools.timeToString(Long.parseLong(info.getDaily_date()),"yyyy年MM月dd日")
                +"未写日志名单");
        tv_names.setText(info.getNames());
    }
    /**
     * 初始化popwindow界面
     */
    private void initPopupWindow(){
        this.setContentView(mainView);
        // Fills the screen, so the translucent backdrop covers the whole view below it.
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable so the popup takes key input such as back.
        this.setFocusable(true);

        this.setAnimationStyle(R.style.AnimBottom);
        // ARGB color: alpha 0xb0 over black gives a dark, partly transparent backdrop.
        ColorDrawable colorDrawable = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(colorDrawable);
        // With a full-screen window, closing is done through bt_close or the layout_view tap.
        this.setOutsideTouchable(false);
    }

    /**
     * 初始化界面
     */
    private void initView() {
        // Skips binding if inflation yielded no view.
        if (mainView==null){
            return;
        }
        tv_title = (TextView) mainView.findViewById(R.id.tv_title);
        tv_names = (TextView) mainView.findViewById(R.id.tv_names);
        layout_view = (LinearLayout) mainView.findViewById(R.id.layout_view);
        bt_close = mainView.findViewById(R.id.bt_close);
        bt_close.setOnClickListener(this);
        layout_view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v==bt_close){
            //关闭
            dismiss();
        }else if (v==layout_view){
            //点击透明层关闭
            dismiss();
        }

    }
}
