/*
 * Callback with one method that passes a StudentDayStaticBean, named toStuDateStatic, to its
 * implementer.
 */
package com.example.administrator.kcjsedu.listener;

import com.example.administrator.kcjsedu.modle.StudentDayStaticBean;

public interface ChangeStudentStaticListener {
    void onChangeStatic(StudentDayStaticBean toStuDateStatic);
}
