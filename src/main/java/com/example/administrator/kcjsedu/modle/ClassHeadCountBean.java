/*
 * A read-only row: its three String fields have getters only, so they stay null unless
 * reflection-based population fills them.
 */
package com.example.administrator.kcjsedu.modle;

/**
 * 班主任统计的一行：班主任、带的班级数和班级名称。
 */
public class ClassHeadCountBean {
    private String teacher_name;
    private String clazzNumber;
    private String clazzName;

    public String getTeacher_name() {
        return teacher_name;
    }

    public String getClazzNumber() {
        return clazzNumber;
    }

    public String getClazzName() {
        return clazzName;
    }
}
