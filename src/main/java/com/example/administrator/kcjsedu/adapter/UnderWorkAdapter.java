/*
 * Feeds a ListView with rows built from a caller-supplied list of SuborderListBean records, each
 * showing task name, performer, dates, description and status labels. getView recycles rows
 * through the inner ViewHolder and fills each one from the bean at that position. It wires three
 * click targets: the pass and check buttons open one shared PassTaskWindow or CheckTaskWindow,
 * handed the row position, and the row itself opens UnderWorkDetailsActivity. The adapter keeps
 * the caller's list object, so addData and any outside change act on the same list.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.CheckTaskWindow;
import com.example.administrator.kcjsedu.View.PassTaskWindow;
import com.example.administrator.kcjsedu.activity.UnderWorkDetailsActivity;
import com.example.administrator.kcjsedu.listener.TaskChangeListener;
import com.example.administrator.kcjsedu.modle.SuborderListBean;
import com.example.administrator.kcjsedu.util.DateTools;
import com.example.administrator.kcjsedu.util.StrUtil;

import java.io.Serializable;
import java.util.List;

public class UnderWorkAdapter extends BaseAdapter{
	
	private Context context;
	private List<SuborderListBean> list;
	private LayoutInflater inflater;
	private TaskChangeListener listener;
	/**
	 * Both popup windows are created lazily on first click and then reused for every row; only the
	 * position set before each showing changes.
	 */
	private PassTaskWindow ps_window;
	private CheckTaskWindow ck_window;
	/**
	 * The list is stored by reference, not copied, and must be non-null because getCount reads its
	 * size.
	 */
	public UnderWorkAdapter(Context context,List<SuborderListBean> list,TaskChangeListener listener){
		this.context=context;
		this.list=list;
		this.listener=listener;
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if(convertView==null){
			convertView=inflater.inflate(R.layout.item_underwork, null);
			holder=new ViewHolder();
			holder.tv_performer=(TextView)convertView.findViewById(R.id.tv_performer);
			holder.tv_name=(TextView)convertView.findViewById(R.id.tv_name);
			holder.start_time=(TextView)convertView.findViewById(R.id.start_time);
			holder.tv_desc=(TextView)convertView.findViewById(R.id.tv_desc);
			holder.end_time=(TextView)convertView.findViewById(R.id.end_time);
			holder.tv_status=(TextView)convertView.findViewById(R.id.tv_status);
			holder.tv_audit=(TextView)convertView.findViewById(R.id.tv_audit);
			holder.tv_pass=(TextView)convertView.findViewById(R.id.tv_pass);
			holder.tv_check=(TextView)convertView.findViewById(R.id.tv_check);
			holder.linear=(LinearLayout)convertView.findViewById(R.id.linear);
			convertView.setTag(holder);
		}else{
			holder=(ViewHolder)convertView.getTag();
		}
		final SuborderListBean bean=list.get(position);
		holder.tv_name.setText(bean.getTask_name());
		holder.tv_performer.setText(StrUtil.Html2Text(bean.getPerformer_name()));
		// Start and plan times are parsed as whole numbers and formatted as dates; a null or
		// non-numeric value throws NumberFormatException here.
		String start=DateTools.timeToString(Long.parseLong(bean.getStart_time()), "yyyy-MM-dd");
		holder.start_time.setText(start);
		holder.tv_desc.setText(bean.getTask_desc());
		String end=DateTools.timeToString(Long.parseLong(bean.getPlan_time()), "yyyy-MM-dd");
		holder.end_time.setText(end);
		holder.tv_audit.setText(bean.getAuditStatus());
		// Maps the status codes 0 to 5 and -1 to display labels; any other code shows the fallback
		// label, and a null status throws NullPointerException.
		if(bean.getTask_status().equals("0")){
			holder.tv_status.setText("新建");
		}else if(bean.getTask_status().equals("1")){
			holder.tv_status.setText("待确认");
		}else if(bean.getTask_status().equals("2")){
			holder.tv_status.setText("执行中");
		}else if(bean.getTask_status().equals("3")){
			holder.tv_status.setText("已完成");
		}else if(bean.getTask_status().equals("-1")){
			holder.tv_status.setText("已拒绝");
		}else if(bean.getTask_status().equals("4")){
			holder.tv_status.setText("即将过期");
		}else if(bean.getTask_status().equals("5")){
			holder.tv_status.setText("已过期");
		}else{
			holder.tv_status.setText("未知");
		}
		// One audit code shows only the pass button, the other shows only the check button, and
		// every other code hides the whole button bar. Each branch sets visibility explicitly
		// because recycled rows keep the state of their previous item.
		if(bean.getAudit_status().equals("kv000273")){
		   holder.tv_pass.setVisibility(View.VISIBLE);
		   holder.tv_check.setVisibility(View.GONE);
		   holder.linear.setVisibility(View.VISIBLE);
		}else if(bean.getAudit_status().equals("kv000274")){
		   holder.tv_pass.setVisibility(View.GONE);
		   holder.tv_check.setVisibility(View.VISIBLE);
		   holder.linear.setVisibility(View.VISIBLE);
		}else{
		   holder.linear.setVisibility(View.GONE);
		}
		holder.tv_pass.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(ps_window==null){
					ps_window=new PassTaskWindow(context, listener);	
				}
				// Tells the shared window which row it acts on before showing it centred over the
				// clicked button.
				ps_window.setDate(position);
				ps_window.showAtLocation(v, Gravity.CENTER, 0, 0);
				
			}
		});
		holder.tv_check.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(ck_window==null){
					ck_window=new CheckTaskWindow(context, listener);
				}
				ck_window.setDate(position);
				ck_window.showAtLocation(v, Gravity.CENTER, 0, 0);
			}
		});
		convertView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent in=new Intent(context, UnderWorkDetailsActivity.class);
				// The bean is sent as a Serializable extra, so the cast fails at click time unless
				// SuborderListBean implements Serializable; the position lets the details screen
				// refer back to this row.
				in.putExtra("info", (Serializable) list.get(position));
				in.putExtra("position", position);
				context.startActivity(in);
			}
		});
		return convertView;
	}
	/**
	 * Appends the new page to the held list and redraws; duplicates are not filtered.
	 */
	public void addData(List<SuborderListBean> list2) {
		list.addAll(list2);
		notifyDataSetChanged();
	}
	/**
	 * This inner class shadows the package-level ViewHolder, so getView uses these named fields.
	 */
	private class ViewHolder{
		private TextView tv_performer,tv_name,start_time,tv_desc,end_time,tv_status,tv_audit,tv_pass,tv_check;
		private LinearLayout linear;
	}

}
