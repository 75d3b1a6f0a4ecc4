/*
 * A mutable record for one person in a check: an id, a name and a state code, each a String with a
 * plain getter and setter.
 */
package com.example.administrator.kcjsedu.modle;

/**
 * 一次教师考核中的一名人员
 * state: "1" 出勤, "2" 迟到, "3" 早退, "4" 缺勤
 */
public class EditTeacherCheckBean {
    private String people_id;
    private String teacher_name;
    private String state;

    public String getPeople_id() {
        return people_id;
    }

    public void setPeople_id(String people_id) {
        this.people_id = people_id;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public String getState() {
        return state;
    }

    /**
     * Any String is accepted, and nothing here limits it to the four codes.
     */
    public void setState(String state) {
        this.state = state;
    }
}
