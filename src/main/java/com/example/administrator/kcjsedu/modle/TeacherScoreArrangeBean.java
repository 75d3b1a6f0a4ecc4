/*
 * A read-only id, title and start and end times, all strings; the times stay as text and this
 * class neither parses nor compares them.
 */
package com.example.administrator.kcjsedu.modle;

/**
 * 评教安排：标题与起止日期。
 */
public class TeacherScoreArrangeBean {
    private String arrange_id;
    private String arrange_title;
    private String start_time;
    private String end_time;

    public String getArrange_id() {
        return arrange_id;
    }

    public String getArrange_title() {
        return arrange_title;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }
}
