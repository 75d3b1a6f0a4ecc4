/*
 * Shows the class course scheme list fetched through the shared WorkManager. The listener is
 * registered in onCreateView and removed in onDestroyView. onResume requests the scheme every time
 * the fragment returns to the foreground, and each reply replaces the adapter.
 */
package com.example.administrator.kcjsedu.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.ClassCourseSchemeAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.ClassCourseSchemeBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class ClassCourseSchemeFragment extends Fragment implements AbstractManager.OnDataListener{
    private ListView mlistView;
    private WorkManager manager;
    private ClassCourseSchemeAdapter adapter;
    private String class_id="";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v=inflater.inflate(R.layout.fragment_classcoursescheme,null);
        manager= (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manager.registeListener(this);
        mlistView= (ListView) v.findViewById(R.id.listview);

        return  v;
    }

    public void setClass_id(String class_id){
        this.class_id=class_id;

    }


    @Override
    public void onSuccessUpdate(String tag, Object data) {
        // Replies with other tags from the shared manager are ignored, and a null payload keeps
        // whatever list is already shown.
        if(tag.equals("work_type_getclasscoursescheme") &&data!=null){
            ArrayList<ClassCourseSchemeBean> list=JSONTools.jsonToList(data.toString(),new TypeToken<List<ClassCourseSchemeBean>>(){}.getType());
            // Because each reply gets a new adapter, every resume redraws the whole list rather
            // than appending to it.
            adapter=new ClassCourseSchemeAdapter(getActivity(),list);
            mlistView.setAdapter(adapter);
        }
    }
    @Override
    public void onFailed(String tag, String msg) {
        // Any failure delivered to this listener is shown as a short toast, whatever its tag.
        ToastUtils.showShort(getActivity(),msg);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreateView has registered the listener, so the reply reaches
        // onSuccessUpdate.
        manager.getClassCourseScheme();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        manager.unRegisteListener(this);
    }
}
