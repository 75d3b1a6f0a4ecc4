/*
 * Shows a paged list of classroom comments for the course item passed in the "info" extra, with
 * pull-to-refresh, automatic load-more, and replies to single comments. Every request goes through
 * the shared WorkManager. Results come back through onSuccessUpdate or onFailed, keyed by a type
 * string, while this activity is registered as a listener (onCreate to onDestroy). The fields page
 * and adapter are shared by all loaders. Setting page to 1 and adapter to null makes the next list
 * result build a new adapter, while any later page is appended. The adapter calls onReply to
 * choose a comment, which shows the send bar; a successful reply reloads from page one.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.CourseContent2Adapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.listener.ReplyListener;
import com.example.administrator.kcjsedu.modle.CourseContentBean;
import com.example.administrator.kcjsedu.modle.CourseItemBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.StrUtil;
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

public class CourseContentListActivity extends Activity implements AbstractManager.OnDataListener, View.OnClickListener,ReplyListener {
    private ListView mlistView;
    private PtrFrameLayout ptrFrameLayout;
    private LoadMoreListViewContainer moreListViewContainer;
    private WorkManager manage;
    /**
     * One-based page index sent with each list request. Load-more raises it first, and onFailed
     * lowers it again when a later page fails, so a retry asks for the same page.
     */
    private int page = 1;
    /**
     * Page size sent to the server and also the test for more data: a page shorter than this ends
     * load-more.
     */
    private int pagesize = 10;
    /**
     * Null means the next list result replaces the list; non-null means the result is appended.
     */
    private CourseContent2Adapter adapter;
    private TextView tv_tip1;
    private TextView tv_tip2;
    private CourseItemBean info;
    private LinearLayout layout_send;
    private TextView bt_send;
    private TextView et_content;
    /**
     * Id of the comment being answered, set by onReply and sent by onClick; it stays null until a
     * comment is chosen.
     */
    private String comment_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coursecontent);
        info = (CourseItemBean) getIntent().getSerializableExtra("info");
        // The listener is registered before the null check, so onDestroy, which still runs after
        // finish, always unregisters a listener that was registered.
        manage = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manage.registeListener(this);
        if(info==null){
            finish();
            return;
        }
        mlistView= (ListView) findViewById(R.id.listview);
        // A blank 20dp header row gives spacing above the first comment; it belongs to the
        // ListView, not to the adapter.
        View v = new View(this);
        v.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LocalDisplay.dp2px(20)));
        mlistView.addHeaderView(v);
        ptrFrameLayout= (PtrFrameLayout) findViewById(R.id.ptr_classic_header_rotate_view);
        moreListViewContainer= (LoadMoreListViewContainer) findViewById(R.id.cube_views_load);
        bt_send = (TextView) findViewById(R.id.bt_send);
        et_content = (TextView) findViewById(R.id.et_content);
        tv_tip1 = (TextView) findViewById(R.id.tv_tip1);
        tv_tip2 = (TextView) findViewById(R.id.tv_tip2);
        layout_send = (LinearLayout) findViewById(R.id.layout_send);
        ptrFrameLayout.setLoadingMinTime(1000);
        ptrFrameLayout.setResistance(2f);
        // Builds a heading such as "第3节/" plus the subject name, from the period number and
        // subject.
        tv_tip1.setText("第"+info.getCourse_number()+"节/"+info.getSubject_name());
        tv_tip2.setText(info.getClazz_name());
        bt_send.setOnClickListener(this);
        // refresh() only installs the handlers; the first load comes from onResume, which follows
        // onCreate.
        refresh();
    }

    public void back(View view){
        finish();
    }

    private void refresh() {
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view1) {
                // A pull starts a refresh only when the list is already scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, mlistView, view1);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                ptrFrameLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Resetting both fields makes the result rebuild the list from page one
                        // instead of appending to it.
                        page = 1;
                        adapter=null;
                        manage.classroomCommentList(info.getCourse_iten_id(),""+page,""+pagesize,"2");
                    }
                }, 1000);
            }
        });
        // Load-more fires on its own when the list is scrolled to the bottom.
        moreListViewContainer.setAutoLoadMore(true);
        moreListViewContainer.useDefaultHeader();
        moreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                moreListViewContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page++;
                        manage.classroomCommentList(info.getCourse_iten_id(),""+page,""+pagesize,"2");
                    }
                }, 1000);
            }
        });
    }


    @Override
    public void onSuccessUpdate(String type, Object data) {
        // Both indicators are stopped for every response of any type. The first loadMoreFinish
        // call marks "not empty, has more" as a default, and the list branch below then sets the
        // real has-more flag.
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        if(type.equals("work_type_classroomcommentlist2")){
            if(data!=null){
                // Parses the JSON array into beans. With a page size of 10, a page of 10 items
                // keeps load-more on; a page of 7 turns it off.
                ArrayList<CourseContentBean> list = JSONTools.jsonToList(data.toString(), new TypeToken<List<CourseContentBean>>() {
                }.getType());
                moreListViewContainer.loadMoreFinish(false, list.size() >= pagesize);
                // After a refresh, a resume or a reply, adapter is null and a new one is set;
                // otherwise the page is added to the existing rows.
                if(adapter==null){
                    adapter = new CourseContent2Adapter(this,list,this);
                    mlistView.setAdapter(adapter);
                }else{
                  adapter.addItems(list);
                }
            }
        }else if(type.equals("work_type_updateclassroomcomment")){
            // After a reply is saved, the send bar is hidden and the list reloads from page one so
            // the new reply appears.
            layout_send.setVisibility(View.GONE);
            page = 1;
            adapter=null;
            manage.classroomCommentList(info.getCourse_iten_id(),""+page,""+pagesize,"2");
        }
    }

    @Override
    public void onFailed(String type, String message) {
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        // Only a failed list request past page one is rolled back, so page never drops below 1.
        if(type.equals("work_type_classroomcommentlist2") && page>1){
            page--;
        }
        if(type.equals("work_type_getannounlist")){
            ToastUtils.showShort(this,message);
        }
    }
    @Override
    public void onDestroy(){
        super.onDestroy();
        manage.unRegisteListener(this);
    }

    @Override
    public void onResume(){
        super.onResume();
        // Reloads from page one on every resume, so the list reflects changes made while the
        // activity was hidden.
        page=1;
        adapter=null;
        manage.classroomCommentList(info.getCourse_iten_id(),""+page,""+pagesize,"2");
    }

    @Override
    public void onClick(View v) {
        if(v==bt_send){
            String data = et_content.getText().toString();
            // An empty reply is refused with a toast. The field is cleared only when the text is
            // actually sent.
            if(StrUtil.isEmpty(data)){
                ToastUtils.showShort(this,"回复内容不能为空");
                return;
            }
            et_content.setText("");
            // Sends the text against the comment chosen in the latest onReply.
            manage.updateClassroomComment(comment_id,data);

        }
    }

    @Override
    public void onReply(String commentId) {
        // Called by the adapter, which received this activity as its ReplyListener, when the user
        // picks a comment to answer.
        comment_id = commentId;
        layout_send.setVisibility(View.VISIBLE);
    }
}
