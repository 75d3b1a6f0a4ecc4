/*
 * Callback whose makeSure method hands the implementer a CourseCountBean.
 */
package com.example.administrator.kcjsedu.listener;

import com.example.administrator.kcjsedu.modle.CourseCountBean;

public interface SureHourListener {
    void makeSure(CourseCountBean courseCountBean);
}
