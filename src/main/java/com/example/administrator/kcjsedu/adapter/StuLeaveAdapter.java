/*
 * Lists student leave notes, each row showing class, student and leave type, the leave period, and
 * an approval status taken from the note's approve result. Tapping a row's clickable area starts
 * StuLeavelDetailActivity with the whole note as an extra. The constructor keeps the caller's list
 * and addData grows that same list in place, so the caller and the adapter share one list.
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
import com.example.administrator.kcjsedu.activity.StuLeavelDetailActivity;
import com.example.administrator.kcjsedu.modle.StuLeaveBean;
import com.example.administrator.kcjsedu.util.DateTools;
import com.example.administrator.kcjsedu.util.StrUtil;

import java.util.List;

/**
 * 学生假条, each with where its approval stands (the lists of waiting and of approved notes alike);
 * a note opens its details, where it is approved.
 */
public class StuLeaveAdapter extends BaseAdapter {
    protected Context context;
    private LayoutInflater infalater;
    private List<StuLeaveBean> datas;

    public StuLeaveAdapter(Context context, List<StuLeaveBean> data, int type) {
        this.context = context;
        this.datas = data;
        infalater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int i) {
        return datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            view = infalater.inflate(R.layout.maillistadapter_ist_item, null);
            holder = new ViewHolder();
            holder.text = (TextView) view.findViewById(R.id.textView_item1);
            holder.textView_item = (TextView) view.findViewById(R.id.textView_item);
            holder.time = (TextView) view.findViewById(R.id.time);
            holder.relative = view.findViewById(R.id.relative);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final StuLeaveBean info = datas.get(position);
        holder.text.setText(info.getClazz_name() + " " + info.getStudent_name() + " " + info.getTypeName());
        // The period shows only when both times are present; each is parsed as a long and
        // formatted by DateTools, giving "<start>至<end>" in yyyy-MM-dd HH:mm. A non-numeric string
        // makes parseLong throw. Otherwise the text is cleared, so a recycled row does not keep
        // another note's period.
        if (!StrUtil.isEmpty(info.getLeave_start_time()) && !StrUtil.isEmpty(info.getLeave_end_time())) {
            holder.time.setText(DateTools.timeToString(Long.parseLong(info.getLeave_start_time()), "yyyy-MM-dd HH:mm") + "至"
                    + DateTools.timeToString(Long.parseLong(info.getLeave_end_time()), "yyyy-MM-dd HH:mm"));
        } else {
            holder.time.setText("");
        }
        // "1" shows approved and "-1" shows rejected; any other value, null included, shows as
        // still under approval.
        if ("1".equals(info.getApprove_result())) {
            holder.textView_item.setText("审批完成（同意）");
        } else if ("-1".equals(info.getApprove_result())) {
            holder.textView_item.setText("审批完成（不同意）");
        } else {
            holder.textView_item.setText("审批中");
        }
        // A new listener is set on every bind and replaces the one from the row's previous use, so
        // a recycled row opens the note now at this position.
        holder.relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, StuLeavelDetailActivity.class);
                intent.putExtra("list", info);
                context.startActivity(intent);
            }
        });
        return view;
    }

    private class ViewHolder {
        private View relative;
        private TextView text;
        private TextView time;
        private TextView textView_item;
    }

    /**
     * Appends to the adapter's list, which is also the caller's list, and redraws.
     */
    public void addData(List<StuLeaveBean> datas) {
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }
}
