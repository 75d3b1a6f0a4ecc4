/*
 * Shows a paged list of discipline updates for one class, given by the clazzId extra.
 * Pull-to-refresh resets page to 1 and drops the adapter, while load-more raises page, and both
 * ask the work manager for pagesize items. onSuccessUpdate then either builds a new adapter or
 * appends to the current one. The page counter is shared by both paths and rolled back when a
 * later page fails.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.DiscDyListAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.DiscDyListBean;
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

public class DisciplineDynamicListActivity extends Activity implements View.OnClickListener, AbstractManager.OnDataListener {
	private WorkManager manage;
	private ImageView img_alter_head;
	private ListView mlistView;
	private DiscDyListAdapter adapter;
	private String clazzId;
	/**
	 * The next page to request, starting at 1. Refresh resets it, load-more raises it, and
	 * onFailed lowers it again for pages past the first.
	 */
	private  int page=1;
	/**
	 * Items per request. It also forms part of the reply message name matched in onSuccessUpdate
	 * and sets the threshold for whether more pages exist.
	 */
	private int pagesize=10;
	private LoadMoreListViewContainer moreListViewContainer;
	private PtrFrameLayout ptrFrameLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_disc_dy_list);
		manage= (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
		manage.registeListener(this);
		clazzId=getIntent().getStringExtra("clazzId");
		// Only a null id ends the activity here; an empty id is still requested.
		if(clazzId==null){
			finish();
			return;
		}
		initview();
		refresh();
	}

	private void refresh() {

		// The handlers have to be set before the autoRefresh below fires them.
		ptrFrameLayout.setPtrHandler(new PtrHandler() {

			@Override
			public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
				// A refresh is allowed only when the list is scrolled to its top.
				return PtrDefaultHandler.checkContentCanBePulledDown(frame, mlistView, header);
			}
			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {

				LogUtil.i("test","-----onRefreshBegin-----");
				// Both request paths wait 1 second before asking the manager, the same as the 1000
				// ms minimum loading time set in initview.
				ptrFrameLayout.postDelayed(new Runnable() {
					@Override
					public void run() {
						// Clearing adapter makes the next successful reply create a fresh adapter,
						// so refreshed rows replace the old ones instead of being appended.
						page=1;
						adapter=null;
						manage.getdisciplineDynamicList(clazzId,page+"",pagesize+"");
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
						page++;
						manage.getdisciplineDynamicList(clazzId,page+"",pagesize+"");
						// Marks loading as finished with no more data right away. onSuccessUpdate
						// later sets the real state from the reply.
						moreListViewContainer.loadMoreFinish(false, false);
					}
				}, 1000);
			}
		});

		// trigger the first load through an automatic pull-to-refresh
		ptrFrameLayout.postDelayed(new Runnable() {
			@Override
			public void run() {
				// The first load goes through onRefreshBegin, so it also starts at page 1 with a
				// new adapter.
				ptrFrameLayout.autoRefresh(false);
			}
		}, 200);
	}

	private void initview() {
		mlistView=(ListView)findViewById(R.id.listview);
		View view=new View(this);
		// An empty 20 dp header gives space above the first row.
		view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, LocalDisplay.dp2px(20)));
		mlistView.addHeaderView(view);
		// ptr framework
		ptrFrameLayout = (PtrFrameLayout) findViewById(R.id.ptr_classic_header_rotate_view);
		moreListViewContainer = (LoadMoreListViewContainer) findViewById(R.id.cube_views_load);

		// Keeps the refresh header visible for at least 1000 ms.
		ptrFrameLayout.setLoadingMinTime(1000);
		ptrFrameLayout.setResistance(2);

		img_alter_head=(ImageView) findViewById(R.id.img_alter_head);
		img_alter_head.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		if(view.getId()==R.id.img_alter_head){
			finish();
		}
	}

	@Override
	public void onSuccessUpdate(String msg, Object obj) {
		// Any reply ends both spinners. The generic finish state is overridden below when the list
		// reply arrives.
		ptrFrameLayout.refreshComplete();
		moreListViewContainer.loadMoreFinish(false, true);
		// With pagesize 10, the expected message is "work_type_getdisciplinedynamiclist10".
		if(msg.equals("work_type_getdisciplinedynamiclist"+pagesize)){
			if(obj!=null){
				ArrayList<DiscDyListBean> datalist=JSONTools.jsonToList(obj.toString(),new TypeToken<List<DiscDyListBean>>(){}.getType());
				// More pages are assumed only when a full page came back: 10 items means more, 7
				// means the end.
				moreListViewContainer.loadMoreFinish(false, datalist.size()>=pagesize);
				if(adapter==null){
					adapter=new DiscDyListAdapter(this,datalist);
					mlistView.setAdapter(adapter);
				}else{
					adapter.addData(datalist);
				}
			}

		}
	}

	@Override
	public void onFailed(String msg, String desc) {
		ToastUtils.showShort(this,desc);
		ptrFrameLayout.refreshComplete();
		moreListViewContainer.loadMoreFinish(false, true);
		// Rolls back a failed later page so the next load-more asks for it again. For example, if
		// page 3 fails, page becomes 2 and the next scroll requests 3 again.
		if(("work_type_getdisciplinedynamiclist"+pagesize).equals(msg) && page>1){
			page--;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		manage.unRegisteListener(this);
	}
}
