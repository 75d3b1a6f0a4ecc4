/*
 * Holds a student name, a clazz_name, a mention_date string and three int counts, read and written
 * only through getter and setter pairs, with nothing computed here.
 */
package com.example.administrator.kcjsedu.modle;

public class MentionCountBean {
    private String studentName;
    /**
     * The counts are primitive ints, so they are never null. An unset count reads 0, which cannot
     * be told apart from a count that really was set to 0.
     */
    private int dueNumber;
    private String mention_date;
    private int actualNumber;
    private int leaveNumber;

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public int getDueNumber() {
        return dueNumber;
    }

    /**
     * Accepts any int, negatives included. Nothing here ties dueNumber to actualNumber or
     * leaveNumber, so no total across them is checked.
     */
    public void setDueNumber(int dueNumber) {
        this.dueNumber = dueNumber;
    }

    public String getMention_date() {
        return mention_date;
    }

    public void setMention_date(String mention_date) {
        this.mention_date = mention_date;
    }

    public int getActualNumber() {
        return actualNumber;
    }

    public void setActualNumber(int actualNumber) {
        this.actualNumber = actualNumber;
    }

    public int getLeaveNumber() {
        return leaveNumber;
    }

    public void setLeaveNumber(int leaveNumber) {
        this.leaveNumber = leaveNumber;
    }

    public String getClazz_name() {
        return clazz_name;
    }

    public void setClazz_name(String clazz_name) {
        this.clazz_name = clazz_name;
    }

    private String clazz_name;
}
