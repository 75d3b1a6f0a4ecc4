/*
 * Holds one leave request as seventeen String values: who submitted it, ids for the leave, student
 * and teacher, type, names, count, start, end and submit times, approval result, and refuse and
 * leave reasons. It implements Serializable, so Java object serialization writes every
 * non-transient field; all of them are Strings, which are serializable. Each field has a plain
 * getter and setter that keep values exactly as given, with unset fields read back as null.
 */
package com.example.administrator.kcjsedu.modle;

import java.io.Serializable;

/**
 * Any field added later must itself be Serializable or be marked transient, or writing an instance
 * throws NotSerializableException.
 */
public class StuLeaveBean implements Serializable{
    private String leave_by;
    private String leave_id;
    private String leave_type;
    private String student_name;
    private String clazz_name;
    /**
     * Text rather than a number; nothing here checks it against the start and end times.
     */
    private String leave_number;
    /**
     * Start, end and submit times are plain strings with no parsing, so no ordering between them
     * is enforced.
     */
    private String leave_start_time;
    private String teacher_id;
    private String student_id;
    private String section_name;
    /**
     * Free text; refuse_reason is a separate field and is not cleared or set when this value
     * changes.
     */
    private String approve_result;
    private String leave_end_time;
    private String submit_time;

    public String getLeave_by() {
        return leave_by;
    }

    public void setLeave_by(String leave_by) {
        this.leave_by = leave_by;
    }

    public String getLeave_id() {
        return leave_id;
    }

    public void setLeave_id(String leave_id) {
        this.leave_id = leave_id;
    }

    public String getLeave_type() {
        return leave_type;
    }

    public void setLeave_type(String leave_type) {
        this.leave_type = leave_type;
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

    public String getLeave_number() {
        return leave_number;
    }

    public void setLeave_number(String leave_number) {
        this.leave_number = leave_number;
    }

    public String getLeave_start_time() {
        return leave_start_time;
    }

    public void setLeave_start_time(String leave_start_time) {
        this.leave_start_time = leave_start_time;
    }

    public String getTeacher_id() {
        return teacher_id;
    }

    public void setTeacher_id(String teacher_id) {
        this.teacher_id = teacher_id;
    }

    public String getStudent_id() {
        return student_id;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }

    public String getSection_name() {
        return section_name;
    }

    public void setSection_name(String section_name) {
        this.section_name = section_name;
    }

    public String getApprove_result() {
        return approve_result;
    }

    public void setApprove_result(String approve_result) {
        this.approve_result = approve_result;
    }

    public String getLeave_end_time() {
        return leave_end_time;
    }

    public void setLeave_end_time(String leave_end_time) {
        this.leave_end_time = leave_end_time;
    }

    public String getSubmit_time() {
        return submit_time;
    }

    public void setSubmit_time(String submit_time) {
        this.submit_time = submit_time;
    }

    /**
     * Declared after the earlier accessors rather than with the other fields; where members are
     * declared has no effect on how the class behaves.
     */
    private String typeName;
    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * Independent of typeName and leave_type; setting any one of these leaves the others as they
     * were.
     */
    private  String data_value;
    public String getData_value() {
        return data_value;
    }

    public void setData_value(String data_value) {
        this.data_value = data_value;
    }

    /**
     * Kept apart from approve_result and leave_reason; nothing in the class requires it to be set
     * for any result.
     */
    private String refuse_reason;

    public String getRefuse_reason() {
        return refuse_reason;
    }

    public void setRefuse_reason(String refuse_reason) {
        this.refuse_reason = refuse_reason;
    }

    private String leave_reason;

    public String getLeave_reason() {
        return leave_reason;
    }

    public void setLeave_reason(String leave_reason) {
        this.leave_reason = leave_reason;
    }
}
