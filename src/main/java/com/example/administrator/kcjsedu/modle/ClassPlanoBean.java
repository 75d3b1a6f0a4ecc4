/*
 * A read-only enrollment row: six String fields with getters only and no declared constructor, so
 * they stay null unless reflection fills them.
 */
package com.example.administrator.kcjsedu.modle;

/**
 * 班级学生的特长班报名：学生、所报特长班及报名状态（空未报名，0已报名，1已上课，2被移除）。
 */
public class ClassPlanoBean {
    private String student_id;
    private String stu_id;
    private String student_name;
    private String ci_id;
    private String ci_name;
    /**
     * Kept as a String, so its state codes are text values such as "0", not ints.
     */
    private String student_state;

    public String getStudent_id() {
        return student_id;
    }

    public String getStu_id() {
        return stu_id;
    }

    public String getStudent_name() {
        return student_name;
    }

    public String getCi_id() {
        return ci_id;
    }

    public String getCi_name() {
        return ci_name;
    }

    public String getStudent_state() {
        return student_state;
    }
}
