/*
 * Lists classes, one row per ClassListBean, and finds a class by its id. Rows come from
 * list_studentlistmessage, with four child views cached in a holder kept as the row's tag, but
 * only the class name is filled from the bean; the number and phone views keep their layout
 * content. addData appends and redraws, and getItemByClassId scans the same list that the rows
 * show.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.modle.ClassListBean;
import com.example.administrator.kcjsedu.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeClassAdapter extends BaseAdapter {
    private Context context;
    private List<ClassListBean> list;
    private LayoutInflater inflater;

    public HomeClassAdapter(Context context, List<ClassListBean> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
        // A null list is replaced with an empty one, so getCount returns 0 and addData can append
        // instead of throwing.
        if (this.list == null) {
            this.list = new ArrayList<>();
        }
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
            convertView = inflater.inflate(R.layout.list_studentlistmessage,
                    null);
            holder = new ViewHolder();
            holder.relative = (RelativeLayout) convertView
                    .findViewById(R.id.relative);
            holder.text_class = (TextView) convertView
                    .findViewById(R.id.text_class);
            holder.text_number = (TextView) convertView
                    .findViewById(R.id.text_number);

            holder.text_class = (TextView) convertView
                        .findViewById(R.id.text_class);
            holder.image_phone = (ImageView) convertView
                    .findViewById(R.id.image_phone);
            // A recycled row takes its holder back from this tag in the else branch.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ClassListBean bean = list.get(position);
        // Only the class name is bound for each position; the other holder views are not touched
        // here.
        holder.text_class.setText(bean.getClassName());
        return convertView;
    }

    private class ViewHolder {
        private RelativeLayout relative;
        private TextView text_class;
        private TextView text_number;
        private ImageView image_phone;
        private ImageView imageView;
    }
    public void addData(List<ClassListBean> list) {
        this.list.addAll(list);
        this.notifyDataSetChanged();
    }
    
    public ClassListBean getItemByClassId(String cclassID) {
        if (StrUtil.isEmpty(cclassID)) { // id为空,返回null
            return null;
        }

        // Linear scan in list order: the first class whose id equals cclassID is returned, and an
        // id that is not found gives null. A class with a null id would throw on equals.
        for (int i = 0; i < list.size(); i++){
            if (list.get(i).getClazz_id() .equals(cclassID)) {
                return list.get(i);
            }
        }
        return null;
    }
}
