/*
 * Feeds a list view with one row per class from a list of ClassRoomBean. getView fills in each
 * row's class name and a one-line dormitory summary, and a tap on the row's relative area starts
 * Build2Activity for that class. The adapter keeps a reference to the caller's list rather than a
 * copy, so the row count always follows that list.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.activity.Build2Activity;
import com.example.administrator.kcjsedu.modle.ClassRoomBean;

import java.util.List;

/**
 * 各班住宿情况（宿舍数、住校/走读/未安排人数）；一个班打开它的宿舍列表。
 */
public class ClassRoonAdapter extends BaseAdapter {
    /**
     * Kept so the row click can build the Intent and call startActivity, which means it must be a
     * context that can start activities.
     */
    private Context context;
    private List<ClassRoomBean> list;
    private LayoutInflater inflater;

    public ClassRoonAdapter(Context context, List<ClassRoomBean> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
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
        ViewHolder holder;
        // A row is inflated only when no recycled view is offered; its child views are found once
        // and cached in the tag, so later calls only rebind data.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_classroom, null);
            holder = new ViewHolder();
            holder.relative = convertView.findViewById(R.id.relative);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_number = (TextView) convertView.findViewById(R.id.tv_number);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ClassRoomBean bean = list.get(position);
        holder.tv_name.setText(bean.getClazz_name());
        // Four counts go on one line, for example 3 rooms, 40 boarding, 5 day students and 2
        // unassigned give "宿舍 3间  住校 40人  走读 5人  未安排 2人".
        holder.tv_number.setText("宿舍 " + bean.getAllRoom() + "间  住校 " + bean.getZxNumber()
                + "人  走读 " + bean.getZdNumber() + "人  未安排 " + bean.getNotNumber() + "人");
        // The listener is replaced on every bind, so a recycled row opens the class now at its
        // position and not the one it showed before; bean is final so the listener can capture it.
        holder.relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, Build2Activity.class);
                intent.putExtra("clazzId", bean.getClazz_id());
                intent.putExtra("title", bean.getClazz_name());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    private class ViewHolder {
        private View relative;
        private TextView tv_name, tv_number;
    }
}
