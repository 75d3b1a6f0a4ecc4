/*
 * Holds one record of string fields, with a plain getter and setter for each and no other logic.
 * The fields cover teacher and semester ids, a statement id, a month, start and end times, and
 * several values whose names end in Hour or Number. Nothing is parsed, validated or computed here,
 * so number-like values stay as text and any arithmetic on them must parse them first. A new
 * instance has every field null until its setter runs.
 */
package com.example.administrator.kcjsedu.modle;

/**
 * No constructor is declared, so only the implicit no-argument one exists and the object is filled
 * field by field through setters. No field is final, so any code holding a reference can change
 * any value at any time.
 */
public class LessonsureBean {
   private String month;
 private String teacher_name;

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    /**
     * Returns the text last set, so "3" comes back as the string "3". Integer.parseInt turns it
     * into a number but throws NumberFormatException when the field is still null or not numeric.
     */
    public String getSureNumber() {
        return sureNumber;
    }

    public void setSureNumber(String sureNumber) {
        this.sureNumber = sureNumber;
    }

    public String getTeacher_id() {
        return teacher_id;
    }

    public void setTeacher_id(String teacher_id) {
        this.teacher_id = teacher_id;
    }

    /**
     * These fields sit below the accessors above that read them. Java resolves field names in
     * method bodies regardless of declaration order, so moving them changes nothing.
     */
    private String sureNumber;
    private String teacher_id;
    private String statement_id;
   private String elseNumber;
   private String allCount;
   private String elseHour;
    private String sevenHour;
   private String teaHour;
   private String traHour;
    private String morHour;
   private String courseHour;
   private String temHour;
   /**
    * start_time and end_time are independent raw strings, so no order between them is enforced and
    * a setter accepts an end earlier than the start.
    */
   private String start_time;
   private String end_time;
    private String semester_id;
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

    public String getCourseHour() {
        return courseHour;
    }

    public void setCourseHour(String courseHour) {
        this.courseHour = courseHour;
    }

    public String getTeaHour() {
        return teaHour;
    }

    public void setTeaHour(String teaHour) {
        this.teaHour = teaHour;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }



    public String getTraHour() {
        return traHour;
    }

    public void setTraHour(String traHour) {
        this.traHour = traHour;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getElseHour() {
        return elseHour;
    }

    public void setElseHour(String elseHour) {
        this.elseHour = elseHour;
    }

    public String getStatement_id() {
        return statement_id;
    }

    public void setStatement_id(String statement_id) {
        this.statement_id = statement_id;
    }

    public String getElseNumber() {
        return elseNumber;
    }

    public void setElseNumber(String elseNumber) {
        this.elseNumber = elseNumber;
    }

    public String getSemester_id() {
        return semester_id;
    }

    /**
     * Like every setter here, stores the reference as passed, including null or an empty string,
     * and silently overwrites any earlier value.
     */
    public void setSemester_id(String semester_id) {
        this.semester_id = semester_id;
    }
}
