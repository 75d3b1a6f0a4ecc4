/*
 * Builds a grouped task menu from a menu string: each group and each entry in it is added only
 * when the string contains its path. Each group is a MenuBean holding a title and a list of
 * WorkBean entries, each with a label, an icon and the Intent it launches. setNewTaskCount stores
 * the count in a static field and redraws the list.
 */
package com.example.administrator.kcjsedu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.activity.MentionWeekworkActivity;
import com.example.administrator.kcjsedu.activity.MyAssignTaskActivity;
import com.example.administrator.kcjsedu.activity.MyTaskActivity;
import com.example.administrator.kcjsedu.activity.MyTaskCountActivity;
import com.example.administrator.kcjsedu.activity.TaskCountActivity;
import com.example.administrator.kcjsedu.activity.UnderWorkActivity;
import com.example.administrator.kcjsedu.activity.WeekworkActivity;
import com.example.administrator.kcjsedu.adapter.MenuAdapter;
import com.example.administrator.kcjsedu.modle.MenuBean;
import com.example.administrator.kcjsedu.modle.WorkBean;

import java.util.ArrayList;

public class TaskFragment2 extends Fragment {
    private ListView mlistView;
    private MenuAdapter adapter;
    /**
     * Static and public, so the value is shared by every instance and lasts beyond any single
     * fragment; it starts at 0.
     */
    public static int TASK_COUNT = 0;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_work2,null);
        mlistView = (ListView) v.findViewById(R.id.listview);
        return v;
    }
    /**
     * Must run after onCreateView, since mlistView is set there, and while attached, since
     * getActivity supplies the Intent context.
     */
    public void setDate(String menu){
        ArrayList<MenuBean> list = new ArrayList<>();
        // contains matches substrings, so a child path such as "任务>任务管理>我的任务" also satisfies this
        // group check. A group is added even when none of its child paths match, which leaves it
        // with no entries.
        if (menu.contains("任务>任务管理")){
            MenuBean bean = new MenuBean();
            bean.title = "任务管理";
            bean.list = new ArrayList<>();
            if (menu.contains("任务>任务管理>我的任务"))
                bean.list.add(new WorkBean("我的任务",R.drawable.icon_mytask,new Intent(getActivity(), MyTaskActivity.class)));
            if (menu.contains("任务>任务管理>我分配的任务"))
                bean.list.add(new WorkBean("我分配的任务",R.drawable.icon_myassign,new Intent(getActivity(), MyAssignTaskActivity.class)));
            if (menu.contains("任务>任务管理>下属任务"))
                bean.list.add(new WorkBean("下属任务",R.drawable.icon_myassign,new Intent(getActivity(), UnderWorkActivity.class)));
            list.add(bean);
        }
        if (menu.contains("任务>任务统计")){
            MenuBean bean = new MenuBean();
            bean.title = "任务统计";
            bean.list = new ArrayList<>();
            if (menu.contains("任务>任务统计>我的任务统计"))
                bean.list.add(new WorkBean("我的任务统计",R.drawable.count,new Intent(getActivity(), MyTaskCountActivity.class)));
            if (menu.contains("任务>任务统计>每周任务统计"))
                bean.list.add(new WorkBean("每周任务统计",R.drawable.icon_count_red,new Intent(getActivity(), TaskCountActivity.class)));
            list.add(bean);
        }
        if (menu.contains("任务>工作管理")){
            MenuBean bean = new MenuBean();
            bean.title = "工作管理";
            bean.list = new ArrayList<>();
            if (menu.contains("任务>工作管理>部门工作"))
                bean.list.add(new WorkBean("部门工作",R.drawable.icon_weekwork,new Intent(getActivity(), WeekworkActivity.class)));
            if (menu.contains("任务>工作管理>行政工作"))
                bean.list.add(new WorkBean("行政工作",R.drawable.icon_admin,new Intent(getActivity(), MentionWeekworkActivity.class)));
            list.add(bean);
        }
        // Each call builds a new adapter and replaces the menu shown before.
        adapter = new MenuAdapter(getActivity(),list);
        mlistView.setAdapter(adapter);
    }
    public void setNewTaskCount(int count){
        // Stored even before setDate has run; the list is redrawn only once an adapter exists.
        TASK_COUNT = count;
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }
}
