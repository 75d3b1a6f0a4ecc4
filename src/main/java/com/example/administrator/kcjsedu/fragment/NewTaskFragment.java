/*
 * Shows a paged list of the current user's tasks filtered by one status, with pull-to-refresh and
 * auto load-more from the cube views library. A pull refresh resets page to 1 and drops the
 * adapter, load-more raises page, and both call TaskManager.getMyTaskList. onSuccessUpdate then
 * creates the adapter or appends to it. The adapter calls back through TaskChangeListener to
 * change or refuse a task, and the row index is kept in change_index until the reply removes that
 * row. onResume starts a refresh each time the fragment resumes.
 */
package com.example.administrator.kcjsedu.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.NewTaskAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.TaskManager;
import com.example.administrator.kcjsedu.listener.TaskChangeListener;
import com.example.administrator.kcjsedu.modle.MyTaskBean;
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

public class NewTaskFragment extends Fragment implements AbstractManager.OnDataListener, TaskChangeListener {
	private TaskManager manage;
	private ListView mlistView;
	private PtrFrameLayout ptrFrameLayout;
	private LoadMoreListViewContainer moreListViewContainer;
	private FrameLayout layout_null_flag;
	/**
	 * Set through setTaskStatus before the view is created. The status is also part of the reply
	 * type "task_type_mylist"+taskStatus, so status "2" accepts only "task_type_mylist2". This
	 * keeps apart the lists of fragments with different statuses that share the manager.
	 */
	private String taskStatus = "0";
	private NewTaskAdapter adapter;
	private int page = 1, pagesize = 10;
	/**
	 * Position of the row whose status change or refusal is pending; only the latest request is
	 * tracked.
	 */
	private int change_index;

	public void setTaskStatus(String taskStatus) {
		this.taskStatus = taskStatus;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_newtask, null);
		mlistView = (ListView) view.findViewById(R.id.listview);
		// A blank 20dp header view adds spacing above the first task.
		View header = new View(getActivity());
		header.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT,
				LocalDisplay.dp2px(20f)));
		mlistView.addHeaderView(header);
		layout_null_flag = (FrameLayout) view.findViewById(R.id.layout_null_flag);
		ptrFrameLayout = (PtrFrameLayout) view.findViewById(R.id.ptr_classic_header_rotate_view);
		moreListViewContainer = (LoadMoreListViewContainer) view
				.findViewById(R.id.cube_views_load_more_default_footer_text_view);
		ptrFrameLayout.setLoadingMinTime(1000);
		ptrFrameLayout.setResistance(2f);
		manage = (TaskManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_TASK);
		manage.registeListener(this);
		refresh();
		return view;
	}

	private void refresh() {
		ptrFrameLayout.setPtrHandler(new PtrHandler() {
			@Override
			public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
				// A pull is allowed only when the list is scrolled to its top.
				return PtrDefaultHandler.checkContentCanBePulledDown(frame, mlistView, header);
			}

			@Override
			public void onRefreshBegin(final PtrFrameLayout frame) {
				LogUtil.i("test", "-----onRefreshBegin-----");
				ptrFrameLayout.postDelayed(new Runnable() {
					@Override
					public void run() {
						// Clearing adapter makes the next successful reply build a fresh adapter
						// instead of appending to the old rows.
						page = 1;
						adapter = null;
						manage.getMyTaskList(MyApplication.userBean.getUser_name(), taskStatus, page, pagesize);
					}
				}, 2000);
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
						// page is raised before the request, and onFailed lowers it again so that
						// a failed page is requested again on the next load-more.
						page++;
						manage.getMyTaskList(MyApplication.userBean.getUser_name(), taskStatus, page, pagesize);
					}
				}, 1000);
			}
		});

	}

	@Override
	public void onSuccessUpdate(String type, Object object) {
		// Both indicators are stopped for every reply type, so a status change reply also ends any
		// pending spinner.
		ptrFrameLayout.refreshComplete();
		moreListViewContainer.loadMoreFinish(false, true);
		
		if (type.equals("task_type_mylist"+taskStatus)) {
			Log.i("youga","----------------------"+taskStatus);
			if (null != object) {
				ArrayList<MyTaskBean> list = JSONTools.jsonToList(object.toString(),
						new TypeToken<List<MyTaskBean>>() {}.getType());
				// A full page means more may follow: with pagesize 10, 10 items keep load-more on,
				// while 7 items mark the end.
				moreListViewContainer.loadMoreFinish(false, list.size() >= pagesize);
				if(adapter==null){
					adapter = new NewTaskAdapter(getActivity(), this, 1);
					mlistView.setAdapter(adapter);
				}
				adapter.addItems(list);
				if (adapter.getCount() == 0) {
					layout_null_flag.setVisibility(View.VISIBLE);
				} else {
					layout_null_flag.setVisibility(View.GONE);
				}
			}
		} else if (type.equals("task_type_changestatue")) {
			// A "0" reply means the task still has unfinished subtasks and stays in the list; any
			// other reply removes the row at change_index.
			if (((String) object).equals("0")) {
				ToastUtils.showShort(getActivity(), "还有子任务未完成。");
			} else {
				if (adapter != null) {
					adapter.removeItem(change_index);
				}
			}
		}else if(type.equals("task_type_refuse")){
			if(adapter!=null){
				adapter.removeItem(change_index);
			}
			
		}
	}

	@Override
	public void onFailed(String type, String des) {
		ptrFrameLayout.refreshComplete();
		moreListViewContainer.loadMoreFinish(false, true);
		// Example: load-more for page 3 fails, page goes back to 2, and the next load-more asks
		// for page 3 again. Page 1 is never decremented.
		if (type.equals("task_type_mylist"+taskStatus) && page > 1) {
			page--;
		}
		ToastUtils.showShort(getActivity(), des);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		manage.unRegisteListener(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// autoRefresh runs onRefreshBegin, so every resume reloads the list from page 1 after the
		// 200 ms post delay.
		ptrFrameLayout.postDelayed(new Runnable() {
			@Override
			public void run() {
				ptrFrameLayout.autoRefresh(false);
			}
		}, 200);
	}

	@Override
	public void onChangeStatue(int position, String newStatus) {
		// The task is looked up before the request, and change_index records the row that a
		// successful reply will remove.
		MyTaskBean mBean = (MyTaskBean) adapter.getItem(position);
		if (mBean != null) {
			change_index = position;
			manage.changeTaskStatue(mBean.getTask_id(), newStatus, MyApplication.userBean.getUser_name());
		}
	}

	@Override
	public void onChangeaduit(int position, String auditStatus, String auditOpinion) {
	}
	
	@Override
	public void onRefuseTask(int position, String reason) {
		// This follows the same flow as a status change, but the reply type is "task_type_refuse"
		// and any successful reply removes the row.
		MyTaskBean mBean = (MyTaskBean) adapter.getItem(position);
		if (mBean != null) {
			change_index = position;
			manage.refuseTask(mBean.getTask_id(), reason, MyApplication.userBean.getUser_name());
		}
	}

}
