/*
 * Turns a list of ClassListBean into rows, each showing one class name; tapping a row passes that
 * bean to the SelectClass callback given at construction. The adapter reads the caller's list
 * directly and never edits it or calls notifyDataSetChanged, so a refresh after a change is up to
 * the caller, and getItemByClassId searches that same list.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.modle.ClassListBean;

import java.util.List;

/**
 * 我的班级 on the teacher tab: the classes the teacher heads; tapping one hands it to the SelectClass listener.
 */
public class TeacherClassAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * The caller's list itself, not a copy; getCount, getItem, getView and getItemByClassId all
     * read it.
     */
    private List<ClassListBean> datas;
    private SelectClass listener;

    /** Told which class was tapped. */
    public interface SelectClass {
        void selectClass(ClassListBean bean);
    }

    public TeacherClassAdapter(Context context, List<ClassListBean> datas, SelectClass listener) {
        this.datas = datas;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    /** The class with this id, or null (none chosen yet: clazzId null or ""). */
    public ClassListBean getItemByClassId(String clazzId) {
        // Scans in list order and returns the first bean whose id is exactly equal to clazzId
        // (case-sensitive), so later duplicates are never reached. A null clazzId fails the check
        // on every pass, so the loop runs to the end and null comes back; an empty list also gives
        // null.
        for (ClassListBean bean : datas) {
            if (clazzId != null && clazzId.equals(bean.getClazz_id())) {
                return bean;
            }
        }
        return null;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int i) {
        return datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is used as the id, so an id belongs to a slot, not to a class, and shifts
        // when the list changes.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // Only a new row is inflated and looked up; a recycled row already carries its ViewHolder
        // in its tag.
        if (view == null) {
            view = inflater.inflate(R.layout.item_teacherclass, null);
            holder = new ViewHolder();
            holder.tv_classname = (TextView) view.findViewById(R.id.tv_classname);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final ClassListBean bean = datas.get(position);
        holder.tv_classname.setText(bean.getClassName());
        // A new listener is set on every bind and replaces the one from the row's previous item,
        // so a recycled row always reports the bean it now shows.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.selectClass(bean);
            }
        });
        return view;
    }

    /**
     * Holds the looked-up TextView on the row through setTag, so a rebind skips findViewById.
     */
    private class ViewHolder {
        private TextView tv_classname;
    }
}
