/*
 * Lists ClassJobtBean rows, each showing the student name, a labelled salary and a labelled
 * company name. Tapping a row opens ClassJobDetailActivity with the bean as the "info" extra. Rows
 * are recycled through a ViewHolder held in the view's tag. addData appends to the list given at
 * construction.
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
import com.example.administrator.kcjsedu.activity.ClassJobDetailActivity;
import com.example.administrator.kcjsedu.modle.ClassJobtBean;

import java.util.List;

public class ClassJobAdapter extends BaseAdapter {

    private Context context;
    private List<ClassJobtBean> list;
    private LayoutInflater inflater;

    public ClassJobAdapter(Context context, List<ClassJobtBean> list) {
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
        ViewHolder holder = null;
        // A fresh row is inflated only when nothing can be recycled. Its three text views are then
        // cached so later binds skip findViewById.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_classjob, null);
            holder = new ViewHolder();

            holder.text_class = (TextView) convertView.findViewById(R.id.text_class);
            holder.text_info = (TextView) convertView.findViewById(R.id.text_info);
            holder.text_name = (TextView) convertView.findViewById(R.id.text_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ClassJobtBean info = list.get(position);

        holder.text_class.setText(info.getStudent_name());
        // Both labelled lines are built by string concatenation, so the fixed label always shows
        // and the value follows two spaces after it.
        holder.text_info.setText("薪资：  " + info.getSalary());
        holder.text_name.setText("就业公司：  " + info.getName());

        // The click handler is replaced on every bind so it always opens the bean currently shown
        // in this row.
        convertView.setOnClickListener(new View.OnClickListener(){
            public void onClick(View view) {
                Intent intent = new Intent(context, ClassJobDetailActivity.class);
                intent.putExtra("info", info);
                context.startActivity(intent);
            }

        });

        return convertView;
    }

    private class ViewHolder {
        private TextView text_class;
        private TextView text_info;
        private TextView text_name;
    }

    /**
     * Appends rather than replaces, then triggers a redraw so getCount reflects the larger list.
     */
    public void addData(List<ClassJobtBean> data) {
        list.addAll(data);
        notifyDataSetChanged();
    }
}
