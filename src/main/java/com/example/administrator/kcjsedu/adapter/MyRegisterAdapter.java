/*
 * Lists the user's new-student registrations and lets students who have not yet reported be
 * deleted. Each row's status comes from register_state. An empty value or "0" means not reported,
 * "1" means reported, and anything else means the student is not coming, with the reason shown.
 * The delete button appears only in the not-reported case; tapping it asks for confirmation and
 * then passes the student id to RegisterDailog.RegisterListener.onDelete. Tapping the row starts
 * StudentRegisterDetailActivity with the whole bean.
 */
package com.example.administrator.kcjsedu.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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

/**
 * 我的新生报名：如 RegisterAdapter，另可删除还未报到的学生（经确认后交给 listener.onDelete）；
 * 一行打开报名详情，在那里报到。
 */
public class MyRegisterAdapter extends BaseAdapter {
    private List<MyRegisterBean> list;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Receives only the delete callback from this adapter, and only after the dialog's confirm
     * button.
     */
    private RegisterDailog.RegisterListener listener;

    public MyRegisterAdapter(Context context, List<MyRegisterBean> list, RegisterDailog.RegisterListener listener) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_myregister, null);
            holder = new ViewHolder();
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_teacher = (TextView) convertView.findViewById(R.id.tv_teacher);
            holder.tv_follow = (TextView) convertView.findViewById(R.id.tv_follow);
            holder.tv_status = (TextView) convertView.findViewById(R.id.tv_status);
            holder.tv_delete = (TextView) convertView.findViewById(R.id.tv_delete);
            holder.tv_nocase = (TextView) convertView.findViewById(R.id.tv_nocase);
            holder.tv_class = (TextView) convertView.findViewById(R.id.tv_class);
            holder.tv_idcard = (TextView) convertView.findViewById(R.id.tv_idcard);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final MyRegisterBean info = list.get(position);
        // Shows the name, then the sex in parentheses, then the school after a fixed run of
        // spaces.
        holder.tv_name.setText(info.getStudent_name() + "(" + info.getStudent_sex() + ")          " + info.getSchoolName());
        holder.tv_teacher.setText("招生负责人：" + info.getPeople_name());
        holder.tv_follow.setText("跟进人：" + info.getFollow_name());
        holder.tv_class.setText(info.getCla_name());
        holder.tv_idcard.setText(info.getId_card_no());

        // Both optional views are hidden first so that a recycled row cannot keep another
        // student's delete button or reason; the branches below show again only what applies.
        holder.tv_nocase.setVisibility(View.GONE);
        holder.tv_delete.setVisibility(View.GONE);
        // isEmpty is checked first, so equals is never called on a null state; null and "" both
        // read as not reported.
        if (StrUtil.isEmpty(info.getRegister_state()) || info.getRegister_state().equals("0")) {
            holder.tv_status.setText("未报到");
            holder.tv_status.setTextColor(context.getResources().getColor(R.color.base_red));
            holder.tv_delete.setVisibility(View.VISIBLE);
        } else if (info.getRegister_state().equals("1")) {
            holder.tv_status.setText("已报到");
            holder.tv_status.setTextColor(context.getResources().getColor(R.color.green));
        } else {
            holder.tv_status.setText("不来");
            holder.tv_status.setTextColor(context.getResources().getColor(R.color.base_red));
            holder.tv_nocase.setVisibility(View.VISIBLE);
            holder.tv_nocase.setText("不来原因：" + info.getNot_cause());
        }

        holder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is attached whatever the state, but it can be tapped only while the
                // button is visible, which is the not-reported case.
                new AlertDialog.Builder(context)
                        .setTitle("提醒")
                        .setMessage("是否删除" + info.getStudent_name() + "的报名?")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Runs only on the positive button; 关闭 closes the dialog with no
                                // other action.
                                listener.onDelete(info.getStudent_id());
                            }
                        })
                        .setNegativeButton("关闭", null)
                        .show();
            }
        });
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, StudentRegisterDetailActivity.class);
                // The bean itself is the extra, so MyRegisterBean must be Serializable or
                // Parcelable for putExtra to accept it.
                intent.putExtra("info", info);
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Appends the new page to the list held since construction, then redraws.
     */
    public void addData(List<MyRegisterBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    private class ViewHolder {
        private TextView tv_name, tv_teacher, tv_follow, tv_status, tv_delete, tv_nocase, tv_class, tv_idcard;
    }
}
