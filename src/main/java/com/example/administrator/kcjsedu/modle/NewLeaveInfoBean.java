/*
 * Holds one leave request as plain mutable state: the student and class, the leave period under
 * two separate field pairs, the reason, type and number, and the class-teacher and supervisor
 * approval status, each with its list of LeaveApproveBean entries. Every field starts null and
 * changes only through its setter, with no validation, conversion or cross-field check. The class
 * is Serializable with no declared serialVersionUID, so Java computes one from the class shape,
 * and adding, removing or retyping a field makes older serialized copies unreadable.
 */
package com.example.administrator.kcjsedu.modle;

import java.io.Serializable;
import java.util.List;

/**
 * 新的假条bean
 */
public class NewLeaveInfoBean implements Serializable{
    /**
     * 0待审批1通过2拒绝
     */
    private String approve_opinion;
    /**内含一个属性：create_time*/
    private List<LeaveApproveBean> approveList;
    /**主管批
     * 内含一个属性：create_time*/
    private List<LeaveApproveBean> leadApproveList;

    /**
     * The student fields are independent Strings, so updating student_id does not update
     * student_name.
     */
    private String student_name;
    private String student_id;
    private String clazz_name;

    /**
     * leaveBy and leave_by are two separate fields with their own accessors, so setting one leaves
     * the other unchanged; read the same one that was written.
     */
    private String leaveBy;
    /**
     * start_time and end_time are separate from leave_start_time and leave_end_time, and no
     * copying happens between the pairs. Nothing checks that start precedes end, and the raw
     * Strings must be parsed before any ordering or arithmetic.
     */
    private String start_time;
    private String end_time;
    private String section_name;
    /** 申请时间*/
    private String submit_time;

    private String teacher_id;
    private String teacher_name;
    private String semester_id;
    /**班主任审批结果
     * 状态 （0:待审批 1：通过 2：拒绝）
     */
    private String teacher_approve;

    private String typeName;

    private String mark;
    private String leave_id;

    private String leave_start_time;
    private String leave_end_time;
    /**
     * 主管审批结果
     */
    private String approve_result;
    private String leave_type;
    private String leave_by;
    private String data_value;
    private String leave_reason;
    private String leave_number;

    /**
     * Returns the stored list itself rather than a copy, so changes made through the result alter
     * this bean. The value is null until setApproveList is called.
     */
    public List<LeaveApproveBean> getApproveList() {
        return approveList;
    }

    /**
     * Stores the reference as given, including null. Serializing the bean also writes this list,
     * which throws NotSerializableException if any element is not serializable.
     */
    public void setApproveList(List<LeaveApproveBean> approveList) {
        this.approveList = approveList;
    }

    /**
     * Shares the live reference in the same way as getApproveList. This list is independent of
     * approveList.
     */
    public List<LeaveApproveBean> getLeadApproveList() {
        return leadApproveList;
    }

    public void setLeadApproveList(List<LeaveApproveBean> leadApproveList) {
        this.leadApproveList = leadApproveList;
    }

    public String getApprove_opinion() {
        return approve_opinion;
    }

    public void setApprove_opinion(String approve_opinion) {
        this.approve_opinion = approve_opinion;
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

    public String getStudent_id() {
        return student_id;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }

    public String getLeaveBy() {
        return leaveBy;
    }

    public void setLeaveBy(String leaveBy) {
        this.leaveBy = leaveBy;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getSection_name() {
        return section_name;
    }

    public void setSection_name(String section_name) {
        this.section_name = section_name;
    }

    public String getSubmit_time() {
        return submit_time;
    }

    public void setSubmit_time(String submit_time) {
        this.submit_time = submit_time;
    }

    public String getTeacher_id() {
        return teacher_id;
    }

    public void setTeacher_id(String teacher_id) {
        this.teacher_id = teacher_id;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public String getSemester_id() {
        return semester_id;
    }

    public void setSemester_id(String semester_id) {
        this.semester_id = semester_id;
    }

    /**
     * Status is a String, so compare it with equals against the code text rather than with ==, and
     * check for null first.
     */
    public String getTeacher_approve() {
        return teacher_approve;
    }

    public void setTeacher_approve(String teacher_approve) {
        this.teacher_approve = teacher_approve;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getLeave_id() {
        return leave_id;
    }

    public void setLeave_id(String leave_id) {
        this.leave_id = leave_id;
    }

    public String getLeave_start_time() {
        return leave_start_time;
    }

    public void setLeave_start_time(String leave_start_time) {
        this.leave_start_time = leave_start_time;
    }

    public String getLeave_end_time() {
        return leave_end_time;
    }

    public void setLeave_end_time(String leave_end_time) {
        this.leave_end_time = leave_end_time;
    }

    public String getApprove_result() {
        return approve_result;
    }

    public void setApprove_result(String approve_result) {
        this.approve_result = approve_result;
    }

    public String getLeave_type() {
        return leave_type;
    }

    public void setLeave_type(String leave_type) {
        this.leave_type = leave_type;
    }

    public String getLeave_by() {
        return leave_by;
    }

    public void setLeave_by(String leave_by) {
        this.leave_by = leave_by;
    }

    public String getData_value() {
        return data_value;
    }

    public void setData_value(String data_value) {
        this.data_value = data_value;
    }

    public String getLeave_reason() {
        return leave_reason;
    }

    public void setLeave_reason(String leave_reason) {
        this.leave_reason = leave_reason;
    }

    public String getLeave_number() {
        return leave_number;
    }

    public void setLeave_number(String leave_number) {
        this.leave_number = leave_number;
    }
}
