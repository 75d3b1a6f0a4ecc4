/*
 * Drop-down selector for lesson sections. Tapping the view toggles a popup list built from the
 * section beans given to setItemsData. Tapping an entry records it as the selection, tells the
 * WeekSelectListener its position and closes the popup. The popupWindow field doubles as the
 * open/closed flag, being non-null only between showPopWindow and closePopWindow.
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
import com.example.administrator.kcjsedu.modle.SectionListBean;

import java.util.ArrayList;

public class SectionListView extends LinearLayout {

    private View mView;
    /**
     * Null while the popup is closed; the click handler in initView reads it to decide whether to
     * open or close.
     */
    private PopupWindow popupWindow = null;
    private ArrayList<SectionListBean> dataList = new ArrayList<>();
    /**
     * Last entry tapped in the popup. It is null until the first tap and is what getSelected
     * returns.
     */
    private SectionListBean bean;
    private WeekSelectListener listener;

    private int currPeriod;

    public SectionListView(Context context) {
        this(context, null);
    }

    public SectionListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other constructors chain here, so the layout is inflated and the click toggle attached
     * however the view is built.
     */
    public SectionListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public void setOnSelectListener(WeekSelectListener listener) {
        this.listener = listener;
    }

    public void initView() {
        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with this view as root and attached, so the section layout becomes this
        // LinearLayout's child.
        mInflater.inflate(R.layout.layout_section, this, true);

        this.setOnClickListener(new OnClickListener() {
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

    /**
     * A new content view, adapter and PopupWindow are built on every open, so the list shows
     * whatever dataList holds at that moment.
     */
    private void showPopWindow() {
        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = mInflater.inflate(R.layout.weeklist_popupwindow, null, false);
        ListView listView = (ListView) contentView.findViewById(R.id.listView);
        listView.setAdapter(new XCDropDownListAdapter(getContext(), dataList));
        popupWindow = new PopupWindow(contentView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.red));
        popupWindow.setOutsideTouchable(true);

        popupWindow.showAsDropDown(this);

    }

    /**
     * Clearing the field after dismissing is what lets the next tap open the popup again.
     */
    private void closePopWindow() {
        popupWindow.dismiss();
        popupWindow = null;
    }


    /**
     * Only the reference is stored. An open popup keeps the list it was built with until it is
     * closed and reopened.
     */
    public void setItemsData(ArrayList<SectionListBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * Counts the list set here, returning 0 when null was passed to setItemsData.
     */
    public int getCount() {
        if (dataList == null) {
            return 0;
        }
        return dataList.size();
    }

    public SectionListBean getSelected() {
        return bean;
    }

    /**
     * View holder cached in each row's tag so recycled rows skip findViewById.
     */
    private static class ListItemView {
        TextView tv;
        LinearLayout layout;
    }

    /**
     * Inner, non-static class so row taps can write the outer bean and reach listener and
     * closePopWindow.
     */
    class XCDropDownListAdapter extends BaseAdapter {
        ArrayList<SectionListBean> mData;
        Context mContext;
        private LayoutInflater inflater;

        public XCDropDownListAdapter(Context context, ArrayList<SectionListBean> data) {
            mContext = context;
            mData = data;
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
            ListItemView holdView;
            // A null convertView means a fresh row to inflate and tag; otherwise the holder is
            // taken back from the recycled row's tag.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.dropdown_list_item, null);
                holdView = new ListItemView();
                holdView.tv = (TextView) convertView.findViewById(R.id.tv);
                holdView.layout = (LinearLayout) convertView.findViewById(R.id.layout_container);
                convertView.setTag(holdView);
            } else {
                holdView = (ListItemView) convertView.getTag();
            }
            holdView.tv.setText(mData.get(position).getSection_name());
            String selected = holdView.tv.getText().toString();
            // The click listener is rebound on every getView because recycled rows are reused for
            // other positions. The final position captured here is the one reported and stored.
            holdView.layout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    bean = mData.get(position);
                    if (listener != null) {
                        listener.OnSectionSelected(position);
                    }
                    closePopWindow();
                }
            });
            return convertView;
        }
    }

    /**
     * Receives the index, within the list given to setItemsData, of the tapped section.
     */
    public interface WeekSelectListener {
        void OnSectionSelected(int pos);
    }
}
