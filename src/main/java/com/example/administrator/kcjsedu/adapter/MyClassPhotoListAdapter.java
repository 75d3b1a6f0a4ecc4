/*
 * Shows one row per class: the class name above an InnerGridView of that class's photos. Each time
 * a row is bound, a new PhotoClassJouryAdapter fills that grid. Rows reuse recycled views through
 * a ViewHolder kept in the view's tag. addData appends a further page to the shared list and
 * redraws.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.InnerGridView;
import com.example.administrator.kcjsedu.modle.PhotoListBean;

import java.util.List;

/**
 * 我的班级相册：每个班一行，班名下是该班照片的缩略图格，点开看大图。
 */
public class MyClassPhotoListAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<PhotoListBean> datas;

    public MyClassPhotoListAdapter(Context context, List<PhotoListBean> datas) {
        this.context = context;
        this.datas = datas;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Rows are inflated only when no recycled view is offered, so findViewById runs once per
        // row view.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_myclassphoto, null);
            holder = new ViewHolder();
            holder.tv_class = (TextView) convertView.findViewById(R.id.tv_class);
            holder.gridview = (InnerGridView) convertView.findViewById(R.id.gridview);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PhotoListBean info = datas.get(position);
        holder.tv_class.setText(info.getClazz_name());
        // A new grid adapter is built on every bind, so a recycled row cannot keep the previous
        // class's photos; the third argument is passed as null.
        holder.gridview.setAdapter(new PhotoClassJouryAdapter(context, info.getListImg(), null));
        return convertView;
    }

    /**
     * Appends to the same list object the constructor received rather than replacing it, so
     * earlier pages stay in place.
     */
    public void addData(List<PhotoListBean> datas) {
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    private class ViewHolder {
        private TextView tv_class;
        private InnerGridView gridview;
    }
}
