/*
 * Shows section work items one week at a time. On create it registers with the shared work manager
 * and asks for the week list. When that list arrives, the week flagged "YES" becomes the current
 * period and its work is requested by that week's start and end times. The previous and next
 * buttons, drop-down selection and resume all re-request work for currPeriod, and replies come
 * back through onSuccessUpdate, keyed by type string. currPeriod is 1-based while drop-down week
 * indexes are 0-based, which is why calls pass currPeriod - 1.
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

import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.WeekListView;
import com.example.administrator.kcjsedu.adapter.SectionWorkListAdapter;
import com.example.administrator.kcjsedu.adapter.WeekWorkAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.SectionWorkBean;
import com.example.administrator.kcjsedu.modle.WeekBean;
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

public class MentionWeekworkActivity extends Activity implements
		AbstractManager.OnDataListener, WeekListView.WeekSelectListener, WeekWorkAdapter.FinishWorkListener {
	private WorkManager manager;
	private ListView mlistView;
	private TextView tv_title;
	private ImageView img_add;
	private FrameLayout lin_null;
	private PtrFrameLayout ptrFrameLayout;
	private LoadMoreListViewContainer moreListViewContainer;
	private String semester_id;
	private WeekListView dropDownListView;
	private String section_id = "";

	private SectionWorkListAdapter adapter;

	/**
	 * 1-based week number on screen. It stays -1 until a week marked "YES" arrives, and while it
	 * is -1 the navigation buttons and resume reloads do nothing.
	 */
	private int currPeriod = -1;
	/**
	 * 1-based number of the week marked "YES", so navigation can add the current-week label when
	 * it lands back on that week.
	 */
	private int currPeriod2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mentionweekwork);
		// Views are built before getWeekCount is called, so the reply handler finds them set up.
		manager = (WorkManager) ManagerFactory.getInstance().getManager(
				ManagerFactory.TYPE.TYPE_WORK);
		manager.registeListener(this);
		initView();
		manager.getWeekCount();
	}

	private void initView() {
		dropDownListView = (WeekListView) findViewById(R.id.drop_down_list_view);
		mlistView = (ListView) findViewById(R.id.listview);
		tv_title = (TextView) findViewById(R.id.tv_title);
		img_add = (ImageView) findViewById(R.id.img_add);
		lin_null = (FrameLayout) findViewById(R.id.layout_null_flag);
		// Empty 20dp header row gives the list top spacing; as a header it also occupies list
		// position 0.
		View view = new View(this);
		view.setLayoutParams(new AbsListView.LayoutParams(
				AbsListView.LayoutParams.MATCH_PARENT, LocalDisplay.dp2px(20)));
		mlistView.addHeaderView(view);

		ptrFrameLayout = (PtrFrameLayout) findViewById(R.id.ptr_classic_header_rotate_view);
		moreListViewContainer = (LoadMoreListViewContainer) findViewById(R.id.cube_views_load_more_default_footer_text_view);
		ptrFrameLayout.setLoadingMinTime(1000);
		ptrFrameLayout.setResistance(2.0f);
		dropDownListView.setOnSelectListener(this);
		// The add button shows only when getIsMinister is "Y"; INVISIBLE still keeps its layout
		// space.
		if ("Y".equals(MyApplication.userBean.getIsMinister())) {
			img_add.setVisibility(View.VISIBLE);
		} else {
			img_add.setVisibility(View.INVISIBLE);
		}
		img_add.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent toIntent = new Intent(MentionWeekworkActivity.this,
						AddSectionWorkActivity.class);
				startActivity(toIntent);
			}
		});

		ptrFrameLayout.setPtrHandler(new PtrHandler() {

			@Override
			public void onRefreshBegin(final PtrFrameLayout frame) {
				// After a 2 s delay, reloads through getAnyWeekWork with currPeriod as text. The
				// spinner is ended by refreshComplete in onSuccessUpdate or onFailed.
				ptrFrameLayout.postDelayed(new Runnable() {

					@Override
					public void run() {
						manager.getAnyWeekWork(currPeriod + "", section_id,
								semester_id);
					}
				}, 2000);
			}

			@Override
			public boolean checkCanDoRefresh(PtrFrameLayout frame,
					View content, View header) {
				// Pull is allowed only when mlistView is scrolled to its top.
				return PtrDefaultHandler.checkContentCanBePulledDown(frame,
						mlistView, header);
			}
		});

		moreListViewContainer.setAutoLoadMore(true);
		moreListViewContainer.useDefaultHeader();
		moreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {

			@Override
			public void onLoadMore(final LoadMoreContainer loadMoreContainer) {
				// Load-more fetches nothing; after one second it just ends the loading state.
				moreListViewContainer.postDelayed(new Runnable() {
					@Override
					public void run() {
						moreListViewContainer.loadMoreFinish(true, true);
					}
				}, 1000);
			}
		});
	}

	public void back(View view) {
		finish();
	}

	/**
	 * Ignored before weeks load. From week 3 it moves to week 2 and requests drop-down index 1.
	 * From week 1 it drops to 0, is reset to 1 with a first-page toast, and sends no request.
	 */
	public void getlast(View view) {
		if (currPeriod < 1)
			return;
		currPeriod--;
		if (currPeriod <= 0) {
			currPeriod = 1;
			ToastUtils.showShort(MentionWeekworkActivity.this, "已到首页");
		} else {
			if(currPeriod == currPeriod2){
				dropDownListView.setpage(
						currPeriod, "(当前周)");
			}else{
				dropDownListView.setpage(
						currPeriod, "");
			}
			manager.listSectionWork(
					MyApplication.userBean.getSection_id(),
					dropDownListView.getWeekStartTime(currPeriod - 1),
					dropDownListView.getWeekEndTime(currPeriod - 1));
		}
	}

	/**
	 * With 20 weeks, pressing next at week 20 gives 21, which is clamped back to 20 with a
	 * last-page toast and no request.
	 */
	public void getnext(View view) {
		if (currPeriod < 1)
			return;
		currPeriod++;
		if (currPeriod > dropDownListView.getCount()) {
			currPeriod = dropDownListView.getCount();
			ToastUtils.showShort(MentionWeekworkActivity.this, "已到最后一页");
		} else {
			if(currPeriod == currPeriod2){
				dropDownListView.setpage(
						currPeriod, "(当前周)");
			}else{
				dropDownListView.setpage(
						currPeriod, "");
			}
			manager.listSectionWork(
					MyApplication.userBean.getSection_id(),
					dropDownListView.getWeekStartTime(currPeriod - 1),
					dropDownListView.getWeekEndTime(currPeriod - 1));
		}
	}

	@Override
	public void onSuccessUpdate(String type, Object b) {
		// Both loading indicators are ended on every success, whatever the type.
		ptrFrameLayout.refreshComplete();
		moreListViewContainer.loadMoreFinish(false, true);
		if (type.equals("work_type_getworkcount")) {
			ArrayList<WeekBean> weekList = JSONTools.jsonToList(b.toString(),
					new TypeToken<List<WeekBean>>() {
					}.getType());
			dropDownListView.setItemsData(weekList);
			// The first week whose getCurrp is "YES" wins. If none matches, currPeriod stays -1
			// and no work is loaded.
			for (int i = 0; i < weekList.size(); i++) {
				if (weekList.get(i).getCurrp().equals("YES")) {
					currPeriod = i + 1;
					currPeriod2 = i + 1;
					dropDownListView.setpage(currPeriod, "(当前周)");
					break;
				}
			}
			if(currPeriod != -1)
			manager.listSectionWork(
					MyApplication.userBean.getSection_id(),
					dropDownListView.getWeekStartTime(currPeriod - 1),
					dropDownListView.getWeekEndTime(currPeriod - 1));
		} else if (type.equals("work_type_listsectionwork")) {
			// A null result leaves the previous adapter and empty marker as they were.
			if (b != null) {
				ArrayList<SectionWorkBean> weekList = JSONTools.jsonToList(
						b.toString(),
						new TypeToken<List<SectionWorkBean>>() {
						}.getType());
				// Each response gets a new adapter that replaces the list. An empty result shows
				// the lin_null marker.
				adapter = new SectionWorkListAdapter(this, weekList);
				mlistView.setAdapter(adapter);
				if (adapter.getCount() == 0) {
					lin_null.setVisibility(View.VISIBLE);
				} else {
					lin_null.setVisibility(View.GONE);
				}
			}
		}
	}

	@Override
	public void onFailed(String type, String msg) {
		// Failure ends only the pull-refresh and shows the message as a toast.
		ptrFrameLayout.refreshComplete();
		ToastUtils.showShort(this, msg);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregisters so the shared manager stops calling back into a destroyed activity.
		manager.unRegisteListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Also runs right after onCreate, while currPeriod is still -1, so it skips. Later
		// resumes, such as returning from AddSectionWorkActivity, reload the shown week.
		if(currPeriod != -1)
		manager.listSectionWork(
				MyApplication.userBean.getSection_id(),
				dropDownListView.getWeekStartTime(currPeriod - 1),
				dropDownListView.getWeekEndTime(currPeriod - 1));
	}

	@Override
	public void OnSelected(int pos) {
		// pos is the drop-down's 0-based index, stored 1-based.
		currPeriod = pos + 1;
		manager.listSectionWork(
				MyApplication.userBean.getSection_id(),
				dropDownListView.getWeekStartTime(pos),
				dropDownListView.getWeekEndTime(pos));
	}

	@Override
	public void finish(String id) {
		manager.finishWork(id);
	}
}
