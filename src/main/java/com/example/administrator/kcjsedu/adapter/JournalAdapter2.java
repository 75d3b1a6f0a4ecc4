/*
 * Binds journal entries (JournalMarkingBean) to list rows in one of two modes, chosen once by the
 * check flag given at construction. getView reuses or inflates a row, switches which controls and
 * badge show according to check, fills the text fields from the bean at that position, and wires
 * two taps. One tap opens JournalDetailActivity with the entry's daily id and the same check
 * value; the other shows a shared confirm popup carrying the row position and daily id. addData
 * appends pages of entries to the inherited infos list and refreshes the list.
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
import com.example.administrator.kcjsedu.listener.TaskChangeListener;
import com.example.administrator.kcjsedu.modle.JournalMarkingBean;
import com.example.administrator.kcjsedu.util.DateTools;
import com.example.administrator.kcjsedu.util.StrUtil;

import java.util.List;

/**
 *批阅
 */
public class JournalAdapter2 extends FBaseAdapter<JournalMarkingBean> {
    /**
     * Mode flag compared against "1" on every getView; equals is called on it, so it must not be
     * null, and it is also passed on to the detail screen.
     */
    private String check;
    private TaskChangeListener listener;
    private ShowTextWindow showTextWindow;
    /**
     * Created on the first confirm tap and reused for every later row; each tap overwrites its
     * position and id before it is shown.
     */
    private ShowLoginRemindPopupWindow remindPopup;
    private String type;
    public JournalAdapter2(Context context,String check,TaskChangeListener listener) {
        super(context);
        this.check=check;
        this.listener=listener;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_journal_item,
                    viewGroup, false);
            // The indexes used below follow the order of this id array, e.g. [0] is marking, [9]
            // courseware and [12] image_new, so inserting or moving an id shifts every later
            // index.
            viewHolder = new ViewHolder(
                    view,
                    new int[]{R.id.marking,R.id.textView_name, R.id.content, R.id.end_time, R.id.textView_item, R.id.text_name,R.id.question,R.id.textView_icon,R.id.linera,R.id.courseware,
                    R.id.start_time,R.id.img_view,R.id.image_new,R.id.view_img,R.id.relative1});
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }


        // In mode "1" the courseware, img_view and view_img views are hidden, the action reads
        // 查看日志, and the badge follows teacher_read_flag: "1" gives image_new, "2" gives
        // image_marking, and any other value leaves the image as it was.
        if (check.equals("1")){
            viewHolder.getItemViews()[9].setVisibility(View.GONE);
            viewHolder.getItemViews()[11].setVisibility(View.GONE);
            ((TextView) viewHolder.getItemViews()[0]).setText("查看日志");
            viewHolder.getItemViews()[13].setVisibility(View.GONE);
            type="1";
            if (infos.get(position).getTeacher_read_flag().equals("1")){
                ((ImageView) viewHolder.getItemViews()[12]).setImageResource(R.drawable.image_new);
            }else if (infos.get(position).getTeacher_read_flag().equals("2")){
                ((ImageView) viewHolder.getItemViews()[12]).setImageResource(R.drawable.image_marking);
            }

        }else{
            viewHolder.getItemViews()[9].setVisibility(View.VISIBLE);
            viewHolder.getItemViews()[11].setVisibility(View.VISIBLE);
            ((ImageView) viewHolder.getItemViews()[12]).setImageResource(R.drawable.image_new);
            type="2";
        }

        ((TextView) viewHolder.getItemViews()[2]).setText(infos.get(position).getDaily_content());
        ((TextView) viewHolder.getItemViews()[3]).setText(infos.get(position).getClass_flag());
        // daily_date is a numeric time string handed to DateTools.timeToString; an empty value
        // skips the field, and a non-numeric one makes Long.parseLong throw NumberFormatException.
        if (!StrUtil.isEmpty(infos.get(position).getDaily_date())) {
            String date = DateTools.timeToString(Long.parseLong(infos.get(position).getDaily_date()), "yyyy年MM月dd日");
            ((TextView) viewHolder.getItemViews()[4]).setText(date);
        }
        ((TextView) viewHolder.getItemViews()[5]).setText(infos.get(position).getStudent_name());
        ((TextView) viewHolder.getItemViews()[6]).setText(infos.get(position).getToday_question());
        if (!StrUtil.isEmpty(infos.get(position).getAdd_time())) {
            String add_time = DateTools.timeToString(Long.parseLong(infos.get(position).getAdd_time() + ""), "yyyy-MM-dd HH:mm");
            ((TextView) viewHolder.getItemViews()[10]).setText(add_time);

        }

       // Listeners are set again on every bind, so the captured position always matches the entry
       // the recycled row now shows.
       viewHolder.getItemViews()[0].setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               Intent intent=new Intent(ctx,JournalDetailActivity.class);
               intent.putExtra("dailyId",infos.get(position).getDaily_id());
               intent.putExtra("check",check);
               ctx.startActivity(intent);
           }
       });

       viewHolder.getItemViews()[9].setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               if (remindPopup==null){
                   remindPopup=new ShowLoginRemindPopupWindow(ctx,listener,"确定批阅吗？");
               }
               remindPopup.setDate(position,infos.get(position).getDaily_id(),"");
               remindPopup.showAtLocation(view, Gravity.CENTER, 0, 0);
           }
       });


        view.setBackgroundColor(ctx.getResources().getColor(R.color.white));
        return view;
    }
    /**
     * Appends to infos rather than replacing it, so passing the same page twice shows duplicates;
     * notifyDataSetChanged makes the list redraw.
     */
    public void addData(List<JournalMarkingBean> datas) {
        infos.addAll(datas);
        notifyDataSetChanged();
    }


}
