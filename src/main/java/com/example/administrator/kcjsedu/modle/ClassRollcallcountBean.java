/*
 * A read-only row of five String fields with getters only. Nothing here assigns them, so they stay
 * null unless reflection fills them.
 */
package com.example.administrator.kcjsedu.modle;

/**
 * 班级课堂点名：一个班某天的一节课，及这节课未确认上课的学生人数。
 */
public class ClassRollcallcountBean {
    private String course_iten_id;
    private String course_number;
    private String subject_name;
    private String teacher_name;
    /**
     * The count is held as a String, so it must be parsed before any arithmetic.
     */
    private String number;

    public String getCourse_iten_id() {
        return course_iten_id;
    }

    public String getCourse_number() {
        return course_number;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public String getNumber() {
        return number;
    }
}
