/*
 * A full-width pop-up listing the names of a fixed list of ApprovalPersonBean items. The
 * constructor copies the names into an adapter once, and a tap closes the window and hands the
 * tapped item's name and value to the listener. Unlike CityPopWindow, it keeps no selection and
 * cannot swap in another list.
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
 * 弹出的类型列表（故障类型、公告类型、证书类型、处理人），选中后把名称和 id 交给界面。
 */
public class ReportPopWindow extends PopupWindow implements AdapterView.OnItemClickListener {
    private List<ApprovalPersonBean> list;
    private ReportyWindow listener;

    public interface ReportyWindow {
        void SaveData(String name, String id);
    }

    public ReportPopWindow(Context context, List<ApprovalPersonBean> list) {
        super(context);
        // Kept so that a tapped position can be mapped back to its item; positions match because
        // the names are built from this list in order.
        this.list = list;
        ArrayList<String> names = new ArrayList<>();
        // The list must not be null, since iterating it here would throw a NullPointerException.
        for (ApprovalPersonBean bean : list) {
            names.add(bean.getName());
        }
        ListView listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(this);
        setContentView(listView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    /**
     * Shares CityPopWindow's setter name but takes a ReportyWindow.
     */
    public void setOnCityListener(ReportyWindow listener) {
        this.listener = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        dismiss();
        if (listener != null) {
            // getValue fills the id argument of SaveData; without a listener, the tap only closes
            // the window.
            listener.SaveData(list.get(position).getName(), list.get(position).getValue());
        }
    }
}
