/*
 * Lets the user write an execution record for the single task passed in the intent under "info",
 * and submit it through the TaskManager obtained from ManagerFactory. The activity registers
 * itself as that manager's data listener in onCreate and unregisters in onDestroy. Submitting
 * calls addTaskExe, and the outcome comes back through onSuccessUpdate or onFailed, which act only
 * on the "task_type_addtaskexe" flag. Without task info the screen closes at once.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.TaskManager;
import com.example.administrator.kcjsedu.modle.MyTaskBean;
import com.example.administrator.kcjsedu.util.ToastUtils;

public class TaskRecordActivity extends Activity implements View.OnClickListener, AbstractManager.OnDataListener {
    private TextView text_theme, userName;
    private EditText taskDesc;
    private ImageView img_alter_head;
    private LinearLayout linearLayout;
    private MyTaskBean info;
    private TaskManager manager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taskrecord);
        // When the extra is missing, the screen finishes before the manager lookup, so no listener
        // is registered and manager stays null.
        info = (MyTaskBean) getIntent().getSerializableExtra("info");
        if (info == null) {
            finish();
            return;
        }
        manager = (TaskManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_TASK);
        // This registration is paired with unRegisteListener in onDestroy.
        manager.registeListener(this);
        initview();
    }

    /**
     * 实例化
     */
    private void initview() {
        text_theme = (TextView) findViewById(R.id.text_theme);
        userName = (TextView) findViewById(R.id.userName);
        taskDesc = (EditText) findViewById(R.id.taskDesc);
        linearLayout = (LinearLayout) findViewById(R.id.lin_search);
        img_alter_head = (ImageView) findViewById(R.id.img_alter_head);
        img_alter_head.setOnClickListener(this);
        linearLayout.setOnClickListener(this);
        // info is non-null here because onCreate returns before initview when the extra is
        // missing.
        text_theme.setText(info.getTask_name());
        userName.setText(info.getPerson_name());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_alter_head:
                finish();
                break;
            case R.id.lin_search:
                String temp = taskDesc.getText().toString();
                // Only an exactly empty string is rejected, so whitespace-only text is still
                // submitted.
                if(temp.equals("")){
                    ToastUtils.showShort(this,"记录内容不能为空！");
                    return;
                }
                // The outcome of this request is reported back through onSuccessUpdate or
                // onFailed, not as a return value.
                manager.addTaskExe(info.getTask_id(),temp);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccessUpdate(String flag, Object result) {
        // Callbacks for other task requests can reach this listener, so only the add-record flag
        // is handled, and only a success closes the screen.
        if(flag.equals("task_type_addtaskexe")){
            ToastUtils.showShort(this,"添加成功！");
            finish();
        }
    }

    @Override
    public void onFailed(String flag, String result) {
        // On failure the screen stays open with the typed text, so the record can be sent again
        // after the message is shown.
        if(flag.equals("task_type_addtaskexe")){
            ToastUtils.showShort(this,result);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // manager stays null when onCreate finished early without task info
        if (manager != null) {
            manager.unRegisteListener(this);
        }
    }
}
