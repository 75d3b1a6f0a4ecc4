/*
 * Holds three String values, cis_id, student_name and state, with a plain getter and setter each
 * and no checks.
 */
package com.example.administrator.kcjsedu.modle;

public class AddPlanoCheckBean {
    /**
     "cis_id":"",
     "student_name":"张三",
     "state":"2"
     */
    private String cis_id;
    private String student_name;
    /**
     * state is a String, so compare it with equals, not ==; the setter accepts any value,
     * including null.
     */
    private String state;

    public String getCis_id() {
        return cis_id;
    }

    public void setCis_id(String cis_id) {
        this.cis_id = cis_id;
    }

    public String getStudent_name() {
        return student_name;
    }

    public void setStudent_name(String student_name) {
        this.student_name = student_name;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
