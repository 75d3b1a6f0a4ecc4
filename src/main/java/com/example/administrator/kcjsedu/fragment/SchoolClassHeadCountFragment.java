/*
 * Asks the student manager for per-class head counts when the view is created and shows the parsed
 * list in a ListView through ClassHeadCountAdapter.
 */
package com.example.administrator.kcjsedu.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.ClassHeadCountAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.StudentManager;
import com.example.administrator.kcjsedu.modle.ClassHeadCountBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class SchoolClassHeadCountFragment extends Fragment implements AbstractManager.OnDataListener {
    private ImageView img_alter_head;
    private StudentManager manager;
    private ListView listview;
    private ClassHeadCountAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_schoolclassheadcount, null);
        manager = (StudentManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_STUDENT);
        manager.registeListener(this);

        listview = (ListView) view.findViewById(R.id.listview);

        // Sent at once; the answer arrives in onSuccessUpdate as work_type_getclazzheadlist.
        manager.getClazzHeadList();
        return view;
    }


    @Override
    public void onSuccessUpdate(String type, Object data) {
        if(type.equals("work_type_getclazzheadlist")){
            // Null data leaves the list empty; each success builds a new adapter, replacing any
            // earlier one.
            if(null!=data) {
                ArrayList<ClassHeadCountBean> list = JSONTools.jsonToList(data.toString(),
                        new TypeToken<List<ClassHeadCountBean>>() {
                        }.getType());
                adapter  = new ClassHeadCountAdapter(getActivity(),list);
                listview.setAdapter(adapter);
            }
        }

    }

    @Override
    public void onFailed(String type, String message) {
        ToastUtils.showShort(getActivity(), message);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removed in onDestroyView to match the registration in onCreateView, so a recreated view
        // registers afresh and the old view is no longer called.
        manager.unRegisteListener(this);
    }
}
