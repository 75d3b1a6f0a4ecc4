/*
 * Lists records in item_notplanostudent rows. Each row shows the record's ci_name, its semester
 * name in the text_number field and the teacher's name in tv_minister.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.modle.NotPlanoStudentBean;

import java.util.List;

/**
 * Keeps the caller's list object itself, so addData and the caller see the same data.
 */
public class NotPlanoStudentAdapter extends BaseAdapter {
	private Context context;
	private List<NotPlanoStudentBean> list;
	private LayoutInflater inflater;

	public NotPlanoStudentAdapter(Context context, List<NotPlanoStudentBean> list) {
		this.context = context;
		this.list = list;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// Row count and item lookup both read the list directly; the list must not be null.
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids are not stable when rows are added or moved.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (null == convertView) {
			// Inflated with no parent, so the layout's root layout parameters are not applied from
			// a parent.
			convertView = inflater.inflate(R.layout.item_notplanostudent, null);

			holder = new ViewHolder();
			holder.text_name = (TextView) convertView.findViewById(R.id.text_name);
			holder.text_number = (TextView) convertView.findViewById(R.id.text_number);
			holder.tv_minister = (TextView) convertView.findViewById(R.id.tv_minister);

			// The holder is stored on the view so recycled rows skip the findViewById lookups.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		NotPlanoStudentBean info=list.get(position);

		holder.text_name.setText(info.getCi_name());
		holder.text_number.setText(info.getSemester_name());
		holder.tv_minister.setText(info.getTeacher_name());

		return convertView;
	}

	/**
	 * Appends to the existing list rather than replacing it, then asks the list view to redraw;
	 * for paged loading.
	 */
	public void addData(List<NotPlanoStudentBean> list) {
		this.list.addAll(list);
		notifyDataSetChanged();
	}

	private class ViewHolder {
		private TextView text_name, text_number, tv_minister;
	}
}
