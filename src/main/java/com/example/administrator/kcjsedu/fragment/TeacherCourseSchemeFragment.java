/*
 * Lists teacher course schemes fetched through the WorkManager from ManagerFactory. The request is
 * sent on every resume, and each successful response replaces the whole list with a new adapter.
 * The listener is registered in onCreateView and removed in onDestroyView.
 */
package com.example.administrator.kcjsedu.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.TeacherCourseSchemeAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.TeacherCourseSchemeBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class TeacherCourseSchemeFragment extends android.support.v4.app.Fragment implements AbstractManager.OnDataListener{
    private WorkManager manager;
    private TeacherCourseSchemeAdapter adapter;
    private ListView mlistView;
    private String class_id = "";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_teachercoursescheme,null);
        manager = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manager.registeListener(this);
        mlistView = (ListView) v.findViewById(R.id.listview);
        return v;
    }

    public void setClass_id(String class_id){
        this.class_id = class_id;
    }
    @Override
    public void onSuccessUpdate(String tag, Object data) {
        // Only this request's tag is handled, and null data is ignored, because the manager is
        // shared with other listeners.
        if(tag.equals("work_type_getteachercoursescheme") && data != null){
            ArrayList<TeacherCourseSchemeBean> list = JSONTools.jsonToList(data.toString(),
                    new TypeToken<List<TeacherCourseSchemeBean>>(){}.getType());
            // The list is replaced, never appended, so each resume shows only the latest response.
            adapter = new TeacherCourseSchemeAdapter(getActivity(),list);
            mlistView.setAdapter(adapter);
        }
    }
    @Override
    public void onFailed(String tag, String msg) {
        // A message is shown for a failure with any tag, not only for this fragment's request.
        ToastUtils.showShort(getActivity(),msg);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the screen comes back into view.
        manager.getTeacherCourseScheme();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering keeps the shared manager from calling back into views that no longer
        // exist.
        manager.unRegisteListener(this);
    }
}
