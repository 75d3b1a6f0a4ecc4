/*
 * A themed dialog for editing a person's name, phone and sex. It is prefilled from the constructor
 * and hands the edited values to an UpdateInfoListener on confirm. Only the five-argument
 * constructor supplies these values; the theme-only one sets none of them.
 */
package com.example.administrator.kcjsedu.View;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.util.StrUtil;
import com.example.administrator.kcjsedu.util.ToastUtils;

public class EditInfoDailog extends Dialog implements View.OnClickListener {

    private UpdateInfoListener listener;
    private Context context;
    private String name;
    private String phone;
    private EditText et_name;
    private EditText et_phone;
    private RadioGroup radioGroup_sex_id;
    private RadioButton radioButton_boy;
    private RadioButton radioButton_girl;
    private Button bt_cancel;
    private Button bt_sure;
    private int sex;

    public EditInfoDailog(Context context, String name, String phone, int sex, UpdateInfoListener listener) {
        super(context, R.style.customdialog);
        this.context = context;
        this.phone = phone;
        this.name = name;
        this.sex = sex;
        this.listener = listener;
    }

    public EditInfoDailog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_editinfo);
        initView();
    }

    private void initView() {
        et_name = (EditText) findViewById(R.id.et_name);
        et_phone = (EditText) findViewById(R.id.et_phone);
        radioGroup_sex_id = (RadioGroup) findViewById(R.id.radioGroup_sex_id);
        radioButton_boy = (RadioButton) findViewById(R.id.boy_id);
        radioButton_girl = (RadioButton) findViewById(R.id.girl_id);
        bt_cancel = (Button) findViewById(R.id.bt_cancel);
        bt_sure = (Button) findViewById(R.id.bt_sure);

        // Stored strings are parsed as HTML, so markup or entities in them are rendered rather
        // than shown literally.
        et_name.setText(Html.fromHtml(name));
        et_phone.setText(Html.fromHtml(phone));
        // Sex 0 checks the boy button; any other value checks the girl button.
        if (sex == 0)
            radioButton_boy.setChecked(true);
        else radioButton_girl.setChecked(true);

        bt_cancel.setOnClickListener(this);
        bt_sure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == bt_cancel) {
            dismiss();
        } else if (v == bt_sure) {
            // The dialog closes before validation, so an empty phone shows a toast after the
            // dialog is gone and nothing is reported.
            dismiss();
            name = et_name.getText().toString();
            phone = et_phone.getText().toString();
            // Maps back to 0 for boy and 1 otherwise, so an incoming sex such as 2 comes back as
            // 1.
            if (radioGroup_sex_id.getCheckedRadioButtonId() == R.id.boy_id)
                sex = 0;
            else sex = 1;

            // Only the phone is required; an empty name is passed through.
            if (StrUtil.isEmpty(phone)) {
                ToastUtils.showShort(context, "电话号码不能为空");
                return;
            }

            if (listener != null) {
                listener.updateinfo(sex, name, phone);
            }
        }
    }

    public interface UpdateInfoListener {
        public void updateinfo(int sex, String name, String phone);
    }
}
