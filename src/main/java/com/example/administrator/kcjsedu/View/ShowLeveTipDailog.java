/*
 * Tip dialog about a leave request. It summarises the LeaveInfoBean in one line and, on OK, closes
 * and opens the leave details screen with the whole bean.
 */
package com.example.administrator.kcjsedu.View;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.activity.LeaveDetailsActivity;
import com.example.administrator.kcjsedu.modle.LeaveInfoBean;

public class ShowLeveTipDailog extends Dialog implements View.OnClickListener {
    private Context context;
    private LeaveInfoBean bean;
    private TextView  tv_content;
    private Button bt_sure;

    public ShowLeveTipDailog(Context context, LeaveInfoBean bean) {
        super(context, R.style.customdialog);
        this.context = context;
        this.bean = bean;
    }

    public ShowLeveTipDailog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_leavetip);
        initView();
    }
    private void initView(){
        tv_content = (TextView) findViewById(R.id.tv_content);
        bt_sure = (Button) findViewById(R.id.bt_sure);
        // Parts are joined with no spaces: requester, leave type, day count, "days:" and the
        // reason. For example, type "sick" and number 2 give requester + "sick2天:" + reason.
        tv_content.setText(bean.getLeaveBy()+bean.getTypeName()+bean.getLeave_number()+"天:"+bean.getLeave_reason());
        bt_sure.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        if (v==bt_sure){
            dismiss();
            Intent intent = new Intent(context, LeaveDetailsActivity.class);
            // The bean itself is the extra, under the key "list". This putExtra overload only
            // accepts it because LeaveInfoBean is Serializable or Parcelable.
            intent.putExtra("list",bean);
            context.startActivity(intent);
        }
    }
}
