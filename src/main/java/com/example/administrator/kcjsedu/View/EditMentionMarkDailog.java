/*
 * A themed dialog that edits the remark of a MentionListBean in place. The title shows the
 * student's name with a fixed suffix, and the text box starts with the current description.
 * Confirming writes the text back into the same bean before signalling the ReplyListener.
 */
package com.example.administrator.kcjsedu.View;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.listener.ReplyListener;
import com.example.administrator.kcjsedu.modle.MentionListBean;

public class EditMentionMarkDailog extends Dialog implements View.OnClickListener {

    private ReplyListener listener;
    private Context context;
    private TextView tv_title;
    private EditText et_mark;
    private Button bt_cancel;
    private Button bt_sure;
    private MentionListBean bean;

    public EditMentionMarkDailog(Context context, MentionListBean bean, ReplyListener listener) {
        super(context, R.style.customdialog);
        this.context = context;
        this.bean = bean;
        this.listener = listener;
    }

    /**
     * Sets neither bean nor listener, while onCreate reads bean and the confirm button calls
     * listener without a null check.
     */
    public EditMentionMarkDailog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_mention_editmark);
        initView();
    }

    private void initView() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        et_mark = (EditText) findViewById(R.id.et_mark);
        bt_cancel = (Button) findViewById(R.id.bt_cancel);
        bt_sure = (Button) findViewById(R.id.bt_sure);

        tv_title.setText(bean.getStudent_name()+"备注");
        et_mark.setText(bean.getDescription());

        bt_cancel.setOnClickListener(this);
        bt_sure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == bt_cancel) {
            dismiss();
        } else if (v == bt_sure) {
            String mark = et_mark.getText().toString();
            // Changes the caller's bean directly; the listener receives only an empty string, so
            // the new text reaches callers through the bean.
            bean.setDescription(mark);
            listener.onReply("");
            dismiss();
        }
    }
}
