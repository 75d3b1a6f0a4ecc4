/*
 * A single-line text field with a drop-down list of JournalClassBean entries. Tapping the field
 * opens or closes a PopupWindow below the view, and typing filters the list by name. The selection
 * lives in bean and getSelected returns it. It is set by list taps, setItemsData, setItem,
 * setBean, or the single-option rule in the adapter. Text changes flow through onTextChanged into
 * search and then the adapter's setDate, but only after the popup has been shown once, because
 * adapter is created there and is not cleared on close.
 */
package com.example.administrator.kcjsedu.View;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.modle.JournalClassBean;
import com.example.administrator.kcjsedu.util.StrUtil;

import java.util.ArrayList;

public class EditChooseListView extends LinearLayout implements TextWatcher {
    private EditText editText;
    private ImageView imageView;
    private View mView;
    /**
     * Non-null exactly while the popup is open, so the click handler in initView uses it as the
     * open flag.
     */
    private PopupWindow popupWindow = null;
    private ArrayList<JournalClassBean> dataList = new ArrayList<>();
    /**
     * Created on the first showPopWindow and kept after closing, so later text changes still
     * refilter and may auto-select.
     */
    private XCDropDownListAdapter adapter;
    private JournalClassBean bean;
    private SelectListener listener;

    public EditChooseListView(Context context,
                              AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public EditChooseListView(Context paramContext) {
        this(paramContext, null);
    }

    public EditChooseListView(Context paramContext, AttributeSet paramAttrs) {
        this(paramContext, paramAttrs, 0);
    }

    public void setOnSelectListener(SelectListener listener) {
        this.listener = listener;
    }

    public interface SelectListener {
        public void onSelected(String value);

    }

    public void initView() {
        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as root makes the layout's text and btn views children of this view.
        mInflater.inflate(R.layout.editchooselist_view, this, true);


        editText = (EditText) this.findViewById(R.id.text);
        imageView = (ImageView) this.findViewById(R.id.btn);

        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow == null) {
                    showPopWindow();
                } else {
                    closePopWindow();
                }
            }
        });

        // This view is its own watcher, so any setText on the field, including those made on
        // selection, also runs the filter.
        editText.addTextChangedListener(this);
    }


    private void showPopWindow() {
        // 加载布局
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dropdownlist_popupwindow,
                null, false);

        ListView listView = (ListView) view.findViewById(R.id.listView);
        // A new adapter over the full current dataList is built on every open, so the list starts
        // unfiltered when it reappears.
        adapter = new XCDropDownListAdapter(
                getContext(), dataList);
        listView.setAdapter(adapter);
        popupWindow = new PopupWindow(view, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Keeps the soft keyboard usable while the list is open, so the user can keep typing to
        // filter.
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(
                R.color.red));
        popupWindow.setOutsideTouchable(false);
        popupWindow.showAsDropDown(this);
    }

    private void closePopWindow() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    /**
     * The list must be non-null, and its reference is kept, not copied. A non-empty list selects
     * and displays its first entry without notifying the listener. An empty list clears the
     * selection but leaves the text as it was.
     */
    public void setItemsData(ArrayList<JournalClassBean> list) {
        this.dataList = list;
        if (dataList.size() > 0) {
            bean = dataList.get(0);
            editText.setText(list.get(0).getName());
        } else {
            bean = null;
        }
    }

    class XCDropDownListAdapter extends BaseAdapter {
        Context mContext;
        ArrayList<JournalClassBean> mData;
        LayoutInflater inflater;

        public XCDropDownListAdapter(Context paramContext, ArrayList<JournalClassBean> paramArrayList) {
            mContext = paramContext;
            mData = paramArrayList;
            inflater = LayoutInflater.from(mContext);
        }

        public int getCount() {
            return mData.size();
        }

        public Object getItem(int position) {
            return null;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup paramViewGroup) {
            ListItemView listItemView;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.dropdown_list_item, null);
                listItemView = new ListItemView();
                listItemView.tv = (TextView) convertView.findViewById(R.id.tv);
                listItemView.layout = (LinearLayout) convertView.findViewById(R.id.layout_container);
                convertView.setTag(listItemView);
            } else {
                listItemView = (ListItemView) convertView.getTag();
            }

            // Rows are recycled through the ListItemView tag, so the click listener is replaced on
            // each bind to point at the current position.
            listItemView.tv.setText(mData.get(position).getName());
            final String text = mData.get(position).getName();
            listItemView.layout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selecting a row stores the bean, shows its name, reports its value, then
                    // closes the popup; the setText here also re-runs the filter through
                    // onTextChanged.
                    bean = mData.get(position);
                    editText.setText(text);
                    if (listener != null) {
                        listener.onSelected(bean.getValue());
                    }
                    closePopWindow();
                }
            });
            return convertView;
        }

        /**
         * Replaces the shown rows with the filtered beans. The auto-select rule checks the
         * unfiltered dataList: only when it holds exactly one entry and the filtered list is
         * non-empty does that first filtered entry become the selection and get reported.
         */
        public void setDate(ArrayList<JournalClassBean> beans) {
            mData = beans;
            notifyDataSetChanged();

            // with a single option, select it directly
            if(dataList.size()==1 && mData.size() > 0){
                bean = mData.get(0);
                if (listener != null) {
                    listener.onSelected(bean.getValue());
                }
                closePopWindow();
            }
        }

    }


    private static class ListItemView {
        TextView tv;
        LinearLayout layout;
    }

    public void setText(String str) {
        editText.setText(str);
    }

    /**
     * Sets a selection that need not be in dataList and shows its name, without calling the
     * listener.
     */
    public void setBean(String value, String name) {
        JournalClassBean journalClassBean = new JournalClassBean();
        journalClassBean.setName(name);
        journalClassBean.setValue(value);
        bean = journalClassBean;
        editText.setText(name);
    }

    /**
     * Selects the first entry whose name equals name exactly and reports its value; an empty name
     * or no match leaves the current selection untouched.
     */
    public void setItem(String name) {
        if (StrUtil.isEmpty(name))
            return;
        for (int i = 0; i < dataList.size(); i++) {
            if (name.equals(dataList.get(i).getName())) {
                bean = dataList.get(i);
                editText.setText(name);
                if (listener != null) {
                    listener.onSelected(bean.getValue());
                }
                return;
            }
        }
    }

    public JournalClassBean getSelected() {
        return bean;
    }

    /**
     * Case-sensitive substring match on names. For names Class 1, Class 2 and Grade 3,
     * search("Class") returns the first two. An empty query returns dataList itself, not a copy.
     */
    public ArrayList<JournalClassBean> search(String str) {
        if (StrUtil.isEmpty(str))
            return dataList;
        ArrayList<JournalClassBean> beans = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getName().contains(str)) {
                beans.add(dataList.get(i));
            }
        }
        return beans;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Before the first open, adapter is null, so typing does not filter anything.
        if (adapter != null) {
            adapter.setDate(search(s + ""));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }


}
