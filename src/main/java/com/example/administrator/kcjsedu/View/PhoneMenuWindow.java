/*
 * Full-screen bottom popup that offers to dial or text one phone number. The caller sets the
 * number with setphone before showing the popup. Tapping call or message opens the system dialer
 * or the SMS composer for that number. Every tap, cancel included, closes the popup.
 */
package com.example.administrator.kcjsedu.View;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;

/**
 * 点一个电话号码弹出的菜单：拨打电话、发送短信或取消。
 */
public class PhoneMenuWindow extends PopupWindow implements View.OnClickListener {

    /** 列表里点了号码时，由界面弹出本菜单 */
    public interface PhoneMenuListener {
        void showMenu(String phone);
    }

    private Context context;
    private TextView tv_phone;
    private String phone;

    public PhoneMenuWindow(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.pop_phonemenu, null);
        tv_phone = (TextView) view.findViewById(R.id.tv_phone);
        view.findViewById(R.id.tv_call).setOnClickListener(this);
        view.findViewById(R.id.tv_message).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setAnimationStyle(R.style.AnimBottom);
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
    }

    public void setphone(String phone) {
        this.phone = phone;
        tv_phone.setText(phone);
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        if (v.getId() == R.id.tv_call) {
            // ACTION_DIAL only fills in the dialer, so the user still confirms the call there.
            intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        } else if (v.getId() == R.id.tv_message) {
            intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone));
        }
        if (intent != null) {
            // NEW_TASK is needed because the stored context may not be an Activity, and starting
            // an activity from a non-Activity context requires this flag.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        // Cancel leaves intent null, so it reaches only this dismiss.
        dismiss();
    }
}
