/*
 * Photo grid for fault reports that hands the list and fault name straight to
 * PhotoClassJouryAdapter, adding no behaviour of its own.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;

import com.example.administrator.kcjsedu.modle.PhotoItemBean;

import java.util.List;

/**
 * 故障上报里的照片格：缩略图，点开看大图（带故障名称），与班级日志的照片格相同。
 */
public class PhotoItem2Adapter extends PhotoClassJouryAdapter {

    public PhotoItem2Adapter(Context context, List<PhotoItemBean> list, String obstacle_name) {
        super(context, list, obstacle_name);
    }
}
