/*
 * Holds one row of the missing-dormitory list as four String fields, each read and written through
 * a plain getter and setter with no checks or conversion.
 */
package com.example.administrator.kcjsedu.modle;

/**
 * 缺寝学生：班级、姓名，及所选宿舍与床位（未选时为空）。
 */
public class AllClassNotRoomBean {
    private String clazz_name;
    private String student_name;
    private String room_name;
    /**
     * The bed number is a String, not an int, so whatever format the data uses passes through
     * unchanged.
     */
    private String bed_number;

    public String getClazz_name() {
        return clazz_name;
    }

    public void setClazz_name(String clazz_name) {
        this.clazz_name = clazz_name;
    }

    public String getStudent_name() {
        return student_name;
    }

    public void setStudent_name(String student_name) {
        this.student_name = student_name;
    }

    public String getRoom_name() {
        return room_name;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

    public String getBed_number() {
        return bed_number;
    }

    public void setBed_number(String bed_number) {
        this.bed_number = bed_number;
    }
}
