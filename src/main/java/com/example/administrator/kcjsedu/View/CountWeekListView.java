/*
 * Displays the current week in a label and opens a dropdown list of weeks when tapped.
 * setItemsData stores the week list, finds the entry flagged as current and writes it into the
 * label. A click on this view opens or closes a PopupWindow whose inner adapter lists every week
 * and marks the current one. Choosing a row updates the label, stores the chosen bean and reports
 * its position to the listener. currPeriod, bean, editText and popupWindow are shared between the
 * outer view and the adapter.
 */
package com.example.administrator.kcjsedu.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.modle.WeekBean;
import com.example.administrator.kcjsedu.util.DateTools;

import java.util.ArrayList;

public class CountWeekListView extends LinearLayout {
	private WeekSelectListener listener;
	private TextView editText;
	/**
	 * 1-based number of the current week; 0 means no week has been marked yet, and list index is
	 * currPeriod - 1.
	 */
	private int currPeriod;
	/**
	 * Selected week, set either by setItemsData (the current week) or by tapping a dropdown row;
	 * returned by getSelected.
	 */
	private WeekBean bean;
	private View mView;
	/**
	 * Null while the dropdown is closed; the click toggle in initView depends on this.
	 */
	private PopupWindow popupWindow = null;
	private ArrayList<WeekBean> dataList = new ArrayList<WeekBean>();

	public CountWeekListView(Context context) {
		this(context, null);
	}
	public void setOnSelectListener(WeekSelectListener listener){
		this.listener = listener;
	}
	public CountWeekListView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CountWeekListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}
	/**
	 * Sets the label for a 1-based page, e.g. page 3 shows 第3周 and reads dataList element 2;
	 * Long.parseLong throws if the stored start or end time is not numeric.
	 */
	public void setpage(int currentPage) {
		currPeriod = currentPage;
		editText.setText("第" + currPeriod+"周");
		if ((currPeriod-1) < dataList.size()) {
			WeekBean dateBean = dataList.get(currPeriod-1);
			String startTime = DateTools.timeToString(
					Long.parseLong(dateBean.getStart_time()), "MM月dd日");
			String endTime = DateTools.timeToString(
					Long.parseLong(dateBean.getEnd_time()), "MM月dd日");
		}

	}

	public void initView() {
		LayoutInflater mLayoutInflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mLayoutInflater.inflate(R.layout.countweeklist_view, this, true);
		editText = (TextView) findViewById(R.id.text);
		// The whole view acts as a toggle: the first tap builds and shows the popup, the next tap
		// dismisses it.
		setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (popupWindow == null) {
					showPopWindow();
				} else {
					closePopWindow();
				}
			}

		});
	}

	private void showPopWindow() {
		LayoutInflater mLayoutInflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View convertView = mLayoutInflater.inflate(R.layout.weeklist_popupwindow,
				null, false);
		ListView listView = (ListView) convertView.findViewById(R.id.listView);
		// The adapter holds the same list object as dataList, so it reflects the list passed to
		// the latest setItemsData.
		XCDropDownListAdapter baseAdapter = new XCDropDownListAdapter(
				getContext(), dataList);
		listView.setAdapter(baseAdapter);
		popupWindow = new PopupWindow(convertView,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.red));
		popupWindow.setOutsideTouchable(true);
		// Anchors the popup directly below this view.
		popupWindow.showAsDropDown(this);
	}

	private void closePopWindow() {
		popupWindow.dismiss();
		// Clearing the reference makes the next tap reopen instead of dismissing again.
		popupWindow = null;
	}

	private static class ListItemView {
		LinearLayout layout;
		TextView tv;
	}

	/**
	 * Inner (non-static) class so rows can read currPeriod and write editText, bean and the
	 * listener of the outer view.
	 */
	class XCDropDownListAdapter extends BaseAdapter {
		Context mContext;
		ArrayList<WeekBean> mData;
		LayoutInflater inflater;

		public XCDropDownListAdapter(Context context,
				ArrayList<WeekBean> dataList) {
			mContext = context;
			mData = dataList;
			inflater = LayoutInflater.from(mContext);
		}

		@Override
		public int getCount() {
			return mData.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			final ListItemView holder;
			// Inflates and caches row children in a holder only for new rows; recycled rows reuse
			// the holder from the tag.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.dropdown_list_item,
						null);
				holder = new ListItemView();
				holder.tv = (TextView) convertView.findViewById(R.id.tv);
				holder.layout = (LinearLayout) convertView
						.findViewById(R.id.layout_container);
				convertView.setTag(holder);
			} else {
				holder = (ListItemView) convertView.getTag();
			}
			// Converts 0-based position to the 1-based week, e.g. currPeriod 3 tags row 2 with
			// 当前周.
			if (position==currPeriod-1) {
				holder.tv.setText("第" + mData.get(position).getPeriod_name() + "周（当前周）");
			} else{
				holder.tv.setText("第" + mData.get(position).getPeriod_name() + "周");
			}
			// Captured so the label shows exactly the row text, including the current-week tag.
			final String text=holder.tv.getText().toString();
			holder.layout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					editText.setText(text);
					bean = mData.get(position);
					if (listener != null) {
						listener.OnSelected(position);
					}
					closePopWindow();
				}
			});
			return convertView;
		}
	}

	/**
	 * Keeps a reference to the given list; if several entries are flagged YES the last one wins,
	 * and with none currPeriod keeps its earlier value (0 on a fresh view, giving 第1周).
	 */
	public void setItemsData(ArrayList<WeekBean> data) {
		this.dataList = data;
		for (int i = 0; i < dataList.size(); i++) {
			if (dataList.get(i).getCurrp().equals("YES")) {
				currPeriod=(i+1);
				bean = dataList.get(i);
			}
		}
		if (currPeriod!=0) {
			editText.setText("第" + currPeriod + "周（当前周）");
		}else {
			editText.setText("第1周");
		}
	}
	/**
	 * Returns 0 when the list is null.
	 */
	public int getCount(){
		return dataList==null?0:dataList.size();
	}
	public WeekBean getSelected() {
		return bean;
	}
	/**
	 * Receives the 0-based row position of the chosen week.
	 */
	public interface WeekSelectListener {
		void OnSelected(int position);
	}

}
