/*
 * Holds one student's contact row: name, id, class, head_name, telephone and cis_id, each a String
 * with a plain getter and setter.
 */
package com.example.administrator.kcjsedu.modle;

public class NotPlanoStudentCheckBean {
    private String student_name;
    private String student_id;
    private String head_name;
    private String clazz_name;
    /**
     * The value is free text with no format or length check, so dialing or display code must
     * handle null or malformed values.
     */
    private String telephone;
    /**
     * The field has the same name as NotPlanoStudentBean's cis_id, but neither class links the two
     * objects.
     */
    private String cis_id;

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

    public String getStudent_id() {
        return student_id;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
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

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
}
