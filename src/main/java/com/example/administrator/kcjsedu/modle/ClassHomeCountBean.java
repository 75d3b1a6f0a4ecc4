/*
 * Carries one class's return-home check summary as nineteen String properties, each with a plain
 * getter and setter. Identifiers (mention, period, semester), names and several head counts sit
 * side by side. Every value is stored exactly as given. Nothing is parsed, totalled or
 * cross-checked, so counts stay text, and the count fields are never kept consistent with each
 * other or with the name fields.
 */
package com.example.administrator.kcjsedu.modle;

public class ClassHomeCountBean {

    private String mention_id;
    private String period_id;
    private String semester_id;
    private String semester_name;
    private String clazz_name;
    /**
     * The four *AllNumber fields hold counts as Strings. Nothing here parses them or checks that
     * they add up, so arithmetic needs something like Integer.parseInt by the caller, which throws
     * on null or non-numeric text.
     */
    private String clazzAllNumber;
    private String ysAllNumber;
    private String leaveAllNumber;
    private String notAllNumber;
    /**
     * Kept as raw text with no date parsing, so ordering by it is plain String comparison unless
     * the caller converts it.
     */
    private String mention_date;
    /**
     * student_name and leave_student are each one String. Nothing here splits them, so if one
     * carries several names the caller must split it.
     */
    private String student_name;
    private String leave_student;
    private String arriveNumber;
    /**
     * exerciseNumber and exerciseName are set independently, so the count is not derived from the
     * name text.
     */
    private String exerciseNumber;
    private String exerciseName;
    /**
     * notHomeNumber is not derived from notHomeStuName either. Each must be set through its own
     * setter.
     */
    private String notHomeNumber;
    private String notHomeStuName;
    private String sdNumber;
    /**
     * studentCount is a separate field from clazzAllNumber, and no accessor reconciles the two
     * values.
     */
    private String studentCount;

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

    public String getSdNumber() {
        return sdNumber;
    }

    public void setSdNumber(String sdNumber) {
        this.sdNumber = sdNumber;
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

    public String getClazz_name() {
        return clazz_name;
    }

    public void setClazz_name(String clazz_name) {
        this.clazz_name = clazz_name;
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

    public String getLeaveAllNumber() {
        return leaveAllNumber;
    }

    public void setLeaveAllNumber(String leaveAllNumber) {
        this.leaveAllNumber = leaveAllNumber;
    }

    public String getNotAllNumber() {
        return notAllNumber;
    }

    public void setNotAllNumber(String notAllNumber) {
        this.notAllNumber = notAllNumber;
    }

    public String getStudent_name() {
        return student_name;
    }

    public void setStudent_name(String student_name) {
        this.student_name = student_name;
    }

    public String getLeave_student() {
        return leave_student;
    }

    public void setLeave_student(String leave_student) {
        this.leave_student = leave_student;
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
