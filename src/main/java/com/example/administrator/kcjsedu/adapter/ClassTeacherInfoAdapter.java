/*
 * Feeds a list view with one row per ClassTeacherInfoBean, showing the name, the phone number and
 * a post label taken from the bean's type code. Rows are recycled through a ViewHolder kept in
 * each view's tag. Each bind attaches a click handler to the number that opens the system dialer.
 * addData appends to the same list the constructor received, so the caller's list grows too, then
 * redraws.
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
import com.example.administrator.kcjsedu.modle.ClassTeacherInfoBean;
import com.example.administrator.kcjsedu.util.StrUtil;

import java.util.List;

public class ClassTeacherInfoAdapter extends BaseAdapter {
    private Context context;
    private List<ClassTeacherInfoBean> list;
    private LayoutInflater inflater;

    public ClassTeacherInfoAdapter(Context context, List<ClassTeacherInfoBean> items) {
        this.context = context;
        this.list = items;
        inflater = LayoutInflater.from(context);
    }

    public int getCount() {
        return list.size();
    }

    public Object getItem(int i) {
        return list.get(i);
    }

    public long getItemId(int i) {
        return i;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        // A null view means there is no recycled row, so a new one is inflated and its child views
        // are looked up once and cached in the tag; a recycled row reuses that cache.
        ViewHolder holder = null;
        if (null == view) {
            view = inflater.inflate(R.layout.item_classteacherinfo, null);
            holder = new ViewHolder();
            holder.text_name = (TextView) view.findViewById(R.id.text_name);
            holder.text_number = (TextView) view.findViewById(R.id.text_number);
            holder.text_post = (TextView) view.findViewById(R.id.text_post);
            holder.image_phone = (ImageView) view.findViewById(R.id.image_phone);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final ClassTeacherInfoBean info = list.get(i);
        holder.text_name.setText(info.getTeacher_name());
        holder.text_number.setText(info.getTelephone());
        // Type "0" maps to the first label and "1" to the second. Any other value, including null,
        // clears the text so a recycled row does not keep a stale label.
        if ("0".equals(info.getType())) {
            holder.text_post.setText("班主任");
        } else if ("1".equals(info.getType())) {
            holder.text_post.setText("指导员");
        } else {
            holder.text_post.setText("");
        }
        // Set on every bind, not only at inflation, so that a recycled row dials the number of the
        // bean it now shows.
        holder.text_number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a number of exactly 11 characters starts the dialer; a 10-character value,
                // for example, is ignored with no feedback.
                if (!StrUtil.isEmpty(info.getTelephone()) && info.getTelephone().length() == 11) {
                    //点击后，通过Intent调用系统拨号
                    Intent intent = new Intent(Intent.ACTION_DIAL,
                            Uri.parse("tel:" + info.getTelephone()));
                    // NEW_TASK lets startActivity work even when the stored context is not an
                    // Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        });
        return view;
    }

    public void addData(List<ClassTeacherInfoBean> bean) {
        this.list.addAll(bean);
        notifyDataSetChanged();
    }

    // 封装
    private class ViewHolder{
        private TextView text_name;
        private TextView text_number;
        private TextView text_post;
        private ImageView image_phone;
    }
}
