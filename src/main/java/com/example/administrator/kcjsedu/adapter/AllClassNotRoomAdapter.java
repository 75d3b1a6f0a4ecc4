/*
 * Lists students with their dormitory choice from AllClassNotRoomBean: class name, student name,
 * room and bed number. A missing room or bed is shown as "未选" (not chosen) instead of blank. Rows
 * have no click handling, and addData appends to the caller's list and refreshes.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.modle.AllClassNotRoomBean;
import com.example.administrator.kcjsedu.util.StrUtil;

import java.util.List;

public class AllClassNotRoomAdapter extends BaseAdapter {
    private List<AllClassNotRoomBean> list;
    private Context context;
    private LayoutInflater inflater;

    public AllClassNotRoomAdapter(Context context, List<AllClassNotRoomBean> lists) {
        this.context = context;
        this.list = lists;
        inflater = LayoutInflater.from(context);

    }
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }
    /**
     * Unlike the other adapters, this one sets no click listener on the row.
     */
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            view = inflater.inflate(R.layout.item_allclassnotroom, null);
            holder = new ViewHolder();
            holder.tv_class= (TextView) view .findViewById(R.id.tv_class);
            holder.tv_name= (TextView) view .findViewById(R.id.tv_name);
            holder.tv_room= (TextView) view .findViewById(R.id.tv_room);
            holder.tv_number= (TextView) view.findViewById(R.id.tv_number);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Declared final but not captured by any listener here.
        final AllClassNotRoomBean bean=list.get(i);
        holder.tv_class.setText(bean.getClazz_name());
        holder.tv_name.setText(bean.getStudent_name());
        // Both branches set the text, so a recycled row never keeps the previous student's room;
        // StrUtil.isEmpty decides which branch runs.
        if (StrUtil.isEmpty(bean.getRoom_name())){
            holder.tv_room.setText("未选");
        }else{
            holder.tv_room.setText(bean.getRoom_name());
        }
        // The bed number gets the same fallback independently, so a student can show a room with
        // "未选" as the bed.
        if (StrUtil.isEmpty(bean.getBed_number())){
            holder.tv_number.setText("未选");
        }else{
            holder.tv_number.setText(bean.getBed_number());
        }
        return view;
    }
    private class ViewHolder {
        private TextView tv_class, tv_name,tv_room,tv_number;
    }
    /**
     * Appends to the shared list and redraws; existing rows are kept.
     */
    public void addData(List<AllClassNotRoomBean> lists) {
        list.addAll(lists);
        notifyDataSetChanged();
    }
}
