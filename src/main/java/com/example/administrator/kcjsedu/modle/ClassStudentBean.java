/*
 * A read-only row of three Strings with getters only, filled by reflection-based population or
 * left null.
 */
package com.example.administrator.kcjsedu.modle;

/**
 * 班级学生名单的一行：学生的名字、性别与电话。
 */
public class ClassStudentBean {
    private String student_name;
    private String student_sex;
    private String telephone;

    public String getStudent_name() {
        return student_name;
    }

    public String getStudent_sex() {
        return student_sex;
    }

    public String getTelephone() {
        return telephone;
    }
}
