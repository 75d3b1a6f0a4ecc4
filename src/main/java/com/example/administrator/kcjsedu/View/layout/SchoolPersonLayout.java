/*
 * Contact row built from a JSON object. It shows the contact's name followed by a full-width
 * colon, the phone number, and the post in parentheses. Tapping the phone number opens a
 * PhoneMenuWindow centred on the row for that number. The AttributeSet constructor only inflates
 * layout_parent and wires nothing.
 */
package com.example.administrator.kcjsedu.View.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.PhoneMenuWindow;
import com.example.administrator.kcjsedu.util.StrUtil;

import org.json.JSONObject;

public class SchoolPersonLayout extends LinearLayout {
    private TextView tv_name,tv_phone,tv_post;
    /**
     * Created on the first tap of the phone number and reused for later taps on this row.
     */
    private PhoneMenuWindow phoneMenuWindow;

    public SchoolPersonLayout(final Context context, final JSONObject info) {
        super(context);
        LayoutInflater inflater= LayoutInflater.from(context);
        final View view =inflater.inflate(R.layout.layout_schoolperson, this);
        tv_name = (TextView) view.findViewById(R.id.tv_name);
        tv_phone = (TextView) view.findViewById(R.id.tv_phone);
        tv_post = (TextView) view.findViewById(R.id.tv_post);
        if(info!=null){
            String contacts_name = info.optString("contacts_name");
            final String contacts_telephone = info.optString("contacts_telephone");
            String post = info.optString("post");
            // An empty name or post leaves that TextView with its layout text, rather than showing
            // a bare colon or empty brackets.
            if(!StrUtil.isEmpty(contacts_name)){
                tv_name.setText(contacts_name+"：");
            }
            tv_phone.setText(contacts_telephone);
            if(!StrUtil.isEmpty(post)) {
                tv_post.setText("("+post+")");
            }
            tv_phone.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty or missing number makes the tap do nothing. setphone runs before
                    // each show, so the reused window shows this row's number.
                    if(!StrUtil.isEmpty(contacts_telephone)) {
                        if (phoneMenuWindow == null) {
                            phoneMenuWindow = new PhoneMenuWindow(context);
                        }
                        phoneMenuWindow.setphone(contacts_telephone);
                        phoneMenuWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
                    }
                }
            });
        }
    }

    public SchoolPersonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater= LayoutInflater.from(context);
        View view =inflater.inflate(R.layout.layout_parent, this);
    }
}
