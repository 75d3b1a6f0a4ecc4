/*
 * Shows the signed-in user's class photos, grouped by class, in a pull-to-refresh list. The
 * fragment registers itself with the shared student manager. Each refresh asks that manager for
 * the photo list of MyApplication.userBean's user name, whether the user pulled the list or the
 * automatic refresh scheduled at creation started it. The manager answers through onSuccessUpdate
 * or onFailed, and both stop the refresh animation. A successful photo-list reply is parsed into
 * PhotoListBean rows for MyClassPhotoListAdapter. The registration made in onCreateView is undone
 * in onDestroy.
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

import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.activity.SearchBookStudentActivity;
import com.example.administrator.kcjsedu.adapter.MyClassPhotoListAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.StudentManager;
import com.example.administrator.kcjsedu.modle.PhotoItemBean;
import com.example.administrator.kcjsedu.modle.PhotoListBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.LogUtil;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyClassPhotoFragment extends Fragment implements AbstractManager.OnDataListener {
    private PtrFrameLayout ptrFrameLayout;
    /**
     * Shared manager from ManagerFactory; the fragment must stay registered with it to receive the
     * photo-list reply.
     */
    private StudentManager manage;
    /**
     * When this is null, the next successful reply builds a fresh adapter; onRefreshBegin resets
     * it so that a refresh replaces the rows instead of appending to them.
     */
    private MyClassPhotoListAdapter adapter;
    private ListView mlistView;
    private ImageView img_alter_head;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.activity_photo_list,null);
        manage= (StudentManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_STUDENT);
        manage.registeListener(this);
        initview(view);
        refresh();
        return view;
    }

    private void initview(View view) {
        mlistView= (ListView) view.findViewById(R.id.listview);
        ptrFrameLayout= (PtrFrameLayout) view.findViewById(R.id.ptr_classic_header_rotate_view);
        // Keeps the refresh header visible for at least 1000 ms, even when the reply comes back
        // sooner.
        ptrFrameLayout.setLoadingMinTime(1000);
        ptrFrameLayout.setResistance(2);
    }
    private void refresh() {
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Allows a pull only when the list is scrolled to its top, so pulling in the
                // middle of the list scrolls it instead of refreshing.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mlistView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                LogUtil.i("test", "-----onRefreshBegin-----");
                // Dropping the adapter makes onSuccessUpdate set a new one holding only the new
                // rows; without this, addData would append a second copy of every class.
                adapter = null;
                manage.getMyphotolist(MyApplication.userBean.getUser_name());
            }
        });
        // Starts a refresh 200 ms after the view is created, so the first load goes through
        // onRefreshBegin like a manual pull but needs no gesture.
        ptrFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrFrameLayout.autoRefresh(false);
            }
        }, 200);
    }

    /**
     * Opens SearchBookStudentActivity with no extras; the View argument is not used.
     */
    public void search(View view){
        Intent intent=new Intent(getActivity(),SearchBookStudentActivity.class);
        startActivity(intent);
    }

    @Override
    public void onSuccessUpdate(String type, Object data) {
        // Ends the refresh indicator for every reply type and before any parsing, so null data or
        // a parse error still stops the spinner.
        ptrFrameLayout.refreshComplete();
        if (type.equals("student_type_getmyphotolist")) {
            if (data != null) {
                try {
                    // Each element is one class: clazz_id, clazz_name and a listImg array, which
                    // is turned back into text and given to Gson through JSONTools to get the
                    // PhotoItemBean list. For example, an array of two classes yields two rows.
                    JSONArray array = (JSONArray) data;
                    List<PhotoListBean> listadapter = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        PhotoListBean bean = new PhotoListBean();
                        JSONObject jsonObject = array.getJSONObject(i);
                        bean.setClazz_id(jsonObject.getString("clazz_id"));
                        bean.setClazz_name(jsonObject.getString("clazz_name"));
                        List<PhotoItemBean> listItem = JSONTools.jsonToList(jsonObject.getJSONArray("listImg").toString()
                                , new TypeToken<List<PhotoItemBean>>() {
                                }.getType());
                        bean.setListImg(listItem);
                        listadapter.add(bean);
                    }

                    // After a refresh, adapter is null and this branch replaces the list; addData
                    // appends only when a reply arrives without a preceding onRefreshBegin.
                    if (adapter == null) {
                        adapter = new MyClassPhotoListAdapter(getActivity(), listadapter);
                        mlistView.setAdapter(adapter);
                    } else {
                        adapter.addData(listadapter);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onFailed(String type, String error) {
        ptrFrameLayout.refreshComplete();
        ToastUtils.showShort(getActivity(),error);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with registeListener in onCreateView, so the shared manager stops calling back
        // into a destroyed fragment.
        manage.unRegisteListener(this);
    }
}
