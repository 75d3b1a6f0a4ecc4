/*
 * Shows patrol records in item_patrolrecord rows with name, time, content, location, a photo grid
 * and a head image loaded from the server. The DEL flag from the constructor decides whether every
 * row shows a delete button. Tapping it passes that row's record_id to the DelListener.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.URLConstant;
import com.example.administrator.kcjsedu.View.InnerGridView;
import com.example.administrator.kcjsedu.listener.DelListener;
import com.example.administrator.kcjsedu.modle.PatrolRecordBean;
import com.example.administrator.kcjsedu.util.StrUtil;

import in.srain.cube.image.CubeImageView;

import java.util.List;

public class PatrolRecordAdapter extends BaseAdapter {
	private Context context;
	private List<PatrolRecordBean> list;
	private LayoutInflater inflater;
	/**
	 * Applies to all rows alike; it is fixed for the adapter's lifetime.
	 */
	private boolean DEL;
	/**
	 * Only called from the delete button; the adapter itself does not remove the record from the
	 * list.
	 */
	private DelListener listener;

	/**
	 * The list is kept as given, so addData changes the caller's list too.
	 */
	public PatrolRecordAdapter(Context context, List<PatrolRecordBean> list, boolean DEL, DelListener listener) {
		this.context = context;
		this.list = list;
		this.DEL = DEL;
		this.listener = listener;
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
		// The position is used as the id.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (null == convertView) {
			// Inflated without a parent; the ViewHolder below caches the eight child views.
			convertView = inflater.inflate(R.layout.item_patrolrecord, null);

			holder = new ViewHolder();
			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
			holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
			holder.tv_location = (TextView) convertView.findViewById(R.id.tv_location);
			holder.tv_delete = (TextView) convertView.findViewById(R.id.tv_delete);
			holder.gridview = (InnerGridView) convertView.findViewById(R.id.gridview);
			holder.img_location = (ImageView) convertView.findViewById(R.id.img_location);
			holder.img_head = (CubeImageView) convertView.findViewById(R.id.img_head);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// Final so the delete listener below can capture the record shown at this bind.
		final PatrolRecordBean info=list.get(position);

		holder.tv_name.setText(info.getTeacher_name());
		holder.tv_date.setText(info.getRecord_time());
		holder.tv_content.setText(info.getRecord_content());
		holder.tv_location.setText(info.getLocation_name());
		// A new RecordPhotoAdapter is built on each bind, so a recycled row shows only the current
		// record's images.
		holder.gridview.setAdapter(new RecordPhotoAdapter(context, info.getImgList()));
		// The image path is appended to URLConstant.BASE_SITE, e.g. a head_portrait of "/a.jpg"
		// loads BASE_SITE + "/a.jpg"; R.drawable.icon_head_teacher is passed to
		// getImageLoaderInstance along with the context.
		holder.img_head.loadImage(MyApplication.getImageLoaderInstance(context, R.drawable.icon_head_teacher), URLConstant.BASE_SITE + info.getHead_portrait());

		// Set on every bind so a recycled row never keeps the other visibility.
		if (DEL) {
			holder.tv_delete.setVisibility(View.VISIBLE);
		} else {
			holder.tv_delete.setVisibility(View.GONE);
		}

		// The pin icon shows only when there is location text beside it.
		if (StrUtil.isEmpty(info.getLocation_name())) {
			holder.img_location.setVisibility(View.GONE);
		} else {
			holder.img_location.setVisibility(View.VISIBLE);
		}
		
		// Re-registered on each bind so the tap deletes the record now shown, not the one this
		// view showed before.
		holder.tv_delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onDelete(info.getRecord_id());
			}
		});

		return convertView;
	}

	/**
	 * Appends a page of records to the shared list and refreshes the view.
	 */
	public void addData(List<PatrolRecordBean> list) {
		this.list.addAll(list);
		notifyDataSetChanged();
	}

	private class ViewHolder {
		private TextView tv_name;
		private TextView tv_date;
		private TextView tv_content;
		private TextView tv_location;
		private TextView tv_delete;
		private InnerGridView gridview;
		private ImageView img_location;
		private CubeImageView img_head;
	}
}
