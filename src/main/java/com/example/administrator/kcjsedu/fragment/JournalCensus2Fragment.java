/*
 * Shows daily counts for one class, identified by the id passed to the constructor. In
 * onCreateView it takes the shared work manager, registers itself as listener, builds a list with
 * a header row, then requests the counts. The reply comes back through onSuccessUpdate, which
 * parses the JSON into beans, installs a new adapter and shows or hides an empty-state layout.
 * Listener registration lasts from onCreateView until onDestroyView.
 */
package com.example.administrator.kcjsedu.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.DailyNamesWindow;
import com.example.administrator.kcjsedu.adapter.DailyClassCountAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.DailyClassCountBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class JournalCensus2Fragment extends Fragment implements AbstractManager.OnDataListener {
    private String clazz_id;
    private String clazz_name;
    private WorkManager manage;
    private ListView mlistView;
    private DailyClassCountAdapter adapter;
    private FrameLayout lin_null;
    private DailyNamesWindow namesWindow;

    public JournalCensus2Fragment() {
    }

    /**
     * The id also goes into the arguments bundle, because the framework recreates fragments
     * through the no-argument constructor and only the arguments carry over.
     */
    public JournalCensus2Fragment(String clazz_id) {
        this.clazz_id = clazz_id;
        Bundle args = new Bundle();
        args.putString("clazz_id", clazz_id);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_journalcensus2, null);
        // Expects arguments set by the one-argument constructor.
        clazz_id = getArguments().getString("clazz_id");
        manage = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        // Registering before the request below lets its result reach this fragment.
        manage.registeListener(this);
        // The views are set up before the request, so the list exists when the result is handled.
        initview(view);
        manage.getDailyClassCount(clazz_id);
        return view;
    }

    private void initview(View view) {
        mlistView = view.findViewById(R.id.listview);
        lin_null = view.findViewById(R.id.layout_null_flag);
        LinearLayout head_view =  (LinearLayout)LayoutInflater.from(getActivity()).inflate(R.layout.item_title_dailyclasscount, null);
        mlistView.addHeaderView(head_view);
    }

    @Override
    public void onSuccessUpdate(String TYPE, Object obj) {
        // This listener receives results for every work request, so only the daily-count type is
        // handled.
        if (TYPE.equals("work_type_getdailyclasscount")) {
            if (obj != null) {
                ArrayList<DailyClassCountBean> list = JSONTools.jsonToList(obj.toString(), new TypeToken<List<DailyClassCountBean>>() {
                }.getType());
                adapter = new DailyClassCountAdapter(getActivity(), list);
                mlistView.setAdapter(adapter);
                // The adapter's count excludes the header row, so an empty result shows the
                // empty-state layout.
                if (adapter.getCount() == 0) {
                    lin_null.setVisibility(View.VISIBLE);
                }  else lin_null.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onFailed(String TYPE, String msg) {
        // Failures of any request type are shown as a short toast.
        ToastUtils.showShort(getActivity(), msg);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration in onCreateView.
        manage.unRegisteListener(this);
    }
}
