/*
 * Lists weekly work items for checking, with the same row fields as the all-work list except that
 * the header carries no week number. Each bind rebuilds a check area: first a
 * SectionWorkRecordLayout for the director's own result, then one for each inspection record. Only
 * the inspection records are given the DelListener. The confirm button sends the item's work_id to
 * a ReplyListener, and tapping the row opens WeekWorkDetailActivity. addData appends further items
 * to the shared list.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.layout.SectionWorkRecordLayout;
import com.example.administrator.kcjsedu.activity.WeekWorkDetailActivity;
import com.example.administrator.kcjsedu.listener.DelListener;
import com.example.administrator.kcjsedu.listener.ReplyListener;
import com.example.administrator.kcjsedu.listener.WorkReplyListener;
import com.example.administrator.kcjsedu.modle.WeekWorkBean;
import com.example.administrator.kcjsedu.modle.WorkInspectBean;

import java.util.List;

public class SectionCheckWorkAdapter extends BaseAdapter {
    private Context context;
    private List<WeekWorkBean> list;
    private LayoutInflater inflater;
    /**
     * Called with the work id when the confirm button is tapped; there is no null check.
     */
    private ReplyListener listener;
    /**
     * Handed only to inspection-record layouts, never to the director's own record.
     */
    private DelListener dellistener;
    /**
     * Passed to every record layout in the check area.
     */
    private WorkReplyListener replyListener;

    public SectionCheckWorkAdapter(Context context, List<WeekWorkBean> list, ReplyListener listener,
                                   DelListener dellistener, WorkReplyListener replyListener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
        this.dellistener = dellistener;
        this.replyListener = replyListener;
        // from is static, so calling it through the field works before the field is set.
        this.inflater = inflater.from(context);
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_checkweekwork, null);
            holder = new ViewHolder();
            holder.tv_type = (TextView) convertView.findViewById(R.id.tv_type);
            holder.tv_person = (TextView) convertView.findViewById(R.id.tv_person);
            holder.tv_statue = (TextView) convertView.findViewById(R.id.tv_statue);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            holder.tv_mark = (TextView) convertView.findViewById(R.id.tv_mark);
            holder.layout_check = (LinearLayout) convertView.findViewById(R.id.layout_check);
            // Looked up once with the other views; its visibility is not changed in this adapter.
            holder.layout_option = (LinearLayout) convertView.findViewById(R.id.layout_option);
            holder.bt_sure = (Button) convertView.findViewById(R.id.bt_sure);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final WeekWorkBean info = list.get(position);
        // For example, position 0 gives "1，" followed by the category name.
        holder.tv_type.setText((position + 1) + "，" + info.getClassify_name());
        holder.tv_person.setText(info.getDirector_name());
        holder.tv_statue.setText(info.getFinish_name());
        holder.tv_time.setText(info.getPlanDate());
        holder.tv_content.setText(info.getWork_name());
        holder.tv_mark.setText("备注：" + info.getWork_content());
        // Clears record layouts left over from the item this reused row showed before, so they do
        // not accumulate.
        holder.layout_check.removeAllViews();
        // The first record comes from the item itself: director name, finish result, the constant
        // "1" and the work id.
        WorkInspectBean bean = new WorkInspectBean(info.getDirector_name(),
                info.getFinish_result(), "1", info.getWork_id());
        // The director's record gets null instead of the DelListener.
        holder.layout_check.addView(new SectionWorkRecordLayout(context, info, bean, null, replyListener));

        // With no inspection list, only the director's record is shown.
        if (info.getInsList() != null) {
            for (int i = 0; i < info.getInsList().size(); i++) {
                holder.layout_check.addView(new SectionWorkRecordLayout(context, info,
                        info.getInsList().get(i), dellistener, replyListener));
            }
        }

        // Rebound on each bind so the reply targets the item this row shows now.
        holder.bt_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onReply(info.getWork_id());
            }
        });

        // The row opens the detail screen keyed by work_id.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WeekWorkDetailActivity.class);
                intent.putExtra("work_id", info.getWork_id());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Appends without removing duplicates and redraws the rows.
     */
    public void addData(List<WeekWorkBean> list1) {
        this.list.addAll(list1);
        notifyDataSetChanged();
    }

    /**
     * Holds the row's child views so findViewById runs only when a row is first inflated.
     */
    private class ViewHolder {
        private TextView tv_person;
        private TextView tv_statue;
        private TextView tv_type;
        private TextView tv_time;
        private TextView tv_content;
        private TextView tv_mark;
        private LinearLayout layout_check;
        private LinearLayout layout_option;
        private Button bt_sure;


    }
}
