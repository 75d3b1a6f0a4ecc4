/*
 * A read-only list of fault reports for a summary screen. Each row shows the report details, a
 * text state from getStatue, photos and the handling record, with no action buttons or click
 * handlers. Rows are recycled through a ViewHolder in the row tag, and the caller's list is kept
 * by reference so addData appends to it.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.InnerGridView;
import com.example.administrator.kcjsedu.modle.PhotoItemBean;
import com.example.administrator.kcjsedu.modle.ReportListBean;
import com.example.administrator.kcjsedu.util.StrUtil;

import java.util.List;

public class ReportCountAdapter extends BaseAdapter {

    private List<ReportListBean> list;
    private Context context;
    private LayoutInflater inflater;//得到一个LayoutInfalter对象用来导入布局


    public ReportCountAdapter(Context context, List<ReportListBean> list) {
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
        final ViewHolder viewHolder;
        if (convertView == null) {
            // New rows look up all their views once and store them in the tag; recycled rows read
            // the holder back.
            convertView = inflater.inflate(R.layout.item_reportcount, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_obstacle_name = (TextView) convertView.findViewById(R.id.tv_obstacle_name);
            viewHolder.tv_obstacle_statue = (TextView) convertView.findViewById(R.id.tv_obstacle_statue);
            viewHolder.tv_create_date = (TextView) convertView.findViewById(R.id.tv_create_date);
            viewHolder.tv_obstacle_type = (TextView) convertView.findViewById(R.id.tv_obstacle_type);
            viewHolder.tv_location = (TextView) convertView.findViewById(R.id.tv_location);
            viewHolder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            viewHolder.tv_createName = (TextView) convertView.findViewById(R.id.tv_createName);
            viewHolder.tv_obstade_date = (TextView) convertView.findViewById(R.id.tv_obstade_date);
            viewHolder.tv_person = (TextView) convertView.findViewById(R.id.tv_person);
            viewHolder.tv_record = (TextView) convertView.findViewById(R.id.tv_record);
            viewHolder.tv_tipdate = (TextView) convertView.findViewById(R.id.tv_tipdate);
            viewHolder.layout_data = (LinearLayout) convertView.findViewById(R.id.layout_data);
            viewHolder.layout_person = (LinearLayout) convertView.findViewById(R.id.layout_person);
            viewHolder.layout_record = (LinearLayout) convertView.findViewById(R.id.layout_record);
            viewHolder.gridview = (InnerGridView) convertView.findViewById(R.id.gridview);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final ReportListBean info = list.get(position);
        viewHolder.tv_createName.setText(info.getCreateName() + "  " + info.getDepartment());
        viewHolder.tv_obstacle_name.setText(info.getObstacle_name());
        // The state label comes from getStatue, so an unknown code reads as pending.
        viewHolder.tv_obstacle_statue.setText(getStatue(info.getDispose_state()));
        viewHolder.tv_create_date.setText(info.getCreate_date());
        viewHolder.tv_obstacle_type.setText(info.getObstacle_type());
        viewHolder.tv_location.setText(info.getLocation());
        viewHolder.tv_content.setText(info.getContent());
        viewHolder.tv_obstade_date.setText(info.getObstacle_date());
        viewHolder.tv_person.setText(info.getDisposePerson());

        // Visibility is set in both branches because rows are recycled, so a report without a
        // record hides a line left by an earlier one.
        if (!StrUtil.isEmpty(info.getRecordDisposeName())) {
            viewHolder.tv_record.setText(info.getResponsiblePerson() + "-" + info.getRecordDisposeName());
            viewHolder.layout_record.setVisibility(View.VISIBLE);
        } else {
            viewHolder.layout_record.setVisibility(View.GONE);
        }

        List<PhotoItemBean> imglist = info.getImglist();

        // A null or empty photo list hides the grid; otherwise a new PhotoItem2Adapter is built on
        // each bind with the report name.
        if (imglist == null || imglist.size() == 0) {
            viewHolder.gridview.setVisibility(View.GONE);
        } else {
            viewHolder.gridview.setVisibility(View.VISIBLE);
            viewHolder.gridview.setAdapter(new PhotoItem2Adapter(context, imglist, info.getObstacle_name()));
        }

        // Pending ("0") hides the date and person rows, and "1" shows them labelled as expected
        // time. Every other code, including "2" to "4" and unknown ones, shows them labelled as
        // handling time. The state must be non-null because equals is called on it.
        if (info.getDispose_state().equals("0")) {//待处理
            viewHolder.layout_data.setVisibility(View.GONE);
            viewHolder.layout_person.setVisibility(View.GONE);
        } else if (info.getDispose_state().equals("1")) {//处理中
            viewHolder.tv_tipdate.setText("预计处理时间:");
            viewHolder.layout_data.setVisibility(View.VISIBLE);
            viewHolder.layout_person.setVisibility(View.VISIBLE);
        } else {//已处理
            viewHolder.tv_tipdate.setText("处理时间:");
            viewHolder.layout_data.setVisibility(View.VISIBLE);
            viewHolder.layout_person.setVisibility(View.VISIBLE);
        }

        return convertView;
    }


    /**
     * Appends and redraws; getCount then returns the combined size.
     */
    public void addData(List<ReportListBean> data) {
        this.list.addAll(data);
        notifyDataSetChanged();
    }


    /**
     * Maps a dispose state code to its label: "0" pending, "1" in progress, "2" handled, "3"
     * accepted and "4" failed acceptance. Any other code, e.g. "5", falls back to the pending
     * label. It expects a non-null code, since equals is called on it.
     */
    public String getStatue(String state) {
        if (state.equals("0"))
            return "待处理";
        else if (state.equals("1"))
            return "处理中";
        else if (state.equals("2"))
            return "已处理";
        else if (state.equals("3"))
            return "验收合格";
        else if (state.equals("4"))
            return "验收不合格";
        else
            return "待处理";
    }


    /**
     * Caches the views of one row, so recycled rows skip findViewById.
     */
    private class ViewHolder {
        private TextView tv_obstacle_name, tv_obstacle_statue, tv_create_date, tv_obstacle_type,
                tv_location, tv_content, tv_createName, tv_obstade_date, tv_person, tv_tipdate, tv_record;
        private InnerGridView gridview;
        private LinearLayout layout_data, layout_person, layout_record;

    }
}
