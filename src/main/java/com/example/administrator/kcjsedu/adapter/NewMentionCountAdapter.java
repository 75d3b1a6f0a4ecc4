/*
 * Binds per-date roll-call summaries (NewMentionBean) to item_newmention rows. Each row shows a
 * 1-based index, the mention date, the ysAllNumber total, and the leave, not-all and exercise
 * counts. Rows reuse their views through a ViewHolder stored in the view tag. Non-"0" counts are
 * coloured base_red. Tapping a row opens NewMentionDetailActivity with the whole bean as the
 * "data" extra. addData appends a page to the caller's list and redraws.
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
import com.example.administrator.kcjsedu.activity.NewMentionDetailActivity;
import com.example.administrator.kcjsedu.modle.NewMentionBean;

import java.util.List;

/**
 *
 * 点名数统计
 */
public class NewMentionCountAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference, so addData changes the caller's list too.
     */
    private List<NewMentionBean> list;
    private LayoutInflater inflater;



    public NewMentionCountAdapter(Context context, List<NewMentionBean> list) {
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
        // The position doubles as the id; addData only appends, so earlier ids stay valid.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null){
            convertView = inflater.inflate(R.layout.item_newmention,null);
            holder = new ViewHolder();
            holder.tv_index = (TextView) convertView.findViewById(R.id.tv_index);
            holder.tv_data = (TextView) convertView.findViewById(R.id.tv_data);
            holder.tv_count = (TextView) convertView.findViewById(R.id.tv_count);
            holder.tv_leave = (TextView) convertView.findViewById(R.id.tv_leave);
            holder.tv_due = (TextView) convertView.findViewById(R.id.tv_due);
            holder.tv_later = (TextView) convertView.findViewById(R.id.tv_later);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        final NewMentionBean info = list.get(position);
        // Shown 1-based, e.g. position 0 displays "1"; the "" concatenation stops setText from
        // reading the int as a resource id.
        holder.tv_index.setText((position+1) + "");
        holder.tv_data.setText(info.getMention_date());
        // The count column here shows ysAllNumber, whereas the outing-count adapter shows
        // studentCount in the same column.
        holder.tv_count.setText(info.getYsAllNumber());
        holder.tv_leave.setText(info.getLeaveAllNumber());
        holder.tv_due.setText(info.getNotAllNumber());
        holder.tv_later.setText(info.getExerciseNumber());

        // A text comparison: anything other than exactly "0" turns red, and a null value would
        // throw.
        if (!info.getLeaveAllNumber().equals("0")){
            holder.tv_leave.setTextColor(context.getResources().getColor(R.color.base_red));
        }
        if (!info.getNotAllNumber().equals("0")){
            holder.tv_due.setTextColor(context.getResources().getColor(R.color.base_red));
        }
        // Written as "0".equals(...), so a null exercise number counts as non-zero and turns red
        // instead of throwing.
        if (!"0".equals(info.getExerciseNumber())){
            holder.tv_later.setTextColor(context.getResources().getColor(R.color.base_red));
        }

        // Rebound on every call so the click passes this row's bean, not the bean the recycled
        // view was built for.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,NewMentionDetailActivity.class);
                // Passing the bean itself needs NewMentionBean to be Serializable or Parcelable
                // for this overload.
                intent.putExtra("data",info);
                context.startActivity(intent);
            }
        });

        return convertView;
    }

    /**
     * Appends a page and notifies observers so the list redraws; a null subList would throw from
     * addAll.
     */
    public void addData(List<NewMentionBean> subList) {
        list.addAll(subList);
        notifyDataSetChanged();
    }

    private class ViewHolder{
        private TextView tv_index;
        private TextView tv_data;
        private TextView tv_count;
        private TextView tv_leave;
        private TextView tv_due;
        private TextView tv_later;
    }
}
