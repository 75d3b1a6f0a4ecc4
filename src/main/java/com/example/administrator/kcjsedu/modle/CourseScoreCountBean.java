/*
 * Holds one row of per-course score statistics as plain text: a subject, a class, a teacher, and
 * several counts and an average, each reached through its own getter and setter pair. Nothing is
 * computed or checked here, so every field stays null until its setter runs and then returns
 * exactly the string it was given.
 */
package com.example.administrator.kcjsedu.modle;

public class CourseScoreCountBean {
    private String subject_type;//类型（数学、语文）
    private String subject_name;//科目名称

    /**
     * Kept as a String like every count in this class, so callers must parse it before comparing
     * or adding; compared as text, "10" sorts before "9".
     */
    private String subNumber;//考试次数（）

    private String class_id;//班级id

    private String class_name;

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public String getTeaNumber() {
        return teaNumber;
    }

    public void setTeaNumber(String teaNumber) {
        this.teaNumber = teaNumber;
    }

    private String teaNumber;//老师人数（人）

    private String teacher_name;//老师name

    private String teacher_id;

    public String getSubNumber() {
        return subNumber;
    }

    public void setSubNumber(String subNumber) {
        this.subNumber = subNumber;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getTeacher_id() {
        return teacher_id;
    }

    public void setTeacher_id(String teacher_id) {
        this.teacher_id = teacher_id;
    }

    public String getTeacher_name() {

        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public String getAvgNumber() {
        return avgNumber;
    }

    public void setAvgNumber(String avgNumber) {
        this.avgNumber = avgNumber;
    }

    /**
     * The average is text too, so its precision and rounding are whatever the setter received;
     * Double.parseDouble throws on a null or empty value.
     */
    private String avgNumber;//平均成绩（次）

    public String getClaNumber() {
        return claNumber;
    }

    public void setClaNumber(String claNumber) {
        this.claNumber = claNumber;
    }

    private String claNumber;//班级（个）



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


}
