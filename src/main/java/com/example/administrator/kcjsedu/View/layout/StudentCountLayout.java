/*
 * Builds one row that shows a name and a count taken from a JSON object. The second constructor,
 * used from XML, inflates a different layout and leaves the two text fields null.
 */
package com.example.administrator.kcjsedu.View.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.util.StrUtil;

import org.json.JSONObject;

public class StudentCountLayout extends LinearLayout {
    private TextView tv_name, tv_count;

    public StudentCountLayout(Context context, JSONObject json) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.layout_studentcount, this);
        tv_name = (TextView) view.findViewById(R.id.tv_name);
        tv_count = (TextView) view.findViewById(R.id.tv_count);

        // With null JSON both texts keep their layout defaults. optString yields an empty string
        // for a missing key, so an absent name keeps the default label while the count is still
        // overwritten.
        if(json!=null){
            String name = json.optString("name");
            String count = json.optString("businessCount");
            if(!StrUtil.isEmpty(name)){
                tv_name.setText(name+"：");
            }
            tv_count.setText(count);
        }
    }

    public StudentCountLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_parent, this);

    }
}
