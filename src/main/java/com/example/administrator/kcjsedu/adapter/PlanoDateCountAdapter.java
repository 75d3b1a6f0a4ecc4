/*
 * Lists special-class attendance per date, showing how many classes were called and the expected,
 * present and absent counts, and opens the per-class breakdown for a date on tap. Paging appends
 * through addData into the list the caller passed, and each row's listener sends only the date to
 * PlanoClassCheckCountActivity.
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
import com.example.administrator.kcjsedu.activity.PlanoClassCheckCountActivity;
import com.example.administrator.kcjsedu.modle.PlanoDateBean;

import java.util.List;

/**
 * 特长班上课统计，按日期：点名的班数与应到、实到、未到人数；一天打开当天各班的点名统计。
 */
public class PlanoDateCountAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<PlanoDateBean> list;

    public PlanoDateCountAdapter(Context context, List<PlanoDateBean> list) {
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
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_planodatecount, null);
            holder = new ViewHolder();
            holder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
            holder.tv_class = (TextView) convertView.findViewById(R.id.tv_class);
            holder.tv_number = (TextView) convertView.findViewById(R.id.tv_number);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // final so the listener below can capture this row's bean.
        final PlanoDateBean info = list.get(position);
        holder.tv_date.setText(info.getTeamen_date());
        // E.g. a count of 5 gives "点名班级5个".
        holder.tv_class.setText("点名班级" + info.getNumber() + "个");
        // With 120 expected, 115 present and 5 absent the line reads "应到120人，实到115人，未到5人"; the
        // numbers come straight from the bean.
        holder.tv_number.setText("应到" + info.getAllNumber() + "人，实到" + info.getAtNumber() + "人，未到" + info.getNotNumber() + "人");
        // Set on every bind, so after recycling the listener holds the bean of the date now shown.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PlanoClassCheckCountActivity.class);
                // The date string is the only extra handed on.
                intent.putExtra("teamen_date", info.getTeamen_date());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * The parameter shadows the field, so this.list is the adapter's list and list is the new
     * page.
     */
    public void addData(List<PlanoDateBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    private class ViewHolder {
        private TextView tv_date, tv_class, tv_number;
    }
}
