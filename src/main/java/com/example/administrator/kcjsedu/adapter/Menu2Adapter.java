/*
 * Builds a two-level menu: an outer list with one row per MenuBean showing its icon and title.
 * Inside each row, an InnerGridView is filled by the nested GridAdapter with that group's WorkBean
 * entries. Each bind creates a fresh GridAdapter for the row's current group and replaces the
 * grid's item listener, so a recycled row never keeps the previous group's entries. Tapping a grid
 * cell starts the Intent the WorkBean supplies, using the outer adapter's context. GridAdapter
 * also borrows the outer inflater, since it is an inner class.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.InnerGridView;
import com.example.administrator.kcjsedu.modle.MenuBean;
import com.example.administrator.kcjsedu.modle.WorkBean;

import java.util.List;

/**
 * 工作 tab: one row per menu group (icon and title) holding a grid of its entries; an entry opens its screen.
 */
public class Menu2Adapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<MenuBean> datas;

    public Menu2Adapter(Context context, List<MenuBean> datas) {
        this.context = context;
        this.datas = datas;
        inflater = LayoutInflater.from(context);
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
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.item_menu2, null);
            holder = new ViewHolder();
            holder.img_icon = (ImageView) view.findViewById(R.id.img_icon);
            holder.tv_title = (TextView) view.findViewById(R.id.tv_title);
            holder.gridview = (InnerGridView) view.findViewById(R.id.gridview);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        MenuBean bean = datas.get(position);
        holder.img_icon.setImageResource(bean.icon);
        holder.tv_title.setText(bean.title);
        // A new inner adapter per bind is what swaps the grid's contents when this row view is
        // reused for another group. It is final so the listener below can read from it.
        final GridAdapter gridAdapter = new GridAdapter(bean.getList());
        holder.gridview.setAdapter(gridAdapter);
        holder.gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int i, long id) {
                // The grid position indexes this group's list, and the WorkBean itself decides the
                // target screen through getIntent.
                context.startActivity(((WorkBean) gridAdapter.getItem(i)).getIntent());
            }
        });
        return view;
    }

    private class ViewHolder {
        private ImageView img_icon;
        private TextView tv_title;
        private InnerGridView gridview;
    }

    /** The entries of one group: icon over name. */
    private class GridAdapter extends BaseAdapter {
        /**
         * Holds the group's list by reference.
         */
        private List<WorkBean> list;

        GridAdapter(List<WorkBean> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int i) {
            return list.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // There is no holder here: findViewById runs on every bind, and a reused cell is fully
            // overwritten with this entry's icon and name.
            if (view == null) {
                view = inflater.inflate(R.layout.item_menu2_grid, null);
            }
            WorkBean bean = list.get(position);
            ((ImageView) view.findViewById(R.id.img_icon)).setImageResource(bean.getIcon());
            ((TextView) view.findViewById(R.id.tv_name)).setText(bean.getTitle());
            return view;
        }
    }
}
