/*
 * Binds each task record to a row of fragment_newtask_item. The row's looks and buttons depend on
 * the record's task_status string and on whether the list shows published (type 1) or received
 * (type 2) tasks. Some controls show only when the logged-in user's id equals the record's userId.
 * Taps open TaskTemporaryActivity or TaskDetailsActivity, or open a popup built with the
 * TaskChangeListener from the constructor; the popup is handed the row position and the status the
 * action would set. The two popups are created on first use and kept in fields, so every row of
 * this adapter reuses the same instances.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.ShowLoginRemindPopupWindow;
import com.example.administrator.kcjsedu.View.ShowTextWindow;
import com.example.administrator.kcjsedu.activity.TaskDetailsActivity;
import com.example.administrator.kcjsedu.activity.TaskTemporaryActivity;
import com.example.administrator.kcjsedu.listener.TaskChangeListener;
import com.example.administrator.kcjsedu.modle.MyTaskBean;
import com.example.administrator.kcjsedu.util.DateTools;
import com.example.administrator.kcjsedu.util.LogUtil;
import com.example.administrator.kcjsedu.util.StrUtil;

public class NewTaskAdapter extends FBaseAdapter<MyTaskBean> {
	/**
	 * Chosen once in the constructor; picks the title colour, the name badge background and
	 * whether the badge shows the task's person_name (1) or performer_name (2). Any other value
	 * leaves the name empty.
	 */
	private int type1;// 1:发布任务列表。2::接受任务列表

	/**
	 * Handed to both popups when they are first created; this adapter never calls it directly.
	 */
	private TaskChangeListener listener;
	/**
	 * type becomes type1; ctx is passed on to FBaseAdapter, which supplies the inflater, infos and
	 * ctx used in getView.
	 */
	public NewTaskAdapter(Context ctx, TaskChangeListener listener, int type) {
		super(ctx);
		this.listener = listener;
		this.type1 = type;

	}

	/**
	 * Created on the first reject tap and reused afterwards, rebound to the tapped row each time.
	 */
	private ShowTextWindow showTextWindow;// 拒绝弹窗
	/**
	 * Shared by the accept and the finish buttons; whichever is tapped first creates it, and each
	 * tap passes its own status and message through setDate.
	 */
	private ShowLoginRemindPopupWindow remindPopup;// 任务 -->确认接受，已完成
	@Override
	public View getView(final int position, View view, ViewGroup parent) {

		// getItemViews() returns the views in this order, so every index below refers to this
		// array: 0 title, 1 name badge, 2 content, 3 end_time, 4 accept, 5 reject, 6 reassign, 7
		// status label, 8 linera, 10 start_time, 11 linear, 12 reason label, 13 refuse text, 14
		// relative1, 15 status image, 16 finish.
		int[] ids = new int[] { R.id.textView_item, R.id.textView_name, R.id.content, R.id.end_time,
				R.id.accept, R.id.reject, R.id.tv_reassign, R.id.textView_icon, R.id.linera,
				R.id.courseware, R.id.start_time, R.id.linear, R.id.textView_reason, R.id.refuse,R.id.relative1,R.id.image_icon,R.id.tv_finsh };
		// Recycled rows read their holder back from the view's tag instead of building a new one.
		final ViewHolder holder;
		if (null == view) {
			view = inflater.inflate(R.layout.fragment_newtask_item, parent, false);
			holder = new ViewHolder(view, ids);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		((TextView) holder.getItemViews()[2]).setText(infos.get(position).getTask_desc());
		// plan_time is parsed as a long and formatted as yyyy-MM-dd into the end_time field; an
		// empty value leaves whatever text the recycled row already had.
		if (!StrUtil.isEmpty(infos.get(position).getPlan_time())) {
			String startTime = DateTools.timeToString(Long.parseLong(infos.get(position).getPlan_time()), "yyyy-MM-dd");
			LogUtil.i("endtime====", infos.get(position).getStart_time());
			((TextView) holder.getItemViews()[3]).setText(startTime);
		}
		// add_time goes into the start_time field the same way, so the row shows added date and
		// plan date.
		if (!StrUtil.isEmpty(infos.get(position).getAdd_time())) {
			String startTime = DateTools.timeToString(Long.parseLong(infos.get(position).getAdd_time()), "yyyy-MM-dd");
			LogUtil.i("time====", infos.get(position).getStart_time());
			((TextView) holder.getItemViews()[10]).setText(startTime);
		}
		// 拒绝原因
		((TextView) holder.getItemViews()[13]).setText((infos.get(position).getRefuse_reason()));

		// 任务状态
		final String type = infos.get(position).getTask_status();
		// Reset on every bind because the status "4" branch can hide the label for rows the
		// current user does not own.
		holder.getItemViews()[7].setVisibility(View.VISIBLE);
		// Each branch sets only some views. Any view a branch does not touch keeps the state it
		// had for the row this view last showed. A status not listed here, such as "0", changes
		// nothing beyond the label made visible above.
		if (type.equals("-1")) {
			holder.getItemViews()[14].setVisibility(View.VISIBLE);
			holder.getItemViews()[11].setVisibility(View.GONE);
			holder.getItemViews()[8].setVisibility(View.GONE);
			holder.getItemViews()[12].setVisibility(View.VISIBLE);
			holder.getItemViews()[13].setVisibility(View.VISIBLE);
			// 已拒绝
			((TextView) holder.getItemViews()[7]).setText("已拒绝");
			holder.getItemViews()[15].setVisibility(View.VISIBLE);// 拒绝状态图
			((ImageView) holder.getItemViews()[15]).setBackgroundResource(R.drawable.refuse);

			((TextView) holder.getItemViews()[7]).setClickable(false);
		} else if (type.equals("1")) {
			// Status "1": accept and reject are shown, the finish button and status image are
			// hidden.
			holder.getItemViews()[14].setVisibility(View.GONE);
			holder.getItemViews()[4].setVisibility(View.VISIBLE);// 接受
			holder.getItemViews()[5].setVisibility(View.VISIBLE);// 拒绝
			holder.getItemViews()[16].setVisibility(View.GONE);// 已完成
			holder.getItemViews()[8].setVisibility(View.VISIBLE);
			holder.getItemViews()[15].setVisibility(View.GONE);
			
			// Only the user whose id matches the task's userId sees the linear block; later code
			// hides it again on the same condition.
			if (!MyApplication.userBean.getId().equals(infos.get(position).getUserId())) {
				holder.getItemViews()[11].setVisibility(View.GONE);	
			} 
			else {
				holder.getItemViews()[11].setVisibility(View.VISIBLE);// 完成任务
			}
		} 
		else if (type.equals("2")) {
			// Status "2": accept and reject are hidden and the finish button is shown.
			holder.getItemViews()[14].setVisibility(View.GONE);
			holder.getItemViews()[11].setVisibility(View.VISIBLE);// 完成任务
			holder.getItemViews()[8].setVisibility(View.VISIBLE);
			holder.getItemViews()[4].setVisibility(View.GONE);// 接受
			holder.getItemViews()[5].setVisibility(View.GONE);// 拒绝
			holder.getItemViews()[16].setVisibility(View.VISIBLE);// 已完成
			// 接受任务不显示已拒绝图片
			holder.getItemViews()[15].setVisibility(View.GONE);
			holder.getItemViews()[15].setVisibility(View.GONE);
		} 
		else if (type.equals("3")) {
			// Status "3": the relative1 block and a finish image are shown, and the linear block
			// is hidden.
			holder.getItemViews()[14].setVisibility(View.VISIBLE);
			holder.getItemViews()[11].setVisibility(View.GONE);
			holder.getItemViews()[8].setVisibility(View.VISIBLE);
			// 已完成
			((TextView) holder.getItemViews()[7]).setText("已完成");
			holder.getItemViews()[15].setVisibility(View.VISIBLE);// 完成状态图片
			((ImageView) holder.getItemViews()[15]).setBackgroundResource(R.drawable.finish);
		} 
		else if (type.equals("4")) {
			// Status "4": the label reads 完成 and the status image is hidden.
			holder.getItemViews()[14].setVisibility(View.VISIBLE);
			holder.getItemViews()[11].setVisibility(View.GONE);
			holder.getItemViews()[8].setVisibility(View.VISIBLE);
			((TextView) holder.getItemViews()[7]).setText("完成");
			holder.getItemViews()[15].setVisibility(View.GONE);
			// For someone else's task the status label is hidden here. The reset at the top of
			// getView shows it again on the next bind.
			if (!MyApplication.userBean.getId().equals(infos.get(position).getUserId())) {
				holder.getItemViews()[7].setVisibility(View.GONE);
			} else {
				holder.getItemViews()[8].setVisibility(View.VISIBLE);
			}
		} 
		else if (type.equals("5"))
		{
			// Status "5" hides the relative1 block, the linear block and the status image, and
			// leaves the other views as they were.
			holder.getItemViews()[14].setVisibility(View.GONE);
			holder.getItemViews()[11].setVisibility(View.GONE);
			holder.getItemViews()[15].setVisibility(View.GONE);
		}
		
		
		// Runs after the status branches, so whatever they set on index 8, the final visibility
		// depends only on whether the task has an accessory.
		if (StrUtil.isEmpty(infos.get(position).getTask_accessory())) {
			holder.getItemViews()[8].setVisibility(View.GONE);
		} else {
			holder.getItemViews()[8].setVisibility(View.VISIBLE);
		}
		String person_name = "";
		// The background set on the badge here is replaced further down, where the badge gets its
		// background by name and list type.
		if (type1 == 1) {// 发布任务列表
			((TextView) holder.getItemViews()[0]).setTextColor(Color.parseColor("#008CEE"));
			holder.getItemViews()[1].setBackgroundResource(R.drawable.task_layout_border3);
			// (接受人名字)
			person_name = infos.get(position).getPerson_name();

		} else if (type1 == 2) {// 接受任务列表
			((TextView) holder.getItemViews()[0]).setTextColor(Color.parseColor("#9966CC"));
			holder.getItemViews()[1].setBackgroundResource(R.drawable.task_layout_borderviolet);

			person_name = infos.get(position).getPerformer_name();
		}

		// Keeps only the last three characters, e.g. "ABCDE" becomes "CDE"; names of three
		// characters or fewer are unchanged.
		if (person_name != null) {
			if (person_name.length()> 3) {
				person_name = person_name.substring(person_name.length() - 3, person_name.length());
			}
		}

		// A null name gets the plain head image. Any non-null name, including the empty string
		// left when type1 is neither 1 nor 2, gets a bordered head chosen by type1.
		if (person_name == null) {
			((TextView) holder.getItemViews()[1]).setBackgroundResource(R.drawable.image_head);
		} else {
			if (type1 == 1) {// 发布任务
				((TextView) holder.getItemViews()[1]).setBackgroundResource(R.drawable.icon_head_border);
			} else {
				// 接受任务
				((TextView) holder.getItemViews()[1]).setBackgroundResource(R.drawable.icon_head_border2);
			}
		}

		((TextView) holder.getItemViews()[1]).setText(person_name);
		((TextView) holder.getItemViews()[0]).setText(infos.get(position).getTask_name());

		// The listener is replaced on each bind, so a recycled row always sends its current task
		// in the "info" extra.
		holder.getItemViews()[6].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent it = new Intent(ctx, TaskTemporaryActivity.class);// 临时任务
				it.putExtra("info", infos.get(position));
				ctx.startActivity(it);
			}
		});

		// Tapping anywhere on the row opens details with the task, its position, its status string
		// and the list type.
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent it = new Intent(ctx, TaskDetailsActivity.class);
				it.putExtra("info", infos.get(position));
				it.putExtra("position", position);
				it.putExtra("type", type);
				it.putExtra("type1", type1);
				ctx.startActivity(it);
			}
		});

		// 接受
		holder.getItemViews()[4].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// setDate rebinds the shared popup to this row before showing it; "2" is the
				// status passed for accepting.
				if (null == remindPopup) {
					remindPopup = new ShowLoginRemindPopupWindow(ctx, listener, "确定此接受任务吗？");
				}
				remindPopup.setDate(position, "2", "确定此接受任务吗？");
				remindPopup.showAtLocation(v, Gravity.CENTER, 0, 0);
			}
		});
		// 拒绝
		holder.getItemViews()[5].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The reject popup only gets the row position; any reason text is handled inside
				// ShowTextWindow.
				if (null == showTextWindow) {
					showTextWindow = new ShowTextWindow(ctx, listener);
				}
				showTextWindow.setDate(position);
				showTextWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
			}
		});
		//点击已完成
		 holder.getItemViews()[16].setOnClickListener(new View.OnClickListener() {
		 @Override
		 public void onClick(View v) {
			 // Rejected (-1) and completed (3) tasks ignore the tap, so no popup opens.
			 if(type.equals("-1")|type.equals("3") ){//不能编辑
				 return;
			 }
		 if (null == remindPopup) {
		 remindPopup = new ShowLoginRemindPopupWindow(ctx,listener,"确定此任务已完成吗？");
		 }
		 // Passes status "3" and the finish message each time, so the message is right even if the
		 // accept button created the popup.
		 remindPopup.setDate(position, "3", "确定此任务已完成吗？");
		 remindPopup.showAtLocation(v, Gravity.CENTER, 0, 0);
		 }
		 });

		// Applied last for every status, so the linear block is hidden on any task whose userId is
		// not the current user's, including status "2", which showed it.
		if (!MyApplication.userBean.getId().equals(infos.get(position).getUserId())) {
			holder.getItemViews()[11].setVisibility(View.GONE);
		}
		if (MyApplication.userBean.getId().equals(infos.get(position).getTaskPersonId())) {
		if(!type.equals("0")&&!type.equals("-1")){
			}
		}
		// The same view object comes back, now bound to position.
		return view;
	}


}
