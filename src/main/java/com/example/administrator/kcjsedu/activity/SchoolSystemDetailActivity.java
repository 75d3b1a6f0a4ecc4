/*
 * Shows the full record of one regulation and opens its attached file. onCreate reads system_id
 * and title and requests the details through the work manager. onSuccessUpdate parses the JSON
 * into a SchoolSystemBean, writes it to the text views and keeps it for later. Tapping the file
 * name uses the stored bean to build a view intent from BASE_SITE plus the file path. That intent
 * is tried first with a Word type and then untyped, and each try is checked against installed apps
 * before starting.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.URLConstant;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.SchoolSystemBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.StrUtil;
import com.example.administrator.kcjsedu.util.ToastUtils;

import java.util.List;

public class SchoolSystemDetailActivity extends Activity implements View.OnClickListener, AbstractManager.OnDataListener {
    private WorkManager manager;
    private String system_id, title;
    private TextView tv_title, tv_issue_id, tv_role_name,tv_mention_name,tv_user_name,tv_start_time,tv_end_time,tv_itemNumber,tv_version;
    private TextView tv_file,tv_label,tv_context;
    private ImageView img_alter_head;
    /**
     * Null until the details reply arrives; onClick relies on this to refuse opening a file too
     * early.
     */
    private SchoolSystemBean bean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eschoolsystemdetail);
        manager = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manager.registeListener(this);
        system_id = getIntent().getStringExtra("system_id");
        title = getIntent().getStringExtra("title");
        // The details request needs system_id, so with none the screen closes before views are
        // bound or anything is sent.
        if (StrUtil.isEmpty(system_id)) {
            finish();
            return;
        }
        initView();
        tv_title.setText(title);
        tv_title.setText(title);
        // Requested after initView, since the reply fills the views looked up there.
        manager.schoolSystemDetails(system_id);
    }

    private void initView() {
        img_alter_head = (ImageView) findViewById(R.id.img_alter_head);
        img_alter_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_issue_id = (TextView) findViewById(R.id.tv_issue_id);
        tv_role_name = (TextView) findViewById(R.id.tv_role_name);
        tv_mention_name = (TextView) findViewById(R.id.tv_mention_name);
        tv_user_name = (TextView) findViewById(R.id.tv_user_name);
        tv_start_time = (TextView) findViewById(R.id.tv_start_time);
        tv_end_time = (TextView) findViewById(R.id.tv_end_time);
        tv_itemNumber = (TextView) findViewById(R.id.tv_itemNumber);
        tv_version = (TextView) findViewById(R.id.tv_version);
        tv_file = (TextView) findViewById(R.id.tv_file);
        tv_label = (TextView) findViewById(R.id.tv_label);
        tv_context = (TextView) findViewById(R.id.tv_context);
        tv_file.setOnClickListener(this);
    }

    /**
     * Takes a View so it can serve as a layout onClick handler, and it closes the screen the same
     * way the header image's listener does.
     */
    public void back(View v) {
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v == tv_file) {
            // Covers both a tap made before the reply and a record with no attached file.
            if (bean == null || StrUtil.isEmpty(bean.getIssue_file())) {
                ToastUtils.showShort(this, "无法打开文件");
                return;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The stored path is appended to BASE_SITE as it is, with no separator added, so it
            // must already fit onto the base address.
            Uri uri = Uri.parse(URLConstant.BASE_SITE + bean.getIssue_file());
            // The first try declares the Word MIME type, so only apps that handle that document
            // type match.
            intent.setDataAndType(uri, "application/msword");
            if (isIntentAvailable(this, intent)) {
                startActivity(intent);
            }else{
                // setData clears the type set above, so this second query matches any activity
                // that can view the bare URL.
                intent.setData(uri);
                intent.setAction(Intent.ACTION_VIEW);
                if (isIntentAvailable(this, intent)) {
                    startActivity(intent);
                }
                ToastUtils.showShort(this,"请安装office");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        manager.unRegisteListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onSuccessUpdate(String type, Object data) {
        if (type.equals("work_type_schoolsystemdetails") && data != null) {
            // Kept in the field so that a later tap on tv_file can read issue_file from it.
            bean = JSONTools.jsonToObject(data.toString(), SchoolSystemBean.class);
            tv_issue_id.setText(bean.getIssue_id());
            tv_role_name.setText(bean.getRole_name());
            tv_mention_name.setText(bean.getMention_name());
            tv_user_name.setText(bean.getUser_name());
            tv_start_time.setText(bean.getStart_time());
            tv_end_time.setText(bean.getEnd_time());
            tv_itemNumber.setText(bean.getItemNumber());
            tv_version.setText(bean.getVersion());
            tv_label.setText(bean.getSysten_label());
            tv_context.setText(bean.getContent());
            tv_file.setText(bean.getFile_name());
        }
    }


    @Override
    public void onFailed(String type, String data) {

    }

    /**
     * Asks the package manager for activities matching the intent's action, category, data and
     * type. An empty result means startActivity would throw ActivityNotFoundException, so callers
     * check first.
     */
    private boolean isIntentAvailable(Context context, Intent intent) {
        final PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> list =
                packageManager.queryIntentActivities(intent,
                        PackageManager.GET_ACTIVITIES);
        if (list.size() > 0) {
            return true;
        } else {
            return false;
        }
    }
}
