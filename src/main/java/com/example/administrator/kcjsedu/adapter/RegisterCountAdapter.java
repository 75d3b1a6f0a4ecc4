/*
 * Shows per-teacher registration totals for a semester: applied, registered, not registered,
 * coming, and boys against girls. The counts arrive as strings and are only compared with "0" to
 * pick a colour. Rows are recycled through a ViewHolder kept in the row tag. Tapping a row opens
 * StudentRegister2Activity for that semester and teacher.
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
import com.example.administrator.kcjsedu.activity.StudentRegister2Activity;
import com.example.administrator.kcjsedu.modle.RegisterCountBean;

import java.util.List;

public class RegisterCountAdapter extends BaseAdapter {

    /**
     * Shared with the caller by reference; addData appends to it.
     */
    private List<RegisterCountBean> list;
    private Context context;
    private LayoutInflater inflater;//得到一个LayoutInfalter对象用来导入布局

    public RegisterCountAdapter(Context context, List<RegisterCountBean> list) {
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

        final ViewHolder viewHolder;
        // Only a newly inflated row has its views looked up; recycled rows read them back from the
        // tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_registercount, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.tv_apply = (TextView) convertView.findViewById(R.id.tv_apply);
            viewHolder.tv_register = (TextView) convertView.findViewById(R.id.tv_register);
            viewHolder.tv_noregister = (TextView) convertView.findViewById(R.id.tv_noregister);
            viewHolder.tv_sex = (TextView) convertView.findViewById(R.id.tv_sex);
            viewHolder.tv_nocase = (TextView) convertView.findViewById(R.id.tv_nocase);


            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final RegisterCountBean info = list.get(position);

        viewHolder.tv_name.setText(info.getTeacher_name());
        viewHolder.tv_apply.setText(info.getApply_number());
        viewHolder.tv_register.setText(info.getRegister_number());
        viewHolder.tv_noregister.setText(info.getNot_number());
        // The view named tv_nocase receives the coming count here.
        viewHolder.tv_nocase.setText(info.getCome_number());
        // Joins the two counts with a slash, e.g. 12 boys and 9 girls display as "12/9".
        viewHolder.tv_sex.setText(info.getBoy_number() + "/" + info.getGirl_number());

        // Both branches set a colour because rows are recycled. Only the exact string "0" counts
        // as zero and shows black; any other applied count, e.g. "00" or "5", shows red.
        if (info.getApply_number().equals("0"))
            viewHolder.tv_apply.setTextColor(context.getResources().getColor(R.color.black));
        else
            viewHolder.tv_apply.setTextColor(context.getResources().getColor(R.color.base_red));
        // Same rule for the registered count, except that a non-zero value shows green.
        if (info.getRegister_number().equals("0"))
            viewHolder.tv_register.setTextColor(context.getResources().getColor(R.color.black));
        else
            viewHolder.tv_register.setTextColor(context.getResources().getColor(R.color.green));


        // The listener is replaced on each bind, so a recycled row opens the teacher it shows now,
        // not an earlier one.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, StudentRegister2Activity.class);
                // The target activity receives only the semester and teacher ids, not the whole
                // record.
                intent.putExtra("semesterId", info.getSemester_id());
                intent.putExtra("teacherId", info.getTeacher_id());
                context.startActivity(intent);
            }
        });

        return convertView;
    }

    /**
     * Appends and redraws; getCount then returns the combined size.
     */
    public void addData(List<RegisterCountBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    private class ViewHolder {
        private TextView tv_name, tv_apply, tv_register, tv_noregister, tv_sex,tv_nocase;

    }
}
