/*
 * Binds PlanoClassBean entries to item_allplanoclass rows and makes each row start an activity
 * when tapped. getView reuses recycled rows through a ViewHolder kept in the row's tag. It fills
 * the name, the teacher and a count with 人 after it, then attaches a new click listener that holds
 * that row's bean. The isNow string given to the constructor goes unchanged to every class detail
 * screen.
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
import com.example.administrator.kcjsedu.activity.AllNotPlanoClassesActivity;
import com.example.administrator.kcjsedu.activity.PlanoClassMessageActivity;
import com.example.administrator.kcjsedu.modle.PlanoClassBean;

import java.util.List;

/**
 * 特长班列表（名称、老师、人数）；一个班打开它的详情，"未参加特长班学生"（ci_id 为 -1）打开各班未参加名单。
 */
public class AllPlanoClassAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<PlanoClassBean> list;
    /**
     * Read only to pass it on as the "isNow" extra to PlanoClassMessageActivity.
     */
    private String isNow;

    public AllPlanoClassAdapter(Context context, List<PlanoClassBean> list, String isNow) {
        this.context = context;
        this.list = list;
        this.isNow = isNow;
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
        // A recycled row already carries its holder in the tag, so findViewById runs once per row
        // view; inflating with a null parent means the item root's layout params are not applied.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_allplanoclass, null);
            holder = new ViewHolder();
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_teacher = (TextView) convertView.findViewById(R.id.tv_teacher);
            holder.tv_number = (TextView) convertView.findViewById(R.id.tv_number);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final PlanoClassBean info = list.get(position);
        holder.tv_name.setText(info.getCi_name());
        holder.tv_teacher.setText(info.getTeacher_name());
        holder.tv_number.setText(info.getStuNumber() + "人");
        // The listener is replaced on every bind, so a recycled row opens the bean now at this
        // position, not the one it showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // Putting the constant first keeps a null ci_id from throwing; such a bean falls
                // to the detail branch. The "-1" entry starts its screen with no extras.
                if ("-1".equals(info.getCi_id())) {
                    intent = new Intent(context, AllNotPlanoClassesActivity.class);
                } else {
                    intent = new Intent(context, PlanoClassMessageActivity.class);
                    // This putExtra overload only compiles because PlanoClassBean is Serializable
                    // or Parcelable.
                    intent.putExtra("info", info);
                    intent.putExtra("isNow", isNow);
                }
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    private class ViewHolder {
        private TextView tv_name, tv_teacher, tv_number;
    }
}
