/*
 * Searches open courseware by name through the shared DatumManager and lists the results. The
 * search button stores the typed name and requests the list, and onResume repeats the request with
 * the stored name. Each "datum_type_opencourseware" reply replaces the whole adapter, and the
 * empty-state frame is shown when the list is empty. The listener is registered in onCreateView
 * and removed in onDestroyView.
 */
package com.example.administrator.kcjsedu.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.CoursewareAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.DatumManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.modle.CoursewareListBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class OpenDatumFragment extends Fragment implements View.OnClickListener, AbstractManager.OnDataListener {
	private EditText et_datum;
	private TextView tv_search;// 搜索
	private ListView mlistView;
	private FrameLayout lin_null;
	private DatumManager manage;
	/**
	 * Holds the last searched name; it is kept across resumes, so coming back to the fragment
	 * reruns the same search.
	 */
	private String courseware_name = "";
	private CoursewareAdapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_opendatum, null);
		manage = (DatumManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_DATUM);
		manage.registeListener(this);
		initview(view);
		return view;
	}

	private void initview(View view) {
		et_datum = (EditText) view.findViewById(R.id.et_datum);
		tv_search = (TextView) view.findViewById(R.id.tv_search);
		mlistView = (ListView) view.findViewById(R.id.listview);
		lin_null = (FrameLayout) view.findViewById(R.id.layout_null_flag);
		tv_search.setOnClickListener(this);
	}

	@Override
	public void onSuccessUpdate(String type, Object object) {
		if (type.equals("datum_type_opencourseware")) {
			ArrayList<CoursewareListBean> list = JSONTools.jsonToList(object.toString(),
					new TypeToken<List<CoursewareListBean>>() {}.getType());

			// There is no paging: every reply builds a new adapter, so old results are dropped
			// rather than merged.
			adapter = new CoursewareAdapter(getActivity(), list);
			mlistView.setAdapter(adapter);
			if (adapter.getCount() == 0) {
				lin_null.setVisibility(View.VISIBLE);
			} else {
				lin_null.setVisibility(View.GONE);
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
		// Runs on every resume, so results are fetched again after the user returns from another
		// screen.
		manage.getOpenCourseware(courseware_name, "", "");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_search:
			// The text is used exactly as typed, without trimming, and stays the filter for later
			// resumes too.
			courseware_name = et_datum.getText().toString();
			manage.getOpenCourseware(courseware_name, "", "");
			break;

		}
	}
}
