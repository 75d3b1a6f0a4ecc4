/*
 * Shows one class's details and its student list, with buttons to import or add students. The
 * class id and title come from the launching intent, and without an id the screen closes. Each
 * onResume starts a pull-to-refresh programmatically. Its handler calls getStudentByClass for a
 * single page of up to 100 students. onSuccessUpdate fills the header text fields from the
 * returned object and replaces the list adapter. Because reloading happens in onResume, coming
 * back from the import or add screen reloads the class.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.StudentMessageAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.StudentManager;
import com.example.administrator.kcjsedu.modle.StudentListBean;
import com.example.administrator.kcjsedu.util.DateTools;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.LogUtil;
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

//学生信息页面
public class StudentMessageActivity extends Activity implements View.OnClickListener, AbstractManager.OnDataListener {
    private ImageView  img_alter_head;
    /**
     * tv_load and tv_add open the import and add screens. The tv_student fields show the
     * per-status student counts from the response.
     */
    private TextView image_baby,tv_load,tv_add,tv_open_time,tv_room_name,
            tv_studentAtCount,tv_studentPracticeCount,tv_studentRestCount,tv_studentLsCount,
            tv_studentGraCount;
    private StudentManager manage;
    private ListView mlistView;
    private StudentMessageAdapter adapter;
    private PtrFrameLayout ptrFrameLayout;
    private LoadMoreListViewContainer moreListViewContainer;
    /**
     * Up to 100 students are requested as one page, and load-more never asks for another.
     */
    private int page=1,pagesize=100;
    private String clazzId,title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_message);
        manage= (StudentManager)ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_STUDENT);
        manage.registeListener(this);
        clazzId=getIntent().getStringExtra("clazzId");
        title=getIntent().getStringExtra("title");
        // Cuts the title at the first " ( ": "X ( 30 )" becomes "X". A title that starts with that
        // sequence (index 0) is kept whole.
        if(title!=null&&title.indexOf(" ( ")>0){
            title=title.substring(0,title.indexOf(" ( "));
        }
        // Only a missing extra closes the screen; an empty clazzId string is still used.
        if(clazzId==null){
            finish();
        }else {
            initview();
            refresh();
        }
    }
    private void initview(){
        mlistView=(ListView)findViewById(R.id.listview);
        View view= new View(this);
        view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, LocalDisplay.dp2px(20)));
        // A 20dp blank header spaces the list away from the top.
        mlistView.addHeaderView(view);
        ptrFrameLayout = (PtrFrameLayout)findViewById(R.id.ptr_classic_header_rotate_view);
        moreListViewContainer = (LoadMoreListViewContainer) findViewById(R.id.cube_views_load);

        ptrFrameLayout.setLoadingMinTime(1000);
        ptrFrameLayout.setResistance(2.0f);
        img_alter_head=(ImageView)findViewById(R.id.img_alter_head);
        image_baby=(TextView)findViewById(R.id.image_baby);
        image_baby.setText(title);
        tv_load=(TextView)findViewById(R.id.tv_load);
        tv_add=(TextView)findViewById(R.id.tv_add);
        tv_open_time=(TextView)findViewById(R.id.tv_open_time);
        tv_room_name=(TextView)findViewById(R.id.tv_room_name);
        tv_studentAtCount=(TextView)findViewById(R.id.tv_studentAtCount);
        tv_studentPracticeCount=(TextView)findViewById(R.id.tv_studentPracticeCount);
        tv_studentRestCount=(TextView)findViewById(R.id.tv_studentRestCount);
        tv_studentLsCount=(TextView)findViewById(R.id.tv_studentLsCount);
        tv_studentGraCount=(TextView)findViewById(R.id.tv_studentGraCount);
        // A second, bare header view is added after the spacer; both header views sit above all
        // adapter rows.
        mlistView.addHeaderView(new View(this));
        img_alter_head.setOnClickListener(this);
        tv_load.setOnClickListener(this);
        tv_add.setOnClickListener(this);
    }

    private void refresh(){
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                LogUtil.i("test","-----onRefreshBegin-----");

                // Waits 1000ms, then reloads page 1 from scratch with the adapter dropped.
                ptrFrameLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page=1;
                        adapter=null;
                        manage.getStudentByClass(clazzId, "" + page, "" + pagesize);
                    }
                }, 1000);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {

                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mlistView, header);
            }
        });

        // ------------------------------load more-------------------------------------------
        moreListViewContainer.setAutoLoadMore(true);
        moreListViewContainer.useDefaultHeader();
        moreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                moreListViewContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Closes the footer and reports no more data, because the whole class
                        // arrives in the single 100-row request.
                        moreListViewContainer.loadMoreFinish(false, false);
                    }
                }, 1000);
            }
        });

    }

    @Override
    public void onClick(View view) {
        // Dispatches on view id. Both student screens receive the class id under the same clazzId
        // extra.
        switch (view.getId()){
            case R.id.img_alter_head:
                finish();
                break;
            case R.id.tv_load://导入学员
                Intent it=new Intent(this, ChooseNewStudentActivity.class);
                it.putExtra("clazzId",clazzId);
                startActivity(it);
                break;
            case R.id.tv_add://添加学员
                Intent it2=new Intent(this, AddStudentActivity.class);
                it2.putExtra("clazzId",clazzId);
                startActivity(it2);
                break;
        }
    }

    @Override
    public void onSuccessUpdate(String action, Object obj) {
        ptrFrameLayout.refreshComplete();
        // Both indicators are finished before the action check, so they stop even when obj is null
        // or the action differs.
        moreListViewContainer.loadMoreFinish(false, true);
        if(action.equals("student_type_getstudentbyclass") && obj!=null){
            try {
                JSONObject object=new JSONObject(obj.toString());
                // open_time is read with getLong, which throws JSONException when the key is
                // absent or not numeric. The catch then skips every field below, including the
                // student list. The count fields use optString and show an empty value when
                // missing.
                tv_open_time.setText("开班时间：  "+ DateTools.timeToString(object.getLong("open_time"),"yyyy-MM-dd"));
                tv_room_name.setText("上课教室：  "+object.optString("room_name"));
                tv_studentAtCount.setText("在校：  "+object.optString("studentAtCount"));
                tv_studentPracticeCount.setText("实习：  "+object.optString("studentPracticeCount"));
                tv_studentRestCount.setText("休学：  "+object.optString("studentRestCount"));
                tv_studentLsCount.setText("流失：  "+object.optString("studentLsCount"));
                tv_studentGraCount.setText("毕业：  "+object.optString("studentGraCount"));


                // listStudent must be a JSON array. Each response replaces the adapter rather than
                // adding to it.
                ArrayList<StudentListBean> list= JSONTools.jsonToList(object.getJSONArray("listStudent").toString(), new TypeToken<List<StudentListBean>>() {}.getType());
                adapter=new StudentMessageAdapter(this,list);
                mlistView.setAdapter(adapter);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailed(String type, String message) {
        ptrFrameLayout.refreshComplete();
        // On failure only the refresh header is finished and the message is shown as a toast.
        ToastUtils.showShort(this,message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        manage.unRegisteListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After 200ms, autoRefresh runs onRefreshBegin and its own 1000ms delay, so the class
        // reloads about 1.2s after each resume, including the first one after onCreate.
        ptrFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrFrameLayout.autoRefresh(false);
            }
        }, 200);
    }
}
