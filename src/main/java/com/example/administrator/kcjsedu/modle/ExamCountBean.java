/*
 * Holds per-class exam figures: the class name and id, a teacher name, examNumber and ydNumber.
 * Each is a String reached only through its own getter and setter.
 */
package com.example.administrator.kcjsedu.modle;

public class ExamCountBean {
    private String clazz_name;
    private String clazz_id;

    public String getExamNumber() {
        return examNumber;
    }

    public void setExamNumber(String examNumber) {
        this.examNumber = examNumber;
    }

    public String getClazz_id() {
        return clazz_id;
    }

    public void setClazz_id(String clazz_id) {
        this.clazz_id = clazz_id;
    }

    /**
     * The counts here are text; compare them numerically only after parsing, and expect null until
     * the setter is called.
     */
    private String examNumber;

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    private String teacher_name;

    public String getYdNumber() {
        return ydNumber;
    }

    public void setYdNumber(String ydNumber) {
        this.ydNumber = ydNumber;
    }

    /**
     * Stored and returned unchanged, like examNumber; nothing in this class relates the two
     * values.
     */
    private String ydNumber;

    public String getClazz_name() {
        return clazz_name;
    }

    public void setClazz_name(String clazz_name) {
        this.clazz_name = clazz_name;
    }


}
