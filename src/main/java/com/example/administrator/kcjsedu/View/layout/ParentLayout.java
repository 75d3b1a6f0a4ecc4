/*
 * Shows one contact's name and telephone number, read from a string map, in a row inflated from
 * layout_parent.
 */
package com.example.administrator.kcjsedu.View.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;

import java.util.Map;

public class ParentLayout extends LinearLayout {
    private Map<String,String> map;
    private TextView tv_contacts_name,tv_contacts_telephone;

    /**
     * Reads the keys "contacts_name" and "contacts_telephone". The map must be non-null, and a
     * reference to it is kept in the field.
     */
    public ParentLayout(Context context, Map<String, String> map){
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_parent,this);
        tv_contacts_name = (TextView)view.findViewById(R.id.tv_contacts_name);
        tv_contacts_telephone = (TextView)view.findViewById(R.id.tv_contacts_telephone);
        this.map = map;
        tv_contacts_name.setText(map.get("contacts_name"));
        tv_contacts_telephone.setText(map.get("contacts_telephone"));

    }

    /**
     * The XML constructor only inflates the layout. The two text views are never looked up or
     * filled here.
     */
    public ParentLayout(Context context, AttributeSet attributeSet){
        super(context, attributeSet);
        LayoutInflater.from(context).inflate(R.layout.layout_parent,this);
    }
}
