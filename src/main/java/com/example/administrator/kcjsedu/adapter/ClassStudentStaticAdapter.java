/*
 * Lists behaviour statistics with one row per class, taken from ClassStudentStaticBean: the class
 * name and five labelled head counts, each in its own text view. Rows are recycled through a
 * ViewHolder in the tag, and each bind rewrites all six views from the bean at that position.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.modle.ClassStudentStaticBean;

import java.util.List;

/**
 * 行为统计：每个班级一行，班级名下是在校、手机、出操、未出操、健康各多少人。
 */
public class ClassStudentStaticAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<ClassStudentStaticBean> list;

    public ClassStudentStaticAdapter(Context context, List<ClassStudentStaticBean> list) {
        // The caller's list is kept by reference, not copied, so getCount and getView always read
        // its current contents.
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
            // A new row is inflated and its six views are looked up once; recycled rows skip this
            // and take the cached holder from the tag.
            convertView = inflater.inflate(R.layout.item_classstudentstatic, null);
            holder = new ViewHolder();
            holder.tv_class = (TextView) convertView.findViewById(R.id.tv_class);
            holder.tv_atNumber = (TextView) convertView.findViewById(R.id.tv_atNumber);
            holder.tv_phoneNumber = (TextView) convertView.findViewById(R.id.tv_phoneNumber);
            holder.tv_drillNumber = (TextView) convertView.findViewById(R.id.tv_drillNumber);
            holder.tv_onDrillNumber = (TextView) convertView.findViewById(R.id.tv_onDrillNumber);
            holder.tv_healthNumber = (TextView) convertView.findViewById(R.id.tv_healthNumber);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ClassStudentStaticBean info = list.get(position);
        holder.tv_class.setText(info.getClazz_name());
        // Each count is joined to its label by string concatenation, for example 45 gives "在校 45".
        // A null value would show as the text "null", because that is how Java concatenates null.
        holder.tv_atNumber.setText("在校 " + info.getAtNumber());
        holder.tv_phoneNumber.setText("手机 " + info.getPhoneNumber());
        holder.tv_drillNumber.setText("出操 " + info.getDrillNumber());
        // 出操 and 未出操 are separate fields read from the bean; neither is worked out from the other
        // or from the 在校 count.
        holder.tv_onDrillNumber.setText("未出操 " + info.getOnDrillNumber());
        holder.tv_healthNumber.setText("健康 " + info.getHealthNumber());
        return convertView;
    }

    private class ViewHolder {
        private TextView tv_class, tv_atNumber, tv_phoneNumber, tv_drillNumber, tv_onDrillNumber, tv_healthNumber;
    }
}
