/*
 * Loads a course's chapter tree for the courseware id passed in the fragment arguments and shows
 * it as chapters (groups) with videos (children). onCreateView registers with the shared
 * DatumManager before requesting the list. onSuccessUpdate parses the reply, builds the adapter
 * and restores the last clicked chapter and video from SharedPreferences keys suffixed with the
 * courseware id. Clicks write those keys and pass the chosen video to the host activity, which
 * must be a NewCourseDetail2Activity. The listener is removed in onDestroyView so the manager
 * stops calling back into a torn-down view.
 */
package com.example.administrator.kcjsedu.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.activity.NewCourseDetail2Activity;
import com.example.administrator.kcjsedu.adapter.NewChapterListExpandableListViewAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.DatumManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.modle.NewChapterBean;
import com.example.administrator.kcjsedu.modle.NewChapterVideoBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewChapterListFragment extends Fragment implements AbstractManager.OnDataListener,ExpandableListView.OnChildClickListener,ExpandableListView.OnGroupClickListener {
	private ExpandableListView expendlist;
	private NewChapterListExpandableListViewAdapter adapter;
	private String courseware_id;
	private DatumManager manage;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_chapterlist, null);
		manage = (DatumManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_DATUM);
		manage.registeListener(this);
		// The arguments must hold "courseware_id"; without an arguments Bundle, getArguments()
		// returns null and this line throws.
		courseware_id=getArguments().getString("courseware_id");
		initview(view);
		// The listener is registered before this request so that the reply reaches
		// onSuccessUpdate.
		manage.getNewChapterList(courseware_id);
		return view;
	}

	private void initview(View view) {
		expendlist = (ExpandableListView) view.findViewById(R.id.expendlist);
	}

	@Override
	public void onSuccessUpdate(String type, Object object) {
		// Replies are matched by type string, and any other type from the same manager is ignored
		// here.
		if (type.equals("datum_type_getnewchartelist")) {
			if (null != object) {
				Log.i("youga",object.toString());
				try {
					// The reply must be a JSON object whose "data" field is the chapter array. A
					// missing field throws JSONException, which is only logged, and the list is
					// then left without an adapter.
					JSONObject jsnObj = new JSONObject(object.toString());
					JSONArray jsnArray=jsnObj.getJSONArray("data");
					List<NewChapterBean> list = JSONTools.jsonToList(jsnArray.toString(),
							new TypeToken<List<NewChapterBean>>() {}.getType());
					adapter = new NewChapterListExpandableListViewAdapter(getActivity(), list);
					expendlist.setAdapter(adapter);
					expendlist.setOnGroupClickListener(this);
					expendlist.setOnChildClickListener(this);
					
					// Both keys default to 0, so a course that was never clicked restores to the
					// first chapter and its first video when those exist.
					int groupPos=MyApplication.getSharePreferences(getActivity()).getInt("group_"+courseware_id, 0);
					int childPos=MyApplication.getSharePreferences(getActivity()).getInt("child_"+courseware_id, 0);
					//恢复上次点击的位置，先检查下标避免越界
					if(groupPos>=0 && groupPos<list.size()){
						NewChapterBean group = (NewChapterBean) adapter.getGroup(groupPos);
						// Example: groupPos 1 has a detail list of 3 videos. With childPos 2,
						// chapter 1 expands and its third video is marked and started. With
						// childPos 5, or a null list, the else branch only selects the chapter.
						if(group.getDetailList()!=null&&childPos>=0&&childPos<group.getDetailList().size()){
							expendlist.expandGroup(groupPos);
							NewChapterVideoBean child=(NewChapterVideoBean) group.getDetailList().get(childPos);
							adapter.setChildSelected(groupPos, child.getChaptersDetailId());
							if (null != group) {
								((NewCourseDetail2Activity) getActivity()).setVideo(child);
							}
						}else{
							expendlist.setSelectedGroup(groupPos);
							adapter.setGroupSelected(groupPos);
						}
					}
					
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
		}
	}

	@Override
	public void onFailed(String type, String des) {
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
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
		// Only the child index is stored, and restoring pairs it with the group index saved by
		// onGroupClick. commit() writes synchronously before the video switches.
		MyApplication.getSharePreferences(getActivity()).edit().putInt("child_"+courseware_id, childPosition).commit();
		NewChapterVideoBean child=(NewChapterVideoBean) adapter.getChild(groupPosition, childPosition);
		adapter.setChildSelected(groupPosition, child.getChaptersDetailId());
		if (null != child) {
			((NewCourseDetail2Activity) getActivity()).setVideo(child);
		}
		// Returning false lets ExpandableListView run its default click handling as well.
		return false;
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
		MyApplication.getSharePreferences(getActivity()).edit().putInt("group_"+courseware_id, groupPosition).commit();
		
		NewChapterBean group=(NewChapterBean) adapter.getGroup(groupPosition);
		adapter.setGroupSelected(groupPosition);
		// Returning false keeps the default expand and collapse toggle for the tapped group.
		return false;
	}

}
