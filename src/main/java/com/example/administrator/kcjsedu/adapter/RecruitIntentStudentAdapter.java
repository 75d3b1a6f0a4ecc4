/*
 * Shows one row per prospective student from IntentStudentListBean, reusing row views through a
 * ViewHolder in the view tag. Each row shows the name, a sex label, the intended major, the
 * father's phone, the follow-up teacher and the date. Tapping the phone number opens the dialer
 * with that number when it is not empty. Tapping anywhere else on the row opens
 * IntentStudentDetail2Activity for that student. addData appends rows to the list shared with the
 * caller.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.activity.IntentStudentDetail2Activity;
import com.example.administrator.kcjsedu.modle.IntentStudentListBean;
import com.example.administrator.kcjsedu.util.StrUtil;

import java.util.List;

public class RecruitIntentStudentAdapter extends BaseAdapter {
    private Context context;
    private List<IntentStudentListBean> list;
    private LayoutInflater inflater;

    public RecruitIntentStudentAdapter(Context context, List<IntentStudentListBean> list) {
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
        // Views are found only when a new row is inflated; recycled rows get them back from the
        // tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_recuritintentstudent, null);
            holder = new ViewHolder();
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_number1 = (TextView) convertView.findViewById(R.id.tv_number1);
            holder.tv_number2 = (TextView) convertView.findViewById(R.id.tv_number2);
            holder.tv_number3 = (TextView) convertView.findViewById(R.id.tv_number3);
            holder.tv_create_by = (TextView) convertView.findViewById(R.id.tv_create_by);
            holder.tv_create_date = (TextView) convertView.findViewById(R.id.tv_create_date);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Final so both click listeners capture this position's bean, and both are set again on
        // every bind so recycled rows act for their current student.
        final IntentStudentListBean info = list.get(position);
        holder.tv_name.setText(info.getStudent_name());
        // Only "0" shows 男; any other value, including an empty string, shows 女. The getter result
        // is used directly, so it must not be null.
        if(info.getStudent_sex().equals("0"))
            holder.tv_number1.setText("男");
        else
            holder.tv_number1.setText("女");
        holder.tv_number2.setText(info.getPurpose_major());
        // The phone column shows the father's number, and the same number is what the click below
        // dials.
        holder.tv_number3.setText(info.getFather_phone());//父亲联系方式
        holder.tv_create_by.setText(info.getTeacher_name());
        holder.tv_create_date.setText(info.getCreate_date());

        // The listener is attached even when there is no number; the emptiness check inside it
        // makes a tap on an empty number do nothing.
        holder.tv_number3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!StrUtil.isEmpty(info.getFather_phone())){
                    // ACTION_DIAL only fills the number into the dialer and does not place the
                    // call. FLAG_ACTIVITY_NEW_TASK lets the start succeed when the context is not
                    // an Activity.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + info.getFather_phone()));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        });

        // A click on the phone label goes to that label's own listener, so tapping the number
        // dials rather than opening the detail screen.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, IntentStudentDetail2Activity.class);
                // The detail activity reads the id under the key "studentId".
                intent.putExtra("studentId",info.getStudent_id());
                context.startActivity(intent);
            }
        });

        return convertView;
    }

    private class ViewHolder {
        private TextView tv_name, tv_number1, tv_number2, tv_number3, tv_create_by, tv_create_date;//姓名、性别、意向专业、联系方式、跟进人、日期
    }

    /**
     * Appends the next page to the shared list and redraws; duplicates are not filtered.
     */
    public void addData(List<IntentStudentListBean> s1){
        this.list.addAll(s1);
        notifyDataSetChanged();
    }

}
