package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.ShowLoginRemindPopupWindow;
import com.example.administrator.kcjsedu.View.ShowTextWindow;
import com.example.administrator.kcjsedu.activity.DailyClassCountActivity;
import com.example.administrator.kcjsedu.listener.TaskChangeListener;
import com.example.administrator.kcjsedu.modle.JournalCensusBean;
import com.example.administrator.kcjsedu.util.DateTools;
import com.example.administrator.kcjsedu.util.StrUtil;

import java.util.List;

/**
 * 日志统计
 */
public class JournalCensusFragmentAdapter extends FBaseAdapter<JournalCensusBean> {

    private TaskChangeListener listener;
    private int poss;
    private ShowTextWindow showTextWindow;
    private ShowLoginRemindPopupWindow remindPopup;
    public JournalCensusFragmentAdapter(Context context) {
        super(context);

    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {

            view = inflater.inflate(R.layout.fragment_journalcensus_item,
                    viewGroup, false);
            viewHolder = new ViewHolder(
                    view,
                    new int[]{R.id.textView_number,R.id.textView_name, R.id.textView_class, R.id.textView_time, R.id.linear,R.id.tv_noread,R.id.image_icon,R.id.textView_icon,R.id.linera,R.id.courseware,R.id.start_time,
                            R.id.linear,R.id.textView_reason,R.id.refuse,R.id.relative1});
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Kept final so the click handler sends the clazz id and name of the row bound here, not
        // of a row that later reuses this view.
        final JournalCensusBean item = infos.get(i);
        // Row numbers are one-based: index 0 shows "1" and index 4 shows "5".
        poss=i+1;
        ((TextView) viewHolder.getItemViews()[0]).setText(poss+"");

        // Empty dates are skipped. A non-numeric one throws NumberFormatException.
        if (!StrUtil.isEmpty(infos.get(i).getDaily_date())) {
            String date = DateTools.timeToString(Long.parseLong(infos.get(i).getDaily_date()), "yyyy-MM-dd");
            ((TextView) viewHolder.getItemViews()[2]).setText(date);
        }
        // Reset on every bind because views are recycled.
        viewHolder.getItemViews()[4].setBackgroundResource(R.color.white);
        ((TextView) viewHolder.getItemViews()[1]).setText(infos.get(i).getClazz_name());
        ((TextView) viewHolder.getItemViews()[3]).setText(infos.get(i).getNumber());
        ((TextView) viewHolder.getItemViews()[5]).setText(infos.get(i).getNot_read()+"");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(ctx,DailyClassCountActivity.class);
                intent.putExtra("clazz_id",item.getClazz_id());
                intent.putExtra("clazz_name",item.getClazz_name());
                ctx.startActivity(intent);
            }
        });


        return view;
    }
    /**
     * Appends to the current items and redraws. datas must not be null.
     */
    public void addData(List<JournalCensusBean> datas) {
        infos.addAll(datas);
        notifyDataSetChanged();
    }

}
