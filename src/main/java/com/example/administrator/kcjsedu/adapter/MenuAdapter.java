/*
 * Behaves exactly as Menu2Adapter. The constructor only passes the context and group list up and
 * adds no behaviour of its own.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;

import com.example.administrator.kcjsedu.modle.MenuBean;

import java.util.List;

/**
 * 任务/工作菜单（旧版界面用）：与 Menu2Adapter 相同，每组一个标题和它的入口格子，点入口打开其界面。
 */
public class MenuAdapter extends Menu2Adapter {

    public MenuAdapter(Context context, List<MenuBean> datas) {
        super(context, datas);
    }
}
