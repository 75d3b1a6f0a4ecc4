/*
 * Holds eleven text values, each exposed through a getter and setter with no checks. Values are
 * null until set, and the setters accept null.
 */
package com.example.administrator.kcjsedu.modle;

public class RecruitPersonCountBean {

    /**
     * people_id and user_id are two separate identifiers stored side by side; neither is derived
     * from the other, and matching on either is by string equality.
     */
    private String people_id;
    private String user_id;
    private String teacher_name;
    /**
     * applyNumber and purposeNumber sit alongside today, week and month variants of the same two
     * counts, and all eight are independent Strings. Nothing here keeps a period count at or below
     * its overall total, and a caller doing sums must parse each one: "12" plus "3" as integers
     * gives 15, while joining the strings gives "123".
     */
    private String applyNumber;
    private String purposeNumber;
    private String todayApplyNumber;
    private String todayPurposeNumber;
    private String weekApplyNumber;
    private String weekPurposeNumber;
    private String monthApplyNumber;
    private String monthPurposeNumber;

    public String getPeople_id() {
        return people_id;
    }

    public void setPeople_id(String people_id) {
        this.people_id = people_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public String getApplyNumber() {
        return applyNumber;
    }

    public void setApplyNumber(String applyNumber) {
        this.applyNumber = applyNumber;
    }

    public String getPurposeNumber() {
        return purposeNumber;
    }

    public void setPurposeNumber(String purposeNumber) {
        this.purposeNumber = purposeNumber;
    }

    public String getTodayApplyNumber() {
        return todayApplyNumber;
    }

    public void setTodayApplyNumber(String todayApplyNumber) {
        this.todayApplyNumber = todayApplyNumber;
    }

    public String getTodayPurposeNumber() {
        return todayPurposeNumber;
    }

    public void setTodayPurposeNumber(String todayPurposeNumber) {
        this.todayPurposeNumber = todayPurposeNumber;
    }

    public String getWeekApplyNumber() {
        return weekApplyNumber;
    }

    public void setWeekApplyNumber(String weekApplyNumber) {
        this.weekApplyNumber = weekApplyNumber;
    }

    public String getWeekPurposeNumber() {
        return weekPurposeNumber;
    }

    public void setWeekPurposeNumber(String weekPurposeNumber) {
        this.weekPurposeNumber = weekPurposeNumber;
    }

    public String getMonthApplyNumber() {
        return monthApplyNumber;
    }

    public void setMonthApplyNumber(String monthApplyNumber) {
        this.monthApplyNumber = monthApplyNumber;
    }

    public String getMonthPurposeNumber() {
        return monthPurposeNumber;
    }

    public void setMonthPurposeNumber(String monthPurposeNumber) {
        this.monthPurposeNumber = monthPurposeNumber;
    }
}
