/*
 * Holds one row of teaching-hour statistics for a teacher and semester. It covers a period bounded
 * by start_time and end_time with a month, and seven hour figures: courseHour, morHour, sevenHour,
 * temHour, teaHour, traHour and elseHour. It also holds allCount, sumTime, userId and an is_sure
 * flag, each a String with a plain getter and setter. None of the totals is computed from the
 * parts, so sumTime and allCount stay whatever the caller sets, even if they disagree with the
 * hour fields.
 */
package com.example.administrator.kcjsedu.modle;

//设置课程计划统计数量表

public class CourseCountBean {

    private String semester_id;
    private String teacher_id;
    private String end_time;
    /**
     * Each hour figure is text. Summing them means parsing each one and deciding how to treat
     * null, which any unset field returns.
     */
    private String courseHour;
    private String morHour;
    private String sevenHour;
    private String allCount;
    private String temHour;
    private String teaHour;
    private String traHour;
    /**
     * is_sure is a String rather than a boolean, so callers compare its text. This class gives no
     * meaning to any particular value.
     */
    private String is_sure;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    private String month;

    public String getSumTime() {
        return sumTime;
    }

    public void setSumTime(String sumTime) {
        this.sumTime = sumTime;
    }

    private String sumTime;
    private String elseHour;

    public String getSemester_id() {
        return semester_id;
    }

    public void setSemester_id(String semester_id) {
        this.semester_id = semester_id;
    }

    public String getTeacher_id() {
        return teacher_id;
    }

    public void setTeacher_id(String teacher_id) {
        this.teacher_id = teacher_id;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getSevenHour() {
        return sevenHour;
    }

    public void setSevenHour(String sevenHour) {
        this.sevenHour = sevenHour;
    }


    public String getAllCount() {
        return allCount;
    }

    public void setAllCount(String allCount) {
        this.allCount = allCount;
    }

    /**
     * userId is stored separately from teacher_id, and no code here relates the two.
     */
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    private String userId;

    public String getCourseHour() {
        return courseHour;
    }

    public void setCourseHour(String courseHour) {
        this.courseHour = courseHour;
    }

    public String getMorHour() {
        return morHour;
    }

    public void setMorHour(String morHour) {
        this.morHour = morHour;
    }

    public String getTemHour() {
        return temHour;
    }

    public void setTemHour(String temHour) {
        this.temHour = temHour;
    }

    public String getTeaHour() {
        return teaHour;
    }

    public void setTeaHour(String teaHour) {
        this.teaHour = teaHour;
    }

    /**
     * start_time and end_time are plain text. Nothing checks that one comes before the other or
     * that either falls in month.
     */
    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    private String start_time;

    public String getTraHour() {
        return traHour;
    }

    public void setTraHour(String traHour) {
        this.traHour = traHour;
    }

    public String getIs_sure() {
        return is_sure;
    }

    public void setIs_sure(String is_sure) {
        this.is_sure = is_sure;
    }

    public String getElseHour() {
        return elseHour;
    }

    public void setElseHour(String elseHour) {
        this.elseHour = elseHour;
    }
}
