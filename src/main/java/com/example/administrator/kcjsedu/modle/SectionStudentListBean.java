/*
 * Holds one row of a student list: ten String values covering student id, name, sex, class,
 * telephone and the post, meet and person ids and names attached to that row. Each private field
 * has a getter and setter that store and return text unchanged, so absent values read null. No
 * method ties one field to another.
 */
package com.example.administrator.kcjsedu.modle;

public class SectionStudentListBean {
    private String post_id;
    private String meet_id;
    private String post_union;
    private String student_id;
    /**
     * As a String the number keeps leading zeros, a leading plus sign and separators exactly as
     * supplied; no format is checked.
     */
    private String telephone;
    private String clazz_name;
    /**
     * Free text; the class accepts any value, so callers decide how to show or compare it.
     */
    private String student_sex;
    private String meet_name;
    private String student_name;
    /**
     * Held apart from student_id and post_id; setting one leaves the others untouched and their
     * agreement is up to the caller.
     */
    private String person_id;

    public String getStudent_name() {
        return student_name;
    }

    public void setStudent_name(String student_name) {
        this.student_name = student_name;
    }

    public String getPost_id() {
        return post_id;
    }

    public void setPost_id(String post_id) {
        this.post_id = post_id;
    }

    public String getMeet_id() {
        return meet_id;
    }

    public void setMeet_id(String meet_id) {
        this.meet_id = meet_id;
    }

    public String getPost_union() {
        return post_union;
    }

    public void setPost_union(String post_union) {
        this.post_union = post_union;
    }

    public String getStudent_id() {
        return student_id;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getClazz_name() {
        return clazz_name;
    }

    public void setClazz_name(String clazz_name) {
        this.clazz_name = clazz_name;
    }

    public String getStudent_sex() {
        return student_sex;
    }

    public void setStudent_sex(String student_sex) {
        this.student_sex = student_sex;
    }

    public String getMeet_name() {
        return meet_name;
    }

    public void setMeet_name(String meet_name) {
        this.meet_name = meet_name;
    }

    public String getPerson_id() {
        return person_id;
    }

    public void setPerson_id(String person_id) {
        this.person_id = person_id;
    }
}
