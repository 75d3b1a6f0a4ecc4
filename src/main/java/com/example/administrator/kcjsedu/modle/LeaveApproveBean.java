/*
 * Describes one approval step for a leave: the approval and leave ids, a rolue id, rolue_order and
 * rolueName, the rolue teacher's id and name, the teacher's id and name, the approval result and a
 * mark. Each is a String with a plain getter and setter, so nothing is checked or derived.
 */
package com.example.administrator.kcjsedu.modle;

public class LeaveApproveBean {
    private String approve_id;
    /**
     * LeaveInfoBean has a field with the same name, and matching records of the two types by it is
     * left to callers.
     */
    private String leave_id;
    private String rolue_id;
    private String rolue_teacher_id;
    private String teacher_id;
    private String approve_result;
    private String mark;
    /**
     * rolue_order is a String, so sorting steps by it as text puts "10" before "2"; parse it
     * before ordering.
     */
    private String rolue_order;
    /**
     * teacher_id/teacher_name and rolue_teacher_id/rolue_teacher_name are two separate pairs;
     * setting one pair leaves the other untouched.
     */
    private String teacher_name;
    private String rolueName;

    public String getRolue_teacher_name() {
        return rolue_teacher_name;
    }

    public void setRolue_teacher_name(String rolue_teacher_name) {
        this.rolue_teacher_name = rolue_teacher_name;
    }

    private String rolue_teacher_name;

    public String getRolueName() {
        return rolueName;
    }

    public void setRolueName(String rolueName) {
        this.rolueName = rolueName;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public String getRolue_order() {
        return rolue_order;
    }

    public void setRolue_order(String rolue_order) {
        this.rolue_order = rolue_order;
    }

    public String getApprove_id() {
        return approve_id;
    }

    public void setApprove_id(String approve_id) {
        this.approve_id = approve_id;
    }

    public String getRolue_teacher_id() {
        return rolue_teacher_id;
    }

    public void setRolue_teacher_id(String rolue_teacher_id) {
        this.rolue_teacher_id = rolue_teacher_id;
    }

    public String getTeacher_id() {
        return teacher_id;
    }

    public void setTeacher_id(String teacher_id) {
        this.teacher_id = teacher_id;
    }

    public String getLeave_id() {
        return leave_id;
    }

    public void setLeave_id(String leave_id) {
        this.leave_id = leave_id;
    }

    public String getRolue_id() {
        return rolue_id;
    }

    public void setRolue_id(String rolue_id) {
        this.rolue_id = rolue_id;
    }

    public String getApprove_result() {
        return approve_result;
    }

    public void setApprove_result(String approve_result) {
        this.approve_result = approve_result;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }
}
