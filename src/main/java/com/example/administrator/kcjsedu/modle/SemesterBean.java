/*
 * Describes one semester with six String values: id, name, start and end times, and the current
 * and inten_current fields. Accessors pass text through unchanged with no date parsing or ordering
 * check, and unset fields read null.
 */
package com.example.administrator.kcjsedu.modle;

public class SemesterBean {
    private String inten_current;
    private String semester_id;
    private String start_time;
    /**
     * Held as a String, not a boolean, so any test of it is a string comparison done by callers;
     * it is null until set.
     */
    private String current;
    private String end_time;
    private String semester_name;

    public String getInten_current() {
        return inten_current;
    }

    public void setInten_current(String inten_current) {
        this.inten_current = inten_current;
    }

    public String getSemester_id() {
        return semester_id;
    }

    public void setSemester_id(String semester_id) {
        this.semester_id = semester_id;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getCurrent() {
        return current;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getSemester_name() {
        return semester_name;
    }

    public void setSemester_name(String semester_name) {
        this.semester_name = semester_name;
    }
}
