/*
 * Shows a teacher's student leave requests for one approval state and reloads them each time the
 * fragment resumes. The state set through setIs_approve is sent with the request and appended to
 * the expected dataType, so an instance reacts only to replies for its own state. Each reply
 * replaces the whole list and shows or hides an empty placeholder.
 */
package com.example.administrator.kcjsedu.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.AllStuLeaveAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.StudentManager;
import com.example.administrator.kcjsedu.modle.StuLeaveBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class AllStuLeaveFragment extends Fragment implements AbstractManager.OnDataListener{

    private  ListView mlistView;
    private StudentManager manager;
    private AllStuLeaveAdapter adapter;
    /**
     * Approval state, "0" unless setIs_approve is called; the value in place at onResume is the
     * one requested.
     */
    private String is_approve="0";
    private FrameLayout lin_null;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_myapprove,null);
        manager = (StudentManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_STUDENT);
        manager.registeListener(this);
        mlistView=(ListView)view.findViewById(R.id.listview);
        lin_null=(FrameLayout) view.findViewById(R.id.layout_null_flag);
        return view;
    }

    public void setIs_approve(String is_approve) {
        this.is_approve = is_approve;
    }

    @Override
    public void onSuccessUpdate(String dataType, Object object) {
        // For is_approve "1", only "student_type_leadapprovelist1" is accepted.
        if(dataType.equals("student_type_leadapprovelist"+is_approve)){
            if(object!=null){
                ArrayList<StuLeaveBean> data= JSONTools.jsonToList(object.toString(),new TypeToken<List<StuLeaveBean>>(){}.getType());
                // A new adapter is built for every reply, so the list always matches the latest
                // request rather than growing.
                adapter=new AllStuLeaveAdapter(getActivity(),data,0);
                mlistView.setAdapter(adapter);
                if(adapter.getCount()==0){
                    lin_null.setVisibility(View.VISIBLE);
                }else {
                    lin_null.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onFailed(String dataType, String failedMsg) {
        ToastUtils.showShort(getActivity(),failedMsg);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from another screen reloads the list for the
        // logged-in teacher.
        manager.leadApproveList(MyApplication.userBean.getTeacher_id(),is_approve);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Registration follows the view's lifetime: added in onCreateView, removed here.
        manager.unRegisteListener(this);
    }
}
