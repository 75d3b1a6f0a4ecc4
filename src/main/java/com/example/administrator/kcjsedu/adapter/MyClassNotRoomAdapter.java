/*
 * Lists a class's students who are missing from their dorm by reusing AllClassNotRoomAdapter
 * unchanged; the constructor only passes the context and list up to it.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;

import com.example.administrator.kcjsedu.modle.AllClassNotRoomBean;

import java.util.List;

/**
 * 我的班级缺寝学生：行与全校缺寝列表相同（班级、姓名、宿舍、床位）。
 */
public class MyClassNotRoomAdapter extends AllClassNotRoomAdapter {

    public MyClassNotRoomAdapter(Context context, List<AllClassNotRoomBean> list) {
        super(context, list);
    }
}
