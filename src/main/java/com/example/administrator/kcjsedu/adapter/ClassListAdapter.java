/*
 * Shows a numbered list of classes, each row with a name and a count, and opens a class detail
 * screen when a row is tapped. getView recycles rows through a ViewHolder kept in the view tag,
 * then fills them from the ClassListBean at that position. The tap handler copies eight fields of
 * the bean into Intent extras for ClassMessage3Activity, so the keys used here must match the ones
 * that activity reads.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.activity.ClassMessage3Activity;
import com.example.administrator.kcjsedu.modle.ClassListBean;

import java.util.List;

public class ClassListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Shared with the caller; addData appends to it directly.
     */
    private List<ClassListBean> list;
    private LayoutInflater inflater;
    public ClassListAdapter(Context context, List<ClassListBean> list) {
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
        if (convertView == null) {
            // Inflated only when the list offers no row for reuse.
            convertView = inflater.inflate(R.layout.item_classlist, null);
            holder = new ViewHolder();
            holder.tv_index = convertView.findViewById(R.id.tv_index);
            holder.text_number= convertView.findViewById(R.id.text_number);
            holder.text_class = convertView.findViewById(R.id.text_class);
            holder.image_phone = convertView.findViewById(R.id.image_phone);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ClassListBean info = list.get(position);
        // Positions start at zero, so the first row shows "1" and the fifth shows "5".
        String index=(position+1)+"";
        holder.tv_index.setText(index);
        holder.text_class.setText(info.getClazz_name());
        holder.text_number.setText(info.getAt_number());

        // The whole row is the click target. The listener is replaced on each bind, so it always
        // refers to the bean at this position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, ClassMessage3Activity.class);
                intent.putExtra("clazzId",info.getClazz_id());
                intent.putExtra("title",info.getClazz_name());
                intent.putExtra("mark",info.getMark());
                intent.putExtra("isMention",info.getIsMention());
                intent.putExtra("isGoHome",info.getIsGoHome());
                intent.putExtra("markHome",info.getMarkHome());
                intent.putExtra("mention_homeDate",info.getMention_homeDate());
                intent.putExtra("mention_date",info.getMention_date());
                context.startActivity(intent);
            }
        });
        return convertView;
    }
    /**
     * Appends in place and redraws. Row numbers carry on from the existing rows because they come
     * from position: with 10 rows present, the first appended one shows "11".
     */
    public void addData(List<ClassListBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }
    /**
     * Holds the looked-up views of one inflated row.
     */
    private class ViewHolder {
        private TextView tv_index, text_class,text_number;
        private ImageView image_phone, imageView;
    }
}
