/*
 * Thumbnail tile for one photo with a remove control. Tapping remove reports the tile's index to a
 * PhotoRemoveListener; an index of -1 hides the control and loads no image.
 */
package com.example.administrator.kcjsedu.View.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.URLConstant;
import com.example.administrator.kcjsedu.modle.PhotoBean;

import in.srain.cube.image.CubeImageView;

public class PhotoView extends LinearLayout implements View.OnClickListener{
    private PhotoBean bean;
    private CubeImageView img;
    private TextView tv_remove;
    private PhotoRemoveListener listener;
    /**
     * Index passed back on removal. A value of -1 marks a tile that shows no remove control and
     * loads no image.
     */
    private int index;
    private Context context;
    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater= LayoutInflater.from(context);
        View view =inflater.inflate(R.layout.layout_photo, this);
        img = (CubeImageView) view.findViewById(R.id.img);
        tv_remove = (TextView)view.findViewById(R.id.tv_remove);
        tv_remove.setOnClickListener(this);
    }

    public PhotoView(Context context, int index, PhotoBean bean, PhotoRemoveListener listener) {
        super(context);
        this.index=index;
        this.bean=bean;
        this.listener=listener;
        LayoutInflater inflater= LayoutInflater.from(context);
        View view =inflater.inflate(R.layout.layout_photo, this);
        img = (CubeImageView) view.findViewById(R.id.img);
        tv_remove = (TextView)view.findViewById(R.id.tv_remove);
        // For any index other than -1, bean must be non-null. Its imgCompress path is appended to
        // URLConstant.BASE_SITE to form the image URL, which is loaded through the app's shared
        // image loader.
        if(index==-1){
            tv_remove.setVisibility(GONE);
        }else {
            tv_remove.setOnClickListener(this);
            img.loadImage(MyApplication.getImageLoaderInstance(context), URLConstant.BASE_SITE + bean.imgCompress);
        }
    }

    /**
     * Only the remove control triggers the callback, and only when a listener was given. The XML
     * constructor sets none, so there the tap does nothing. Example: a tile built with index 2
     * calls removephoto(2).
     */
    @Override
    public void onClick(View v) {
        if(v==tv_remove){
            if(listener!=null){
                listener.removephoto(index);
            }
        }
    }
    public interface PhotoRemoveListener{
        void removephoto(int index);
    }
}
