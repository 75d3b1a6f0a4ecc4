/*
 * Builds the task module's menu from the permission string in MyApplication.menu_date and keeps a
 * new-task count current. onCreate registers this activity with the shared PersonManager and fills
 * the list through setDate. Each onResume asks the manager for the new-task count. The answer
 * comes back through onSuccessUpdate into the static TASK_COUNT, and then the list is redrawn.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.MenuAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.PersonManager;
import com.example.administrator.kcjsedu.modle.MenuBean;
import com.example.administrator.kcjsedu.modle.WorkBean;

import java.util.ArrayList;

public class TaskActivity extends Activity implements AbstractManager.OnDataListener{
    private PersonManager manger;
    private ListView mlistView;
    private MenuAdapter adapter;
    /**
     * Static, so other classes can read it without an instance; it stays 0 until the first count
     * arrives.
     */
    public static int TASK_COUNT = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task);
        // The cast assumes the factory returns a PersonManager for TYPE_PERSON; any other type
        // would throw ClassCastException here.
        manger = (PersonManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_PERSON);
        manger.registeListener(this);
        mlistView = (ListView) findViewById(R.id.listview);
        // menu_date must be non-null, because setDate calls contains on it.
        setDate(MyApplication.menu_date);

    }

    public void back(View view) {
        finish();
    }

    /**
     * 添加任务
     */
    public void addtask(View view) {
        Intent intent = new Intent(TaskActivity.this, TaskTemporaryActivity.class);
        startActivity(intent);
    }

    /**
     * A group or item appears only if its path is a substring of menu_date, and items are checked
     * only inside their group's branch. For example, a string holding "任务>任务管理>我的任务" also contains
     * "任务>任务管理", which gives one group with one item. A group whose path is present but has no
     * item paths is still added, with an empty list.
     */
    public void setDate(String menu_date) {
        ArrayList<MenuBean> arrays = new ArrayList<>();
        if (menu_date.contains("任务>任务管理")) {
            MenuBean bean = new MenuBean();
            bean.title = "任务管理";
            bean.list = new ArrayList<>();
            if (menu_date.contains("任务>任务管理>我的任务")) {
                bean.list.add(new WorkBean("我的任务", R.drawable.icon_mytask, new Intent(TaskActivity.this, MyTaskActivity.class)));
            }
            if (menu_date.contains("任务>任务管理>我分配的任务")) {
                bean.list.add(new WorkBean("我分配的任务", R.drawable.icon_myassign, new Intent(TaskActivity.this, MyAssignTaskActivity.class)));
            }
            if (menu_date.contains("任务>任务管理>下属任务")) {
                bean.list.add(new WorkBean("下属任务", R.drawable.icon_myassign, new Intent(TaskActivity.this, UnderWorkActivity.class)));
            }
            arrays.add(bean);
        }
        if (menu_date.contains("任务>任务统计")) {
            MenuBean bean = new MenuBean();
            bean.title = "任务统计";
            bean.list = new ArrayList<>();
            if (menu_date.contains("任务>任务统计>我的任务统计")) {
                bean.list.add(new WorkBean("我的任务统计", R.drawable.count, new Intent(TaskActivity.this, MyTaskCountActivity.class)));
            }
            if (menu_date.contains("任务>任务统计>每周任务统计")) {
                bean.list.add(new WorkBean("每周任务统计", R.drawable.icon_count_red, new Intent(TaskActivity.this, TaskCountActivity.class)));
            }
            arrays.add(bean);
        }
        if (menu_date.contains("任务>工作管理")) {
            MenuBean bean = new MenuBean();
            bean.title = "工作管理";
            bean.list = new ArrayList<>();
            if (menu_date.contains("任务>工作管理>部门工作")) {
                bean.list.add(new WorkBean("部门工作", R.drawable.icon_weekwork, new Intent(TaskActivity.this, WeekworkActivity.class)));
            }
            if (menu_date.contains("任务>工作管理>行政工作")) {
                bean.list.add(new WorkBean("行政工作", R.drawable.icon_admin, new Intent(TaskActivity.this, MentionWeekworkActivity.class)));
            }
            arrays.add(bean);
        }
        adapter = new MenuAdapter(TaskActivity.this,arrays);
        mlistView.setAdapter(adapter);
    }

    /**
     * The adapter is null before setDate runs, so at that point only the field changes.
     */
    public void setNewTaskCount(int count){
        TASK_COUNT = count;
        if(adapter!=null){
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and again each time the screen returns to the foreground, such as
        // after a sub-screen closes, so the count is re-requested every time.
        manger.getNewTaskCount();
    }

    @Override
    public void onSuccessUpdate(String tag, Object obj) {
        // Only this tag is handled; the cast unboxes obj, so a non-Integer value would throw.
        if(tag.equals("task_type_newtaskcount")){
            if(obj!=null)
            setNewTaskCount((int)obj);
        }
    }

    @Override
    public void onFailed(String tag, String errorMessage) {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate, so the manager stops calling a destroyed activity.
        manger.unRegisteListener(this);
    }
}
