/*
 * Collects, for one class and subject, a float average, a list of PointBean entries, and ids and
 * names for the class, subject and teacher. The getters and setters store and return values
 * directly, with no copying or checking.
 */
package com.example.administrator.kcjsedu.modle;

import java.util.List;

public class ScoreLineBean {

    /**
     * A primitive float, so before setAvgNumber is called it reads 0.0 and cannot be told apart
     * from a real average of zero.
     */
    private float avgNumber;
    private String class_id;
    private String class_name;
    private List<PointBean> dateList;
    private String subject_name;
    private String subject_type;
    private String teacher_id;
    private String teacher_name;

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public String getSubject_type() {
        return subject_type;
    }

    public void setSubject_type(String subject_type) {
        this.subject_type = subject_type;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public String getTeacher_id() {
        return teacher_id;
    }

    public void setTeacher_id(String teacher_id) {
        this.teacher_id = teacher_id;
    }

    /**
     * Returns the same list object that was passed to setDateList, not a copy, so changes made
     * through it show up in this bean; it is null until set.
     */
    public List<PointBean> getDateList() {
        return dateList;
    }

    public void setDateList(List<PointBean> dateList) {
        this.dateList = dateList;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public float getAvgNumber() {
        return avgNumber;
    }

    public void setAvgNumber(float avgNumber) {
        this.avgNumber = avgNumber;
    }
}
