/*
 * Backs a list of the rooms in one building from a caller-supplied list of RoonListBean, binding
 * each room's name, sex, occupancy and classes into a recycled row. getView reuses rows through a
 * ViewHolder stored as the row's tag. Every bind rewrites all four texts and the click listener,
 * so a recycled row never keeps another room's data. A tap starts RoonDetailActivity with the room
 * id under the key "roon_id". addData appends to the same list object the constructor received, so
 * the caller's list grows too, and then redraws.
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
import com.example.administrator.kcjsedu.activity.RoonDetailActivity;
import com.example.administrator.kcjsedu.modle.RoonListBean;

import java.util.List;

/**
 * 一栋楼的宿舍：宿舍名、男/女、实住/额定人数、住的班级；点一间看宿舍人员。
 */
public class RoonListAdapter extends BaseAdapter {
    /**
     * Kept so the tap handler can build the Intent and start the detail activity.
     */
    private Context context;
    private List<RoonListBean> list;
    private LayoutInflater inflater;

    public RoonListAdapter(Context context, List<RoonListBean> list) {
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
            // Inflated only when no recycled row is offered; the holder caches the four lookups so
            // later binds skip findViewById.
            convertView = inflater.inflate(R.layout.item_roonlist2, null);
            holder = new ViewHolder();
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_sex = (TextView) convertView.findViewById(R.id.tv_sex);
            holder.tv_number = (TextView) convertView.findViewById(R.id.tv_number);
            holder.tv_class = (TextView) convertView.findViewById(R.id.tv_class);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final RoonListBean info = list.get(position);
        holder.tv_name.setText(info.getRoom_name());
        // Only the exact string "0" shows 男; any other value, including null, shows 女.
        holder.tv_sex.setText("0".equals(info.getRoom_sex()) ? "男" : "女");
        // Shows actual over rated occupancy, e.g. 3 living in a room rated for 4 reads "3/4".
        holder.tv_number.setText(info.getReality_person() + "/" + info.getRoom_person());
        holder.tv_class.setText(info.getAllClazz());
        // Set again on every bind, replacing the listener from the row's previous use; it captures
        // info so the tap opens the room shown now.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, RoonDetailActivity.class);
                intent.putExtra("roon_id", info.getRoom_id());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Adds a further batch after the current rooms; existing rows keep their positions, and so
     * their getItemId values.
     */
    public void addData(List<RoonListBean> data) {
        list.addAll(data);
        notifyDataSetChanged();
    }

    private class ViewHolder {
        private TextView tv_name, tv_sex, tv_number, tv_class;
    }
}
