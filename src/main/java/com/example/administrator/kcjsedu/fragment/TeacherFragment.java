/*
 * Shows a teacher's home screen: a profile header, a set of tiles that open other activities, a
 * semester picker, and a pull-to-refresh list of lesson counts. All data comes from the shared
 * WorkManager. onCreateView registers the fragment as its listener and sends the first requests,
 * and each answer comes back to onSuccessUpdate or onFailed, where the typeKey string decides
 * which view is filled. The semester picked in the picker is kept in semester_id. Every later
 * course-count request reuses it, whether it comes from pull-to-refresh, onResume, the picker or a
 * confirmed lesson. The listener is removed in onDestroyView.
 */
package com.example.administrator.kcjsedu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.activity.CourseActivity;
import com.example.administrator.kcjsedu.activity.DisciplineActivity;
import com.example.administrator.kcjsedu.activity.HortationActivity;
import com.example.administrator.kcjsedu.activity.LeaveHomeActivity;
import com.example.administrator.kcjsedu.activity.ReportActivity;
import com.example.administrator.kcjsedu.activity.SearchBookStudentActivity;
import com.example.administrator.kcjsedu.activity.TaskActivity;
import com.example.administrator.kcjsedu.activity.TeacherBookActivity;
import com.example.administrator.kcjsedu.activity.WorkManagerActivity;
import com.example.administrator.kcjsedu.adapter.LessonCountAdapter;
import com.example.administrator.kcjsedu.adapter.SemesterAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.listener.SureHourListener;
import com.example.administrator.kcjsedu.modle.CourseCountBean;
import com.example.administrator.kcjsedu.modle.SemesterBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import in.srain.cube.util.LocalDisplay;
import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreHandler;
import in.srain.cube.views.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the WorkManager's data listener, as the SureHourListener handed to each
 * LessonCountAdapter, and as the click handler for its tiles and for the semester list.
 */
