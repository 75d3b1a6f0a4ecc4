package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.layout.PhotoView;
import com.example.administrator.kcjsedu.modle.PhotoBean;

import java.util.List;

/**
 * The photos uploaded for a form, each with 删除, and a last "add" cell that asks the screen to choose
 * a photo; getUrks()/getCompress() give the uploaded paths and thumbnails, comma-joined, for the form.
 */
public class GridviewPhotoAdapter extends BaseAdapter implements PhotoView.PhotoRemoveListener {
    private Context context;
    private List<PhotoBean> list;
    private ChoosePhotoListener listener;

    public interface ChoosePhotoListener {
        void choosephoto();
    }

    public GridviewPhotoAdapter(Context context, List<PhotoBean> list, ChoosePhotoListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return list.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return position < list.size() ? list.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // a PhotoView is bound to its index when made, so each cell is made anew
        if (position < list.size()) {
            return new PhotoView(context, position, list.get(position), this);
        }
        PhotoView add = new PhotoView(context, -1, null, null);
        ((ImageView) add.findViewById(R.id.img)).setImageResource(android.R.drawable.ic_input_add);
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.choosephoto();
            }
        });
        return add;
    }

    @Override
    public void removephoto(int index) {
        list.remove(index);
        notifyDataSetChanged();
    }

    public void addData(PhotoBean bean) {
        list.add(bean);
        notifyDataSetChanged();
    }

    /** The uploaded pictures' paths, comma-joined. */
    public String getUrks() {
        StringBuilder sb = new StringBuilder();
        for (PhotoBean bean : list) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(bean.bmp_url);
        }
        return sb.toString();
    }

    /** The uploaded pictures' thumbnails, comma-joined. */
    public String getCompress() {
        StringBuilder sb = new StringBuilder();
        for (PhotoBean bean : list) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(bean.imgCompress);
        }
        return sb.toString();
    }
}
