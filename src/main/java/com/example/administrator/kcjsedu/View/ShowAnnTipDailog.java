/*
 * Tip dialog for an announcement. It shows the AnnBean's name and, when OK is tapped, closes and
 * opens the detail screen with the announcement id.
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
import com.example.administrator.kcjsedu.activity.AnnDetailActivity;
import com.example.administrator.kcjsedu.modle.AnnBean;

public class ShowAnnTipDailog extends Dialog implements View.OnClickListener {
    private Context context;
    private AnnBean bean;
    private TextView  tv_content;
    private Button bt_sure;

    public ShowAnnTipDailog(Context context,AnnBean bean) {
        super(context, R.style.customdialog);
        this.context = context;
        this.bean = bean;
    }

    /**
     * initView reads bean during onCreate, so only the AnnBean constructor yields a dialog that
     * can be shown.
     */
    public ShowAnnTipDailog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_anntip);
        initView();
    }
    private void initView(){
        tv_content = (TextView) findViewById(R.id.tv_content);
        bt_sure = (Button) findViewById(R.id.bt_sure);
        tv_content.setText(bean.getAnn_name());
        bt_sure.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the activity starts, and the id is passed under the extra
        // key "annId".
        if (v==bt_sure){
            dismiss();
            Intent intent = new Intent(context, AnnDetailActivity.class);
            intent.putExtra("annId",bean.getAnn_id());
            context.startActivity(intent);
        }
    }
}
