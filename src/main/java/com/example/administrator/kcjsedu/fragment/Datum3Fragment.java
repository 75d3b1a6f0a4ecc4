/*
 * Shows a courseware page made of navigation buttons, a search bar and one list filled from the
 * shared DatumManager. onCreateView registers the fragment as the manager's listener and binds the
 * views, onResume requests the list, and onSuccessUpdate puts the parsed JSON into a
 * DatumListAdapter. onDestroyView removes the listener again, and every tap handled in onClick
 * opens another activity.
 */
package com.example.administrator.kcjsedu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.WrapContentListView;
import com.example.administrator.kcjsedu.activity.DatumClassActivity;
import com.example.administrator.kcjsedu.activity.DatumFreActivity;
import com.example.administrator.kcjsedu.activity.DatumHotActivity;
import com.example.administrator.kcjsedu.activity.DatumModelActivity;
import com.example.administrator.kcjsedu.activity.DatumMyActivity;
import com.example.administrator.kcjsedu.activity.DatumOpenActivity;
import com.example.administrator.kcjsedu.activity.DatumTeachingActivity;
import com.example.administrator.kcjsedu.adapter.DatumListAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.DatumManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.modle.CoursewareListBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class Datum3Fragment extends Fragment implements AbstractManager.OnDataListener,View.OnClickListener{
    private DatumManager manage;
    private TextView datum_main,datum_my,datum_new,datum_myclass,datum_hot,teaching_more;
    private ArrayList<CoursewareListBean> list;
    private WrapContentListView mlistView;
    private LinearLayout layout_search;
    private ScrollView scroll_view;
    /**
     * Registers with the manager before onResume sends the request and binds views before
     * returning, so onSuccessUpdate finds its widgets set.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_datum3, null);
        manage = (DatumManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_DATUM);
        manage.registeListener(this);
        initView(view);
        return view;
    }

    /**
     * Binds the widgets and sets this fragment as click listener for seven views, which onClick
     * tells apart by reference.
     */
    private void initView(View view) {
        scroll_view = (ScrollView) view.findViewById(R.id.scroll_view);
        datum_main = (TextView) view.findViewById(R.id.datum_main);
        datum_my = (TextView) view.findViewById(R.id.datum_my);
        datum_new = (TextView) view.findViewById(R.id.datum_new);
        datum_myclass = (TextView) view.findViewById(R.id.datum_myclass);
        datum_hot = (TextView) view.findViewById(R.id.datum_hot);
        teaching_more = (TextView) view.findViewById(R.id.teaching_more);
        mlistView = (WrapContentListView) view.findViewById(R.id.listview);
        layout_search = (LinearLayout) view.findViewById(R.id.layout_search);

        layout_search.setOnClickListener(this);
        datum_main.setOnClickListener(this);
        datum_my.setOnClickListener(this);
        datum_new.setOnClickListener(this);
        datum_myclass.setOnClickListener(this);
        datum_hot.setOnClickListener(this);
        teaching_more.setOnClickListener(this);
    }

    /**
     * Handles only the action string ending in "Datum2Fragment", the same one Datum2Fragment
     * matches for this list, because onResume requests the list with that tag.
     */
    @Override
    public void onSuccessUpdate(String action_Type, Object object) {
        if (action_Type.equals("datum_type_getdevelopcoursewarelistDatum2Fragment")){
            ArrayList<CoursewareListBean> l = JSONTools.jsonToList(object.toString(), new TypeToken<List<CoursewareListBean>>() {}.getType());
            DatumListAdapter adapter = new DatumListAdapter(getActivity(), l);
            mlistView.setAdapter(adapter);
            // Keeps the list from taking focus inside the scroll view, then sets the scroll offset
            // to 20 pixels from the top; scrollTo is absolute, so repeated responses leave the
            // page at the same position.
            mlistView.setFocusable(false);
            scroll_view.scrollTo(0, 20);
        }
    }

    /**
     * Toasts the manager's error text for any failed action.
     */
    @Override
    public void onFailed(String action_Type, String error_info) {
        ToastUtils.showShort(getActivity(), error_info);
    }

    /**
     * Removes the listener added in onCreateView once the widgets are gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        manage.unRegisteListener(this);
    }

    /**
     * Reloads on every resume, with the same arguments Datum2Fragment passes for this list except
     * 10 in place of 3 as the third.
     */
    @Override
    public void onResume() {
        super.onResume();
        manage.getDevelopCoursewareList("","1","10","Datum2Fragment");
    }

    /**
     * Each branch starts a separate activity; here the search bar opens DatumOpenActivity, which
     * Datum2Fragment reaches through datum_common.
     */
    @Override
    public void onClick(View v) {
        if (v == teaching_more){
            Intent intent = new Intent(getActivity(), DatumTeachingActivity.class);
            startActivity(intent);
        }else if (v == datum_main){
            Intent intent = new Intent(getActivity(), DatumFreActivity.class);
            startActivity(intent);
        }else if (v == datum_my){
            Intent intent = new Intent(getActivity(), DatumMyActivity.class);
            startActivity(intent);
        }else if (v == datum_new){
            Intent intent = new Intent(getActivity(), DatumModelActivity.class);
            startActivity(intent);
        }else if (v == datum_myclass){
            Intent intent = new Intent(getActivity(), DatumClassActivity.class);
            startActivity(intent);
        }else if (v == datum_hot){
            Intent intent = new Intent(getActivity(), DatumHotActivity.class);
            startActivity(intent);
        }else if (v == layout_search){
            Intent intent = new Intent(getActivity(), DatumOpenActivity.class);
            startActivity(intent);
        }
    }
}
