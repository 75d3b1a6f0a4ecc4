/*
 * Lists daily counts for a class from DailyClassCountBean, with one row per day showing the
 * formatted date and a number. Tapping a row's names view loads that day's bean into a
 * DailyNamesWindow and shows it with Gravity.BOTTOM over the list. Only one window instance is
 * created, and all rows share it.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.DailyNamesWindow;
import com.example.administrator.kcjsedu.modle.DailyClassCountBean;
import com.example.administrator.kcjsedu.util.DateTools;

import java.util.List;

/**
 * 班级未写日志统计：每天一行（日期、未写人数），点“查看”弹出当天的未写名单。
 */
public class DailyClassCountAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<DailyClassCountBean> list;
    /**
     * Created lazily on the first tap and then reused by every row; each tap reloads it with that
     * row's bean before showing it.
     */
    private DailyNamesWindow namesWindow;

    public DailyClassCountAdapter(Context context, List<DailyClassCountBean> list) {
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

    /**
     * parent is final so the click listener can pass it to showAtLocation as the anchor.
     */
    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_dailyclasscount, null);
            holder = new ViewHolder();
            holder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
            holder.tv_number = (TextView) convertView.findViewById(R.id.tv_number);
            holder.tv_names = (TextView) convertView.findViewById(R.id.tv_names);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final DailyClassCountBean info = list.get(position);
        // getDaily_date must hold a number string; Long.parseLong throws NumberFormatException on
        // anything else, including null. The parsed long is formatted by DateTools as yyyy-MM-dd.
        holder.tv_date.setText(DateTools.timeToString(Long.parseLong(info.getDaily_date()), "yyyy-MM-dd"));
        holder.tv_number.setText(info.getNumber());
        // The listener is replaced on each bind, so a recycled row shows the names for its current
        // day and not for an earlier one.
        holder.tv_names.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (namesWindow == null) {
                    namesWindow = new DailyNamesWindow(context);
                }
                // setNames is called on every tap, before showing, so a reused window never keeps
                // the previous day's list.
                namesWindow.setNames(info);
                // The window is positioned using the list view passed in as parent, with
                // Gravity.BOTTOM and zero x and y offsets.
                namesWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
            }
        });
        return convertView;
    }

    private class ViewHolder {
        private TextView tv_date, tv_number, tv_names;
    }
}
