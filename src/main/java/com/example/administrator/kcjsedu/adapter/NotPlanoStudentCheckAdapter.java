/*
 * Lists records in item_notplanostudentcheck rows. The view names don't match the data they show:
 * tv_clazz_name shows the student's name, tv_ydNumber the class name, tv_sdNumber the head's name
 * and tv_wayNumber the telephone.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.modle.NotPlanoStudentCheckBean;

import java.util.List;

/**
 * Works on the caller's list object itself; addData grows that same list.
 */
public class NotPlanoStudentCheckAdapter extends BaseAdapter {
	private Context context;
	private List<NotPlanoStudentCheckBean> list;
	private LayoutInflater inflater;

	public NotPlanoStudentCheckAdapter(Context context, List<NotPlanoStudentCheckBean> list) {
		this.context = context;
		this.list = list;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// The list must not be null; its size is the row count.
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position is the id, so an id does not stay with its record when the list changes.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (null == convertView) {
			// Inflated without a parent view, so the layout is not measured against the list while
			// inflating.
			convertView = inflater.inflate(R.layout.item_notplanostudentcheck, null);

			holder = new ViewHolder();
			holder.tv_clazz_name = (TextView) convertView.findViewById(R.id.tv_clazz_name);
			holder.tv_ydNumber = (TextView) convertView.findViewById(R.id.tv_ydNumber);
			holder.tv_sdNumber = (TextView) convertView.findViewById(R.id.tv_sdNumber);
			holder.tv_wayNumber = (TextView) convertView.findViewById(R.id.tv_wayNumber);

			// Caching the holder in the tag lets recycled rows reuse the four TextView lookups.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		NotPlanoStudentCheckBean info=list.get(position);

		// Each field is set on every bind, so a recycled row shows no text from its previous
		// record.
		holder.tv_clazz_name.setText(info.getStudent_name());
		holder.tv_ydNumber.setText(info.getClazz_name());
		holder.tv_sdNumber.setText(info.getHead_name());
		holder.tv_wayNumber.setText(info.getTelephone());

		return convertView;
	}

	/**
	 * Adds the new page to the end and calls notifyDataSetChanged so the list shows the extra
	 * rows.
	 */
	public void addData(List<NotPlanoStudentCheckBean> list) {
		this.list.addAll(list);
		notifyDataSetChanged();
	}

	private class ViewHolder {
		private TextView tv_clazz_name, tv_sdNumber, tv_wayNumber,tv_ydNumber;
	}
}
