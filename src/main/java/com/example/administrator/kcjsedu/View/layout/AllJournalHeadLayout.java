/*
 * Shows a header with a class name and a date in two text fields, filled in from outside through
 * the two setters.
 */
package com.example.administrator.kcjsedu.View.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;

public class AllJournalHeadLayout extends LinearLayout {

    private TextView tv_class, tv_date;

    /**
     * Both constructors inflate the same layout into this view, so the setters work whichever
     * constructor built it; this one serves creation in code, the other creation from XML
     * attributes.
     */
    public AllJournalHeadLayout(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view=inflater.inflate(R.layout.head_alljournal, this);
        tv_class=view.findViewById(R.id.tv_class);
        tv_date=view.findViewById(R.id.tv_date);
    }

    public AllJournalHeadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view=inflater.inflate(R.layout.head_alljournal, this);
        tv_class=view.findViewById(R.id.tv_class);
        tv_date=view.findViewById(R.id.tv_date);
    }

    public void setTv_class(String name) {
        tv_class.setText(name);
    }
    public void setTv_date(String date) {
        tv_date.setText(date);
    }

}
