/*
 * Holds fourteen String fields, an id and create_date plus twelve counts such as at_number,
 * total_student and leave_number, each with a plain getter and setter and no validation or
 * arithmetic.
 */
package com.example.administrator.kcjsedu.modle;

/**
 * Every count is text, so a caller totalling or comparing them must parse each first;
 * Integer.parseInt throws NumberFormatException on null or non-numeric text, and null is what an
 * unset field returns.
 */
public class AtSchoolBean {
    /**
     create_date": "2019-09-10 17:50:34",
     "register_number": "128",
     "way_number": "2",
     "repast_number": "13",
     "sNumber": "140",
     "leave_number": "2",
     "long_number": "2",
     "total_student": "160",
     "id": "00159E7E2BD911EA87EB9A653055ADB3",
     "practical_number": "8",
     "rest_number": "1",
     "short_number": "15",
     "at_number": "145",
     "long_short": "1"
     }
     */
    private String at_number;
    /**
     * Nothing links at_number to total_student here; a ratio such as 145 / 160 ≈ 90.6% from the
     * sample must be computed by the caller, with a guard for zero.
     */
    private String total_student;
    /**
     * create_date is raw text in the sample's "yyyy-MM-dd HH:mm:ss" layout and is never parsed
     * here.
     */
    private String create_date;
    private String leave_number;
    private String register_number;
    private String way_number;
    private String repast_number;
    /**
     * The field sNumber gets accessors named getsNumber and setsNumber, keeping the lowercase s,
     * so callers must use those exact names.
     */
    private String sNumber;
    private String id;
    private String practical_number;
    private String rest_number;
    private String short_number;
    /**
     * long_short is kept as its own String and is not derived from short_number or long_number.
     */
    private String long_short;
    private String long_number;//产假人数

    public String getLong_number() {
        return long_number;
    }

    public void setLong_number(String long_number) {
        this.long_number = long_number;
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

    public String getPractical_number() {
        return practical_number;
    }

    public void setPractical_number(String practical_number) {
        this.practical_number = practical_number;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWay_number() {
        return way_number;
    }

    public void setWay_number(String way_number) {
        this.way_number = way_number;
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

    public String getsNumber() {
        return sNumber;
    }

    public void setsNumber(String sNumber) {
        this.sNumber = sNumber;
    }


    public String getAt_number() {
        return at_number;
    }

    public void setAt_number(String at_number) {
        this.at_number = at_number;
    }

    public String getLeave_number() {
        return leave_number;
    }

    public void setLeave_number(String leave_number) {
        this.leave_number = leave_number;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getTotal_student() {
        return total_student;
    }

    public void setTotal_student(String total_student) {
        this.total_student = total_student;
    }
}
