/*
 * Inflates the task-detail layout as this fragment's view and looks up its menu TextView; it makes
 * no requests and keeps no other state.
 */
package com.example.administrator.kcjsedu.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;

public class MenuFragment1 extends Fragment {
    TextView tv_menu;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_taskdetail, null);
        tv_menu= (TextView) v.findViewById(R.id.tv_menu);
        return v;
    }
}
