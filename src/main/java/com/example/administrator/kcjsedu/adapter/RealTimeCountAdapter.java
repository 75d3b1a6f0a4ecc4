/*
 * Shows one row of attendance counts per class from RealTimeCountBean, reusing row views through a
 * ViewHolder in the view tag. The leave column shows the long-leave count. It is red and clickable
 * when the bean has a non-empty full-day or half-day name string. A tap builds a message with one
 * line for each non-empty name string and shows it in ShowNameDailog, titled with the class name
 * plus "请假名单". When both name strings are empty, the column is grey and does nothing.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.ShowNameDailog;
import com.example.administrator.kcjsedu.modle.RealTimeCountBean;

import java.util.List;

public class RealTimeCountAdapter extends BaseAdapter {
    private Context context;
    private List<RealTimeCountBean> list;
    /**
     * Created once from the context and reused for every row inflated in getView.
     */
    private LayoutInflater inflater;

    public RealTimeCountAdapter(Context context, List<RealTimeCountBean> list) {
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
        ViewHolder holder = null;
        if (convertView == null) {
            // Inflated only when the ListView has no recycled row; the holder saved as the tag
            // lets later binds skip the view lookups.
            convertView = inflater.inflate(R.layout.item_realtimecount2, null);
            holder = new ViewHolder();
            holder.tv_clazz_name = convertView.findViewById(R.id.tv_clazz_name);
            holder.tv_ydNumber = convertView.findViewById(R.id.tv_ydNumber);
            holder.tv_sdNumber = convertView.findViewById(R.id.tv_sdNumber);
            holder.tv_long_short=convertView.findViewById(R.id.tv_long_short);
            holder.tv_wayNumber=convertView.findViewById(R.id.tv_wayNumber);
            holder.tv_repastNumber=convertView.findViewById(R.id.tv_repastNumber);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Final so the click listener built below reads this position's names when it is tapped.
        final RealTimeCountBean info = list.get(position);
        holder.tv_clazz_name.setText(info.getClazz_name());
        holder.tv_ydNumber.setText(info.getYdNumber());
        holder.tv_sdNumber.setText(info.getSdNumber());
        holder.tv_wayNumber.setText(info.getWayNumber());
        holder.tv_repastNumber.setText(info.getRepastNumber());
        // The leave column text comes only from getLongNumber; the short-leave names appear only
        // in the dialog.
        holder.tv_long_short.setText(info.getLongNumber());

        // The listener is cleared with null so a recycled row that was clickable for an earlier
        // class cannot open that class's names. The grey colour is set again for the same reason.
        if(info.getLongStudent().length()<=0&&info.getShortStudent().length()<=0){
            //请假名单为空  不可点击
            holder.tv_long_short.setTextColor(context.getResources().getColor(R.color.grey));
            holder.tv_long_short.setOnClickListener(null);
        }else{
            // Colour and listener are both reset on every bind, because a row view may last have
            // shown a class with no leave.
            holder.tv_long_short.setTextColor(context.getResources().getColor(R.color.base_red));
            holder.tv_long_short.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: long names "A,B" and empty short names give "全天假人员名单:A,B\r\n" only.
                    // If both strings are non-empty, the full-day line comes first and the
                    // half-day line second.
                    StringBuilder msgStr=new StringBuilder();
                    if(info.getLongStudent().length()>0){
                        //有全天假人员时才显示名单
                        msgStr.append("全天假人员名单:");
                        msgStr.append(info.getLongStudent());
                        msgStr.append("\r\n");
                    }
                    if(info.getShortStudent().length()>0){
                        msgStr.append("半天假人员名单:");
                        msgStr.append(info.getShortStudent());
                        msgStr.append("\r\n");
                    }

                    // The message is built when tapped, not when bound, so the dialog uses the
                    // bean captured for this row.
                    ShowNameDailog dailog=new ShowNameDailog(context,info.getClazz_name()+"请假名单",msgStr.toString());
                    dailog.show();
                }
            });
        }
        return convertView;
    }

    private class ViewHolder {
        private TextView tv_clazz_name, tv_ydNumber, tv_sdNumber, tv_long_short,tv_wayNumber,tv_repastNumber;
    }

    /**
     * Appends the new page to the shared list, then notifyDataSetChanged makes the ListView call
     * getCount and getView again.
     */
    public void addData(List<RealTimeCountBean> s1){
        this.list.addAll(s1);
        notifyDataSetChanged();
    }
}
