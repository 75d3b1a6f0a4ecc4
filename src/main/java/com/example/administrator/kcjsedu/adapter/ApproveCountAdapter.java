/*
 * Shows one item_count_class row per ApproveCountBean: the class name, then three labelled counts
 * from cells. getView fixes the layout and the order of the cells, while cells decides their text,
 * so a subclass changes the counts by overriding cells alone. Rows are recycled through a holder
 * in the view tag.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.modle.ApproveCountBean;

import java.util.List;

public class ApproveCountAdapter extends BaseAdapter {
    private List<ApproveCountBean> list;
    private LayoutInflater inflater;

    public ApproveCountAdapter(Context context, List<ApproveCountBean> list) {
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
            convertView = inflater.inflate(R.layout.item_count_class, null);
            holder = new ViewHolder();
            holder.tv_clazz_name = (TextView) convertView.findViewById(R.id.tv_clazz_name);
            holder.tv_all = (TextView) convertView.findViewById(R.id.tv_all);
            holder.tv_on = (TextView) convertView.findViewById(R.id.tv_on);
            holder.tv_not = (TextView) convertView.findViewById(R.id.tv_not);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ApproveCountBean bean = list.get(position);
        holder.tv_clazz_name.setText(bean.getClazz_name());
        // cells must return at least three entries, in the order total, positive, negative; fewer
        // entries make the indexing below throw ArrayIndexOutOfBoundsException.
        String[] cells = cells(bean);
        holder.tv_all.setText(cells[0]);
        holder.tv_on.setText(cells[1]);
        holder.tv_not.setText(cells[2]);
        return convertView;
    }

    /** The three counts of a class's row, with their labels. */
    protected String[] cells(ApproveCountBean bean) {
        // Each entry puts its label above its number, e.g. allNumber 40 gives 总人数 on one line and
        // 40 on the next.
        return new String[]{"总人数\n" + bean.getAllNumber(), "材料齐全\n" + bean.getOnIdCardNumber(),
                "材料不全\n" + bean.getNotIdCardNumber()};
    }

    private class ViewHolder {
        private TextView tv_clazz_name, tv_all, tv_on, tv_not;
    }
}
