/*
 * Stores six text values with a getter and setter each and no other logic.
 */
package com.example.administrator.kcjsedu.modle;

public class RecruitSchoolCountBean {

    private String school_id;
    /**
     * atNumber and byNumber are Strings, so parse them before comparing, because as text "9" sorts
     * after "10".
     */
    private String atNumber;
    private String byNumber;
    private String school_name;
    /**
     * sign and intent are plain Strings with no restriction on their content, and whatever a
     * caller stores is returned unchanged.
     */
    private String sign;
    private String intent;

    public String getAtNumber() {
        return atNumber;
    }

    public void setAtNumber(String atNumber) {
        this.atNumber = atNumber;
    }

    public String getByNumber() {
        return byNumber;
    }

    public void setByNumber(String byNumber) {
        this.byNumber = byNumber;
    }

    public String getSchool_id() {
        return school_id;
    }

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getIntent() {
        return intent;
    }

    public void setIntent(String intent) {
        this.intent = intent;
    }
}
