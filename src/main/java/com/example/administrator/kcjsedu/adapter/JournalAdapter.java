/*
 * Lists journal entries from FBaseAdapter's infos, in a view-only or a marking mode chosen by the
 * check string given at construction. getView builds a holder over fifteen view ids, reads the
 * views back by index, and binds content, dates, student name and question. It then sets three
 * listeners: the name opens that student's journal list, the marking label opens the entry's
 * detail, and the courseware button shows a shared confirmation popup tied to the
 * TaskChangeListener. Both screens receive check as an extra.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.ShowLoginRemindPopupWindow;
import com.example.administrator.kcjsedu.View.ShowTextWindow;
import com.example.administrator.kcjsedu.activity.JournalDetailActivity;
import com.example.administrator.kcjsedu.activity.JournalListActivity;
import com.example.administrator.kcjsedu.listener.TaskChangeListener;
import com.example.administrator.kcjsedu.modle.JournalMarkingBean;
import com.example.administrator.kcjsedu.util.DateTools;
import com.example.administrator.kcjsedu.util.StrUtil;

import java.util.List;

public class JournalAdapter extends FBaseAdapter<JournalMarkingBean> {
    private ShowLoginRemindPopupWindow remindPopup;
    private TaskChangeListener listener;
    private ShowTextWindow showTextWindow;
    private String check;
    private String type;

    public JournalAdapter(Context context,String check,TaskChangeListener listener) {
        super(context);
        this.check=check;
        this.listener=listener;

    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.fragment_journal_item, parent ,false);
            // The views are read back by index in the order of this id array, so 0 is marking, 9
            // courseware and 12 image_new; adding or reordering ids shifts every index used below.
            holder = new ViewHolder(convertView, new int[]{R.id.marking, R.id.textView_name,
                    R.id.content,R.id.end_time,R.id.textView_item,R.id.text_name,
                    R.id.question,R.id.textView_icon,R.id.linera,R.id.courseware,R.id.start_time,
                    R.id.img_view,R.id.image_new,R.id.view_img,R.id.relative1});
        } else {
            // 取出holder
            holder = (ViewHolder) convertView.getTag();
        }
        // Only "1" selects view-only mode, which hides courseware, img_view and view_img; a null
        // check would throw.
        if(check.equals("1")){
            holder.getItemViews()[9].setVisibility(View.GONE);
            holder.getItemViews()[11].setVisibility(View.GONE);
            ((TextView)holder.getItemViews()[0]).setText("查看日志");
            holder.getItemViews()[13].setVisibility(View.GONE);
            type="1";
            // Read flag "1" shows image_new and "2" shows image_marking; any other flag leaves
            // whatever image the recycled row last held.
            if(infos.get(position).getTeacher_read_flag().equals("1")){
                ((ImageView)holder.getItemViews()[12]).setImageResource(R.drawable.image_new);
            }else if(infos.get(position).getTeacher_read_flag().equals("2")){
                ((ImageView)holder.getItemViews()[12]).setImageResource(R.drawable.image_marking);

            }

        }else{
            // Marking mode shows the courseware button and img_view and always uses image_new,
            // whatever the read flag.
            holder.getItemViews()[9].setVisibility(View.VISIBLE);
            holder.getItemViews()[11].setVisibility(View.VISIBLE);
            ((ImageView)holder.getItemViews()[12]).setImageResource(R.drawable.image_new);

            type="2";

        }

        ((TextView)holder.getItemViews()[2]).setText(infos.get(position).getDaily_content());
        ((TextView)holder.getItemViews()[3]).setText(infos.get(position).getClass_flag());
        // A non-empty date string is parsed to a long and formatted by DateTools; non-numeric text
        // throws NumberFormatException, and an empty date leaves a recycled row's old text.
        if (!StrUtil.isEmpty(infos.get(position).getDaily_date())) {
            String strtime = DateTools.timeToString(Long.parseLong(infos.get(position).getDaily_date()),"yyyy年MM月dd日");
            ((TextView)holder.getItemViews()[4]).setText(strtime);
        }
        ((TextView)holder.getItemViews()[5]).setText(infos.get(position).getStudent_name());
        ((TextView)holder.getItemViews()[6]).setText(infos.get(position).getToday_question());

        if (!StrUtil.isEmpty(infos.get(position).getAdd_time())) {
            String time = DateTools.timeToString(
                    Long.parseLong(""+infos.get(position).getAdd_time()),
                    "yyyy-MM-dd HH:mm");
            ((TextView)holder.getItemViews()[10]).setText(time);
        }

        // Listeners capture the position and read infos only when tapped, so they act on whatever
        // item sits at that index at click time.
        holder.getItemViews()[1].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //查看日志列表
                Intent intent = new Intent(ctx,JournalListActivity.class);
                intent.putExtra("studentId", infos.get(position).getStudent_id());
                intent.putExtra("studentName", infos.get(position).getStudent_name());
                intent.putExtra("check", check);
                ctx.startActivity(intent);
            }
        });
        holder.getItemViews()[0].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ctx,JournalDetailActivity.class);
                intent.putExtra("dailyId", infos.get(position).getDaily_id());
                intent.putExtra("check", check);
                ctx.startActivity(intent);
                //查看日志详情
            }
        });

        holder.getItemViews()[9].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //批阅
                if (remindPopup == null) {
                    // Created on the first tap and reused for every row; setDate then points it at
                    // this row's position and daily id.
                    remindPopup = new ShowLoginRemindPopupWindow(ctx, listener,"确定批阅吗？");
                }
                remindPopup.setDate(position, infos.get(position).getDaily_id(),"");
                remindPopup.showAtLocation(v, Gravity.CENTER, 0, 0);
            }
        });
        convertView.setBackgroundColor(ctx.getResources().getColor(R.color.white));
        return convertView;
    }
    /**
     * Works like FBaseAdapter.addItems: it appends to infos and redraws.
     */
    public void addData(List<JournalMarkingBean> list) {
        infos.addAll(list);
        this.notifyDataSetChanged();
    }
}
