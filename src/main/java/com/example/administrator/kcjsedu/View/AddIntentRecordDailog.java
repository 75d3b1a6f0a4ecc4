/*
 * Dialog with one text box for a follow-up record. Confirm passes the text to the
 * AddRecordListener given at construction and closes, but an empty box shows a toast asking for
 * input and keeps the dialog open. Cancel just closes.
 */
package com.example.administrator.kcjsedu.View;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.util.StrUtil;
import com.example.administrator.kcjsedu.util.ToastUtils;

/**
 * 给意向学生添加一条跟进记录：写下内容，“确定”交给 AddRecordListener。
 */
public class AddIntentRecordDailog extends Dialog implements View.OnClickListener {
    private Context context;
    private AddRecordListener listener;
    private EditText et_record;
    private Button bt_cancel, bt_sure;

    public AddIntentRecordDailog(Context context, AddRecordListener listener) {
        super(context, R.style.customdialog);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_addintentrecord);
        et_record = (EditText) findViewById(R.id.et_record);
        bt_cancel = (Button) findViewById(R.id.bt_cancel);
        bt_sure = (Button) findViewById(R.id.bt_sure);
        bt_cancel.setOnClickListener(this);
        bt_sure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == bt_sure) {
            String record = et_record.getText().toString();
            // Returns before dismiss, so an empty record keeps the dialog open for another try.
            if (StrUtil.isEmpty(record)) {
                ToastUtils.showShort(context, "请输入跟进记录");
                return;
            }
            // The text is passed untrimmed.
            listener.addRecord(record);
        }
        // Reached by cancel and by a successful confirm; cancel never calls the listener.
        dismiss();
    }

    public interface AddRecordListener {
        void addRecord(String record);
    }
}
