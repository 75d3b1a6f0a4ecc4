/*
 * A frame that inflates the headview layout, holding an image view loaded through the Cube
 * ImageLoader and a second view whose background resource can be swapped.
 */
package com.example.administrator.kcjsedu.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.example.administrator.kcjsedu.R;

import in.srain.cube.image.CubeImageView;
import in.srain.cube.image.ImageLoader;

public class HeadView extends FrameLayout {

    CubeImageView head_img;
    View head_cir;

    /**
     * Only the two- and three-argument constructors inflate the layout and set head_img and
     * head_cir.
     */
    public HeadView(Context context) {
        super(context);
    }

    public HeadView(Context context, AttributeSet attrs) {
        super(context, attrs);

        /*-
         * 初始化控件的布局文件
         */
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //view即定义的自定义布局文件
        View view = mInflater.inflate(R.layout.headview, this);
        // Passing this as root above attaches the layout's children to this frame, so lookups work
        // on either view.
        head_img = (CubeImageView) view.findViewById(R.id.head_img);
        head_cir = view.findViewById(R.id.head_cir);
    }

    public HeadView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        /*-
         * 初始化控件的布局文件
         */
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //view即定义的自定义布局文件
        View view = mInflater.inflate(R.layout.headview, this);
        head_img = (CubeImageView) view.findViewById(R.id.head_img);
        head_cir = view.findViewById(R.id.head_cir);
    }

    public void loadImage(ImageLoader imageLoader, String url){
        // Delegates to the image view; the caller supplies the loader that performs the request.
        head_img.loadImage(imageLoader,url, 0, 0, null);
    }
    public void setHead_cir(int resid) {
        // Replaces only the second view's background, leaving the loaded image as it is.
        head_cir.setBackgroundResource(resid);
    }
}
