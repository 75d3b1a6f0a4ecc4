/*
 * Shows the activity_about layout with a fixed app name and version string, and closes when back
 * is called.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;

/**
 * 关于此软件
 */
public class AboutActivity extends Activity {
    private TextView tv_version;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        tv_version = (TextView) findViewById(R.id.tv_version);
        // The version is a literal string, so it must be edited by hand to match each release.
        tv_version.setText("掌上校园v2.3.5");
    }

    //返回操作
    public void back(View view) {
        // Being public with a single View parameter gives the form a layout's android:onClick
        // attribute can call.
        finish();
    }
}
