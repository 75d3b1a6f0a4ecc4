/*
 * Shows a fixed menu of task entries. Each of the six clickable rows set up in initView opens its
 * own activity from onClick. The host screen can set the new-task badge and choose whether the
 * admin entry is shown.
 */
package com.example.administrator.kcjsedu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.activity.MentionWeekworkActivity;
import com.example.administrator.kcjsedu.activity.MyAssignTaskActivity;
import com.example.administrator.kcjsedu.activity.MyTaskActivity;
import com.example.administrator.kcjsedu.activity.MyTaskCountActivity;
import com.example.administrator.kcjsedu.activity.TaskCountActivity;
import com.example.administrator.kcjsedu.activity.WeekworkActivity;

public class TaskFragment extends android.support.v4.app.Fragment implements View.OnClickListener {
    private LinearLayout lin_task,lin_task1,lin_count,lin_work;
    private TextView tv_newtaskcount,textView;
    private LinearLayout layout_admin,lin_taskcount;
    /**
     * Reused on every click; each branch builds a new Intent before starting it.
     */
    private Intent intent;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_task,null);
        lin_task = (LinearLayout) v.findViewById(R.id.lin_task);
        lin_task1 = (LinearLayout) v.findViewById(R.id.lin_task1);
        lin_count = (LinearLayout) v.findViewById(R.id.lin_count);
        lin_work = (LinearLayout) v.findViewById(R.id.lin_work);
        tv_newtaskcount = (TextView) v.findViewById(R.id.tv_newtaskcount);
        layout_admin = (LinearLayout) v.findViewById(R.id.layout_admin);
        lin_taskcount = (LinearLayout) v.findViewById(R.id.lin_taskcount);
        initView();
        return v;
    }
    private void initView(){
        lin_task.setOnClickListener(this);
        lin_task1.setOnClickListener(this);
        lin_count.setOnClickListener(this);
        lin_work.setOnClickListener(this);
        layout_admin.setOnClickListener(this);
        lin_taskcount.setOnClickListener(this);
    }
    /**
     * The null check makes calls that arrive before onCreateView do nothing. The count is always
     * written, but the badge shows only for counts above zero: 3 shows "3", and 0 hides the badge.
     */
    public void setNewTaskCount(int count){
        if (tv_newtaskcount != null){
            tv_newtaskcount.setText(count+"");
            if (count >0){
                tv_newtaskcount.setVisibility(View.VISIBLE);
            }else{
                tv_newtaskcount.setVisibility(View.GONE);
            }
        }
    }
    /**
     * There is no null check here, so this must be called after onCreateView. INVISIBLE hides the
     * admin entry but keeps its space in the layout.
     */
    public void setMenu(boolean isAdmin){
        if (isAdmin){
            layout_admin.setVisibility(View.VISIBLE);
        }else{
            layout_admin.setVisibility(View.INVISIBLE);
        }
    }
    @Override
    public void onClick(View v) {
        // The cases match the six rows given this listener in initView; a click from any other
        // view falls through with no action.
        switch (v.getId()){
            case R.id.lin_task:
                intent = new Intent(getActivity(), MyTaskActivity.class);
                // Both task lists are opened with the extra "index" set to 0.
                intent.putExtra("index",0);
                startActivity(intent);
                break;
            case R.id.lin_task1:
                intent = new Intent(getActivity(), MyAssignTaskActivity.class);
                intent.putExtra("index",0);
                startActivity(intent);
                break;
            case R.id.lin_work:
                intent = new Intent(getActivity(), WeekworkActivity.class);
                startActivity(intent);
                break;
            case R.id.lin_count:
                intent = new Intent(getActivity(), MyTaskCountActivity.class);
                startActivity(intent);
                break;
            case R.id.layout_admin:
                intent = new Intent(getActivity(), MentionWeekworkActivity.class);
                startActivity(intent);
                break;
            case R.id.lin_taskcount:
                intent = new Intent(getActivity(), TaskCountActivity.class);
                startActivity(intent);
                break;
        }
    }
}
