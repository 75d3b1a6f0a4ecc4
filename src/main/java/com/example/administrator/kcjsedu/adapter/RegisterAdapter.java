/*
 * Binds a list of student registration records to list rows. Each row shows the student,
 * recruiter, follow-up person, class, ID number and a colour-coded check-in status. getView reuses
 * recycled rows through a ViewHolder stored in the row tag. Tapping a row opens
 * StudentRegisterDetailActivity with the whole record, and addData appends more records to the
 * same list and redraws it.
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
import com.example.administrator.kcjsedu.View.RegisterDailog;
import com.example.administrator.kcjsedu.activity.StudentRegisterDetailActivity;
import com.example.administrator.kcjsedu.modle.MyRegisterBean;
import com.example.administrator.kcjsedu.util.StrUtil;

import java.util.List;

public class RegisterAdapter extends BaseAdapter {

    /**
     * Kept by reference, so addData and the caller that passed this list both see the same
     * records.
     */
    private List<MyRegisterBean> list;
    private Context context;
    private LayoutInflater inflater;//得到一个LayoutInfalter对象用来导入布局
    private RegisterDailog.RegisterListener listener;


    public RegisterAdapter(Context context, List<MyRegisterBean> list, RegisterDailog.RegisterListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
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
        // Rows have no stable id, so the position is returned instead.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final ViewHolder viewHolder;
        // A null convertView means no row is free for reuse, so a new one is inflated and its
        // child views are found once and cached in the tag; recycled rows read the holder back.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_myregister, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.tv_teacher = (TextView) convertView.findViewById(R.id.tv_teacher);
            viewHolder.tv_follow = (TextView) convertView.findViewById(R.id.tv_follow);
            viewHolder.tv_status = (TextView) convertView.findViewById(R.id.tv_status);
            viewHolder.tv_delete = (TextView) convertView.findViewById(R.id.tv_delete);
            viewHolder.tv_nocase = (TextView) convertView.findViewById(R.id.tv_nocase);
            viewHolder.tv_class = (TextView) convertView.findViewById(R.id.tv_class);
            viewHolder.tv_idcard = (TextView) convertView.findViewById(R.id.tv_idcard);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final MyRegisterBean info = list.get(position);

        viewHolder.tv_name.setText(info.getStudent_name() + "(" + info.getStudent_sex() + ")          " + info.getSchoolName());
        viewHolder.tv_teacher.setText("招生负责人：" + info.getPeople_name());
        viewHolder.tv_follow.setText("跟进人：" + info.getFollow_name());
        viewHolder.tv_class.setText(info.getCla_name());
        viewHolder.tv_idcard.setText(info.getId_card_no());

        // The reason line is hidden first because a recycled row may still show it from an earlier
        // "not coming" record; only the last branch below turns it back on.
        viewHolder.tv_nocase.setVisibility(View.GONE);
        // An empty state or "0" means not checked in (red) and "1" means checked in (green); any
        // other value, e.g. "2", means not coming (red) and also shows the reason from
        // getNot_cause.
        if (StrUtil.isEmpty(info.getRegister_state()) || info.getRegister_state().equals("0")) {
            viewHolder.tv_status.setText("未报到");
            viewHolder.tv_status.setTextColor(context.getResources().getColor(R.color.base_red));
        } else if (info.getRegister_state().equals("1")) {
            viewHolder.tv_status.setText("已报到");
            viewHolder.tv_status.setTextColor(context.getResources().getColor(R.color.green));
        } else {
            viewHolder.tv_status.setText("不来");
            viewHolder.tv_status.setTextColor(context.getResources().getColor(R.color.base_red));
            viewHolder.tv_nocase.setVisibility(View.VISIBLE);
            viewHolder.tv_nocase.setText("不来原因：" + info.getNot_cause());
        }
        // The delete control stays hidden in every row.
        viewHolder.tv_delete.setVisibility(View.GONE);


        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole record goes in as an extra, so MyRegisterBean has to be Serializable
                // or Parcelable for this putExtra overload to compile.
                Intent intent = new Intent(context, StudentRegisterDetailActivity.class);
                intent.putExtra("info", info);
                context.startActivity(intent);
            }
        });

        return convertView;
    }

    /**
     * Appends to the list given to the constructor, so the caller's list grows too;
     * notifyDataSetChanged makes the list view redraw with the new count.
     */
    public void addData(List<MyRegisterBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Caches the eight TextViews found when a row is first inflated, so recycled rows skip
     * findViewById.
     */
    private class ViewHolder {
        private TextView tv_name, tv_teacher, tv_follow, tv_status, tv_delete, tv_nocase, tv_class, tv_idcard;

    }
}
