/*
 * Shows ClassJobtBean records whose visible section depends on the info type. Every row fills the
 * student name, salary line, name, graduation type, school and description, but only one of three
 * sections is left visible. Type "1" shows the job section and the salary line, type "2" shows the
 * school section, and any other value shows the description section. Tapping a row opens
 * ClassJobDetailActivity with the bean as the "info" extra. The list given to the constructor is
 * kept and grown in place by addData.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.activity.ClassJobDetailActivity;
import com.example.administrator.kcjsedu.modle.ClassJobtBean;

import java.util.List;

public class ClassJob2Adapter extends BaseAdapter {

    private Context context;
    private List<ClassJobtBean> list;
    private LayoutInflater inflater;

    public ClassJob2Adapter(Context context, List<ClassJobtBean> list) {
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
        if (convertView == null) {
            // Nine views are looked up once per new row and cached in the holder. Recycled rows
            // read them back from the tag.
            convertView = inflater.inflate(R.layout.list_classjob2, null);
            holder = new ViewHolder();

            holder.text_class = (TextView) convertView.findViewById(R.id.text_class);
            holder.text_info = (TextView) convertView.findViewById(R.id.text_info);
            holder.text_name = (TextView) convertView.findViewById(R.id.text_name);
            holder.tv_type = (TextView) convertView.findViewById(R.id.tv_type);
            holder.tv_school = (TextView) convertView.findViewById(R.id.tv_school);
            holder.tv_mark = (TextView) convertView.findViewById(R.id.tv_mark);

            holder.layout_job = (LinearLayout) convertView.findViewById(R.id.layout_job);
            holder.layout_school = (LinearLayout) convertView.findViewById(R.id.layout_school);
            holder.layout_mark = (LinearLayout) convertView.findViewById(R.id.layout_mark);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ClassJobtBean info = list.get(position);

        holder.text_class.setText(info.getStudent_name());
        // All text fields are filled for every row, including those the switch below will hide, so
        // only visibility differs between types.
        holder.text_info.setText("薪资：  " + info.getSalary());
        holder.text_name.setText(info.getName());
        holder.tv_type.setText(info.getGraduationType());
        holder.tv_school.setText(info.getUpgradeSchool());
        holder.tv_mark.setText(info.getInfo_desc());

        // Calling equals on the literal means a null type does not throw and falls through to the
        // last branch. For example, "1" shows layout_job and text_info, "2" shows layout_school,
        // and "3" or null shows layout_mark.
        if("1".equals(info.getInfo_type())){
            // Every branch sets all four visibilities because a recycled row keeps whatever the
            // last bound row left. Setting only the section to show would leave an earlier row's
            // section visible as well.
            holder.layout_job.setVisibility(View.VISIBLE);
            holder.text_info.setVisibility(View.VISIBLE);
            holder.layout_school.setVisibility(View.GONE);
            holder.layout_mark.setVisibility(View.GONE);
        }else if("2".equals(info.getInfo_type())){
            holder.layout_job.setVisibility(View.GONE);
            holder.text_info.setVisibility(View.GONE);
            holder.layout_school.setVisibility(View.VISIBLE);
            holder.layout_mark.setVisibility(View.GONE);
        }else{
            holder.layout_job.setVisibility(View.GONE);
            holder.text_info.setVisibility(View.GONE);
            holder.layout_school.setVisibility(View.GONE);
            holder.layout_mark.setVisibility(View.VISIBLE);
        }

        // The listener is rebound on each call so the captured bean is this row's, not that of the
        // row the view was recycled from.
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
        private TextView tv_type;
        private TextView tv_school;
        private TextView tv_mark;
        private LinearLayout layout_job;
        private LinearLayout layout_school;
        private LinearLayout layout_mark;
    }

    /**
     * Appends the new beans to the shared list, then notifies so the extra rows are laid out.
     */
    public void addData(List<ClassJobtBean> data) {
        list.addAll(data);
        notifyDataSetChanged();
    }
}
