/*
 * Shows daily journal entries (JournalMarkingBean) in one of two modes set by check. With an empty
 * check, rows are labeled with the student's name and tapping the head image opens
 * JournalListActivity for that student with a non-empty check. With a non-empty check, the label
 * is the entry date and the head image does nothing. Every row also shows the content, today's
 * question, and an icon chosen from class_flag.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.activity.JournalListActivity;
import com.example.administrator.kcjsedu.modle.JournalMarkingBean;
import com.example.administrator.kcjsedu.util.DateTools;
import com.example.administrator.kcjsedu.util.StrUtil;

import java.util.List;

public class AllJournalAdapter extends BaseAdapter {
    private Context context;
    private List<JournalMarkingBean> list;
    /**
     * Mode switch read by StrUtil.isEmpty: empty means the student-name mode, anything else the
     * date mode.
     */
    private String check;
    private LayoutInflater inflater;

    public AllJournalAdapter(Context context, List<JournalMarkingBean> listes,String check) {
        this.context = context;
        this.list = listes;
        this.check = check;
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
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder = null;
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_alljournal_item, null);
            holder = new ViewHolder();
            holder.tv_name= (TextView) view.findViewById(R.id.tv_name);
            holder.img_metion= (ImageView) view.findViewById(R.id.img_metion);
            holder.img_head= (ImageView) view.findViewById(R.id.img_head);
            holder.tv_content= (TextView) view.findViewById(R.id.tv_content);
            holder.tv_qusstion= (TextView) view.findViewById(R.id.tv_qusstion);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final JournalMarkingBean bean = list.get(position);
        if (StrUtil.isEmpty(check)){
            holder.tv_name.setText(bean.getStudent_name());
        }else{
            // In date mode daily_date must be a numeric string; Long.parseLong throws
            // NumberFormatException otherwise. It is shown in the "yyyy年MM月dd日" year, month, day
            // format.
            String daily_date = DateTools.timeToString(Long.parseLong(bean.getDaily_date()),"yyyy年MM月dd日");
            holder.tv_name.setText(daily_date);
        }
        holder.tv_content.setText(bean.getDaily_content());
        // The label "今日问题：" (today's question) is added in front of the question text.
        holder.tv_qusstion.setText("今日问题："+bean.getToday_question());
        // Three-way icon choice: "不好" gives icon_metion1, "好" gives icon_metion2, any other value
        // gives icon_metion3; class_flag must be non-null because equals is called on it.
        if (bean.getClass_flag().equals("不好")){
            holder.img_metion.setImageResource(R.mipmap.icon_metion1);
        }else if (bean.getClass_flag().equals("好")){
            holder.img_metion.setImageResource(R.mipmap.icon_metion2);
        }else{
            holder.img_metion.setImageResource(R.mipmap.icon_metion3);
        }

        // The listener is attached in both modes but acts only when check is empty, so in date
        // mode tapping the head image has no effect.
        holder.img_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (StrUtil.isEmpty(check)){
                    Intent intent=new Intent(context,JournalListActivity.class);
                    // The literal "check" is a non-empty check value, and the student's id and
                    // name go with it.
                    intent.putExtra("check","check");
                    intent.putExtra("studentId",bean.getStudent_id());
                    intent.putExtra("studentName",bean.getStudent_name());
                    context.startActivity(intent);
                }
            }
        });
        return view;
    }

    /**
     * Appends to the shared list and redraws; earlier entries stay in place.
     */
    public void addData(List<JournalMarkingBean> lists) {
        list.addAll(lists);
        notifyDataSetChanged();
    }

    private class ViewHolder {
        private TextView tv_name,tv_content,tv_qusstion;
        private ImageView img_metion,img_head;
    }
}
