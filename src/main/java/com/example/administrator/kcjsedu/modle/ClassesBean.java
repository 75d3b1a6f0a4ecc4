/*
 * Collects display data for one class. This covers its identity (clazz_id, clazz_name, clazzType,
 * major_name, foster_name, open_time, room_name), its staff (clazzHead and courseTeacher, with
 * headPhone and coursePhone) and several student counts. Every field is a String with a getter and
 * setter and no other behaviour, so counts and the open time are kept as text exactly as set.
 * Field declarations are mixed in among the accessors; Java ignores their order, so members can be
 * regrouped safely.
 */
package com.example.administrator.kcjsedu.modle;

public class ClassesBean {
    private String clazz_id;
    private String open_time;
    private String foster_name;
    private String clazz_name;
    /**
     * studentAtCount, studentPracticeCount, studentGraCount, studentRestCount and studentLsCount
     * are not related by any code. None of them is computed from the others, so each must be set
     * on its own.
     */
    private String studentAtCount;
    /**
     * No code links a phone number to its person. courseTeacher goes with coursePhone and
     * clazzHead with headPhone, but each is set independently, so a change to a person should
     * update the matching phone in the same place.
     */
    private String courseTeacher;
    private String studentPracticeCount;
    private String major_name;

    public String getCoursePhone() {
        return coursePhone;
    }

    public void setCoursePhone(String coursePhone) {
        this.coursePhone = coursePhone;
    }

    public String getHeadPhone() {
        return headPhone;
    }

    public void setHeadPhone(String headPhone) {
        this.headPhone = headPhone;
    }

    private String coursePhone;
    private String headPhone;
    public String getRoom_name() {
        return room_name;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

    private String room_name;

    /**
     * clazzType is free text, and no method here limits it to a fixed set of values.
     */
    public String getClazzType() {
        return clazzType;
    }

    public void setClazzType(String clazzType) {
        this.clazzType = clazzType;
    }

    private String clazzType;

    public String getStudentGraCount() {
        return studentGraCount;
    }

    public void setStudentGraCount(String studentGraCount) {
        this.studentGraCount = studentGraCount;
    }

    private String studentGraCount;

    public String getClazzHead() {
        return clazzHead;
    }

    public void setClazzHead(String clazzHead) {
        this.clazzHead = clazzHead;
    }

    private String clazzHead;

    public String getStudentRestCount() {
        return studentRestCount;
    }

    public void setStudentRestCount(String studentRestCount) {
        this.studentRestCount = studentRestCount;
    }

    private String studentRestCount;

    public String getStudentLsCount() {
        return studentLsCount;
    }

    public void setStudentLsCount(String studentLsCount) {
        this.studentLsCount = studentLsCount;
    }

    private String studentLsCount;

    public String getMajor_name() {
        return major_name;
    }

    public void setMajor_name(String major_name) {
        this.major_name = major_name;
    }

    public String getStudentPracticeCount() {
        return studentPracticeCount;
    }

    public void setStudentPracticeCount(String studentPracticeCount) {
        this.studentPracticeCount = studentPracticeCount;
    }

    public String getCourseTeacher() {
        return courseTeacher;
    }

    public void setCourseTeacher(String courseTeacher) {
        this.courseTeacher = courseTeacher;
    }

    public String getStudentAtCount() {
        return studentAtCount;
    }

    public void setStudentAtCount(String studentAtCount) {
        this.studentAtCount = studentAtCount;
    }

    public String getClazz_name() {
        return clazz_name;
    }

    public void setClazz_name(String clazz_name) {
        this.clazz_name = clazz_name;
    }

    public String getFoster_name() {
        return foster_name;
    }

    public void setFoster_name(String foster_name) {
        this.foster_name = foster_name;
    }

    /**
     * open_time is a String, so any date formatting or comparison must parse it first. A null
     * value means it was never set.
     */
    public String getOpen_time() {
        return open_time;
    }

    public void setOpen_time(String open_time) {
        this.open_time = open_time;
    }

    public String getClazz_id() {
        return clazz_id;
    }

    public void setClazz_id(String clazz_id) {
        this.clazz_id = clazz_id;
    }
}
