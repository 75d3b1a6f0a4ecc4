/*
 * Lists the people living in one room, numbering each row from 1, and shows a remove control on
 * every row only while IS_SHOW is true. The remove tap hands the row's position, not the bean, to
 * the DeleteListener, so the listener must resolve which person it means against the list it
 * shares with this adapter. setIS_SHOW switches the mode at runtime and redraws the rows.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.listener.DeleteListener;
import com.example.administrator.kcjsedu.modle.RoonStudentBean;

import java.util.List;

/**
 * 宿舍人员：每人一行；管理时（IS_SHOW）显示“移除”，交给 DeleteListener.onDelete(行号)。
 */
public class RoonStudentdapter extends BaseAdapter {
    private List<RoonStudentBean> list;
    private LayoutInflater inflater;
    private DeleteListener listener;
    /**
     * Read on each bind, so a change takes effect only once the rows are redrawn.
     */
    private boolean IS_SHOW;

    public RoonStudentdapter(Context context, List<RoonStudentBean> list, DeleteListener listener, boolean IS_SHOW) {
        this.list = list;
        this.listener = listener;
        this.IS_SHOW = IS_SHOW;
        inflater = LayoutInflater.from(context);
    }

    public void setIS_SHOW(boolean IS_SHOW) {
        this.IS_SHOW = IS_SHOW;
        // Without this call, rows already on screen would keep their old remove visibility until
        // scrolled.
        notifyDataSetChanged();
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
            convertView = inflater.inflate(R.layout.item_roonstudent, null);
            holder = new ViewHolder();
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_delete = (TextView) convertView.findViewById(R.id.tv_delete);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Numbering follows list order, not any stored value: position 0 reads "1. " followed by
        // the name.
        holder.tv_name.setText((position + 1) + ". " + list.get(position).getStudent_name());
        holder.tv_delete.setVisibility(IS_SHOW ? View.VISIBLE : View.GONE);
        // Re-set on each bind with the current position captured, so a recycled row reports its
        // new index rather than the one it was first built for.
        holder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDelete(position);
            }
        });
        return convertView;
    }

    private class ViewHolder {
        private TextView tv_name, tv_delete;
    }
}
