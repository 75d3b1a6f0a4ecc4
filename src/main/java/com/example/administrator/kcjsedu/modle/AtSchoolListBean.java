/*
 * Holds thirteen String fields, clazz_id and clazz_name plus eleven counts such as at_number,
 * total_student and short_number, each with a plain getter and setter. Its counts share names with
 * AtSchoolBean, which carries id, create_date and leave_number instead of the clazz fields, but
 * the two are unrelated types, so moving data between them means copying field by field.
 */
package com.example.administrator.kcjsedu.modle;

/**
 * No sum or ratio is computed here; any per-class total or percentage, e.g. at_number over
 * total_student, must be parsed and calculated by the caller, guarding against zero or null.
 */
public class AtSchoolListBean {
    private String clazz_name;
    private String at_number;
    private String register_number;
    private String repast_number;
    /**
     * As in AtSchoolBean, sNumber's accessors are getsNumber and setsNumber with a lowercase s.
     */
    private String sNumber;
    /**
     * clazz_id is the only id field, so it is the value that tells one instance from another when
     * several are held together.
     */
    private String clazz_id;
    private String practical_number;
    private String way_number;
    private String rest_number;
    private String total_student;
    private String short_number;
    private String long_short;
    private String long_number;

    public String getLong_number() {
        return long_number;
    }

    public void setLong_number(String long_number) {
        this.long_number = long_number;
    }

    public String getWay_number() {
        return way_number;
    }

    public void setWay_number(String way_number) {
        this.way_number = way_number;
    }

    public String getRest_number() {
        return rest_number;
    }

    public void setRest_number(String rest_number) {
        this.rest_number = rest_number;
    }

    public String getShort_number() {
        return short_number;
    }

    public void setShort_number(String short_number) {
        this.short_number = short_number;
    }

    public String getLong_short() {
        return long_short;
    }

    public void setLong_short(String long_short) {
        this.long_short = long_short;
    }

    public String getsNumber() {
        return sNumber;
    }

    public void setsNumber(String sNumber) {
        this.sNumber = sNumber;
    }

    public String getClazz_id() {
        return clazz_id;
    }

    public void setClazz_id(String clazz_id) {
        this.clazz_id = clazz_id;
    }

    public String getAt_number() {
        return at_number;
    }

    public void setAt_number(String at_number) {
        this.at_number = at_number;
    }

    public String getClazz_name() {
        return clazz_name;
    }

    public void setClazz_name(String clazz_name) {
        this.clazz_name = clazz_name;
    }

    public String getRegister_number() {
        return register_number;
    }

    public void setRegister_number(String register_number) {
        this.register_number = register_number;
    }

    public String getRepast_number() {
        return repast_number;
    }

    public void setRepast_number(String repast_number) {
        this.repast_number = repast_number;
    }

    public String getTotal_student() {
        return total_student;
    }

    public void setTotal_student(String total_student) {
        this.total_student = total_student;
    }

    public String getPractical_number() {
        return practical_number;
    }

    public void setPractical_number(String practical_number) {
        this.practical_number = practical_number;
    }
}
