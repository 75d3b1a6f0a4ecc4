/*
 * Lists fault reports, showing per row the details, photos, handling record and a state label. It
 * shows or hides action buttons by the report's dispose state and the logged-in user in
 * MyApplication.userBean. Taps on the access, assign and finish buttons go to the ReportListener
 * with the report's obstacle id, and the caller can then call setSureNotify to drop that report
 * from the list. Tapping the phone number opens the dialer. Rows are recycled through a ViewHolder
 * in the row tag, so each bind resets the visibility and colours it may change.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.InnerGridView;
import com.example.administrator.kcjsedu.modle.PhotoItemBean;
import com.example.administrator.kcjsedu.modle.ReportListBean;
import com.example.administrator.kcjsedu.util.DateTools;
import com.example.administrator.kcjsedu.util.StrUtil;

import java.util.List;

public class ReportAdapter extends BaseAdapter {

    private List<ReportListBean> list;
    private Context context;
    private LayoutInflater inflater;//得到一个LayoutInfalter对象用来导入布局
    /**
     * Receives the button taps; it must be non-null, because each click handler calls it directly.
     */
    private ReportListener listener;


    public ReportAdapter(Context context, List<ReportListBean> list, ReportListener listener) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
        this.listener = listener;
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
            convertView = inflater.inflate(R.layout.item_report, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_obstacle_name = (TextView) convertView.findViewById(R.id.tv_obstacle_name);
            viewHolder.tv_create_date = (TextView) convertView.findViewById(R.id.tv_create_date);
            viewHolder.tv_obstacle_type = (TextView) convertView.findViewById(R.id.tv_obstacle_type);
            viewHolder.tv_location = (TextView) convertView.findViewById(R.id.tv_location);
            viewHolder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            viewHolder.tv_access = (TextView) convertView.findViewById(R.id.tv_access);
            viewHolder.tv_assign = (TextView) convertView.findViewById(R.id.tv_assign);
            viewHolder.tv_finish = (TextView) convertView.findViewById(R.id.tv_finish);
            viewHolder.tv_createName = (TextView) convertView.findViewById(R.id.tv_createName);
            viewHolder.tv_obstade_date = (TextView) convertView.findViewById(R.id.tv_obstade_date);
            viewHolder.tv_check = (TextView) convertView.findViewById(R.id.tv_check);
            viewHolder.tv_person = (TextView) convertView.findViewById(R.id.tv_person);
            viewHolder.tv_tipdate = (TextView) convertView.findViewById(R.id.tv_tipdate);
            viewHolder.tv_phone = (TextView) convertView.findViewById(R.id.tv_phone);
            viewHolder.layout_data = (LinearLayout) convertView.findViewById(R.id.layout_data);
            viewHolder.layout_person = (LinearLayout) convertView.findViewById(R.id.layout_person);
            viewHolder.gridview = (InnerGridView) convertView.findViewById(R.id.gridview);
            viewHolder.tv_record = (TextView) convertView.findViewById(R.id.tv_record);
            viewHolder.layout_record = (LinearLayout) convertView.findViewById(R.id.layout_record);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final ReportListBean info = list.get(position);
        // When StrUtil.isEmpty reports the department empty, it is set to "" on the bean itself,
        // so the name line below does not print "null" for a missing department.
        if (StrUtil.isEmpty(info.getDepartment()))//学校在类的length是null
            info.setDepartment("");
        viewHolder.tv_createName.setText(info.getCreateName() + "  " + info.getDepartment());
        viewHolder.tv_obstacle_name.setText(info.getObstacle_name());
        viewHolder.tv_create_date.setText(info.getCreate_date());
        viewHolder.tv_obstacle_type.setText(info.getObstacle_type());
        viewHolder.tv_location.setText(info.getLocation());
        viewHolder.tv_content.setText(info.getContent());
        viewHolder.tv_obstade_date.setText(info.getObstacle_date());
        viewHolder.tv_person.setText(info.getDisposePerson());
        viewHolder.tv_phone.setText(info.getCreate_phone());

        // All three action buttons start hidden, and the name starts blue on a transparent
        // background. This way a recycled row never keeps the buttons or overdue highlight of an
        // earlier report; the state checks below only switch things on.
        viewHolder.tv_access.setVisibility(View.GONE);
        viewHolder.tv_finish.setVisibility(View.GONE);
        viewHolder.tv_assign.setVisibility(View.GONE);

        viewHolder.tv_obstacle_name.setTextColor(context.getResources().getColor(R.color.blue));
        viewHolder.tv_obstacle_name.setBackgroundColor(context.getResources().getColor(R.color.transparent_color));

        List<PhotoItemBean> imglist = info.getImglist();

        // The handling record line shows "responsible person-record name" only when a record name
        // exists; otherwise the whole line is hidden.
        if (!StrUtil.isEmpty(info.getRecordDisposeName())) {
            viewHolder.tv_record.setText(info.getResponsiblePerson() + "-" + info.getRecordDisposeName());
            viewHolder.layout_record.setVisibility(View.VISIBLE);
        } else {
            viewHolder.layout_record.setVisibility(View.GONE);
        }

        // A null or empty photo list hides the grid; otherwise a fresh PhotoItem2Adapter is set on
        // each bind, given the photos and the report name.
        if (imglist == null || imglist.size() == 0) {
            viewHolder.gridview.setVisibility(View.GONE);
        } else {
            viewHolder.gridview.setVisibility(View.VISIBLE);
            viewHolder.gridview.setAdapter(new PhotoItem2Adapter(context, imglist, info.getObstacle_name()));
        }

        // Pending ("0"): assign is shown only when the current user's id equals the dispose user
        // or the responsible user, and the date and person rows are hidden. The state is compared
        // with equals directly, so it must not be null.
        if (info.getDispose_state().equals("0")) {//待处理
            if (MyApplication.userBean.getId().equals(info.getDisposeUserId()) || MyApplication.userBean.getId().equals(info.getResponsibleUserId())) {
                viewHolder.tv_assign.setVisibility(View.VISIBLE);

            }
            viewHolder.layout_data.setVisibility(View.GONE);
            viewHolder.layout_person.setVisibility(View.GONE);
            viewHolder.tv_check.setText("待处理");
            // A report whose create date lies 3 or more days back, as counted by
            // DateTools.beforNow, gets white text on red; e.g. a 2-day-old report stays blue.
            if (DateTools.beforNow(info.getCreate_date()) >= 3) {
                //3天及以上
                viewHolder.tv_obstacle_name.setTextColor(context.getResources().getColor(R.color.white));
                viewHolder.tv_obstacle_name.setBackgroundColor(context.getResources().getColor(R.color.base_red));
            } else {
                viewHolder.tv_obstacle_name.setTextColor(context.getResources().getColor(R.color.blue));
                viewHolder.tv_obstacle_name.setBackgroundColor(context.getResources().getColor(R.color.transparent_color));
            }
        }
        // Starts a separate chain; a "0" row was already handled above and matches none of these
        // branches, so its settings stay as set.
        if (info.getDispose_state().equals("4")) {//验收不合格
            // For a failed acceptance ("4"), the dispose or responsible user may both finish and
            // reassign, and the same 3-day highlight applies.
            if (MyApplication.userBean.getId().equals(info.getDisposeUserId()) || MyApplication.userBean.getId().equals(info.getResponsibleUserId())) {
                viewHolder.tv_finish.setVisibility(View.VISIBLE);
                viewHolder.tv_assign.setVisibility(View.VISIBLE);
            }
            viewHolder.tv_check.setText("验收不合格");
            viewHolder.layout_data.setVisibility(View.GONE);
            viewHolder.layout_person.setVisibility(View.GONE);
            if (DateTools.beforNow(info.getCreate_date()) >= 3) {
                viewHolder.tv_obstacle_name.setTextColor(context.getResources().getColor(R.color.white));
                viewHolder.tv_obstacle_name.setBackgroundColor(context.getResources().getColor(R.color.base_red));
            } else {
                viewHolder.tv_obstacle_name.setTextColor(context.getResources().getColor(R.color.blue));
                viewHolder.tv_obstacle_name.setBackgroundColor(context.getResources().getColor(R.color.transparent_color));
            }
        } else if (info.getDispose_state().equals("1")) {//处理中
            viewHolder.tv_tipdate.setText("预计处理时间:");
            if (MyApplication.userBean.getId().equals(info.getDisposeUserId()) || MyApplication.userBean.getId().equals(info.getResponsibleUserId())) {
                viewHolder.tv_finish.setVisibility(View.VISIBLE);
                viewHolder.tv_assign.setVisibility(View.VISIBLE);
            }
            viewHolder.tv_check.setText("处理中");
            viewHolder.layout_data.setVisibility(View.VISIBLE);
            viewHolder.layout_person.setVisibility(View.VISIBLE);
        } else if (info.getDispose_state().equals("2")) {//已处理，待验收
            viewHolder.tv_access.setVisibility(View.GONE);
            viewHolder.tv_finish.setVisibility(View.GONE);
            viewHolder.tv_tipdate.setText("处理时间:");
            viewHolder.tv_check.setText("待验收");
            viewHolder.layout_data.setVisibility(View.VISIBLE);
            viewHolder.layout_person.setVisibility(View.VISIBLE);
            // While the report waits for acceptance, only its creator, matched by getUser_id
            // rather than getId, gets the access button.
            if (MyApplication.userBean.getUser_id().equals(info.getCreate_by())) {
                viewHolder.tv_access.setVisibility(View.VISIBLE);
            }
        } else if (info.getDispose_state().equals("3")) {//验收合格
            viewHolder.tv_access.setVisibility(View.GONE);
            viewHolder.tv_finish.setVisibility(View.GONE);
            viewHolder.tv_tipdate.setText("处理时间:");
            viewHolder.tv_check.setText("验收合格");
            viewHolder.layout_data.setVisibility(View.VISIBLE);
            viewHolder.layout_person.setVisibility(View.VISIBLE);
        }

        // Listeners are rebound on every bind, so a recycled row reports the id of the report it
        // now shows; hidden (GONE) buttons keep a listener but cannot be tapped.
        viewHolder.tv_access.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAccess(info.getObstacle_id());
            }
        });

        viewHolder.tv_assign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAssign(info.getObstacle_id());
            }
        });
        viewHolder.tv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onFinish(info.getObstacle_id());
            }
        });
        viewHolder.tv_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an 11-character number is dialled; a 10-digit one, for example, does
                // nothing. ACTION_DIAL opens the dialer without placing the call, and
                // FLAG_ACTIVITY_NEW_TASK lets a non-activity context start it.
                if (!StrUtil.isEmpty(info.getCreate_phone()) && info.getCreate_phone().length() == 11) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + info.getCreate_phone()));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        });

        return convertView;
    }

    /**
     * Callbacks for the three action buttons, each given the report's obstacle id.
     */
    public interface ReportListener {
        void onAccess(String id);

        void onAssign(String id);

        void onFinish(String id);
    }

    /**
     * Removes the first report whose obstacle id equals id, then redraws; if none matches, the
     * list is unchanged but still redrawn. The loop stops after one removal, so the index shift
     * caused by remove never skips an entry.
     */
    public void setSureNotify(String id, String state) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getObstacle_id().equals(id)) {
                list.remove(i);
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Appends to the list shared with the caller and redraws.
     */
    public void addData(List<ReportListBean> data) {
        this.list.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Holds every view that a row binds, found once when the row is inflated.
     */
    private class ViewHolder {
        private TextView tv_obstacle_name, tv_create_date, tv_obstacle_type, tv_location, tv_content,
                tv_access, tv_assign, tv_finish, tv_createName, tv_obstade_date, tv_check, tv_person,
                tv_tipdate, tv_phone, tv_record;
        private InnerGridView gridview;
        private LinearLayout layout_data, layout_person, layout_record;
    }
}
