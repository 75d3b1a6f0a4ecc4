/*
 * Container that inflates the photo picker layout into itself and keeps a reference to its
 * GridView. Both constructors do the same work; one serves XML inflation and the other direct
 * creation in code.
 */
package com.example.administrator.kcjsedu.View.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.example.administrator.kcjsedu.R;

public class PhotoPickerView extends LinearLayout {
    private GridView gridview;
    public PhotoPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater= LayoutInflater.from(context);
        View view =inflater.inflate(R.layout.layout_photopicker, this);
        // The GridView is looked up inside this view, because inflate was given this as the root.
        gridview = (GridView) view.findViewById(R.id.gridview);

    }

    public PhotoPickerView(Context context) {
        super(context);
        LayoutInflater inflater= LayoutInflater.from(context);
        View view =inflater.inflate(R.layout.layout_photopicker, this);
        gridview = (GridView) view.findViewById(R.id.gridview);
    }


}
