/*
 * Three read-only strings with getters and no setters; the phone is kept as text, so leading zeros
 * and separators survive.
 */
package com.example.administrator.kcjsedu.modle;

/**
 * 通讯录里的一位老师：姓名、电话、职务。
 */
public class TeacherBean {
    private String teacher_name;
    private String telephone;
    private String section_minister;

    public String getTeacher_name() {
        return teacher_name;
    }

    public String getTelephone() {
        return telephone;
    }

    /** 部门职务 */
    public String getSection_minister() {
        return section_minister;
    }
}
