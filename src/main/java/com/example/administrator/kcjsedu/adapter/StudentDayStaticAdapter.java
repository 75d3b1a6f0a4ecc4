/*
 * Shows one row per student with three check boxes bound to the student's drill, health and phone
 * flags. Each toggle is written straight into the bean, and the bean is then passed to the
 * ChangeStudentStaticListener. The adapter sorts and appends to the list it was given, so those
 * changes reach the caller's list too. Flags are compared as strings: only "1" checks a box, and a
 * toggle stores "1" or "0".
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.listener.ChangeStudentStaticListener;
import com.example.administrator.kcjsedu.modle.StudentDayStaticBean;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 学生日常：每个学生一行，手机、出操、健康各一个勾选框（"1" 是，"0" 否）；
 * 改一个勾就把这个学生交给监听去保存。各 xxxSort 按那一项（稳定地）排序，先排的作次要顺序。
 */
public class StudentDayStaticAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<StudentDayStaticBean> list;
    private ChangeStudentStaticListener listener;

    public StudentDayStaticAdapter(Context context, List<StudentDayStaticBean> list, ChangeStudentStaticListener listener) {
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
            convertView = inflater.inflate(R.layout.item_studentdaystatic, null);
            holder = new ViewHolder();
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.ck_drill = (CheckBox) convertView.findViewById(R.id.ck_drill);
            holder.ck_health = (CheckBox) convertView.findViewById(R.id.ck_health);
            holder.ck_phone = (CheckBox) convertView.findViewById(R.id.ck_phone);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final StudentDayStaticBean info = list.get(position);
        holder.tv_name.setText(info.getStudent_name());
        // Listeners are cleared before the boxes are set because a recycled row still carries the
        // listener bound to its previous student; without this, setChecked would fire that
        // listener, write this row's values into the other student's bean and report it.
        holder.ck_drill.setOnCheckedChangeListener(null);
        holder.ck_health.setOnCheckedChangeListener(null);
        holder.ck_phone.setOnCheckedChangeListener(null);
        // Any value other than "1", including null, leaves the box unchecked.
        holder.ck_drill.setChecked("1".equals(info.getIs_drill()));
        holder.ck_health.setChecked("1".equals(info.getIs_health()));
        holder.ck_phone.setChecked("1".equals(info.getIs_phone()));
        // One listener serves all three boxes and tells them apart by view id; any id that is
        // neither drill nor health is taken as the phone box. It captures the bean bound at this
        // position, so a toggle updates that student and hands the same bean object to the
        // listener.
        CompoundButton.OnCheckedChangeListener change = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                String value = isChecked ? "1" : "0";
                if (button.getId() == R.id.ck_drill) {
                    info.setIs_drill(value);
                } else if (button.getId() == R.id.ck_health) {
                    info.setIs_health(value);
                } else {
                    info.setIs_phone(value);
                }
                listener.onChangeStatic(info);
            }
        };
        holder.ck_drill.setOnCheckedChangeListener(change);
        holder.ck_health.setOnCheckedChangeListener(change);
        holder.ck_phone.setOnCheckedChangeListener(change);
        return convertView;
    }

    /**
     * New students go after the existing ones and the list is redrawn; an earlier sort is not
     * reapplied to them.
     */
    public void addData(List<StudentDayStaticBean> data) {
        list.addAll(data);
        notifyDataSetChanged();
    }

    public void drillSort() {
        Collections.sort(list, new Comparator<StudentDayStaticBean>() {
            @Override
            public int compare(StudentDayStaticBean a, StudentDayStaticBean b) {
                // String.valueOf turns a null flag into "null", so the ascending order is "0",
                // then "1", then "null" (letters sort after digits), which places students without
                // a value last.
                return String.valueOf(a.getIs_drill()).compareTo(String.valueOf(b.getIs_drill()));
            }
        });
        notifyDataSetChanged();
    }

    public void headlthSort() {
        Collections.sort(list, new Comparator<StudentDayStaticBean>() {
            @Override
            public int compare(StudentDayStaticBean a, StudentDayStaticBean b) {
                return String.valueOf(a.getIs_health()).compareTo(String.valueOf(b.getIs_health()));
            }
        });
        notifyDataSetChanged();
    }

    public void phoneSort() {
        Collections.sort(list, new Comparator<StudentDayStaticBean>() {
            @Override
            public int compare(StudentDayStaticBean a, StudentDayStaticBean b) {
                return String.valueOf(a.getIs_phone()).compareTo(String.valueOf(b.getIs_phone()));
            }
        });
        notifyDataSetChanged();
    }

    private class ViewHolder {
        private TextView tv_name;
        private CheckBox ck_drill, ck_health, ck_phone;
    }
}
