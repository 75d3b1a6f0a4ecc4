/*
 * A drop-down field: a text view shows the chosen item's name, and a tap on the whole layout opens
 * or closes a pop-up list built from dataList. Picking a row, or calling setItem with a matching
 * name, selects that item and reports its value to the SelectListener. setItemsData and setBean
 * change the selection without telling it. popupWindow is non-null only while the pop-up is
 * showing, and both ways of dismissing reset it, so the next tap opens a fresh list.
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
import com.example.administrator.kcjsedu.modle.JournalClassBean;
import com.example.administrator.kcjsedu.util.StrUtil;

import java.util.ArrayList;

/**
 * 下拉选择框：显示当前选中项的名称，点击弹出选项列表，选中后通知监听
 */
public class JournalClasslListView extends LinearLayout {
    private TextView editText;
    private PopupWindow popupWindow = null;
    /**
     * The list last given to setItemsData, held by reference; the pop-up adapter reads it each
     * time the pop-up opens.
     */
    private ArrayList<JournalClassBean> dataList = new ArrayList<>();
    /**
     * Current selection; null before any items are set or after an empty list.
     */
    private JournalClassBean bean;
    private SelectListener listener;

    public JournalClasslListView(Context context) {
        this(context, null);
    }

    public JournalClasslListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JournalClasslListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public void setOnSelectListener(SelectListener listener) {
        this.listener = listener;
    }

    public interface SelectListener {
        void onSelected(String value);
    }

    private void initView() {
        LayoutInflater mInflater = LayoutInflater.from(getContext());
        mInflater.inflate(R.layout.item_check_classlist_view, this, true);
        editText = (TextView) findViewById(R.id.text);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-null popupWindow means a pop-up is open, so the tap closes it instead of
                // opening another.
                if (popupWindow == null) {
                    showPopWindow();
                } else {
                    closePopWindow();
                }
            }
        });
    }

    private void showPopWindow() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.item_check_classlist_popup, null, false);
        ListView listView = (ListView) view.findViewById(R.id.listView);
        listView.setAdapter(new XCDropDownListAdapter(getContext(), dataList));
        // The pop-up takes this view's current width and wraps its height to the list.
        popupWindow = new PopupWindow(view, getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // Outside touches dismiss the pop-up directly, so this reset is what lets the next tap
        // open it again.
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
            popupWindow = null;
        }
    }

    /**
     * 设置选项，默认选中第一项
     */
    public void setItemsData(ArrayList<JournalClassBean> list) {
        // Takes the list itself, so later changes to it show the next time the pop-up opens. The
        // first item becomes selected here without a listener call.
        this.dataList = list;
        if (dataList.size() > 0) {
            bean = dataList.get(0);
            editText.setText(bean.getName());
        } else {
            bean = null;
            editText.setText("");
        }
    }

    /**
     * 只改显示的文字（如“暂时没有班级”），不改选中项
     */
    public void setText(String str) {
        editText.setText(str);
    }

    /**
     * 直接设定选中项
     */
    public void setBean(String value, String name) {
        // The selection becomes a new bean that need not be in dataList, and the listener is not
        // told.
        JournalClassBean journalClassBean = new JournalClassBean();
        journalClassBean.setName(name);
        journalClassBean.setValue(value);
        bean = journalClassBean;
        editText.setText(name);
    }

    /**
     * 按名称选中已有选项，并通知监听
     */
    public void setItem(String name) {
        // An empty name or no match leaves the selection unchanged; the first item with an equal
        // name wins.
        if (StrUtil.isEmpty(name))
            return;
        for (int i = 0; i < dataList.size(); i++) {
            if (name.equals(dataList.get(i).getName())) {
                select(dataList.get(i));
                return;
            }
        }
    }

    /**
     * May be null; see bean.
     */
    public JournalClassBean getSelected() {
        return bean;
    }

    /**
     * The only path that notifies the listener, shared by setItem and a row tap.
     */
    private void select(JournalClassBean item) {
        bean = item;
        editText.setText(item.getName());
        if (listener != null) {
            listener.onSelected(item.getValue());
        }
    }

    class XCDropDownListAdapter extends BaseAdapter {
        private ArrayList<JournalClassBean> mData;
        private LayoutInflater inflater;

        public XCDropDownListAdapter(Context context, ArrayList<JournalClassBean> data) {
            mData = data;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Object getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ListItemView holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_check_classlist_item, null);
                holder = new ListItemView();
                holder.tv = (TextView) convertView.findViewById(R.id.tv);
                holder.layout = (LinearLayout) convertView.findViewById(R.id.layout_container);
                convertView.setTag(holder);
            } else {
                holder = (ListItemView) convertView.getTag();
            }
            holder.tv.setText(mData.get(position).getName());
            // The click listener is set on every bind because recycled rows are reused for other
            // positions, so the captured position must match the row shown.
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(mData.get(position));
                    // The selection is made before the pop-up closes.
                    closePopWindow();
                }
            });
            return convertView;
        }
    }

    private static class ListItemView {
        TextView tv;
        LinearLayout layout;
    }
}
