/*
 * Carries one leave request as a serializable set of strings: who took leave, the type and type
 * name, start, end and submit times, reason, leave_number, approval result, opinion and refuse
 * reason, section and teacher data, and data_value. Each field has one getter and one setter with
 * no checks, and nothing links the time fields or computes a duration.
 */
package com.example.administrator.kcjsedu.modle;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so changing the field list changes the computed one, and data
 * serialized before the change no longer deserializes.
 */
public class LeaveInfoBean implements Serializable {
    private String data_value;
    private String leave_by;
    /**
     * leave_by and leaveBy are two distinct fields with their own accessors. Setting one leaves
     * the other null, so readers must use the same field the writer filled.
     */
    private String leaveBy;

    public String getLeave_id() {
        return leave_id;
    }

    public void setLeave_id(String leave_id) {
        this.leave_id = leave_id;
    }

    private String leave_id;
    private String typeName;
    /**
     * refuse_reason and approve_opinion are separate fields, and neither is filled from
     * approve_result.
     */
    private String refuse_reason;
    private String teacher_id;
    private String teacher_name;
    private String leave_type;

    //开始时间
    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    /**
     * start_time and end_time are kept as raw text; nothing here parses or compares them.
     */
    private String start_time;
    //结束时间
    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    private String end_time;
    private String approve_result;//审批状态
    public String getSection_name() {
        return section_name;
    }

    public void setSection_name(String section_name) {
        this.section_name = section_name;
    }

    private String section_name;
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

    public String getSubmit_time() {
        return submit_time;
    }

    public void setSubmit_time(String submit_time) {
        this.submit_time = submit_time;
    }

    private String submit_time;//提交时间

    public String getLeave_by() {
        return leave_by;
    }

    public String getLeaveBy() {
        return leaveBy;
    }

    public String getApprove_opinion() {
        return approve_opinion;
    }

    public void setApprove_opinion(String approve_opinion) {
        this.approve_opinion = approve_opinion;
    }
    private String approve_opinion;
    public void setLeaveBy(String leaveBy) {
        this.leaveBy = leaveBy;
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

    private String leave_reason;
    /**
     * leave_number is a String, so any arithmetic on it needs parsing first, and parsing a null
     * value fails.
     */
    private String leave_number;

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

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getRefuse_reason() {
        return refuse_reason;
    }

    public void setRefuse_reason(String refuse_reason) {
        this.refuse_reason = refuse_reason;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public String getTeacher_id() {
        return teacher_id;
    }

    public void setTeacher_id(String teacher_id) {
        this.teacher_id = teacher_id;
    }

}
