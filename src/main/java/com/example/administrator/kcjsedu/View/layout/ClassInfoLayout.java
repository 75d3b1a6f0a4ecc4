/*
 * Fills four labels from a JSONObject's semester_name, allNumber, onNumber and notNumber values.
 * When not_name is non-empty, tapping the row opens a ShowNameDailog titled with the given title
 * and showing that value. The XML constructor only inflates layout_classinfo and binds nothing.
 */
package com.example.administrator.kcjsedu.View.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.ShowNameDailog;
import com.example.administrator.kcjsedu.util.StrUtil;

import org.json.JSONObject;

public class ClassInfoLayout extends LinearLayout {
    private TextView tv_semester,tv_allNumber,tv_atNumber,tv_notNumber;
    JSONObject obj;
    String title;
    public ClassInfoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.layout_classinfo,this);
    }

    public ClassInfoLayout(final Context context, JSONObject obj,String title) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        this.obj = obj;
        this.title = title;
        View view = inflater.inflate(R.layout.layout_classinfo,this);
        tv_semester = (TextView) view.findViewById(R.id.tv_semester);
        tv_allNumber = (TextView) view.findViewById(R.id.tv_allNumber);
        tv_atNumber = (TextView) view.findViewById(R.id.tv_atNumber);
        tv_notNumber = (TextView) view.findViewById(R.id.tv_notNumber);

        // optString returns an empty string for absent keys, so missing values show blank instead
        // of throwing. The onNumber value goes to the tv_atNumber label.
        tv_semester.setText(""+obj.optString("semester_name"));
        tv_allNumber.setText(""+obj.optString("allNumber"));
        tv_atNumber.setText(""+obj.optString("onNumber"));
        tv_notNumber.setText(""+obj.optString("notNumber"));

        // Rows whose not_name is empty or absent get no click listener at all. The listener reads
        // title and obj when tapped.
        if(!StrUtil.isEmpty(obj.optString("not_name"))) {
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    new ShowNameDailog(context, ClassInfoLayout.this.title, ClassInfoLayout.this.obj.optString("not_name")).show();
                }
            });
        }


    }



}
