/*
 * Feeds a grid with one CertificatePhotoView per certificate. Each view gets its position, its
 * bean and the shared remove listener.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.administrator.kcjsedu.View.layout.CertificatePhotoView;
import com.example.administrator.kcjsedu.modle.StudentCertificateBean;

import java.util.List;

/**
 * 学生证书格子：每格一张证书照片和名称，可删除（交给 PhotoRemoveListener）。
 */
public class CertificatePhotoAdapter extends BaseAdapter {
    private Context context;
    private List<StudentCertificateBean> list;
    /**
     * Shared by every cell view; this adapter only passes it on and never calls it.
     */
    private CertificatePhotoView.PhotoRemoveListener listener;

    public CertificatePhotoAdapter(Context context, List<StudentCertificateBean> list,
                                   CertificatePhotoView.PhotoRemoveListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored and a new view is built on every call, so after the list changes
        // and the grid redraws, each view gets its current position.
        return new CertificatePhotoView(context, position, list.get(position), listener);
    }
}
