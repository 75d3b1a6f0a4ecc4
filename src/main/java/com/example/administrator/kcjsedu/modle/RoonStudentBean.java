/*
 * A mutable holder of a student's id, name and room flag, each with a getter and setter.
 */
package com.example.administrator.kcjsedu.modle;

/**
 * 宿舍学生：is_room 为 "0" 时未入住宿舍
 */
public class RoonStudentBean {
    private String student_id;
    private String student_name;
    /**
     * A String, not a number or boolean, so a check against "0" needs string equality; null and
     * any other text fall outside that case.
     */
    private String is_room;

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

    public String getIs_room() {
        return is_room;
    }

    public void setIs_room(String is_room) {
        this.is_room = is_room;
    }
}
