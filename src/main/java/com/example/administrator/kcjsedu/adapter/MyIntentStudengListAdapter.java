/*
 * Renders each IntentStudentListBean as a row and wires two actions on it. Tapping the row starts
 * IntentStudentDetail2Activity with the student's id under "studentId". Tapping the delete text
 * passes that same id to the DelListener, which decides what deleting does. addData appends a
 * further page to the caller's list and redraws.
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
import com.example.administrator.kcjsedu.activity.IntentStudentDetail2Activity;
import com.example.administrator.kcjsedu.listener.DelListener;
import com.example.administrator.kcjsedu.modle.IntentStudentListBean;

import java.util.List;

/**
 * 我的意向学生：姓名、性别、毕业学校、意向专业、意向度和录入日期；一行打开学生详情，
 * “删除”把学生 id 交给 listener（由它确认后删除）。
 */
public class MyIntentStudengListAdapter extends BaseAdapter {
    private Context context;
    private List<IntentStudentListBean> list;
    private LayoutInflater inflater;
    /**
     * Receives the student id when a delete is tapped; it is called without a null check.
     */
    private DelListener listener;

    public MyIntentStudengListAdapter(Context context, List<IntentStudentListBean> list, DelListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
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
            convertView = inflater.inflate(R.layout.item_myintentstudent, null);
            holder = new ViewHolder();
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_school = (TextView) convertView.findViewById(R.id.tv_school);
            holder.tv_major = (TextView) convertView.findViewById(R.id.tv_major);
            holder.tv_jaj = (TextView) convertView.findViewById(R.id.tv_jaj);
            holder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
            holder.tv_delete = (TextView) convertView.findViewById(R.id.tv_delete);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final IntentStudentListBean info = list.get(position);
        // A sex code of "0" shows (男); any other value, including null, shows (女).
        holder.tv_name.setText(info.getStudent_name() + ("0".equals(info.getStudent_sex()) ? "(男)" : "(女)"));
        holder.tv_school.setText("毕业学校：" + info.getGraduate_school());
        holder.tv_major.setText("意向专业：" + info.getPurpose_major());
        // The intention level is shown as a percentage; for example, a jaj_state of 80 shows 80%.
        holder.tv_jaj.setText(info.getJaj_state() + "%");
        holder.tv_date.setText(info.getCreate_date());
        // Both listeners are set on every bind, not only on inflation, so a recycled row acts on
        // the student it now shows. The final local captures that row's bean.
        holder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDelete(info.getStudent_id());
            }
        });
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, IntentStudentDetail2Activity.class);
                intent.putExtra("studentId", info.getStudent_id());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Appends to the list held since construction instead of replacing it, then redraws.
     */
    public void addData(List<IntentStudentListBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    private class ViewHolder {
        private TextView tv_name, tv_school, tv_major, tv_jaj, tv_date, tv_delete;
    }
}
