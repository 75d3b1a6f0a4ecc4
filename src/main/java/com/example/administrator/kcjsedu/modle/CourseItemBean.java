/*
 * Describes one scheduled course slot: the class, subject, period, teacher and date, the linked
 * courseware and chapter, and course_number, rollcall and index as ints. It implements
 * Serializable, and since every field is a String or an int, instances serialize with no extra
 * code. String fields start as null and int fields as 0, and the class has nothing beyond getters
 * and setters.
 */
package com.example.administrator.kcjsedu.modle;

import java.io.Serializable;

//实体类存放教案按钮数量

public class CourseItemBean implements Serializable {
    /**
     * No serialVersionUID is declared, so the runtime derives one from the class layout. Adding,
     * removing or retyping a field changes that value, and instances serialized before the change
     * will not read back.
     */
    private String course_iten_id;
    private String period_id;
    private String subject_name;
    private String clazz_name;
    private String clazz_id;
    private String course_date;
    /**
     * course_number is an int, so an unset value reads as 0 rather than null. Callers cannot tell
     * a real 0 from a value that was never set.
     */
    private int course_number;
    private String subject_type;

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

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

    private String teacher_id;
    private String teacher_name;

    public int getCourse_number() {
        return course_number;
    }

    public void setCourse_number(int course_number) {
        this.course_number = course_number;
    }

    public String getCourse_date() {
        return course_date;
    }

    public void setCourse_date(String course_date) {
        this.course_date = course_date;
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

    public String getCourse_iten_id() {
        return course_iten_id;
    }

    public void setCourse_iten_id(String course_iten_id) {
        this.course_iten_id = course_iten_id;
    }

    public String getClazz_name() {
        return clazz_name;
    }

    public void setClazz_name(String clazz_name) {
        this.clazz_name = clazz_name;
    }

    public String getClazz_id() {
        return clazz_id;
    }

    public void setClazz_id(String clazz_id) {
        this.clazz_id = clazz_id;
    }

    /**
     * subject_id and subject_name are set separately, and nothing keeps them consistent.
     */
    private String subject_id;
    private String courseware_id;
    private String courseware_name;
    private String chapters_id;
    private String chapters_name;
    /**
     * clazz_person is text, while rollcall beside it is an int. The two are never compared or
     * derived from each other here.
     */
    private String clazz_person;
    /**
     * rollcall reads as 0 until setRollcall is called, like the other int fields.
     */
    private int rollcall;

    public int getRollcall() {
        return rollcall;
    }

    public void setRollcall(int rollcall) {
        this.rollcall = rollcall;
    }

    public String getClazz_person() {
        return clazz_person;
    }

    public void setClazz_person(String clazz_person) {
        this.clazz_person = clazz_person;
    }

    /**
     * index changes only through setIndex and is read only through getIndex. Nothing in this class
     * assigns it, so its meaning comes entirely from the caller.
     */
    private int index;

    public String getCourseware_id() {
        return courseware_id;
    }

    public void setCourseware_id(String courseware_id) {
        this.courseware_id = courseware_id;
    }

    public String getCourseware_name() {
        return courseware_name;
    }

    public void setCourseware_name(String courseware_name) {
        this.courseware_name = courseware_name;
    }

    public String getChapters_id() {
        return chapters_id;
    }

    public void setChapters_id(String chapters_id) {
        this.chapters_id = chapters_id;
    }

    public String getChapters_name() {
        return chapters_name;
    }

    public void setChapters_name(String chapters_name) {
        this.chapters_name = chapters_name;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(String subject_id) {
        this.subject_id = subject_id;
    }

}
