/*
 * Binds AnnBean notices to item_ann rows through a holder kept in the row tag, showing title,
 * section and release date. The unread badge shows only when isRead equals "noRead". Tapping a row
 * starts AnnDetailActivity with the notice's ann_id. addData appends a further page to the same
 * list and refreshes it.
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
import com.example.administrator.kcjsedu.activity.AnnDetailActivity;
import com.example.administrator.kcjsedu.modle.AnnBean;

import java.util.List;

/**
 * 通知公告, page by page: title, department and release date, unread ones marked; a notice opens its details.
 */
public class AnnAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Held by reference, so addData also grows the caller's list.
     */
    private List<AnnBean> datas;

    public AnnAdapter(Context context, List<AnnBean> datas) {
        this.context = context;
        this.datas = datas;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and its four views cached once; recycled rows reuse the cached
        // holder.
        if (view == null) {
            view = inflater.inflate(R.layout.item_ann, null);
            holder = new ViewHolder();
            holder.tv_title = (TextView) view.findViewById(R.id.tv_title);
            holder.tv_dept = (TextView) view.findViewById(R.id.tv_dept);
            holder.tv_date = (TextView) view.findViewById(R.id.tv_date);
            holder.tv_noread = (TextView) view.findViewById(R.id.tv_noread);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final AnnBean info = datas.get(position);
        holder.tv_title.setText(info.getAnn_name());
        holder.tv_dept.setText(info.getSection_name());
        holder.tv_date.setText(info.getReleaseDate());
        // Both branches set visibility, so a recycled row never keeps the badge of the notice it
        // showed before; a null isRead counts as read.
        holder.tv_noread.setVisibility("noRead".equals(info.getIsRead()) ? View.VISIBLE : View.GONE);
        // Made again on every bind, so a click always uses the bean at this position.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AnnDetailActivity.class);
                // Only the id goes in the intent, under the key annId.
                intent.putExtra("annId", info.getAnn_id());
                context.startActivity(intent);
            }
        });
        return view;
    }

    /**
     * Null data throws from addAll; empty data only triggers a redraw.
     */
    public void addData(List<AnnBean> data) {
        datas.addAll(data);
        notifyDataSetChanged();
    }

    private class ViewHolder {
        private TextView tv_title;
        private TextView tv_dept;
        private TextView tv_date;
        private TextView tv_noread;
    }
}
