/*
 * Shows one card per CourseCountBean summarizing class hours for a period: the period label, the
 * total, and up to seven hour categories, each hidden when its value is the string "0". A confirm
 * button appears only for unconfirmed entries and hands the bean to SureHourListener.makeSure.
 * Tapping the card elsewhere opens LessonCountDetailActivity with the period's start time, end
 * time and teacher id. Row views are cached in a ViewHolder tag, and addData appends further beans
 * to the list given at construction.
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
import com.example.administrator.kcjsedu.View.CheckTaskWindow;
import com.example.administrator.kcjsedu.View.PassTaskWindow;
import com.example.administrator.kcjsedu.activity.LessonCountDetailActivity;
import com.example.administrator.kcjsedu.listener.SureHourListener;
import com.example.administrator.kcjsedu.modle.CourseCountBean;

import java.util.List;

public class LessonCountAdapter extends BaseAdapter{
	private Context context;
	private List<CourseCountBean> list;
	private LayoutInflater inflater;
	private PassTaskWindow ps_window;
	private CheckTaskWindow ck_window;
    /**
     * Receives the bean when its confirm button is tapped; the adapter does not change is_sure
     * itself, so the button hides only once the bean says so and getView runs again.
     */
    private SureHourListener listener;
	public LessonCountAdapter(Context context, List<CourseCountBean> list, SureHourListener listener) {
		this.context=context;
		this.list=list;
        this.listener=listener;
		inflater= LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int i) {
		return list.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		ViewHolder holder;
		if (view==null){
			view=inflater.inflate(R.layout.item_lessoncount,null);
			holder=new ViewHolder();
			holder.tv_time = (TextView) view.findViewById(R.id.tv_time);
			holder.tv_allount = (TextView) view.findViewById(R.id.tv_allount);
			holder.tv_morHour= (TextView) view.findViewById(R.id.tv_morHour);
			holder.tv_sevenHour= (TextView) view.findViewById(R.id.tv_sevenHour);
			holder.tv_temHour= (TextView) view.findViewById(R.id.tv_temHour);
			holder.tv_traHourr= (TextView) view.findViewById(R.id.tv_traHourr);
			holder.tv_teaHour= (TextView) view.findViewById(R.id.tv_teaHour);
			holder.tv_elseHour= (TextView) view.findViewById(R.id.tv_elseHour);
            holder.tv_courseHour= (TextView) view.findViewById(R.id.tv_courseHour);
            holder.bt_sure= (TextView) view.findViewById(R.id.bt_sure);
			view.setTag(holder);
		} else {
			holder= (ViewHolder) view.getTag();
		}

		// Declared final so the two click listeners below capture this row's bean; they are
		// re-created on each bind, so a recycled row always acts on its current entry.
		final CourseCountBean info=list.get(i);
        holder.tv_time.setText(info.getSumTime());
        holder.tv_allount.setText("总课时量：    "+info.getAllCount());
        // Each category sets visibility in both branches, because a recycled row may have been
        // hidden for a previous entry. The test is an exact string match, so "0" hides the line
        // while "0.0" or an empty string shows it. For example, morHour "2" shows "早读课时：    2"; a
        // null value throws.
        if (info.getMorHour().equals("0")){
            holder.tv_morHour.setVisibility(View.GONE);
        }else{
            holder.tv_morHour.setVisibility(View.VISIBLE);
            holder.tv_morHour.setText("早读课时：    "+info.getMorHour());
        }
        if (info.getSevenHour().equals("0")){
            holder.tv_sevenHour.setVisibility(View.GONE);
        }else{
            holder.tv_sevenHour.setVisibility(View.VISIBLE);
            holder.tv_sevenHour.setText("第七节课：    "+info.getSevenHour());
        }
        if (info.getTemHour().equals("0")){
            holder.tv_temHour.setVisibility(View.GONE);
        }else{
            holder.tv_temHour.setVisibility(View.VISIBLE);
            holder.tv_temHour.setText("临时任务：    "+info.getTemHour());
        }
        if (info.getCourseHour().equals("0")){
            holder.tv_courseHour.setVisibility(View.GONE);
        }else{
            holder.tv_courseHour.setVisibility(View.VISIBLE);
            holder.tv_courseHour.setText("课表课时：    "+info.getCourseHour());
        }
        if (info.getTraHour().equals("0")){
            holder.tv_traHourr.setVisibility(View.GONE);
        }else{
            holder.tv_traHourr.setVisibility(View.VISIBLE);
            holder.tv_traHourr.setText("特训课时：    "+info.getTraHour());
        }
        if (info.getTeaHour().equals("0")){
            holder.tv_teaHour.setVisibility(View.GONE);
        }else{
            holder.tv_teaHour.setVisibility(View.VISIBLE);
            holder.tv_teaHour.setText("师训课时：    "+info.getTeaHour());
        }
        if (info.getElseHour().equals("0")){
            holder.tv_elseHour.setVisibility(View.GONE);
        }else{
            holder.tv_elseHour.setVisibility(View.VISIBLE);
            holder.tv_elseHour.setText("增减课时：    "+info.getElseHour());
        }
        // The button shows only when is_sure equals "0"; any other value, such as "1", hides it.
        if (info.getIs_sure().equals("0")){
            holder.bt_sure.setVisibility(View.VISIBLE);
        }else
        {
            holder.bt_sure.setVisibility(View.GONE);
        }

        holder.bt_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.makeSure(info);

            }
        });


        // The listener is on the whole row, so it covers the text lines, while taps on the button
        // itself go to the bt_sure listener.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent m_intent = new Intent(context, LessonCountDetailActivity.class);
                m_intent.putExtra("startTime", info.getStart_time());
                m_intent.putExtra("endTime", info.getEnd_time());
                m_intent.putExtra("teacherId",info.getTeacher_id());
                context.startActivity(m_intent);
            }
        });





		return view;
	}


	/**
	 * Appends instead of replacing, so a page fetched twice appears twice.
	 */
	public void addData(List<CourseCountBean> moreTaskMention) {
		list.addAll(moreTaskMention);
		notifyDataSetChanged();
	}

	private class ViewHolder {
		private TextView tv_time,tv_allount,tv_morHour,tv_sevenHour,tv_temHour,tv_traHourr,tv_teaHour,tv_elseHour,tv_courseHour;
        private TextView bt_sure;

	}

}
