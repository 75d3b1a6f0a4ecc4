package com.example.administrator.kcjsedu.adapter;

import android.content.Context;

import com.example.administrator.kcjsedu.modle.DisciplineBean;

import java.util.List;

/**
 * 违纪 / 奖励 记录列表（班主任，按班级）: the same rows as DisciplineAdapter. classId, like the other
 * arguments, is what the class's detail screen (not in the build yet) will need.
 */
public class Discipline2Adapter extends DisciplineAdapter {

    public Discipline2Adapter(Context context, List<DisciplineBean> list, String recordState, String type, String checkType,
                              String disposeStatus, boolean showSure, String classId, boolean showDelete) {
        super(context, list, recordState, type, checkType, disposeStatus, showSure, false, showDelete);
    }
}
