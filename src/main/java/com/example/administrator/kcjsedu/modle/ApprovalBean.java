/*
 * Holds fourteen String values for one leave record, leave_id, section_name, leave_type, start and
 * end times, leave_reason, approve_result, refuse_reason, data_value, leave_by, leave_number,
 * submit_time, teacher_id and teacher_name, each with a plain getter and setter. It implements
 * Serializable, and because every field is a String the whole object can be serialized without
 * extra handling.
 */
package com.example.administrator.kcjsedu.modle;

import java.io.Serializable;

/**
 * Because no serialVersionUID is declared, Java derives one from the class structure, so adding,
 * removing or retyping a field makes previously serialized instances fail to deserialize.
 */
public class ApprovalBean implements Serializable {

    /**
     * {"leave_id":"001","section_name":"二部","leave_type":"事假",
     * "leave_start_time":"2019-08-21 17:10","leave_end_time":"2019-08-24 10:00",
     * "leave_reason":"有事耽搁了！",
     * "approve_result":"2","refuse_reason":"",
     * "data_value":""}
     */

    private String leave_id;
    private String section_name;
    private String leave_type;
    private String leave_start_time;
    /**
     * Start and end times are plain text in the sample's "yyyy-MM-dd HH:mm" layout; nothing here
     * parses them or checks that the end comes after the start.
     */
    private String leave_end_time;
    private String leave_reason;
    /**
     * approve_result and refuse_reason are stored independently; the class does not require a
     * refuse_reason for any particular approve_result value.
     */
    private String approve_result;
    private String refuse_reason;
    private String data_value;
    /**
     * These five fields share one declaration and are not in the sample record, so they remain
     * null unless their setters run.
     */
    private String leave_by,leave_number,submit_time,teacher_id,teacher_name;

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

    public String getSection_name() {
        return section_name;
    }

    public void setSection_name(String section_name) {
        this.section_name = section_name;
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
