/*
 * Shows inspection-record photo thumbnails in a grid and opens the full-size viewer at the tapped
 * photo. Thumbnails load through the application's shared image loader. Each tap passes the
 * position and a copy of the whole photo list, so the viewer can page through every photo.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.activity.ShowRecordPhotoActivity;
import com.example.administrator.kcjsedu.modle.PhotoBean;

import in.srain.cube.image.CubeImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 巡查记录里的照片格：缩略图；点一张从它开始看大图。
 */
public class RecordPhotoAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<PhotoBean> datas;

    public RecordPhotoAdapter(Context context, List<PhotoBean> datas) {
        this.context = context;
        this.datas = datas;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as zero cells, so getView is never called and datas.get is never
        // reached.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * position is final so the listener can send the tapped index.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_photo, null);
            holder = new ViewHolder();
            holder.img = (CubeImageView) convertView.findViewById(R.id.img);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Loads the thumbnail address, not the full photo; the loader is fetched from
        // MyApplication on each bind.
        holder.img.loadImage(MyApplication.getImageLoaderInstance(context), datas.get(position).getPhoto_thumbnail());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ShowRecordPhotoActivity.class);
                // The index points into the list sent below, so the viewer opens on this photo.
                intent.putExtra("photo_index", position);
                // Copied into an ArrayList, which putExtra accepts as Serializable whatever list
                // type datas is; PhotoBean must therefore be serializable for the Intent to be
                // delivered.
                intent.putExtra("data", new ArrayList<PhotoBean>(datas));
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    private class ViewHolder {
        private CubeImageView img;
    }
}
