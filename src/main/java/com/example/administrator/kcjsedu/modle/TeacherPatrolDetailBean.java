/*
 * A mutable holder of a duty entry's id, teacher name and date, all strings; the date is not
 * parsed here, so its format is whatever gets stored.
 */
package com.example.administrator.kcjsedu.modle;

/**
 * 一条执勤安排：哪天（date）哪位老师（name）执勤，patrol_id 用于删除。
 */
public class TeacherPatrolDetailBean {
    private String patrol_id;
    private String name;
    private String date;

    public String getPatrol_id() {
        return patrol_id;
    }

    public void setPatrol_id(String patrol_id) {
        this.patrol_id = patrol_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
