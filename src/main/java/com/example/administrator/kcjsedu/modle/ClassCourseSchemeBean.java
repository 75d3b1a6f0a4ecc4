/*
 * Describes one class's course-scheme summary: class id and name, a head name, and three count
 * values, all as Strings with plain getters and setters. The counts are text and are never parsed
 * or compared here, so any arithmetic on them is left to the caller.
 */
package com.example.administrator.kcjsedu.modle;

import java.io.Serializable;

/**
 * Implementing Serializable lets Java object serialization write the whole object. Every field is
 * a String, which is itself serializable, so nothing extra is needed to serialize it.
 */
public class ClassCourseSchemeBean implements Serializable {

    private String clazz_id;
    private String clazz_name;
    private String head_name;
    private String subject_count;
    private String week_count;
    private String real_count;

    public String getReal_count() {
        return real_count;
    }

    public void setReal_count(String real_count) {
        this.real_count = real_count;
    }

    public String getSubject_count() {
        return subject_count;
    }

    public void setSubject_count(String subject_count) {
        this.subject_count = subject_count;
    }

    public String getWeek_count() {
        return week_count;
    }

    public void setWeek_count(String week_count) {
        this.week_count = week_count;
    }

    public String getClazz_id() {
        return clazz_id;
    }

    public void setClazz_id(String clazz_id) {
        this.clazz_id = clazz_id;
    }

    public String getHead_name() {
        return head_name;
    }

    public void setHead_name(String head_name) {
        this.head_name = head_name;
    }

    public String getClazz_name() {
        return clazz_name;
    }

    public void setClazz_name(String clazz_name) {
        this.clazz_name = clazz_name;
    }
}
