/*
 * Lists StudentListBean rows with the student's name, telephone number and job class. Tapping the
 * number opens the phone dialer with that number filled in. The number is only dialled when
 * StrUtil.isEmpty reports false and it is exactly 11 characters long; otherwise the tap does
 * nothing. The list passed in is kept by reference and extended by addData.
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
import com.example.administrator.kcjsedu.modle.StudentListBean;
import com.example.administrator.kcjsedu.util.StrUtil;

import java.util.List;

public class ClassJobStudentAdapter extends BaseAdapter {

    private Context context;
    private List<StudentListBean> list;
    private LayoutInflater inflater;

    public ClassJobStudentAdapter(Context context, List<StudentListBean> list) {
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
        // A new row is inflated and its views cached in a holder only when no recycled view is
        // supplied.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_classjobstudent, null);
            holder = new ViewHolder();

            holder.text_name = (TextView) convertView.findViewById(R.id.text_name);
            holder.text_number = (TextView) convertView.findViewById(R.id.text_number);
            holder.text_post = (TextView) convertView.findViewById(R.id.text_post);
            holder.image_phone = (ImageView) convertView.findViewById(R.id.image_phone);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final StudentListBean info = list.get(position);
        holder.text_name.setText(info.getStudent_name());
        holder.text_number.setText(info.getTelephone());
        holder.text_post.setText(info.getJob_class());
        // The listener sits on the number text only, not the whole row. It is replaced on each
        // bind so a recycled row dials the number it now shows.
        holder.text_number.setOnClickListener(new View.OnClickListener(){
            public void onClick(View view) {
                // The isEmpty check runs first, and && stops there if it fails. A 10- or
                // 12-character number is ignored rather than dialled.
                if(!StrUtil.isEmpty(info.getTelephone()) && info.getTelephone().length() == 11){
                    // ACTION_DIAL opens the dialer with the number filled in but leaves the user
                    // to place the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + info.getTelephone()));
                    // NEW_TASK lets startActivity work even when the context given to the adapter
                    // is not an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }

        });
        return convertView;
    }

    private class ViewHolder {
        private TextView text_name;
        private TextView text_number;
        private TextView text_post;
        private ImageView image_phone;
    }

    /**
     * Appends the new students to the shared list and notifies so the list redraws with them.
     */
    public void addData(List<StudentListBean> data) {
        list.addAll(data);
        notifyDataSetChanged();
    }
}
