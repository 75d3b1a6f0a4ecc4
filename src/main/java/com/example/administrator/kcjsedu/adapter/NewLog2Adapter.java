/*
 * Lists student log entries (NewLogBean) in item_newlog2 rows. Each row shows the student's name,
 * avatar image and content, an optional reply, and a nested grid of per-subject scores. Rows reuse
 * their views through a ViewHolder kept in the view tag. Each row has two tap targets: the row
 * opens NewLogDetailActivity for its journal_id, and the avatar opens NewStudentLogActivity for
 * its student_id. addItems appends a page to the caller's list and redraws.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.URLConstant;
import com.example.administrator.kcjsedu.View.InnerGridView;
import com.example.administrator.kcjsedu.activity.NewLogDetailActivity;
import com.example.administrator.kcjsedu.activity.NewStudentLogActivity;
import com.example.administrator.kcjsedu.modle.NewLogBean;
import com.example.administrator.kcjsedu.util.StrUtil;

import in.srain.cube.image.CubeImageView;

import java.util.List;

public class NewLog2Adapter extends BaseAdapter{
	private Context context;
	/**
	 * Held by reference, so addItems grows the caller's list as well.
	 */
	private List<NewLogBean> list;
	private LayoutInflater inflater;

	public NewLog2Adapter(Context context, List<NewLogBean> list){
		this.context = context;
		this.list = list;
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
		// The position doubles as the id; addItems only appends, so earlier ids stay valid.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A row view is built only when none is recycled, and its child lookups are cached in the
		// tag for later binds.
		if (convertView == null){
			convertView = inflater.inflate(R.layout.item_newlog2, null);
			holder = new ViewHolder();
			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.img_head = (CubeImageView) convertView.findViewById(R.id.img_head);
			holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
			holder.gridview = (InnerGridView) convertView.findViewById(R.id.gridview);
			holder.tv_reply = (TextView) convertView.findViewById(R.id.tv_reply);
			holder.layout_reply = (LinearLayout) convertView.findViewById(R.id.layout_reply);
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}

		final NewLogBean info = list.get(position);

		holder.tv_name.setText(info.getStudent_name());
		holder.tv_content.setText(info.getContent());
		holder.tv_reply.setText(info.getReply());
		// Visibility is set on both branches, so a recycled row never keeps the reply block of an
		// earlier entry.
		if (StrUtil.isEmpty(info.getReply())){
			holder.layout_reply.setVisibility(View.GONE);
		}else {
			holder.layout_reply.setVisibility(View.VISIBLE);
		}

		// A fresh LogSubjectScoreAdapter is built on every bind. When the subject list is null or
		// empty, the grid's adapter is cleared so an earlier row's scores do not linger in a
		// recycled view.
		if (info.getSubject() != null && info.getSubject().size() > 0){
			LogSubjectScoreAdapter adapter = new LogSubjectScoreAdapter(context,info.getSubject());
			holder.gridview.setAdapter(adapter);
		}else {
			holder.gridview.setAdapter(null);
		}


		// Rebound on every call so the click carries this row's journal_id rather than the id of
		// the row the view was first created for.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context,NewLogDetailActivity.class);
				intent.putExtra("journal_id",info.getJournal_id());
				context.startActivity(intent);
			}
		});

		// The image URL is BASE_SITE followed by the bean's head_portrait path, and the loader is
		// obtained with the icon_head_student drawable resource.
		holder.img_head.loadImage(
				MyApplication.getImageLoaderInstance(context,R.drawable.icon_head_student),
				URLConstant.BASE_SITE +info.getHead_portrait());

		// The avatar has its own click listener, so a tap on it consumes the click and opens the
		// student's log list instead of this entry's detail.
		holder.img_head.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, NewStudentLogActivity.class);
				intent.putExtra("student_id",info.getStudent_id());
				context.startActivity(intent);
			}
		});
		return convertView;
	}

	/**
	 * Appends a page and notifies observers so the list redraws; a null subList would throw from
	 * addAll.
	 */
	public void addItems(List<NewLogBean> subList){
		list.addAll(subList);
		notifyDataSetChanged();
	}

	private class ViewHolder{
		private TextView tv_name;
		private CubeImageView img_head;
		private TextView tv_content;
		private InnerGridView gridview;
		private TextView tv_reply;
		private LinearLayout layout_reply;
	}
}
