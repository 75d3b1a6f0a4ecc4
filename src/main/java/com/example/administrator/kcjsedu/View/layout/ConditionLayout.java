/*
 * Shows four values from a JournalDetailBean as text, built from the layout_condition layout. The
 * constructor that takes a bean is for code use: it inflates, finds the four TextViews, keeps the
 * bean and copies its values in once.
 */
package com.example.administrator.kcjsedu.View.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.modle.JournalDetailBean;

public class ConditionLayout extends LinearLayout{
    private TextView tv_courseware;
    private TextView tv_chapters;
    private TextView tv_classroon;
    private TextView tv_operation;

    private JournalDetailBean info;

    public ConditionLayout(Context context, JournalDetailBean info) {
        super(context);
        // Inflating with this as root attaches the layout's children to this LinearLayout, so the
        // findViewById calls below search this view's own tree.
        View view= LayoutInflater.from(context).inflate(R.layout.layout_condition,this);

        tv_courseware= (TextView) view.findViewById(R.id.tv_courseware);
        tv_chapters= (TextView) view.findViewById(R.id.tv_chapters);
        tv_classroon= (TextView) view.findViewById(R.id.tv_classroon);
        tv_operation= (TextView) view.findViewById(R.id.tv_operation);

        this.info=info;

        tv_courseware.setText(info.getCourseware_name());
        tv_chapters.setText(this.info.getChapters_name());
        tv_classroon.setText(this.info.getClassroom());
        tv_operation.setText(this.info.getOperation());
    }

    /**
     * Used when the view is declared in XML; it inflates a different layout and sets none of the
     * fields or texts.
     */
    public ConditionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_tabhostbutton,this);
    }
}
