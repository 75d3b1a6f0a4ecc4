/*
 * Holds one row pairing count text (leaveNumber, num) with name fields (leave_name, clazz_name,
 * head_name, student_name), all Strings with plain accessors.
 */
package com.example.administrator.kcjsedu.modle;

public class PlanoClassCheckCount2Bean {
    /**
     * leaveNumber and num are text, so parsing is the caller's job. Integer.parseInt throws
     * NumberFormatException on null or empty values.
     */
    private String leaveNumber;
    private String leave_name;
    private String clazz_name;
    private String head_name;
    private String num;
    private String student_name;

    public String getStudent_name() {
        return student_name;
    }

    public void setStudent_name(String student_name) {
        this.student_name = student_name;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getHead_name() {
        return head_name;
    }

    public void setHead_name(String head_name) {
        this.head_name = head_name;
    }

    public String getClazz_name() {
        return clazz_name;
    }

    public void setClazz_name(String clazz_name) {
        this.clazz_name = clazz_name;
    }

    public String getLeaveNumber() {
        return leaveNumber;
    }

    public void setLeaveNumber(String leaveNumber) {
        this.leaveNumber = leaveNumber;
    }

    public String getLeave_name() {
        return leave_name;
    }

    public void setLeave_name(String leave_name) {
        this.leave_name = leave_name;
    }
}
