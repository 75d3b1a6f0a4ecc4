/*
 * Holds one leave record for a student as five Strings (ids, names and the leave date), each
 * behind a plain getter and setter with no validation.
 */
package com.example.administrator.kcjsedu.modle;

public class PlanoLeaveBean {
    private String leave_id;
    private String student_id;
    private String student_name;
    private String clazz_name;
    /**
     * leave_date is text in whatever format is stored, so it must be parsed before any date
     * comparison.
     */
    private String leave_date;

    public String getLeave_id() {
        return leave_id;
    }

    public void setLeave_id(String leave_id) {
        this.leave_id = leave_id;
    }

    public String getStudent_id() {
        return student_id;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }

    public String getStudent_name() {
        return student_name;
    }

    public void setStudent_name(String student_name) {
        this.student_name = student_name;
    }

    public String getClazz_name() {
        return clazz_name;
    }

    public void setClazz_name(String clazz_name) {
        this.clazz_name = clazz_name;
    }

    public String getLeave_date() {
        return leave_date;
    }

    public void setLeave_date(String leave_date) {
        this.leave_date = leave_date;
    }
}
