/*
 * Shows one unpaged list of per-subject counts, fetched once through the shared student manager.
 * onCreateView registers the fragment as a listener and then calls getAllSubject. onSuccessUpdate
 * turns a "work_type_getallsubject" reply into SchoolSubjectCountBean rows and installs them in a
 * new adapter. onFailed toasts the error, and onDestroyView unregisters the listener.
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
import com.example.administrator.kcjsedu.adapter.SchoolSubjectCountAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.StudentManager;
import com.example.administrator.kcjsedu.modle.SchoolSubjectCountBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 各校各科教师分布
 */

public class SchoolSubjectCountFragment extends Fragment implements AbstractManager.OnDataListener{

    private ListView listview;
    private ImageView img_alter_head;
    private StudentManager manager;
    private SchoolSubjectCountAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_schoolsubjectcount, null);
        manager = (StudentManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_STUDENT);
        manager.registeListener(this);
        listview = (ListView) inflate.findViewById(R.id.listview);

        manager.getAllSubject();
        return inflate;
    }

    @Override
    public void onSuccessUpdate(String _actionID, Object _obj) {
        // Replies with any other action ID are ignored, so only the subject-list reply changes the
        // view.
        if (_actionID.equals("work_type_getallsubject")) {
            if (_obj != null) {
                List<SchoolSubjectCountBean> list = null;
                list = JSONTools.jsonToList(_obj.toString(), new TypeToken<List<SchoolSubjectCountBean>>() {
                }.getType());
                // Each reply builds a new adapter instead of appending, so a repeated request
                // shows only the latest list.
                adapter = new SchoolSubjectCountAdapter(getActivity(), list);
                listview.setAdapter(adapter);
            }
        }
    }

    @Override
    public void onFailed(String _actionID, String _err) {
        // Every failure is toasted, whatever its action ID.
        ToastUtils.showShort(getActivity(), _err);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This pairs with registeListener in onCreateView and stops replies from reaching a
        // fragment whose view is gone.
        manager.unRegisteListener(SchoolSubjectCountFragment.this);
    }
}
