/*
 * Shows a pull-to-refresh list of daily class records with a class filter. onCreate fetches the
 * manager, registers this activity as its listener and requests the class list for the drop-down.
 * onResume starts an automatic refresh while no adapter exists, and the refresh and search paths
 * both request class records. The manager answers through onSuccessUpdate or onFailed, keyed by
 * action string. The adapter field doubles as the "needs loading" flag: it is cleared before each
 * records request and rebuilt only when records arrive.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.JournalClasslListView;
import com.example.administrator.kcjsedu.adapter.JournalCensusFragmentAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.JournalCensusBean;
import com.example.administrator.kcjsedu.modle.JournalClassBean;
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

//干部管理
public class StudentCadreActivity extends Activity implements View.OnClickListener, AbstractManager.OnDataListener {

	private ListView mlistView;
	private WorkManager manage;
	private JournalCensusFragmentAdapter adapter;
	private PtrFrameLayout ptrFrameLayout;
	private LoadMoreListViewContainer moreListViewContainer;
	private int page = 1;
	private int pagesize = 10;
	private JournalClasslListView dropDownListView;

	private TextView image_search;
	private EditText et_name;

	private String key;
	private String clazzId = "";
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_studentcadre);
		// The manager comes from a shared factory, so it must be registered here and unregistered
		// in onDestroy.
		manage=(WorkManager)ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
		manage.registeListener(this);
		initview();
		refresh();
		manage.getDailyAllClazz();
	}

	private void initview()
	{
		mlistView=(ListView)findViewById(R.id.listview);
		View view = new View(this);
		// A 20dp blank header view spaces the first row from the top, and it shifts adapter
		// positions by one.
		view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, LocalDisplay.dp2px(20)));
		mlistView.addHeaderView(view);
		ptrFrameLayout = (PtrFrameLayout) findViewById(R.id.ptr_classic_header_rotate_view);
		moreListViewContainer = (LoadMoreListViewContainer) findViewById(R.id.cube_views_load_more_default_footer_text_view);
		ptrFrameLayout.setLoadingMinTime(1000);
		ptrFrameLayout.setResistance(2);

		dropDownListView = (JournalClasslListView) findViewById(R.id.drop_down_list_view);
		et_name = (EditText) findViewById(R.id.et_name);
		image_search = (TextView) findViewById(R.id.image_search);

		image_search.setOnClickListener(this);
	}

	private void refresh(){
		ptrFrameLayout.setPtrHandler(new PtrHandler() {

			@Override
			public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
				// A pull starts a refresh only when the list is scrolled to its top.
				return PtrDefaultHandler.checkContentCanBePulledDown(frame, mlistView, header);
			}

			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				LogUtil.i("test", "-----onRefreshBegin-----");
				// The request is sent 2000ms after the refresh starts. From onResume that is about
				// 200ms plus 2000ms, so about 2.2s before the request leaves.
				ptrFrameLayout.postDelayed(new Runnable() {

					@Override
					public void run() {
						page = 1;
						// Clearing the adapter makes onResume refresh again if this request fails,
						// because only a records response sets a new adapter.
						adapter = null;
						manage.getDailyAllClass(MyApplication.userBean.getUser_name(), "", clazzId);
					}
				}, 2000);
			}
		});

		moreListViewContainer.setAutoLoadMore(true);
		moreListViewContainer.useDefaultHeader();
		moreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {

			@Override
			public void onLoadMore(LoadMoreContainer loadMoreContainer) {
				// This only increments the page counter after 1s and ends the load-more state,
				// without issuing a request.
				moreListViewContainer.postDelayed(new Runnable() {

					@Override
					public void run() {
						page ++;
						moreListViewContainer.loadMoreFinish(false, false);
					}
				}, 1000);
			}
		});
	}

	public void back(View v)
	{
		finish();
	}

	@Override
	public void onSuccessUpdate(String action, Object object) {
		// The refresh indicator is closed for every action, including the class-list reply that no
		// pull started.
		ptrFrameLayout.refreshComplete();
		if (action.equals("work_type_revertdaily"))
		{  //新增人员
			moreListViewContainer.loadMoreFinish(false, true);
			ToastUtils.showShort(this, "添加成功");
		}else if (action.equals("work_type_getdailyallclazz"))
		{
			ArrayList<JournalClassBean> list = JSONTools.jsonToList(object.toString(), new TypeToken<List<JournalClassBean>>(){}.getType());
			JournalClassBean bean = new JournalClassBean();
			bean.setName("班级");
			bean.setValue("");
			// A label entry with an empty value is inserted at index 0 so the drop-down has a
			// default choice ahead of the server's classes.
			list.add(0, bean);
			dropDownListView.setItemsData(list);
		}else if (action.equals("work_type_getdailyallclass"))
		{
			ArrayList<JournalCensusBean> list = JSONTools.jsonToList(object.toString(), new TypeToken<List<JournalCensusBean>>(){}.getType());
			// A new adapter replaces the old one on each reply, so a refresh shows only the latest
			// list.
			adapter = new JournalCensusFragmentAdapter(this);
			adapter.setItems(list);
			mlistView.setAdapter(adapter);
		}
	}

	@Override
	public void onFailed(String action, String error) {
		ptrFrameLayout.refreshComplete();
		moreListViewContainer.loadMoreFinish(false, true);
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		manage.unRegisteListener(this);
	}

	@Override
	public void onResume() {
		super.onResume();

		// The check is null only before the first records reply, or after a failed request.
		// Returning from another screen after a successful load does not reload.
		if (adapter == null) {
			ptrFrameLayout.postDelayed(new Runnable() {

				@Override
				public void run() {
					ptrFrameLayout.autoRefresh(false);
				}
			}, 200);
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
			case R.id.image_search:
				// With nothing selected, clazzId keeps its previous value, starting as the empty
				// string.
				if(dropDownListView.getSelected() != null) {
					clazzId = dropDownListView.getSelected().getValue();
				}
				key = et_name.getText().toString();

				adapter = null;
				manage.getDailyAllClass(MyApplication.userBean.getUser_name(), "", clazzId);
				break;
			default:
				break;
		}
	}
}
