/*
 * Reuses MyClassPhotoListAdapter's rows for a class album and replaces only the tv_class text,
 * putting each entry's creation date there.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.modle.PhotoListBean;

import java.util.List;

/**
 * 一个班的相册：每天一行，日期下是当天照片的缩略图格。
 */
public class PhotoListAdapter extends MyClassPhotoListAdapter {

    public PhotoListAdapter(Context context, List<PhotoListBean> datas) {
        super(context, datas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        ((TextView) view.findViewById(R.id.tv_class)).setText(((PhotoListBean) getItem(position)).getCreate_date());
        return view;
    }
}
