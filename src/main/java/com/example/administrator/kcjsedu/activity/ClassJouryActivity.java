/*
 * Shows a class's log entries in pages, with pull-to-refresh, automatic load-more and a date
 * filter. page, adapter and logDate are shared by every request path. onResume and pull-to-refresh
 * reset page to 1 and drop the adapter, so the next response builds a fresh list. Load-more
 * increments page, and its response is appended with addData. A failed page request rolls page
 * back. The date dialog only fills tv_date; the search button copies that text into logDate and
 * starts an automatic refresh.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.ClassJouryAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.ClassjouryBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreHandler;
import in.srain.cube.views.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 *  班级日志页面
 */
public class ClassJouryActivity extends Activity implements AbstractManager.OnDataListener, View.OnClickListener, DatePickerDialog.OnDateSetListener {
	private ListView mlistView;
	private FrameLayout lin_null;
	private ClassJouryAdapter adapter;
	private WorkManager manage;
	/**
	 * page is 1-based and both values are sent as strings. pagesize also decides whether more
	 * pages may exist.
	 */
	private int page = 1, pagesize = 20;
	private String clazzId = "";
	private PtrFrameLayout ptrFrameLayout;
	private LoadMoreListViewContainer moreListViewContainer;
	private TextView tv_date, tv_search;
	private ImageView img_search;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_class_checkjoury);
		manage = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
		manage.registeListener(this);
		clazzId = getIntent().getStringExtra("clazzId");
		if (clazzId == null) {
			finish();
			return;
		}
		//设置listview样式
		mlistView = (ListView) findViewById(R.id.listview);
		lin_null = (FrameLayout) findViewById(R.id.layout_null_flag);
		View headerView = new View(this);
		// The empty header view is added before any adapter is set, since setAdapter is first
		// called in onSuccessUpdate.
		mlistView.addHeaderView(headerView);
		//设置下拉刷新界面
		ptrFrameLayout = (PtrFrameLayout) findViewById(R.id.ptr_classic_header_rotate_view);
		moreListViewContainer = (LoadMoreListViewContainer) findViewById(R.id.cube_views_load);
		tv_date = (TextView) findViewById(R.id.tv_date);
		tv_search = (TextView) findViewById(R.id.tv_search);
		img_search = (ImageView) findViewById(R.id.img_search);
		// The refresh indicator stays visible for at least 1000 ms, even when the response arrives
		// sooner.
		ptrFrameLayout.setLoadingMinTime(1000);
		ptrFrameLayout.setResistance(2);
		tv_date.setOnClickListener(this);
		tv_search.setOnClickListener(this);
		img_search.setOnClickListener(this);
		// refresh() only installs handlers and sends nothing. The first load comes from onResume,
		// which runs after onCreate.
		refresh();
	}

	public void back(View view) {
		finish();
	}

	private void refresh() {
		ptrFrameLayout.setPtrHandler(new PtrHandler() {
			@Override
			public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
				// Pulling starts a refresh only when the list is scrolled to its top.
				return PtrDefaultHandler.checkContentCanBePulledDown(frame, mlistView, header);
			}

			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				ptrFrameLayout.postDelayed(new Runnable() {
					@Override
					public void run() {
						// Resetting page and dropping the adapter makes onSuccessUpdate build a
						// new adapter instead of appending.
						page = 1;
						adapter = null;
						manage.listClazzLog(clazzId, logDate, "" + page, "" + pagesize);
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
						// page is advanced before the request. onFailed undoes the step so a retry
						// asks for the same page.
						page++;
						manage.listClazzLog(clazzId, logDate, "" + page, "" + pagesize);
					}
				}, 1000);
			}
		});
	}

	@Override
	public void onSuccessUpdate(String type, Object data) {
		ptrFrameLayout.refreshComplete();
		moreListViewContainer.loadMoreFinish(false, true);
		if (type.equals("work_type_listclazzlog")) {
			if (data != null) {
				ArrayList<ClassjouryBean> list = (ArrayList<ClassjouryBean>) JSONTools.jsonToList(data.toString(), new TypeToken<List<ClassjouryBean>>() {
				}.getType());
				// A full page may mean more rows exist: 20 rows with pagesize 20 keeps load-more
				// on, while 13 rows turns it off.
				moreListViewContainer.loadMoreFinish(false, list.size() >= pagesize);
				// A null adapter marks the first page after a reset; otherwise the rows belong to
				// a later page and are appended.
				if (adapter == null) {
					adapter = new ClassJouryAdapter(this, list);
					mlistView.setAdapter(adapter);
				} else {
					adapter.addData(list);
				}
				if(adapter.getCount()==0){
					lin_null.setVisibility(View.VISIBLE);
				}else {
					lin_null.setVisibility(View.GONE);
				}
			}
		}
	}

	@Override
	public void onFailed(String type, String error) {
		ptrFrameLayout.refreshComplete();
		moreListViewContainer.loadMoreFinish(false, true);
		// The rollback only applies above page 1, so page never drops below 1. For example, a
		// failed page 3 goes back to 2, and the next load-more asks for 3 again.
		if (type.equals("work_type_listclazzlog") && page > 1)
			page--;
		// Failures of the log request itself show no toast; only this other type is reported.
		if (type.equals("work_type_getannounlist")) {
			ToastUtils.showShort(this, error);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		manage.unRegisteListener(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Every return to the foreground reloads page 1, so coming back from the screen opened by
		// img_search shows a fresh first page.
		page = 1;
		adapter = null;
		manage.listClazzLog(clazzId, logDate, "" + page, "" + pagesize);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_date:
				selectDate();
				break;
			case R.id.tv_search:
				// When the label still shows its placeholder, logDate is cleared but no reload
				// starts. A real date triggers autoRefresh, which runs onRefreshBegin and resets
				// page.
				logDate = tv_date.getText().toString();
				if (logDate.equals("请选择日期")) {
					logDate = "";
				} else {
					// The 200 ms delay posts the refresh through the frame's message queue instead
					// of starting it inside the click.
					ptrFrameLayout.postDelayed(new Runnable() {
						@Override
						public void run() {
							ptrFrameLayout.autoRefresh(false);
						}
					}, 200);

				}
				break;
			case R.id.img_search:
				// The clazzId extra is forwarded so the opened screen works on the same class.
				Intent intent = new Intent(this, AddClassJouryActivity.class);
				intent.putExtra("clazzId", clazzId);
				startActivity(intent);
				break;
		}
	}

	/**
	 * Empty until a date is searched. Every request path reads the current value.
	 */
	private String logDate = "";

	private void selectDate() {
		// The dialog opens on today's date.
		final Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH);
		int days = calendar.get(Calendar.DAY_OF_MONTH);
		// 二个参数与用户交互 控制什么时候调用外部实现的  onDateSet   三四五个参数用来指定日历初始值

		//找到放置年、月、日 NumberPicker 的那个布局，按年、月、日的顺序重新排列
		DatePickerDialog dialog = new DatePickerDialog(
				new ContextThemeWrapper(this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar), this, year, month, days) {
			@Override
			protected void onCreate(Bundle savedInstanceState) {
				super.onCreate(savedInstanceState);

				// The framework's internal picker row is looked up by resource name. If it is not
				// found, the dialog keeps its default column order.
				LinearLayout mSpinners = (LinearLayout) findViewById(getContext().getResources().getIdentifier("android:id/pickers", null, null));

				if (mSpinners != null) {
					NumberPicker month_picker = (NumberPicker) findViewById(getContext().getResources().getIdentifier("android:id/month", null, null));
					NumberPicker year_picker = (NumberPicker) findViewById(getContext().getResources().getIdentifier("android:id/year", null, null));
					NumberPicker day_picker = (NumberPicker) findViewById(getContext().getResources().getIdentifier("android:id/day", null, null));

					// All columns are removed and only the pickers that were found are re-added,
					// in year, month, day order.
					mSpinners.removeAllViews();

					if (year_picker != null) {
						mSpinners.addView(year_picker);
					}
					if (month_picker != null) {
						mSpinners.addView(month_picker);
					}
					if (day_picker != null) {
						mSpinners.addView(day_picker);
					}

				}


			}

			@Override
			public void onDateChanged(DatePicker view, int year, int month, int day) {
				super.onDateChanged(view, year, month, day);
				// Resets the fixed title after the superclass has handled the change.
				setTitle("请选择查询的月份");
			}
		};
		// 设置标题
		dialog.setTitle("请选择查询的月份");
		dialog.show();

	}

	@Override
	public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
		// month is zero-based, so values 9 to 11 already give two digits after adding 1. Lower
		// months get a leading zero, and the day is never padded: month 2, day 5 gives
		// "<year>-03-5".
		if (month >= 9) {
			tv_date.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
		} else {
			tv_date.setText(year + "-0" + (month + 1) + "-" + dayOfMonth);
		}
	}
}
