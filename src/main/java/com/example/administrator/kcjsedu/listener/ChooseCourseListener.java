/*
 * Callback that passes a chosen CourseItemBean, named df, together with an int position to the
 * implementer.
 */
package com.example.administrator.kcjsedu.listener;

import com.example.administrator.kcjsedu.modle.CourseItemBean;

public interface ChooseCourseListener {
    void onChooseCourse(CourseItemBean df, int position);
}
