package com.example.administrator.kcjsedu.modle;

import android.content.Intent;

/**
 * 一个功能入口: its name, its icon and the Intent that opens it.
 */
public class WorkBean {
    private String title;
    private int icon;
    private Intent intent;

    public WorkBean(String title, int icon, Intent intent) {
        this.title = title;
        this.icon = icon;
        this.intent = intent;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }

    public Intent getIntent() {
        return intent;
    }
}
