/*
 * Inflates layout_parent into this LinearLayout. Only the constructor taking a CoursewareListBean
 * looks up tv_contacts_name and tv_contacts_telephone; the XML constructor leaves them null, and
 * neither constructor writes text into them.
 */
package com.example.administrator.kcjsedu.View.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.modle.CoursewareListBean;

public class DatumLayout extends LinearLayout {
    private TextView tv_contacts_name;
    private TextView tv_contacts_telephone;
    private CoursewareListBean info;
    public DatumLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With this as root the children are added here, but no field is bound.
        LayoutInflater.from(context).inflate(R.layout.layout_parent,this);
    }

    public DatumLayout(Context context, CoursewareListBean info) {
        super(context);
        View  view = LayoutInflater.from(context).inflate(R.layout.layout_parent,this);
        tv_contacts_name = (TextView) view.findViewById(R.id.tv_contacts_name);
        tv_contacts_telephone = (TextView) view.findViewById(R.id.tv_contacts_telephone);
    }
}
