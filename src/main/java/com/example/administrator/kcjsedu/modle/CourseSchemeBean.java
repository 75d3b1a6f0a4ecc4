/*
 * Holds one course scheme entry: which subject a class takes in a period and which teacher teaches
 * it, with week_count and the scheme_id that identifies the entry. It implements Serializable and
 * has only String fields, each behind a plain getter and setter. It carries these values without
 * checking or deriving any of them.
 */
package com.example.administrator.kcjsedu.modle;

import java.io.Serializable;

public class CourseSchemeBean implements Serializable {

    private String clazz_id;
    private String subject_name;
    private String clazz_name;
    /**
     * subject_type is free text, and nothing here limits it to fixed values.
     */
    private String subject_type;
    private String period_id;
    /**
     * week_count is text, so a caller doing arithmetic on it must parse it. It must also handle
     * null, the value until setWeek_count is called.
     */
    private String week_count;
    private String teacher_id;
    private String teacher_name;

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public String getScheme_id() {
        return scheme_id;
    }

    public void setScheme_id(String scheme_id) {
        this.scheme_id = scheme_id;
    }

    /**
     * scheme_id is declared after its accessors. Java allows this, so moving the declaration has
     * no effect.
     */
    private String scheme_id;

    public String getSubject_type() {
        return subject_type;
    }

    public void setSubject_type(String subject_type) {
        this.subject_type = subject_type;
    }

    public String getTeacher_id() {
        return teacher_id;
    }

    public void setTeacher_id(String teacher_id) {
        this.teacher_id = teacher_id;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public String getPeriod_id() {
        return period_id;
    }

    public void setPeriod_id(String period_id) {
        this.period_id = period_id;
    }

    public String getClazz_id() {
        return clazz_id;
    }

    public void setClazz_id(String clazz_id) {
        this.clazz_id = clazz_id;
    }

    public String getWeek_count() {
        return week_count;
    }

    public void setWeek_count(String week_count) {
        this.week_count = week_count;
    }


    public String getClazz_name() {
        return clazz_name;
    }

    public void setClazz_name(String clazz_name) {
        this.clazz_name = clazz_name;
    }

}
