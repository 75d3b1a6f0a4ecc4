/*
 * Builds a row with a name label and a score. The score text gets the 分 suffix, so a count of "85"
 * shows as "85分". The XML constructor inflates a different layout and leaves both text fields
 * null.
 */
package com.example.administrator.kcjsedu.View.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;

public class StudentScoreLayout extends LinearLayout {
    private TextView tv_name, tv_count;

    public StudentScoreLayout(Context context, String name, String count) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.layout_studentscore, this);
        tv_name = (TextView) view.findViewById(R.id.tv_name);
        tv_count = (TextView) view.findViewById(R.id.tv_count);

        tv_name.setText(name);
        tv_count.setText(count+"分");
    }

    public StudentScoreLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_parent, this);

    }
}
