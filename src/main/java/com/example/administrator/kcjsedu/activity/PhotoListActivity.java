/*
 * Shows a class's photos as a paged list of date groups, with pull-to-refresh and automatic
 * load-more. Both gestures wait one second and then call getphotolist on the shared
 * StudentManager. Replies arrive in onSuccessUpdate or onFailed from the time onCreate registers
 * this activity as listener until onDestroy unregisters it. The page counter and the adapter are
 * shared state. A refresh sets page to 1 and drops the adapter so the next success builds a new
 * one, while load-more raises page and the next success appends to the list.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.PhotoListAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.StudentManager;
import com.example.administrator.kcjsedu.modle.PhotoItemBean;
import com.example.administrator.kcjsedu.modle.PhotoListBean;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 班级相册界面
 */
public class PhotoListActivity extends Activity implements View.OnClickListener, AbstractManager.OnDataListener {
    /**
     * 获取数据的管理类
     */
    private StudentManager manage;

    /**
     * Class whose photos are listed; it is a required extra, and the activity closes at once in
     * onCreate when it is absent.
     */
    private String clazzId;

    private ListView mlistView;
    /**
     * 适配器
     */
    private PhotoListAdapter adapter;
    // 上拉加载控件
    private LoadMoreListViewContainer moreListViewContainer;
    // 下拉控件
    private PtrFrameLayout ptrFrameLayout;
    private ImageView img_alter_head;
    private FrameLayout lin_null;
    private TextView image_baby;
    /**
     * 第几页，每页显示些条数据
     */
    private int page = 1, pagesize = 10;
    /**
     * Class name from the intent; it is shown in the header followed by 照片 and forwarded as
     * className when adding photos.
     */
    private String title;
    /**
     * Never reassigned, so every photo-list request sends this same value as its second argument.
     */
    private String data = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_picture);
        manage = (StudentManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_STUDENT);
        // The listener is registered before the clazzId check, so the early finish path also
        // relies on onDestroy to unregister it.
        manage.registeListener(this);
        clazzId = getIntent().getStringExtra("clazzId");
        title = getIntent().getStringExtra("title");
        if (clazzId == null) {
            finish();
            return;
        }
        initview();
        // refresh() only wires the handlers and posts the first automatic pull; it must run after
        // initview because it uses ptrFrameLayout, mlistView and moreListViewContainer.
        refresh();
    }

    /**
     * 增加相片
     *
     * @param view
     */
    public void addphoto(View view) {
        // Hands the class name and id to the upload screen; coming back triggers onResume, whose
        // automatic refresh reloads page 1.
        String className = title;
        Intent intent = new Intent(this, UploadMorePhotoActivity.class);
        intent.putExtra("className", className);
        intent.putExtra("clazzId", clazzId);
        startActivity(intent);
    }

    /**
     * 加载本地控件
     */
    private void initview() {
        mlistView = (ListView) findViewById(R.id.listview);
        // A blank 20dp header row spaces the first group from the top; -1 is MATCH_PARENT width.
        View view = new View(this);
        view.setLayoutParams(new AbsListView.LayoutParams(-1, LocalDisplay.dp2px(20)));
        mlistView.addHeaderView(view);
        ptrFrameLayout = (PtrFrameLayout) findViewById(R.id.ptr_classic_header_rotate_view);
        moreListViewContainer = (LoadMoreListViewContainer) findViewById(R.id.cube_views_load);
        // The pull indicator stays visible for at least 1000 ms, and a resistance of 2 damps the
        // pull distance.
        ptrFrameLayout.setLoadingMinTime(1000);
        ptrFrameLayout.setResistance(2);
        img_alter_head = (ImageView) findViewById(R.id.img_alter_head);
        lin_null = (FrameLayout) findViewById(R.id.layout_null_flag);
        image_baby = (TextView) findViewById(R.id.image_baby);
        image_baby.setText(title + "照片");
        img_alter_head.setOnClickListener(this);
    }

    private void refresh() {
        // 下拉刷新
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull may start only when mlistView cannot scroll further up; the check uses
                // mlistView rather than the content view passed in.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mlistView, header);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                LogUtil.i("test", "-----onRefreshBegin-----");
                ptrFrameLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Reset before the request: page 1 and a null adapter make onSuccessUpdate
                        // build a new adapter instead of appending to the old rows.
                        page = 1;
                        adapter = null;
                        manage.getphotolist(clazzId, data, page + "", pagesize + "");
                    }
                }, 1000);
            }
        });
        moreListViewContainer.setAutoLoadMore(true);
        moreListViewContainer.useDefaultHeader();
        moreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {

            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                moreListViewContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Incremented before sending; if the request fails, onFailed steps it
                        // back. For example, a failed page 3 returns page to 2, so the next
                        // load-more asks for page 3 again.
                        page++;
                        manage.getphotolist(clazzId,data, page + "", pagesize + "");
                    }
                }, 1000);
            }
        });
        ptrFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Starts the first load by running the header's refresh, which ends in
                // onRefreshBegin just like a manual pull.
                ptrFrameLayout.autoRefresh(false);
            }
        }, 200);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_alter_head) {
            finish();
        }
    }

    @Override
    public void onSuccessUpdate(String tag, Object result) {
        // Both indicators are closed for every tag before the tag is checked; hasMore stays true,
        // so load-more keeps firing at the end of the list.
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        if (tag.equals("student_type_getphotolist")) {
            if (result != null) {
                try {
                    // The result is cast to a JSONArray of groups, each with create_date and a
                    // listImg array that Gson maps into PhotoItemBean items.
                    JSONArray array = (JSONArray) result;
                    List<PhotoListBean> list = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        PhotoListBean bean = new PhotoListBean();
                        JSONObject jo = array.getJSONObject(i);
                        bean.setCreate_date(jo.getString("create_date"));
                        bean.setListImg(JSONTools.jsonToList(jo.getJSONArray("listImg").toString(),
                                new TypeToken<List<PhotoItemBean>>() {
                                }.getType()));
                        list.add(bean);
                    }
                    // The adapter is null only after a refresh reset, so page 1 replaces the rows
                    // while later pages append to them.
                    if (adapter == null) {
                        adapter = new PhotoListAdapter(this, list);
                        mlistView.setAdapter(adapter);
                    } else {
                        adapter.addData(list);
                    }
                    // The empty-state layout is shown only when the adapter holds no groups, for
                    // example when a refresh returns an empty array.
                    if (adapter.getCount() == 0) {
                        lin_null.setVisibility(View.VISIBLE);
                    } else {
                        lin_null.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onFailed(String tag, String description) {
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        // Only a photo-list failure past page 1 rolls the page back, so page never goes below 1.
        if (tag.equals("student_type_getphotolist") && page > 1) {
            page--;
        }
        ToastUtils.showShort(this, description);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        manage.unRegisteListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume, including the first one after onCreate, posts another automatic refresh
        // that reloads page 1.
        ptrFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrFrameLayout.autoRefresh(false);
            }
        }, 200);
    }
}
