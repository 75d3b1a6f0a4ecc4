/*
 * Binds BuildBean entries to item_buildroom rows: the building name, a line of room counts and a
 * line of bed counts, with the holder kept in the row tag. A bean whose building_id is null is
 * treated as the totals row and made not clickable. Every other row starts RoonListActivity with
 * its building_id.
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
import com.example.administrator.kcjsedu.activity.RoonListActivity;
import com.example.administrator.kcjsedu.modle.BuildBean;

import java.util.List;

/**
 * 宿舍楼栋统计：每栋楼的房间（满员/未满/空房）与床位人数，末行为合计；
 * 点一栋楼看它的宿舍。
 */
public class BuildRoomAdapter extends BaseAdapter {
    private Context context;
    private List<BuildBean> list;
    private LayoutInflater inflater;

    public BuildRoomAdapter(Context context, List<BuildBean> list) {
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
            convertView = inflater.inflate(R.layout.item_buildroom, null);
            holder = new ViewHolder();
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_room = (TextView) convertView.findViewById(R.id.tv_room);
            holder.tv_bed = (TextView) convertView.findViewById(R.id.tv_bed);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final BuildBean bean = list.get(position);
        holder.tv_name.setText(bean.getBuilding_name());
        // e.g. allNumber 20, fullNumber 12, notFullNumber 5 and nullRoomNumber 3 read 房间 20  满员 12
        // 未满 5  空房 3.
        holder.tv_room.setText("房间 " + bean.getAllNumber() + "  满员 " + bean.getFullNumber()
                + "  未满 " + bean.getNotFullNumber() + "  空房 " + bean.getNullRoomNumber());
        holder.tv_bed.setText("住宿 " + bean.getPersonNumber() + "人  在住 " + bean.getAtNumber()
                + "人  空床 " + bean.getNullBedNumber());
        // Both the listener and clickability are cleared because a recycled view may come from a
        // building row and still carry that row's listener.
        if (bean.getBuilding_id() == null) {// 合计
            convertView.setOnClickListener(null);
            convertView.setClickable(false);
        } else {
            // setOnClickListener makes the view clickable again, undoing setClickable(false) when
            // a totals row's view is reused for a building.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, RoonListActivity.class);
                    // Only building_id is passed on; the name and counts stay in this row.
                    intent.putExtra("building_id", bean.getBuilding_id());
                    context.startActivity(intent);
                }
            });
        }
        return convertView;
    }

    private class ViewHolder {
        private TextView tv_name, tv_room, tv_bed;
    }
}
