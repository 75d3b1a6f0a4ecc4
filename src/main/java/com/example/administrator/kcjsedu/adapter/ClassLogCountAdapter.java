/*
 * Lists per-date counts for one class, one row per date. The absent count shows in red when it is
 * above zero, and the row then opens a detail dialog. The class id given to the constructor is
 * shared by every row and is passed to NotNUmberDailog together with the row's course date. Rows
 * are recycled through a ViewHolder, so each branch sets both the text color and the click
 * listener.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.NotNUmberDailog;
import com.example.administrator.kcjsedu.modle.ClassLogCountBean;

import java.util.List;

public class ClassLogCountAdapter extends BaseAdapter {
    private Context context;
    private List<ClassLogCountBean> list;
    /**
     * The same for every row; it is passed unchanged to each dialog along with that row's course
     * date.
     */
    private String classId;
    private LayoutInflater inflater;
    public ClassLogCountAdapter(Context context, List<ClassLogCountBean> list,String classId) {
        this.context = context;
        this.list = list;
        this.classId=classId;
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
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_classlogcount, null);
            holder = new ViewHolder();
            holder.tv_date= convertView.findViewById(R.id.tv_date);
            holder.tv_stuNumber = convertView.findViewById(R.id.tv_stuNumber);
            holder.tv_atNumber = convertView.findViewById(R.id.tv_atNumber);
            holder.tv_notNumber = convertView.findViewById(R.id.tv_notNumber);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ClassLogCountBean info = list.get(position);
        holder.tv_date.setText(info.getCourse_date());
        holder.tv_stuNumber.setText(info.getStuNumber());
        holder.tv_atNumber.setText(info.getAtNumber());
        // The count is numeric, so it is joined with an empty string to give setText text rather
        // than a number.
        holder.tv_notNumber.setText(info.getNotNumber()+"");

        // For example, 3 absent gives red text and a clickable row, while 0 gives grey text and no
        // action.
        if (info.getNotNumber()>0){
            holder.tv_notNumber.setTextColor(context.getResources().getColor(R.color.base_red));
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new NotNUmberDailog(context, info.getCourse_date(), classId).show();
                }
            });
        }else {
            holder.tv_notNumber.setTextColor(context.getResources().getColor(R.color.grey2));
            // Clearing the listener is required, because otherwise a recycled row from a date with
            // absences would keep opening that date's dialog.
            convertView.setOnClickListener(null);
        }
        return convertView;
    }
    /**
     * Appends to the constructor's list in place and redraws.
     */
    public void addData(List<ClassLogCountBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }
    private class ViewHolder {
        private TextView tv_date, tv_stuNumber,tv_atNumber,tv_notNumber;
    }
}
