/*
 * Shows one row per JouryCountBean with a class name and three counts (all, on, not) read from the
 * bean. A ViewHolder cached in the row tag lets recycled rows skip findViewById. addData appends
 * more beans to the same list passed in and refreshes.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.modle.JouryCountBean;

import java.util.List;

public class JouryCountAdapter extends BaseAdapter{
	private Context context;
	private List<JouryCountBean> list;
	private LayoutInflater inflater;

	public JouryCountAdapter(Context context, List<JouryCountBean> list) {
		this.context=context;
		// The caller's list reference is kept, not copied, so addData grows that same list, and
		// outside changes show after the next notify.
		this.list=list;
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
			view=inflater.inflate(R.layout.item_jourycount,null);
			holder=new ViewHolder();
			holder.tv_mention_date= (TextView) view.findViewById(R.id.tv_mention_date);
			holder.tv_ysAllNumber= (TextView) view.findViewById(R.id.tv_ysAllNumber);
			holder.tv_leaveAllNumber= (TextView) view.findViewById(R.id.tv_leaveAllNumber);
			holder.tv_notAllNumber= (TextView) view.findViewById(R.id.tv_notAllNumber);
			view.setTag(holder);
		} else {
			holder= (ViewHolder) view.getTag();
		}

		JouryCountBean mailListInfo=list.get(i);

		// The class name goes into the view with id tv_mention_date, and getOnNumber fills
		// tv_leaveAllNumber; the ids and the getters do not share names.
		holder.tv_mention_date.setText(mailListInfo.getClazz_name());
		holder.tv_ysAllNumber.setText(mailListInfo.getAllNumber());
		holder.tv_leaveAllNumber.setText(mailListInfo.getOnNumber());
		holder.tv_notAllNumber.setText(mailListInfo.getNotNumber());






		return view;
	}


	public void addData(List<JouryCountBean> moreMaillist) {
		list.addAll(moreMaillist);
		notifyDataSetChanged();
	}

	private class ViewHolder {
		private TextView tv_mention_date;
		private TextView tv_ysAllNumber;
		private TextView tv_leaveAllNumber;
		private TextView tv_notAllNumber;

	}

}
