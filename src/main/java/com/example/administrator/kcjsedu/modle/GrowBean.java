/*
 * A read-only row: data_value holds the study status as text, and no field is assigned inside this
 * class.
 */
package com.example.administrator.kcjsedu.modle;

/**
 * 生源学校的一个学生：班级、姓名、在读状态。
 */
public class GrowBean {
    private String clazz_name;
    private String student_name;
    private String data_value;

    public String getClazz_name() {
        return clazz_name;
    }

    public String getStudent_name() {
        return student_name;
    }

    public String getData_value() {
        return data_value;
    }
}
