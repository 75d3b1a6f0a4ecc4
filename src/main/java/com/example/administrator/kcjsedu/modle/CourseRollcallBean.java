/*
 * Holds rollcall figures for one class: number and notMenNumber as text, with clazz_id, clazz_name
 * and teacher_name. It implements Serializable and has only String fields, so instances can be
 * serialized as they are.
 */
package com.example.administrator.kcjsedu.modle;

import java.io.Serializable;

public class CourseRollcallBean implements Serializable {
    private String number;
    private String clazz_name;
    private String clazz_id;
    /**
     * notMenNumber is not derived from number. Both are set separately and read back unchanged.
     */
    private String notMenNumber;

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    private String teacher_name;

    public String getNotMenNumber() {
        return notMenNumber;
    }

    public void setNotMenNumber(String notMenNumber) {
        this.notMenNumber = notMenNumber;
    }

    public String getClazz_id() {
        return clazz_id;
    }

    public void setClazz_id(String clazz_id) {
        this.clazz_id = clazz_id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getClazz_name() {
        return clazz_name;
    }

    public void setClazz_name(String clazz_name) {
        this.clazz_name = clazz_name;
    }
}
