/*
 * A full-width pop-up that lists the names of ApprovalPersonBean items and remembers the tapped
 * one. The constructor builds a ListView backed by an adapter of names, and setDate refills that
 * adapter so the same window can show another list. A tap stores the item, closes the window and
 * passes its name to the listener. The getters then return the chosen item's value, name or isNow,
 * or empty strings before any choice.
 */
package com.example.administrator.kcjsedu.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.example.administrator.kcjsedu.modle.ApprovalPersonBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A pop-up list to choose one item (a type, a term, a class, a person); it remembers the choice.
 */
public class CityPopWindow extends PopupWindow implements AdapterView.OnItemClickListener {
    private List<ApprovalPersonBean> list;
    private ArrayAdapter<String> adapter;
    private PopCityWindow listener;
    /**
     * Refers to the chosen item; setDate does not clear it, so after a new list is set the getters
     * still report the earlier choice.
     */
    private ApprovalPersonBean selected;

    public interface PopCityWindow {
        void SaveData(String name);
    }

    public CityPopWindow(Context context, List<ApprovalPersonBean> list) {
        super(context);
        ListView listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        // Starts empty and is filled by setDate. The adapter must exist before setDate runs, since
        // setDate clears and refills it.
        adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        setDate(list);
        setContentView(listView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    public void setOnCityListener(PopCityWindow listener) {
        this.listener = listener;
    }

    /** Shows another list to choose from. */
    public void setDate(List<ApprovalPersonBean> list) {
        // A null list becomes an empty one, so the loop below and later lookups never see null.
        this.list = list == null ? new ArrayList<ApprovalPersonBean>() : list;
        // Clearing first stops names from an earlier list piling up, and keeps adapter positions
        // equal to indices in this.list.
        adapter.clear();
        for (ApprovalPersonBean bean : this.list) {
            adapter.add(bean.getName());
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes list directly, which works because the adapter was filled from this
        // list in the same order.
        selected = list.get(position);
        dismiss();
        // The listener is optional; without one the choice is still kept for the getters.
        if (listener != null) {
            listener.SaveData(selected.getName());
        }
    }

    public String getTypeId() {
        // All three getters return "" rather than null until an item has been tapped.
        return selected == null ? "" : selected.getValue();
    }

    public String getTypeName() {
        return selected == null ? "" : selected.getName();
    }

    public String getTypeTag() {
        return selected == null ? "" : selected.getIsNow();
    }
}