public class TeacherFragment extends Fragment implements AbstractManager.OnDataListener,SureHourListener
,View.OnClickListener,AdapterView.OnItemClickListener{

    private TextView tv_name,tv_phone,tv_dept,tv_sex,tv_search;
    private LinearLayout layout_book,layout_task,layout_course;
    private LinearLayout layout_leave,layout_report,layout_stuselect;
    private LinearLayout layout_stuhortaion,layout_studiscipline,layout_work;

    private PtrFrameLayout ptrFrameLayout;
    private LoadMoreListViewContainer moreListViewContainer;
    /**
     * mlistView shows lesson counts inside the pull-to-refresh frame; lv is the semester picker,
     * which is hidden and shown by tv_search.
     */
    private ListView mlistView,lv;

    private WorkManager manage;
    private LessonCountAdapter adapter;

    /**
     * Mirrors whether lv is visible, so that tv_search can toggle it; onItemClick resets it
     * whenever it hides the list.
     */
    private boolean IS_SHOW = false;
    /**
     * The semester shared by every getCourseCount call; only onItemClick changes it.
     */
    private String semester_id = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_teacher,null);
        manage = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        // Registering before any request is sent makes sure the answers to the calls below reach
        // this fragment.
        manage.registeListener(this);
        // Views are bound before the requests go out because the callbacks write straight into
        // these fields.
        initview(view);

        // The two answers arrive under the keys "work_type_getsemesterlist" and
        // "work_type_getteachermassage", which onSuccessUpdate handles separately.
        manage.getSemesterList();
        manage.getTeacherMassage(MyApplication.userBean.getUser_id());
        return view;
    }

    private void initview(View view){

        tv_name = (TextView) view.findViewById(R.id.tv_name);
        tv_sex  =(TextView) view.findViewById(R.id.tv_sex);
        tv_dept = (TextView) view.findViewById(R.id.tv_dept);
        tv_phone = (TextView) view.findViewById(R.id.tv_phone);
        tv_search = (TextView) view.findViewById(R.id.tv_search);
        lv = (ListView) view.findViewById(R.id.lv);
        layout_book = (LinearLayout) view.findViewById(R.id.layout_book);
        layout_leave = (LinearLayout) view.findViewById(R.id.layout_leave);
        layout_course = (LinearLayout) view.findViewById(R.id.layout_course);
        layout_report = (LinearLayout) view.findViewById(R.id.layout_report);
        layout_stuselect = (LinearLayout) view.findViewById(R.id.layout_stuselect);
        layout_stuhortaion = (LinearLayout) view.findViewById(R.id.layout_stuhortaion);
        layout_studiscipline = (LinearLayout) view.findViewById(R.id.layout_studiscipline);
        layout_work = (LinearLayout) view.findViewById(R.id.layout_work);
        layout_task = (LinearLayout) view.findViewById(R.id.layout_task);

        layout_book.setOnClickListener(this);
        layout_leave.setOnClickListener(this);
        layout_course.setOnClickListener(this);
        layout_report.setOnClickListener(this);
        layout_stuselect.setOnClickListener(this);
        layout_stuhortaion.setOnClickListener(this);
        layout_studiscipline.setOnClickListener(this);
        layout_work.setOnClickListener(this);
        layout_task.setOnClickListener(this);
        tv_search.setOnClickListener(this);

        lv.setOnItemClickListener(this);

        mlistView = (ListView) view.findViewById(R.id.listview);

        // A blank view 20dp high, used as a list header, adds top spacing; it also takes adapter
        // position 0 in mlistView.
        View headerView = new View(getActivity());
        headerView.setLayoutParams(new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT, LocalDisplay.dp2px(20)));
        mlistView.addHeaderView(headerView);

        ptrFrameLayout = (PtrFrameLayout) view.findViewById(R.id.ptr_classic_header_rotate_view);
        moreListViewContainer = (LoadMoreListViewContainer) view
                .findViewById(R.id.cube_views_load);
        // The refresh indicator stays for at least one second, and a resistance of 2.0 makes the
        // pull need more finger travel.
        ptrFrameLayout.setLoadingMinTime(1000);
        ptrFrameLayout.setResistance(2.0f);

        refresh();
    }

    private void refresh() {
        // Refreshing ends only when refreshComplete is called from onSuccessUpdate or onFailed.
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content,
                                             View header) {
                // Checks mlistView rather than the content argument, so a pull only starts
                // refreshing when the lesson list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame,
                        mlistView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // After a one-second delay, reloads the counts for the current semester_id.
                ptrFrameLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        manage.getCourseCount(semester_id);
                    }
                }, 1000);
            }
        });

        // Load-more never fetches data; after one second it just closes the footer's cycle with
        // the same arguments the callbacks use.
        moreListViewContainer.setAutoLoadMore(true);
        moreListViewContainer.useDefaultHeader();
        moreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                moreListViewContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        moreListViewContainer.loadMoreFinish(false, true);
                    }
                }, 1000);

            }
        });
    }

    @Override
    public void onSuccessUpdate(String typeKey, Object successObj) {
        // Both indicators are reset on every answer, whichever request it belongs to, so a refresh
        // ends even when another request answers first.
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        if(typeKey.equals("work_type_getcoursecount")){
            if(successObj != null) {
                ArrayList<CourseCountBean> arrylistcn = JSONTools.jsonToList(successObj.toString(), new TypeToken<List<CourseCountBean>>(){}.getType());
                // A new adapter is built for every result, with this fragment as its
                // SureHourListener, so a confirmation in a row comes back through makeSure.
                adapter = new LessonCountAdapter(getActivity(), arrylistcn, this);
                mlistView.setAdapter(adapter);
            }
        }else if(typeKey.equals("work_type_adddcoursestatement")){
            // After a lesson statement is saved, the counts for the same semester are fetched
            // again, so the list shows the change.
            manage.getCourseCount(semester_id);
        }else if(typeKey.equals("work_type_getteachermassage")){
            if(successObj != null) {
                try {
                    JSONObject jsonObject = new JSONObject(successObj.toString());
                    // optString gives an empty string for a missing key, so a field that is absent
                    // shows only its label.
                    tv_name.setText("姓名   "+jsonObject.optString("teacher_name"));
                    tv_dept.setText("部门   " + jsonObject.optString("section_name"));
                    tv_phone.setText("电话   "+jsonObject.optString("telephone"));
                    // optInt returns 0 for a missing or non-numeric teacher_sex, so such records
                    // take the first branch.
                    if(jsonObject.optInt("teacher_sex") == 0){
                        tv_sex.setText("性别   男");
                    }else{
                        tv_sex.setText("性别   女");
                    }
                } catch (JSONException e ) {
                    e.printStackTrace() ;
                }
            }
        }else if(typeKey.equals("work_type_getsemesterlist")) {
            if(successObj != null) {
                ArrayList<SemesterBean> arrylistcn = JSONTools.jsonToList(successObj.toString(), new TypeToken<List<SemesterBean>>() {
                }.getType());
                // Items are SemesterBean objects; onItemClick casts back to that type.
                lv.setAdapter(new SemesterAdapter(getActivity(), arrylistcn));
            }
        }
    }

    @Override
    public void onFailed(String typeKey, String failedMsg) {
        // Resets the indicators just as a success does, so a failed request does not leave the
        // spinner running.
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        ToastUtils.showShort(getActivity(),failedMsg);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration in onCreateView, so a recreated view registers once again
        // without piling up listeners.
        manage.unRegisteListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches the counts every time the fragment resumes, for instance after returning from an
        // activity opened by a tile. Until a semester is picked, it passes semester_id's initial
        // value.
        manage.getCourseCount(semester_id);
    }

    @Override
    public void makeSure(CourseCountBean bean) {
        // The result comes back as "work_type_adddcoursestatement", which triggers a reload of the
        // counts.
        manage.addCourseStatement(bean);
    }

    @Override
    public void onClick(View view) {
        // Each branch compares view references, not ids, so only the views stored in these fields
        // match.
        if(view == layout_book){
            startActivity(new Intent(getActivity(),TeacherBookActivity.class));
        }else if(view == layout_leave){
            startActivity(new Intent(getActivity(),LeaveHomeActivity.class));
        }else if(view == layout_course){
            startActivity(new Intent(getActivity(),CourseActivity.class));
        }else if(view == layout_report){
            startActivity(new Intent(getActivity(),ReportActivity.class));
        }else if(view == layout_stuselect){
            startActivity(new Intent(getActivity(),SearchBookStudentActivity.class));
        }else if(view == layout_stuhortaion){
            startActivity(new Intent(getActivity(),HortationActivity.class));
        }else if(view == layout_studiscipline){
            startActivity(new Intent(getActivity(),DisciplineActivity.class));
        }else if(view == layout_work){
            startActivity(new Intent(getActivity(),WorkManagerActivity.class));
        }else if(view == layout_task){
            startActivity(new Intent(getActivity(),TaskActivity.class));
        }else if(view == tv_search){
            // Toggles the picker: the first tap shows lv, the second hides it, and IS_SHOW tracks
            // which state applies.
            if(!IS_SHOW){
                lv.setVisibility(View.VISIBLE);
                IS_SHOW = true;
            }else{
                lv.setVisibility(View.GONE);
                IS_SHOW = false;
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // lv has no header views, so position i maps straight to the adapter item.
        SemesterBean sb = (SemesterBean) adapterView.getAdapter().getItem(i);
        semester_id = sb.getSemester_id();
        // Picking a semester also closes the picker and resets IS_SHOW, so the next tv_search tap
        // opens it again.
        lv.setVisibility(View.GONE);
        IS_SHOW = false;
        manage.getCourseCount(semester_id);
    }
}
