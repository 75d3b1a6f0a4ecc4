/*
 * Stores ten text values, each read and written through its own getter and setter. Nothing is
 * validated, converted or derived, and every value is null until it is set.
 */
package com.example.administrator.kcjsedu.modle;

public class PlanoStudentBean {

    private String clazz_head;
    private String clazz_name;
    private String student_name;
    /**
     * cis_id and ci_id are separate fields with separate accessors, so setting one never changes
     * the other and a caller must set each one it needs.
     */
    private String cis_id;
    private String student_id;
    /**
     * telephone is free text with no format or length enforced here, so any check on its content
     * belongs to the caller.
     */
    private String telephone;
    private String head_name;
    private String ci_name;
    /**
     * student_state is an unrestricted String, so it holds whatever callers store, and comparisons
     * against it must use equals and allow for null.
     */
    private String student_state;
    private String ci_id;

    public String getCis_id() {
        return cis_id;
    }

    public void setCis_id(String cis_id) {
        this.cis_id = cis_id;
    }

    public String getCi_id() {
        return ci_id;
    }

    public void setCi_id(String ci_id) {
        this.ci_id = ci_id;
    }

    public String getStudent_name() {
        return student_name;
    }

    public void setStudent_name(String student_name) {
        this.student_name = student_name;
    }

    public String getCi_name() {
        return ci_name;
    }

    public void setCi_name(String ci_name) {
        this.ci_name = ci_name;
    }

    public String getStudent_id() {
        return student_id;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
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

    public String getHead_name() {
        return head_name;
    }

    public void setHead_name(String head_name) {
        this.head_name = head_name;
    }

    public String getClazz_head() {
        return clazz_head;
    }

    public void setClazz_head(String clazz_head) {
        this.clazz_head = clazz_head;
    }

    public String getStudent_state() {
        return student_state;
    }

    public void setStudent_state(String student_state) {
        this.student_state = student_state;
    }
}
