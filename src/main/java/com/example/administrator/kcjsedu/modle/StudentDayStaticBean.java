/*
 * Holds one student's daily check results as three string flags for phone, drill and health, plus
 * the student's id and name. Every field but the name has a setter, so the flags and id can be
 * changed in place.
 */
package com.example.administrator.kcjsedu.modle;

public class StudentDayStaticBean {
    private String student_id;
    private String is_phone;
    private String is_drill;
    private String is_health;
    /**
     * Has a getter but no setter, so it keeps whatever value it was read with.
     */
    private String student_name;

    public String getStudent_id() {
        return student_id;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }

    public String getIs_phone() {
        return is_phone;
    }

    public void setIs_phone(String is_phone) {
        this.is_phone = is_phone;
    }

    public String getIs_drill() {
        return is_drill;
    }

    public void setIs_drill(String is_drill) {
        this.is_drill = is_drill;
    }

    public String getIs_health() {
        return is_health;
    }

    public void setIs_health(String is_health) {
        this.is_health = is_health;
    }

    public String getStudent_name() {
        return student_name;
    }
}
