/*
 * Shows every section's work items for a chosen week and lets the user filter them by section and
 * week, assign inspectors and post replies. On create it registers with the shared work manager
 * and asks for the week list and the section list. It reloads the work list on resume, on
 * pull-to-refresh, on the confirm button, and after each successful inspector, finish-result or
 * inspection edit. All server replies arrive in onSuccessUpdate, keyed by a type string, and
 * section_id and period_id hold the filter that every reload sends. Choosing a work item stores
 * its id and current inspectors, then opens teacher selection, whose result is confirmed in
 * onActivityResult.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.DropListView;
import com.example.administrator.kcjsedu.View.WeekListView;
import com.example.administrator.kcjsedu.adapter.SectionAllWorkAdapter;
import com.example.administrator.kcjsedu.adapter.WeekWorkAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.listener.ChooseWorkListener;
import com.example.administrator.kcjsedu.listener.WorkReplyListener;
import com.example.administrator.kcjsedu.modle.JournalClassBean;
import com.example.administrator.kcjsedu.modle.WeekBean;
import com.example.administrator.kcjsedu.modle.WeekWorkBean;
import com.example.administrator.kcjsedu.modle.WorkInspectBean;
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

public class MentionWeekwork2Activity extends Activity implements
		AbstractManager.OnDataListener, WeekWorkAdapter.FinishWorkListener, View.OnClickListener,
		ChooseWorkListener, WorkReplyListener {
	private WorkManager manager;
	private ListView mlistView;
	private TextView tv_title, tv_sure;
	private ImageView img_add;
	private FrameLayout lin_null;
	private PtrFrameLayout ptrFrameLayout;
	private LoadMoreListViewContainer moreListViewContainer;
	private String semester_id;
	private WeekListView dropDownListView;
	private DropListView sectionLsit;
	/**
	 * Stays empty until the confirm button copies the section selection in; the prepended
	 * all-sections entry also carries an empty value.
	 */
	private String section_id = "";
	private SectionAllWorkAdapter adapter;
	/**
	 * Stays empty until the confirm button copies the selected week's period id in, so reloads
	 * before that send no week filter.
	 */
	private String period_id = "";
	
	/**
	 * work_id and teacherListOld are set by onChoose and read later by the confirm button of the
	 * dialog in onActivityResult.
	 */
	private String work_id;
	private String teacherListOld;
	private int index;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mentionweekwork2);
		manager = (WorkManager) ManagerFactory.getInstance().getManager(
				ManagerFactory.TYPE.TYPE_WORK);
		manager.registeListener(this);
		initView();
		// Both replies come back asynchronously through onSuccessUpdate, which fills the week and
		// section drop-downs.
		manager.getWeekCount();
		manager.listSectionShow();
	}

	private void initView() {
		dropDownListView = (WeekListView) findViewById(R.id.drop_down_list_view);
		mlistView = (ListView) findViewById(R.id.listview);
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_sure = (TextView) findViewById(R.id.tv_sure);
		sectionLsit = (DropListView) findViewById(R.id.drop_down_list_section);
		img_add = (ImageView) findViewById(R.id.img_add);
		lin_null = (FrameLayout) findViewById(R.id.layout_null_flag);
		View view = new View(this);
		view.setLayoutParams(new AbsListView.LayoutParams(
				AbsListView.LayoutParams.MATCH_PARENT, LocalDisplay.dp2px(20)));

		// Adds a 20 dp blank row above the first item, before onSuccessUpdate attaches any
		// adapter.
		mlistView.addHeaderView(view);
		ptrFrameLayout = (PtrFrameLayout) findViewById(R.id.ptr_classic_header_rotate_view);
		moreListViewContainer = (LoadMoreListViewContainer) findViewById(R.id.cube_views_load_more_default_footer_text_view);
		// The refresh indicator stays up for at least 1000 ms, and the pull needs twice the finger
		// travel.
		ptrFrameLayout.setLoadingMinTime(1000);
		ptrFrameLayout.setResistance(2.0f);
		tv_sure.setOnClickListener(this);
		img_add.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent toIntent = new Intent(MentionWeekwork2Activity.this,
						AddSectionWorkActivity.class);
				startActivity(toIntent);
			}
		});

		ptrFrameLayout.setPtrHandler(new PtrHandler() {

			@Override
			public void onRefreshBegin(final PtrFrameLayout frame) {
				// Reloads after 2000 ms with the current filter; onSuccessUpdate or onFailed then
				// ends the refresh indicator.
				ptrFrameLayout.postDelayed(new Runnable() {

					@Override
					public void run() {

						manager.getSectionAllWork(section_id, period_id,"2");
					}
				}, 2000);
			}

			@Override
			public boolean checkCanDoRefresh(PtrFrameLayout frame,
					View content, View header) {
				// Pull-to-refresh may start only when the list itself can no longer scroll up.
				return PtrDefaultHandler.checkContentCanBePulledDown(frame,
						mlistView, header);
			}
		});

		moreListViewContainer.setAutoLoadMore(true);
		moreListViewContainer.useDefaultHeader();
		moreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {

			@Override
			public void onLoadMore(final LoadMoreContainer loadMoreContainer) {
				moreListViewContainer.postDelayed(new Runnable() {
					@Override
					public void run() {
						// Ends the load-more state after 1000 ms without requesting any data.
						moreListViewContainer.loadMoreFinish(true, true);
					}
				}, 1000);
			}
		});
	}

	public void back(View view) {
		finish();
	}

	@Override
	public void onSuccessUpdate(String type, Object b) {
		// Every reply, whatever its type, ends the pull-to-refresh and load-more indicators first.
		ptrFrameLayout.refreshComplete();
		moreListViewContainer.loadMoreFinish(false, true);
		if (type.equals("work_type_getworkcount")) {
			ArrayList<WeekBean> weekList = JSONTools.jsonToList(b.toString(),
					new TypeToken<List<WeekBean>>() {
					}.getType());
			dropDownListView.setItemsData(weekList);
			// Marks the first week flagged "YES" as the current week, with a 1-based page number:
			// a match at index 2 gives page 3. If no week is flagged, no page is set.
			for (int i = 0; i < weekList.size(); i++) {
				if (weekList.get(i).getCurrp().equals("YES")) {
					dropDownListView.setpage(i + 1, "(当前周)");
					break;
				}
			}
		} else if (type.equals("work_type_getsectionwork2")) {
			if (b != null) {
				ArrayList<WeekWorkBean> weekList = JSONTools.jsonToList(
						b.toString(),
						new TypeToken<List<WeekWorkBean>>() {
						}.getType());
				// The adapter is rebuilt on each reply, and the activity is passed as context and
				// again as its listeners for choosing and replying.
				adapter = new SectionAllWorkAdapter(this, weekList,this, this);
				mlistView.setAdapter(adapter);
				// getCount is the adapter's own count, so the spacer header is not included; an
				// empty list shows the placeholder.
				if (adapter.getCount() == 0) {
					lin_null.setVisibility(View.VISIBLE);
				} else {
					lin_null.setVisibility(View.GONE);
				}
			}
		} else if (type.equals("work_type_listsectionshow")) {
			if (b != null) {
				ArrayList<JournalClassBean> weekList = JSONTools.jsonToList(
						b.toString(),
						new TypeToken<List<JournalClassBean>>() {
						}.getType());
				// Puts an "all" entry first with an empty value, so confirming it sets section_id
				// to "".
				weekList.add(0, new JournalClassBean("所有", ""));
				sectionLsit.setItemsData(weekList);
			}
		} else if (type.equals("work_type_addinspectpeople")) {
			// After an inspector change, and after the two reply edits below, the list is reloaded
			// with the same filter.
			manager.getSectionAllWork(section_id, period_id,"2");
		}else if (type.equals("work_type_editworkfinishresult")) {
			manager.getSectionAllWork(section_id, period_id,"2");
		}
		else if (type.equals("work_type_editworkinspect")) {
			manager.getSectionAllWork(section_id, period_id,"2");
		}
	}

	@Override
	public void onFailed(String type, String msg) {
		ptrFrameLayout.refreshComplete();
		ToastUtils.showShort(this, msg);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregisters so the shared manager stops calling back into this destroyed activity.
		manager.unRegisteListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on first start and on every return, including from the add and teacher-selection
		// screens. onActivityResult is delivered before onResume, so the reload is sent before the
		// dialog is even answered.
		manager.getSectionAllWork(section_id, period_id,"2");
	}

	@Override
	public void finish(String id) {
		manager.finishWork(id);
	}

	@Override
	public void onClick(View v) {
		if (v == tv_sure) {
			// Selections in the drop-downs take effect only here, so a refresh uses whatever
			// filter was last confirmed.
			section_id = sectionLsit.getSelected().getValue();
			period_id = dropDownListView.getSelected().getPeriod_id();
			manager.getSectionAllWork(section_id, period_id,"2");
		}
	}
	
	/**
	 * 选择核查人
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only result code 200 is handled, and the request code is not checked.
		if (resultCode == 200) {
			final String ids = data.getStringExtra("ids");
			String names = data.getStringExtra("names");
			String msg = "";
			// An empty names string means no teacher was picked, so the prompt offers to clear the
			// work's inspectors.
			if (names.length() > 0) {
				msg = "确定指派" + names + "为核查人吗？";
			} else {
				msg = "确定清空该工作的核查人吗";
			}
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("提示");
			builder.setMessage(msg);
			builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					// Sends the chosen ids together with the work id and the previous inspector
					// list saved by onChoose.
					manager.addInspectPeople(work_id, ids,teacherListOld);
				}
			});
			builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			builder.show();
		}
	}

	@Override
	public void onChoose(int index, WeekWorkBean bean) {
		this.index = index;
		work_id = bean.getWork_id();
		
		List<WorkInspectBean> list = bean.getInsList();
		// Joins the current inspectors' teacher ids: ids 7 and 9 give "7,9," and then "7,9" once
		// the trailing comma is removed. An empty list leaves "".
		StringBuilder sb = new StringBuilder();
		for(int i=0;i< list.size(); i++){
			sb.append(list.get(i).getTeacher_id()+",");
		}
		if(sb.length()>1){
			sb.deleteCharAt(sb.length()-1);
		}
		teacherListOld = sb.toString();
		
		Intent intent = new Intent(this, SelectTeacherActivity.class);
		intent.putExtra("title", "选择核查人");
		// The result arrives in onActivityResult, which reacts only to result code 200.
		startActivityForResult(intent, 100);
	}

	@Override
	public void onWorkReply(String work_id,String type, String inspect_id,
			String reply) {
		// Type "1" edits the work's finish result; any other type edits the inspection record
		// given by inspect_id.
		if("1".equals(type)){
			manager.editWorkFinishResult(work_id, reply);
		}else{
			manager.editWorkInspect(inspect_id, reply,work_id);
		}
		
	}
}
