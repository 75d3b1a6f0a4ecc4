/*
 * Carries twelve String fields, clazz_id, clazz_name, teacher_name, add_time and eight counts and
 * averages, each with a plain getter and setter. It is a separate type from AllclassJobBean and
 * shares only clazz_id, clazz_name, avgNumber, maxNumber and teacher_name with it, so data moves
 * between the two only by copying field by field.
 */
package com.example.administrator.kcjsedu.modle;

public class AllclassJob2Bean {
    /**
     * Numeric-looking values such as avgNumber and maxNumber are stored as text, so comparing them
     * as Strings puts "90" after "100"; parse them before sorting or comparing.
     */
    private String avgNumber;
    private String maxNumber;
    /**
     * Nothing here relates totalCount to homeNumber, jobNumber, upgradeNumber or otherNumber; any
     * sum or share must be computed by the caller.
     */
    private String totalCount;
    private String studentNumber;
    private String upgradeNumber;
    private String clazz_id;
    private String clazz_name;
    private String homeNumber;
    private String jobNumber;
    private String otherNumber;
    private String teacher_name;
    /**
     * add_time is held as raw text with no date parsing; any formatting or comparison of times
     * happens outside this class.
     */
    private String add_time;

    public String getOtherNumber() {
        return otherNumber;
    }

    public void setOtherNumber(String otherNumber) {
        this.otherNumber = otherNumber;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public String getMaxNumber() {
        return maxNumber;
    }

    public void setMaxNumber(String maxNumber) {
        this.maxNumber = maxNumber;
    }

    public String getAvgNumber() {
        return avgNumber;
    }

    public void setAvgNumber(String avgNumber) {
        this.avgNumber = avgNumber;
    }

    public String getStudentNumber() {
        return studentNumber;
    }

    public void setStudentNumber(String studentNumber) {
        this.studentNumber = studentNumber;
    }

    public String getClazz_id() {
        return clazz_id;
    }

    public void setClazz_id(String clazz_id) {
        this.clazz_id = clazz_id;
    }

    public String getUpgradeNumber() {
        return upgradeNumber;
    }

    public void setUpgradeNumber(String upgradeNumber) {
        this.upgradeNumber = upgradeNumber;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public String getHomeNumber() {
        return homeNumber;
    }

    public void setHomeNumber(String homeNumber) {
        this.homeNumber = homeNumber;
    }

    public String getJobNumber() {
        return jobNumber;
    }

    public void setJobNumber(String jobNumber) {
        this.jobNumber = jobNumber;
    }

    public String getClazz_name() {
        return clazz_name;
    }

    public void setClazz_name(String clazz_name) {
        this.clazz_name = clazz_name;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }
}
