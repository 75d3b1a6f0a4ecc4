/*
 * Shows one unpaged list of per-school teacher counts, fetched once through the shared student
 * manager. onCreateView registers the fragment as a listener and then calls getTeacherList.
 * onSuccessUpdate turns a "work_type_getteacherlist" reply into SchoolTeacherCountBean rows in a
 * new adapter. onFailed toasts the error, and onDestroyView unregisters.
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
import com.example.administrator.kcjsedu.adapter.SchoolTeacherCountAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.StudentManager;
import com.example.administrator.kcjsedu.modle.SchoolTeacherCountBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 各校教师数量统计
 */

public class SchoolTeacherCountFragment extends Fragment implements AbstractManager.OnDataListener{

    private ListView listview;
    private ImageView img_alter_head;
    private StudentManager manager;
    private SchoolTeacherCountAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_schoolteachercount, null);
        manager = (StudentManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_STUDENT);
        manager.registeListener(this);
        listview = (ListView) inflate.findViewById(R.id.listview);

        manager.getTeacherList();
        return inflate;
    }

    @Override
    public void onSuccessUpdate(String _actionID, Object _obj) {
        // Replies with other action IDs are ignored; only the teacher-list reply fills the view.
        if (_actionID.equals("work_type_getteacherlist")) {
            if (_obj != null) {
                List<SchoolTeacherCountBean> list = null;
                list = JSONTools.jsonToList(_obj.toString(), new TypeToken<List<SchoolTeacherCountBean>>() {
                }.getType());
                // A new adapter replaces the old one on each reply, so rows are never appended.
                adapter = new SchoolTeacherCountAdapter(getActivity(), list);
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
        // This undoes the registration from onCreateView so that replies stop once the view is
        // destroyed.
        manager.unRegisteListener(SchoolTeacherCountFragment.this);
    }
}
