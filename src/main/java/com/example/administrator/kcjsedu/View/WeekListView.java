/*
 * Drop-down week picker: the view shows the chosen week's number and date range, and a tap opens
 * or closes a popup list of all weeks. setItemsData loads the weeks and selects the one flagged
 * current, or else the first. setpage shows a week and stores its WeekBean as the selection.
 * Tapping a row in the popup calls setpage, closes the popup and passes the 0-based index to
 * WeekSelectListener. A non-null popupWindow marks the list as open.
 */
package com.example.administrator.kcjsedu.View;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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

/**
 * Week chooser of the semester: shows "第N周" and the week's dates; a tap lists the weeks, and choosing one
 * tells the listener its index.
 */
public class WeekListView extends LinearLayout {
    private TextView editText;
    private TextView tv_time;
    private PopupWindow popupWindow = null;
    private ArrayList<WeekBean> dataList = new ArrayList<>();
    /**
     * The selected week. It stays null until setpage is called with a page inside the list.
     */
    private WeekBean bean;
    /**
     * 1-based number of the current week, or 0 when no week is flagged. The popup uses it to mark
     * that row.
     */
    private int currPeriod;
    private WeekSelectListener listener;

    public WeekListView(Context context) {
        this(context, null);
    }

    public WeekListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeekListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public interface WeekSelectListener {
        void OnSelected(int position);
    }

    public void setOnSelectListener(WeekSelectListener listener) {
        this.listener = listener;
    }

    private void initView() {
        setOrientation(VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.weeklist_view, this, true);
        editText = (TextView) findViewById(R.id.text);
        tv_time = (TextView) findViewById(R.id.tv_time);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle depends on popupWindow. Both closePopWindow and the dismiss listener
                // reset it to null, so after a dismissal by an outside touch the next tap opens
                // the list again.
                if (popupWindow == null) {
                    showPopWindow();
                } else {
                    closePopWindow();
                }
            }
        });
    }

    /** Shows or hides the line with the week's dates. */
    public void setTimeVisible(int visibility) {
        tv_time.setVisibility(visibility);
    }

    /** The semester's weeks; the one marked current (currp "YES") is selected. */
    public void setItemsData(ArrayList<WeekBean> data) {
        // The list object itself is kept, and the popup adapter reads it directly.
        this.dataList = data;
        currPeriod = 0;
        // If several weeks are flagged YES, the last one wins: weeks [NO, YES, NO] give currPeriod
        // 2.
        for (int i = 0; i < dataList.size(); i++) {
            if ("YES".equals(dataList.get(i).getCurrp())) {
                currPeriod = i + 1;
            }
        }
        if (currPeriod != 0) {
            setpage(currPeriod, "(当前周)");
        } else if (dataList.size() > 0) {
            setpage(1, "");
        }
    }

    /** Selects week number page (1-based) and shows it with the given mark, e.g. "(当前周)". */
    public void setpage(int page, String mark) {
        // The label changes for any page, but the selection and the date line change only for a
        // page inside the list. Page 0, or a page past the end, keeps the previous week.
        editText.setText("第" + page + "周" + mark);
        if (page >= 1 && page <= dataList.size()) {
            bean = dataList.get(page - 1);
            // Start and end times must parse as long numbers; otherwise Long.parseLong throws
            // NumberFormatException.
            tv_time.setText(DateTools.timeToString(Long.parseLong(bean.getStart_time()), "MM月dd日")
                    + "-" + DateTools.timeToString(Long.parseLong(bean.getEnd_time()), "MM月dd日"));
        }
    }

    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public WeekBean getSelected() {
        return bean;
    }

    /**
     * The index is 0-based, as passed to WeekSelectListener.OnSelected. These getters throw
     * IndexOutOfBoundsException outside 0..getCount()-1.
     */
    public String getWeekId(int index) {
        return dataList.get(index).getPeriod_id();
    }

    public String getWeekStartTime(int index) {
        return dataList.get(index).getStart_time();
    }

    public String getWeekEndTime(int index) {
        return dataList.get(index).getEnd_time();
    }

    private void showPopWindow() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dropdownlist_popupwindow, null, false);
        ListView listView = (ListView) view.findViewById(R.id.listView);
        listView.setAdapter(new WeekAdapter());
        // The popup is as wide as this view and opens directly below it.
        popupWindow = new PopupWindow(view, getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // Focusable and outside-touchable with a background set, so back or a touch elsewhere
        // dismisses the popup, and the dismiss listener then clears popupWindow.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindow = null;
            }
        });
        popupWindow.showAsDropDown(this);
    }

    private void closePopWindow() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            // Set to null here as well, so the toggle sees the list as closed right away.
            popupWindow = null;
        }
    }

    private class WeekAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return dataList.size();
        }

        @Override
        public Object getItem(int position) {
            return dataList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ListItemView holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.dropdown_list_item, null);
                holder = new ListItemView();
                holder.tv = (TextView) convertView.findViewById(R.id.tv);
                holder.layout = (LinearLayout) convertView.findViewById(R.id.layout_container);
                convertView.setTag(holder);
            } else {
                holder = (ListItemView) convertView.getTag();
            }
            // Rows are 0-based and weeks 1-based: with currPeriod 3, row 2 is labelled 第3周(当前周).
            final String mark = position == currPeriod - 1 ? "(当前周)" : "";
            holder.tv.setText("第" + (position + 1) + "周" + mark);
            // A new listener is set on every bind, because a recycled row can be reused for
            // another position.
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row's mark is passed on, so choosing the current week keeps (当前周) in the
                    // label.
                    setpage(position + 1, mark);
                    closePopWindow();
                    if (listener != null) {
                        listener.OnSelected(position);
                    }
                }
            });
            return convertView;
        }
    }

    /**
     * Row holder stored in the row's tag, so a recycled row skips the findViewById calls.
     */
    private static class ListItemView {
        TextView tv;
        LinearLayout layout;
    }
}
