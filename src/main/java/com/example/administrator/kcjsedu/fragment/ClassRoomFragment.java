/*
 * Lists every class. When the view is created it asks StudentManager for all classes; when the
 * matching reply arrives, it parses the JSON into ClassRoomBean items and puts them in a new
 * adapter. Each successful reply replaces the whole list rather than adding to it.
 */
package com.example.administrator.kcjsedu.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.ClassRoonAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.StudentManager;
import com.example.administrator.kcjsedu.modle.ClassRoomBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 班级列表
 */
public class ClassRoomFragment extends Fragment implements AbstractManager.OnDataListener {
    private ListView mlistView;
    private StudentManager manager;
    private ClassRoonAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_classroom,null);
        manager = (StudentManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_STUDENT);
        // The listener is registered before the request is sent, so the reply cannot arrive while
        // no listener is registered; it is removed again in onDestroyView.
        manager.registeListener(this);
        mlistView = (ListView) v.findViewById(R.id.listview);
        manager.listAllClazz();
        return v;
    }

    @Override
    public void onSuccessUpdate(String tag, Object result) {
        if (tag.equals("work_type_listallclazz")){
            if (result!= null){
                // The reply must be a JSON array of class objects; a null result leaves the list
                // as it was.
                ArrayList<ClassRoomBean> mlist = JSONTools.jsonToList(result.toString(),new TypeToken<List<ClassRoomBean>>(){}.getType());
                adapter = new ClassRoonAdapter(getActivity(),mlist);
                mlistView.setAdapter(adapter);
            }
        }
    }

    @Override
    public void onFailed(String tag, String result) {
        // Every failure shows the manager's message as a toast, whatever its tag.
        ToastUtils.showShort(getActivity(), result);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The manager is shared through the factory, so the listener is removed here to stop
        // callbacks reaching the destroyed view.
        manager.unRegisteListener(this);
    }
}
