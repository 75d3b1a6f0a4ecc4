/*
 * Lists students with their guardian phone and school, and gives each row two actions. getView
 * inflates list_intstudent only for a new row and caches its views in a tagged holder. For each
 * position it then sets name, phone and school and attaches new click listeners: the phone icon
 * calls the guardian's number, and tapping the row opens IntStudentDetailActivity for that
 * student. addData appends to the shared list and redraws.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.activity.IntStudentDetailActivity;
import com.example.administrator.kcjsedu.modle.IntStudentBean;

import java.util.List;

public class IntStudentlistAdapter extends BaseAdapter {
    private Context context;
    private List<IntStudentBean> list;
    private LayoutInflater inflater;

    public IntStudentlistAdapter(Context context, List<IntStudentBean> list) {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_intstudent, null);
            holder = new ViewHolder();
            holder.text_name = (TextView) convertView
                    .findViewById(R.id.text_name);
            holder.text_number = (TextView) convertView
                    .findViewById(R.id.text_number);

            holder.text_school = (TextView) convertView
                    .findViewById(R.id.text_school);
            holder.image_phone = (ImageView) convertView
                    .findViewById(R.id.image_phone);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Final so that the listeners below capture this position's bean; the listeners are
        // replaced each time the row is rebound, so a recycled row never acts for its old student.
        final IntStudentBean info = (IntStudentBean) list.get(position);
        holder.text_name.setText(info.getStudent_name());
        // text_number holds the guardian telephone, the same value that the phone icon dials.
        holder.text_number.setText(info.getPatriarch_telephone());
        holder.text_school.setText(info.getSchoolName());
        holder.image_phone.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The CALL action dials directly instead of opening the dialer, and Android
                // requires the CALL_PHONE permission for it.
                Intent intent = new Intent("android.intent.action.CALL",
                        Uri.parse("tel:" + info.getPatriarch_telephone()));
                context.startActivity(intent);
            }
        });
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The detail screen gets the student's id and name as extras under "student_id"
                // and "student_name".
                Intent intent = new Intent(context,
                        IntStudentDetailActivity.class);
                intent.putExtra("student_id", info.getStudent_id());
                intent.putExtra("student_name", info.getStudent_name());
                context.startActivity(intent);

            }
        });
        return convertView;
    }

    private class ViewHolder {
        private TextView text_name;
        private TextView text_number;
        private TextView text_school;
        private ImageView image_phone;
    }
    public void addData(List<IntStudentBean> list) {
        this.list.addAll(list);
        this.notifyDataSetChanged();
    }

}
