/*
 * Builds a small view showing a course name and its cycle in days.
 */
package com.example.administrator.kcjsedu.View.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;

public class FosterLayout extends LinearLayout {
    private TextView tv_name;
    private TextView tv_day;
    public FosterLayout(Context context, String  courseName,String  cycle) {
        super(context);
        View  view = LayoutInflater.from(context).inflate(R.layout.layout_foster,this);
        tv_name = (TextView) view.findViewById(R.id.tv_name);
        tv_day = (TextView) view.findViewById(R.id.tv_day);
        tv_name.setText(courseName);
        // Appends the character 天 to the cycle, so a cycle of "30" shows as 30天, and a null cycle
        // shows as null天.
        tv_day.setText(cycle+"天");
    }

    /**
     * Inflates layout_parent, not layout_foster, and binds neither text view.
     */
    public FosterLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_parent,this);
    }

}
