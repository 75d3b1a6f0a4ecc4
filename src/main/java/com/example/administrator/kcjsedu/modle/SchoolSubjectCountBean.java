/*
 * Holds four text values for one subject entry: its id and name plus a teacher name and a teacher
 * number. Each private field has a plain getter and setter that store and return the reference
 * unchanged, with no checks.
 */
package com.example.administrator.kcjsedu.modle;

public class SchoolSubjectCountBean {
    private String subject_id;
    private String teaName;
    private String subject_name;
    /**
     * Kept as a String, so it reads null until set and any numeric use must parse it first.
     */
    private String teaNumber;

    public String getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(String subject_id) {
        this.subject_id = subject_id;
    }

    public String getTeaName() {
        return teaName;
    }

    public void setTeaName(String teaName) {
        this.teaName = teaName;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public String getTeaNumber() {
        return teaNumber;
    }

    public void setTeaNumber(String teaNumber) {
        this.teaNumber = teaNumber;
    }
}
