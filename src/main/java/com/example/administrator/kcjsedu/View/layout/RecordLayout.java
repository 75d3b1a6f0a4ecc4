/*
 * Card showing one tracking record from a JSON object: person name, formatted date, status and
 * record text. The AttributeSet constructor only inflates the layout and looks up no views.
 */
package com.example.administrator.kcjsedu.View.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.util.DateTools;
import com.example.administrator.kcjsedu.util.StrUtil;

import org.json.JSONObject;

public class RecordLayout extends LinearLayout {
    private TextView tv_name,tv_date,tv_statue,tv_record;
    public RecordLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater= LayoutInflater.from(context);
        View view =inflater.inflate(R.layout.layout_record, this);
    }

    public RecordLayout(Context context, JSONObject object) {
        super(context);
        LayoutInflater inflater= LayoutInflater.from(context);
        View view =inflater.inflate(R.layout.layout_record, this);
        tv_name = (TextView) view.findViewById(R.id.tv_name);
        tv_date = (TextView) view.findViewById(R.id.tv_date);
        tv_statue = (TextView) view.findViewById(R.id.tv_statue);
        tv_record = (TextView) view.findViewById(R.id.tv_record);
        // With a null object, every TextView keeps its layout text; optString turns missing keys
        // into empty strings.
        if (object != null) {
            tv_name.setText(object.optString("people_name"));
            String date = object.optString("record_date");
            if(!StrUtil.isEmpty(date)){
                // record_date must be a numeric string, because Long.parseLong throws
                // NumberFormatException otherwise. An empty value skips this step and leaves the
                // date field unchanged. The value is formatted as year, month and day with the
                // Chinese date markers.
                tv_date.setText(DateTools.timeToString(Long.parseLong(date),"yyyy年MM月dd日"));
            }
            tv_statue.setText(object.optString("trackStatus"));
            tv_record.setText(object.optString("track_record"));
        }
    }
}
