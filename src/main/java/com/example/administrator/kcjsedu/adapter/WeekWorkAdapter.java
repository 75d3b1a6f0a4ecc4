/*
 * Backs a ListView of weekly work items from WeekWorkBean records, showing section, name, id,
 * start and end dates and a status label with icon. The type flag chosen at construction decides
 * whether a running item offers a finish button. Tapping that button hands the work id to the
 * FinishWorkListener, while tapping the row opens WeekWorkDetailActivity with the same id. addData
 * appends to the caller's list in place and refreshes the view.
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
import com.example.administrator.kcjsedu.activity.WeekWorkDetailActivity;
import com.example.administrator.kcjsedu.modle.WeekWorkBean;
import com.example.administrator.kcjsedu.util.DateTools;

import java.util.List;

public class WeekWorkAdapter extends BaseAdapter{
	private List<WeekWorkBean> list;
	private Context context;
	private LayoutInflater inflater;
	/**
	 * Only 0 enables the finish button; any other value gives a read-only list.
	 */
	private int type;
	private FinishWorkListener listener;
	public WeekWorkAdapter(Context context,List<WeekWorkBean> list,FinishWorkListener listener,int type){
		this.context=context;
		this.list=list;
		this.listener=listener;
		this.type=type;
		inflater=LayoutInflater.from(context);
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
		if(convertView==null){
			convertView=inflater.inflate(R.layout.item_weekwork, null);
			holder=new ViewHolder();
			holder.tv_section=(TextView)convertView.findViewById(R.id.tv_section);
			holder.tv_name=(TextView)convertView.findViewById(R.id.tv_name);
			holder.tv_workid=(TextView)convertView.findViewById(R.id.tv_workid);
			holder.tv_starttime=(TextView)convertView.findViewById(R.id.tv_starttime);
			holder.tv_content=(TextView)convertView.findViewById(R.id.tv_content);
			holder.tv_endtime=(TextView)convertView.findViewById(R.id.tv_endtime);
			holder.tv_result=(TextView)convertView.findViewById(R.id.tv_result);
			holder.tv_finish=(TextView)convertView.findViewById(R.id.tv_finish);
			holder.img_result=(ImageView)convertView.findViewById(R.id.img_result);
			convertView.setTag(holder);
		}else{
			holder=(ViewHolder)convertView.getTag();
		}
		final WeekWorkBean info=list.get(position);
		holder.tv_section.setText(info.getSection_name());
		holder.tv_name.setText(info.getWork_name());
		holder.tv_workid.setText(info.getWork_id());
		// Prefers the creation date and falls back to start_time only when it is null; whichever
		// is chosen must parse as a long.
		if(info.getCreate_date()!=null){
			holder.tv_starttime.setText(DateTools.timeToString(Long.parseLong(info.getCreate_date()), "yyyy-MM-dd"));
		}else{
			holder.tv_starttime.setText(DateTools.timeToString(Long.parseLong(info.getStart_time()), "yyyy-MM-dd"));
		}
		holder.tv_content.setText(info.getWork_content());
		holder.tv_endtime.setText("截止日期："+DateTools.timeToString(Long.parseLong(info.getEnd_time()), "yyyy-MM-dd"));
		// Status "1" means running; every other status, including unknown codes, is shown as
		// completed. For example, type 0 with status "1" shows the finish button, while type 1
		// with the same status hides it.
		if(type==0){
			if(info.getWork_status().equals("1")){
				holder.tv_finish.setVisibility(View.VISIBLE);
				holder.tv_result.setText("执行中");
				holder.img_result.setImageResource(R.drawable.execute);
			}else{
				// Visibility is set in every branch because a recycled row may still show the
				// button from an earlier item.
				holder.tv_finish.setVisibility(View.GONE);
				holder.tv_result.setText("已完成");
				holder.img_result.setImageResource(R.drawable.finish);
			}
		}else{
			if(info.getWork_status().equals("1")){
				holder.tv_finish.setVisibility(View.GONE);
				holder.tv_result.setText("执行中");
				holder.img_result.setImageResource(R.drawable.execute);
			}else{
				holder.tv_finish.setVisibility(View.GONE);
				holder.tv_result.setText("已完成");
				holder.img_result.setImageResource(R.drawable.finish);
			}
		}
		holder.tv_finish.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The captured bean is the one bound on this call, so the listener gets the work
				// id of the row as currently shown.
				listener.finish(info.getWork_id());
				
			}
		});
		convertView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent in=new Intent(context, WeekWorkDetailActivity.class);
				in.putExtra("work_id", info.getWork_id());
				context.startActivity(in);
			}
		});
		return convertView;
	}

	public void addData(List<WeekWorkBean> list2) {
		list.addAll(list2);
		notifyDataSetChanged();
	}
	/**
	 * Shadows the package-level ViewHolder within this adapter.
	 */
	private class ViewHolder{
		private TextView tv_section,tv_name,tv_workid,tv_starttime,tv_content,tv_endtime,tv_result,tv_finish;
		private ImageView img_result;
	}
	/**
	 * Implemented by the host to carry out the finish action for a given work id.
	 */
	public interface FinishWorkListener{
		public void finish(String work_id);
	}
}
