/*
 * Shows registration counts for each class, one row per ClassRegisterCountBean: class name,
 * applicants, registered, not registered, the come figure, and boys over girls. Two of the counts
 * are coloured by whether they equal the string "0". A tap on any row opens ClassRegisterActivity
 * for that class. Rows are recycled through a ViewHolder in the tag. Since the colours and the
 * click listener are set on every call, a recycled row never keeps them from the row it showed
 * before.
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
import com.example.administrator.kcjsedu.activity.ClassRegisterActivity;
import com.example.administrator.kcjsedu.modle.ClassRegisterCountBean;

import java.util.List;

/**
 * 班级报到统计：每个班的报名、报到、未报到、不来人数和男/女，如 RegisterCountAdapter 之于老师；
 * 点一个班看该班的报名学生。
 */
public class ClassRegisterCountAdapter extends BaseAdapter {
    private List<ClassRegisterCountBean> list;
    /**
     * Used for the resource colours and to start the detail activity.
     */
    private Context context;
    private LayoutInflater inflater;

    public ClassRegisterCountAdapter(Context context, List<ClassRegisterCountBean> list) {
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
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_registercount, null);
            holder = new ViewHolder();
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_apply = (TextView) convertView.findViewById(R.id.tv_apply);
            holder.tv_register = (TextView) convertView.findViewById(R.id.tv_register);
            holder.tv_noregister = (TextView) convertView.findViewById(R.id.tv_noregister);
            holder.tv_sex = (TextView) convertView.findViewById(R.id.tv_sex);
            holder.tv_nocase = (TextView) convertView.findViewById(R.id.tv_nocase);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ClassRegisterCountBean info = list.get(position);
        holder.tv_name.setText(info.getClazz_name());
        holder.tv_apply.setText(info.getApply_number());
        holder.tv_register.setText(info.getRegister_number());
        holder.tv_noregister.setText(info.getNot_number());
        // The view named tv_nocase shows the bean's come_number.
        holder.tv_nocase.setText(info.getCome_number());
        // Boys and girls share one view: for example, 20 boys and 15 girls read "20/15".
        holder.tv_sex.setText(info.getBoy_number() + "/" + info.getGirl_number());
        // Compared as strings, so only exactly "0" turns black. Any other value, including null,
        // takes base_red.
        if ("0".equals(info.getApply_number()))
            holder.tv_apply.setTextColor(context.getResources().getColor(R.color.black));
        else
            holder.tv_apply.setTextColor(context.getResources().getColor(R.color.base_red));
        // The same rule applies to registrations, but the non-zero colour is green.
        if ("0".equals(info.getRegister_number()))
            holder.tv_register.setTextColor(context.getResources().getColor(R.color.black));
        else
            holder.tv_register.setTextColor(context.getResources().getColor(R.color.green));
        // The listener captures this row's bean, so the extras name the class that was tapped.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ClassRegisterActivity.class);
                // These three extras are the only data handed to the activity.
                intent.putExtra("semesterId", info.getSemester_id());
                intent.putExtra("clazzId", info.getClazz_id());
                intent.putExtra("clazzName", info.getClazz_name());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    private class ViewHolder {
        private TextView tv_name, tv_apply, tv_register, tv_noregister, tv_sex, tv_nocase;
    }
}
