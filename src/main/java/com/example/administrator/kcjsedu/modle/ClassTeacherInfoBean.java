/*
 * A read-only row in which type is a String code rather than an int or enum, and no field is
 * assigned by this class itself.
 */
package com.example.administrator.kcjsedu.modle;

/**
 * 班级的一位老师：姓名、电话，type 0 班主任，1 指导员。
 */
public class ClassTeacherInfoBean {
    private String teacher_name;
    private String telephone;
    private String type;

    public String getTeacher_name() {
        return teacher_name;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getType() {
        return type;
    }
}
