/*
 * Lists leave requests on the home screen with the leave type, the submit time and an approval
 * status line, and opens LeaveDetailsActivity with the tapped bean. It uses the same row layout
 * and status rules as LeaveApproveAdapter but leaves out the requester's name. addData appends to
 * the list passed in and refreshes.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.activity.LeaveDetailsActivity;
import com.example.administrator.kcjsedu.modle.LeaveInfoBean;

import java.io.Serializable;
import java.util.List;

/**
 * 首页  请假
 */
public class LeaveHomeAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater infalater;
    private List<LeaveInfoBean> datas;

    public LeaveHomeAdapter(Context context, List<LeaveInfoBean> data) {
        this.context = context;
        this.datas=data;
        infalater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns null for an index at or past the end instead of throwing; a negative index still
        // reaches datas.get and throws.
        if (datas.size()>i){
            return datas.get(i);
        }
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder = null;
        if (view == null) {
            view = infalater.inflate(R.layout.maillistadapter_ist_item, null);
            holder = new ViewHolder();
            holder.relative = (RelativeLayout) view.findViewById(R.id.relative);
            holder.text = (TextView) view.findViewById(R.id.textView_item1);
            holder.textView_item = (TextView) view.findViewById(R.id.textView_item);
            holder.time = (TextView) view.findViewById(R.id.time);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();

        }
        holder.text.setText(datas.get(position).getTypeName());
        holder.time.setText(datas.get(position).getSubmit_time());

        // "1" means approved and "-1" rejected; any other value, including an empty string, shows
        // as still in progress. A null result throws because equals is called on it.
        if (datas.get(position).getApprove_result().equals("1")){
            holder.textView_item.setText("审批完成（同意）");
        }else if(datas.get(position).getApprove_result().equals("-1")){
            holder.textView_item.setText("审批完成（不同意）");
        }else{
            holder.textView_item.setText("审批中");
        }


        // Set on each bind so the captured position follows row recycling; the bean goes under
        // "list" and must be Serializable for the cast to succeed.
        holder.relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context,LeaveDetailsActivity.class);
                intent.putExtra("list", (Serializable) datas.get(position));
                context.startActivity(intent);
            }
        });
        return view;
    }

    private class ViewHolder {
        private TextView text;
        private TextView time;
        private RelativeLayout relative;
        private TextView textView_item;


    }
    /**
     * Adds to the same list object passed to the constructor, so the caller's list grows too.
     */
    public void addData(List<LeaveInfoBean> datas) {
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

}
