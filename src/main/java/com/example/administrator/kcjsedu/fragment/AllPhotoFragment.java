/*
 * Lists classes in a pull-to-refresh list, loading them through the StudentManager. A refresh
 * starts by itself shortly after the view is created, and each refresh drops the adapter reference
 * and asks for the class list again. A reply either builds a new adapter or appends to the
 * existing one, and any reply or failure ends the refresh animation.
 */
package com.example.administrator.kcjsedu.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.activity.SearchBookStudentActivity;
import com.example.administrator.kcjsedu.adapter.photoclassListAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.StudentManager;
import com.example.administrator.kcjsedu.modle.ClassListBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.LogUtil;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

public class AllPhotoFragment extends Fragment implements AbstractManager.OnDataListener {
    private StudentManager manage;
    private ListView mlistView;
    private ImageView img_alter_head;
    private photoclassListAdapter adapter;
    private PtrFrameLayout ptrFrameLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_photo_list, null);
        manage = (StudentManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_STUDENT);
        manage.registeListener(this);
        initview(view);
        refresh();
        return view;
    }

    private void initview(View v) {
        mlistView = (ListView) v.findViewById(R.id.listview);
        ptrFrameLayout = (PtrFrameLayout) v.findViewById(R.id.ptr_classic_header_rotate_view);
        // Even a fast reply keeps the refresh indicator up for at least 1000 ms.
        ptrFrameLayout.setLoadingMinTime(1000);
        ptrFrameLayout.setResistance(2);
    }

    private void refresh() {
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the list is at its top, so pulling down
                // mid-list scrolls it instead.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mlistView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                LogUtil.i("test", "-----onRefreshBegin-----");
                // Dropping the adapter makes the next reply build a fresh list instead of
                // appending to the old rows.
                adapter = null;
                manage.getBookClass();
            }

        });

        // After 200 ms a refresh is triggered in code, which runs onRefreshBegin and so performs
        // the first load without a user pull.
        ptrFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrFrameLayout.autoRefresh(false);
            }
        }, 200);
    }

    /**
     * Opens SearchBookStudentActivity; the View argument is not used.
     */
    public void search(View view) {
        Intent intent = new Intent(getActivity(), SearchBookStudentActivity.class);
        startActivity(intent);
    }


    @Override
    public void onSuccessUpdate(String dataType, Object object) {
        // Ends the refresh before the dataType check, so a reply of any type stops the indicator.
        ptrFrameLayout.refreshComplete();
        if (dataType.equals("student_type_bookclass")) {
            // A null reply leaves the current list as it is.
            if (object != null) {
                ArrayList<ClassListBean> data = JSONTools.jsonToList(object.toString(), new TypeToken<List<ClassListBean>>() {
                }.getType());
                // A null adapter means a refresh has just begun, so a new adapter replaces the
                // list; otherwise addData appends the rows.
                if (adapter == null) {
                    adapter = new photoclassListAdapter(getActivity(), data);
                    mlistView.setAdapter(adapter);
                } else {
                    adapter.addData(data);
                }
            }
        }

    }

    @Override
    public void onFailed(String dataType, String failedMsg) {
        ptrFrameLayout.refreshComplete();
        ToastUtils.showShort(getActivity(), failedMsg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        manage.unRegisteListener(this);
    }
}
