/*
 * A mutable pair of teacher id and display name; both have setters, so an entry can be built in
 * code as well as read from data.
 */
package com.example.administrator.kcjsedu.modle;

/**
 * 一位下属（老师）：下属任务按他筛选，teacher_id 为空即全部。
 */
public class SuborderBean {
    private String teacher_id;
    private String teacher_name;

    public String getTeacher_id() {
        return teacher_id;
    }

    public void setTeacher_id(String teacher_id) {
        this.teacher_id = teacher_id;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }
}
