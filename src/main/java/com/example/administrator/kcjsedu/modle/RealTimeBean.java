/*
 * Holds six text values for one record, with a getter and setter for each and no logic of its own;
 * unset values read back as null.
 */
package com.example.administrator.kcjsedu.modle;

public class RealTimeBean {

    private String student_id;
    private String student_name;
    private String clazz_id;
    /**
     * temporary_leave, is_repast and attend_way are Strings rather than booleans or enums, so
     * flag-like checks must compare text with equals and decide how to treat null or unexpected
     * values.
     */
    private String temporary_leave;
    private String is_repast;
    private String attend_way;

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

    public String getClazz_id() {
        return clazz_id;
    }

    public void setClazz_id(String clazz_id) {
        this.clazz_id = clazz_id;
    }

    public String getTemporary_leave() {
        return temporary_leave;
    }

    public void setTemporary_leave(String temporary_leave) {
        this.temporary_leave = temporary_leave;
    }

    public String getIs_repast() {
        return is_repast;
    }

    public void setIs_repast(String is_repast) {
        this.is_repast = is_repast;
    }

    public String getAttend_way() {
        return attend_way;
    }

    public void setAttend_way(String attend_way) {
        this.attend_way = attend_way;
    }
}
