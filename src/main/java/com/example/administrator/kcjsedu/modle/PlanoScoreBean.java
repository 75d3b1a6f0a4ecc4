/*
 * Holds fourteen text values and offers a public getter and setter for each, with no other
 * behaviour. Every field starts as null and keeps whatever a setter last stored, including null or
 * empty text, because no setter checks its argument. Callers fill the object through the setters
 * and read it back through the getters in any order. Nothing is computed from one field to
 * another.
 */
package com.example.administrator.kcjsedu.modle;

public class PlanoScoreBean {

    /**
     * average is kept as a String rather than a number, so code that sorts, sums or compares it
     * must parse it first and decide what to do with null or text that does not parse.
     */
    private String average;
    private String clazz_name;
    private String teacher_name;
    private String create_date;
    private String type_name;
    private String subject_type;
    /**
     * examCount is also text, so a caller needing a count must convert it, for example "3" to 3,
     * and should treat null as absent rather than as zero.
     */
    private String examCount;
    /**
     * Identifier fields such as teacher_id, semester_id, home_id and clazz_id are plain strings,
     * so they match by equals and never by numeric value: "07" and "7" are different ids here.
     */
    private String teacher_id;
    private String semester_id;
    private String home_name;
    private String home_id;
    private String home_type;
    private String clazz_id;
    private String home_status;

    public String getAverage() {
        return average;
    }

    public void setAverage(String average) {
        this.average = average;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getSubject_type() {
        return subject_type;
    }

    public void setSubject_type(String subject_type) {
        this.subject_type = subject_type;
    }

    public String getTeacher_id() {
        return teacher_id;
    }

    public void setTeacher_id(String teacher_id) {
        this.teacher_id = teacher_id;
    }

    public String getClazz_id() {
        return clazz_id;
    }

    public void setClazz_id(String clazz_id) {
        this.clazz_id = clazz_id;
    }

    public String getHome_status() {
        return home_status;
    }

    public void setHome_status(String home_status) {
        this.home_status = home_status;
    }

    public String getSemester_id() {
        return semester_id;
    }

    public void setSemester_id(String semester_id) {
        this.semester_id = semester_id;
    }

    public String getHome_name() {
        return home_name;
    }

    public void setHome_name(String home_name) {
        this.home_name = home_name;
    }

    public String getHome_id() {
        return home_id;
    }

    public void setHome_id(String home_id) {
        this.home_id = home_id;
    }

    public String getHome_type() {
        return home_type;
    }

    public void setHome_type(String home_type) {
        this.home_type = home_type;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getExamCount() {
        return examCount;
    }

    public void setExamCount(String examCount) {
        this.examCount = examCount;
    }

    public String getClazz_name() {
        return clazz_name;
    }

    public void setClazz_name(String clazz_name) {
        this.clazz_name = clazz_name;
    }
}
