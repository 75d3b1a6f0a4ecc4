/*
 * Carries one mention record plus per-class and whole-week counts, all as Strings with plain
 * accessors and no validation. Counts such as studentCount or leaveAllNumber are text, so any sum
 * or comparison needs Integer.parseInt or similar, which throws NumberFormatException on null,
 * empty or non-numeric values. It is Serializable with no declared serialVersionUID, so its
 * serialized form changes whenever fields are added or removed.
 */
package com.example.administrator.kcjsedu.modle;

import java.io.Serializable;

public class NewMentionBean implements Serializable{
    private String sdNumber;
    private String studentCount;
    /**
     * No count is derived from another: arriveNumber, notHomeNumber and studentCount are set
     * independently, and any consistency among them is up to whoever fills them.
     */
    private String arriveNumber;
    private String notHomeNumber;
    /**
     * This is a single String, not a list, so splitting several names is left to the reader.
     */
    private String notHomeStuName;
    private String leave_student;
    private String clazz_name;
    private String student_name;
    private String mention_id;
    /**
     * The date is kept as raw text, with no parsing or format check.
     */
    private String mention_date;
    private String period_id;
    private String semester_id;
    private String semester_name;

    /**总班级数（不考虑周没计划的班级）*/
    private String clazzAllNumber;
    /**拥有当前周计划的班级*/
    private String ysAllNumber;
    /**未拥有当前周计划的班级（填1）*/
    private String notAllNumber;
    /**本周请假人次（注意：这里不是请假人数，是请假的人次，一个人可以请很多次）*/
    private String leaveAllNumber;

    private String exerciseNumber;//补充文件来源 作业个数
    private String exerciseName;//补充文件来源 作业提交 提交人
    public String getSdNumber() {
        return sdNumber;
    }

    public void setSdNumber(String sdNumber) {
        this.sdNumber = sdNumber;
    }

    public String getStudentCount() {
        return studentCount;
    }

    public void setStudentCount(String studentCount) {
        this.studentCount = studentCount;
    }

    public String getArriveNumber() {
        return arriveNumber;
    }

    public void setArriveNumber(String arriveNumber) {
        this.arriveNumber = arriveNumber;
    }

    public String getNotHomeNumber() {
        return notHomeNumber;
    }

    public void setNotHomeNumber(String notHomeNumber) {
        this.notHomeNumber = notHomeNumber;
    }

    public String getNotHomeStuName() {
        return notHomeStuName;
    }

    public void setNotHomeStuName(String notHomeStuName) {
        this.notHomeStuName = notHomeStuName;
    }

    public String getLeave_student() {
        return leave_student;
    }

    public void setLeave_student(String leave_student) {
        this.leave_student = leave_student;
    }

    public String getClazz_name() {
        return clazz_name;
    }

    public void setClazz_name(String clazz_name) {
        this.clazz_name = clazz_name;
    }

    public String getStudent_name() {
        return student_name;
    }

    public void setStudent_name(String student_name) {
        this.student_name = student_name;
    }

    public String getMention_id() {
        return mention_id;
    }

    public void setMention_id(String mention_id) {
        this.mention_id = mention_id;
    }

    public String getMention_date() {
        return mention_date;
    }

    public void setMention_date(String mention_date) {
        this.mention_date = mention_date;
    }

    public String getPeriod_id() {
        return period_id;
    }

    public void setPeriod_id(String period_id) {
        this.period_id = period_id;
    }

    public String getSemester_id() {
        return semester_id;
    }

    public void setSemester_id(String semester_id) {
        this.semester_id = semester_id;
    }

    public String getSemester_name() {
        return semester_name;
    }

    public void setSemester_name(String semester_name) {
        this.semester_name = semester_name;
    }

    public String getClazzAllNumber() {
        return clazzAllNumber;
    }

    public void setClazzAllNumber(String clazzAllNumber) {
        this.clazzAllNumber = clazzAllNumber;
    }

    public String getYsAllNumber() {
        return ysAllNumber;
    }

    public void setYsAllNumber(String ysAllNumber) {
        this.ysAllNumber = ysAllNumber;
    }

    public String getNotAllNumber() {
        return notAllNumber;
    }

    public void setNotAllNumber(String notAllNumber) {
        this.notAllNumber = notAllNumber;
    }

    /**
     * Returns the stored text unchanged. For example, one student with three leaves that week
     * counts 3 here, so the value can exceed the number of distinct students.
     */
    public String getLeaveAllNumber() {
        return leaveAllNumber;
    }

    public void setLeaveAllNumber(String leaveAllNumber) {
        this.leaveAllNumber = leaveAllNumber;
    }

    public String getExerciseNumber() {
        return exerciseNumber;
    }

    public void setExerciseNumber(String exerciseNumber) {
        this.exerciseNumber = exerciseNumber;
    }

    public String getExerciseName() {
        return exerciseName;
    }

    public void setExerciseName(String exerciseName) {
        this.exerciseName = exerciseName;
    }
}
