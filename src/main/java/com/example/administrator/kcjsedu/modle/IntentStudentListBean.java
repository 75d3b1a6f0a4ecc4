/*
 * Gathers one student's full profile into a single serializable object: contact numbers, an
 * identity card number, native place, graduate school, class, interests, intended major, and both
 * parents' names, phones and opinions. It also holds opinion fields for school, teacher, lead and
 * look, two state fields and a school id. Every field is a String with one getter and one setter,
 * and nothing is derived or validated. Because the class is Serializable, the whole object can
 * move as one value wherever java.io.Serializable is accepted.
 */
package com.example.administrator.kcjsedu.modle;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or renaming a field changes it, and a copy serialized before the change then fails to
 * deserialize with InvalidClassException.
 */
public class IntentStudentListBean implements Serializable {
    private String teacher_name;
    private String create_by;
    private String create_date;
    /**
     * student_sex is free text; nothing here limits it to fixed values, so whatever string is set
     * is returned as is.
     */
    private String student_sex;
    private String student_id;
    private String student_name;
    /**
     * student_phone and student_telephone are separate fields with separate accessors; setting one
     * never fills the other.
     */
    private String student_phone;
    private String native_place;
    private String graduate_school;
    private String clazz_name;
    private String interest_hobby;
    private String visit_school;
    private String purpose_major;
    private String father_name;
    private String father_phone;
    private String mother_name;
    private String mother_phone;
    /**
     * school_id is kept as a String like the other ids, so leading zeros or non-numeric ids
     * survive intact.
     */
    private String school_id;
    /**
     * state and jaj_state are independent strings; neither setter reads or changes the other, so
     * callers that need them consistent must set both.
     */
    private String state;
    private String jaj_state;

    public String getStudent_telephone() {
        return student_telephone;
    }

    public void setStudent_telephone(String student_telephone) {
        this.student_telephone = student_telephone;
    }

    private String student_telephone;//固定电话

    public String getLook_idea() {
        return look_idea;
    }

    public void setLook_idea(String look_idea) {
        this.look_idea = look_idea;
    }

    /**
     * The look, father, mother, school, teacher and lead opinion fields are held separately and
     * start as null; each changes only through its own setter.
     */
    private String look_idea;
    /**
     * id_card_no and the phone fields hold personal data as plain text, and they are part of the
     * serialized form because none is marked transient.
     */
    private String id_card_no;
    private String father_idea;
    private String school_idea;
    private String teacher_idea;
    private String mother_idea;
    private String lead_idea;

    public String getJaj_state() {
        return jaj_state;
    }

    public void setJaj_state(String jaj_state) {
        this.jaj_state = jaj_state;
    }

    public String getSchool_idea() {

        return school_idea;
    }

    public void setSchool_idea(String school_idea) {
        this.school_idea = school_idea;
    }

    public String getTeacher_idea() {

        return teacher_idea;
    }

    public void setTeacher_idea(String teacher_idea) {
        this.teacher_idea = teacher_idea;
    }

    public String getSchool_id() {
        return school_id;
    }

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public String getCreate_by() {
        return create_by;
    }

    public void setCreate_by(String create_by) {
        this.create_by = create_by;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getStudent_sex() {
        return student_sex;
    }

    public void setStudent_sex(String student_sex) {
        this.student_sex = student_sex;
    }

    public String getStudent_id() {
        return student_id;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }

    public String getStudent_name() {
        return student_name;
    }

    public void setStudent_name(String student_name) {
        this.student_name = student_name;
    }

    public String getStudent_phone() {
        return student_phone;
    }

    public void setStudent_phone(String student_phone) {
        this.student_phone = student_phone;
    }

    public String getId_card_no() {
        return id_card_no;
    }

    public void setId_card_no(String id_card_no) {
        this.id_card_no = id_card_no;
    }

    public String getNative_place() {
        return native_place;
    }

    public void setNative_place(String native_place) {
        this.native_place = native_place;
    }

    public String getGraduate_school() {
        return graduate_school;
    }

    public void setGraduate_school(String graduate_school) {
        this.graduate_school = graduate_school;
    }

    public String getClazz_name() {
        return clazz_name;
    }

    public void setClazz_name(String clazz_name) {
        this.clazz_name = clazz_name;
    }

    public String getInterest_hobby() {
        return interest_hobby;
    }

    public void setInterest_hobby(String interest_hobby) {
        this.interest_hobby = interest_hobby;
    }

    public String getVisit_school() {
        return visit_school;
    }

    public void setVisit_school(String visit_school) {
        this.visit_school = visit_school;
    }

    public String getPurpose_major() {
        return purpose_major;
    }

    public void setPurpose_major(String purpose_major) {
        this.purpose_major = purpose_major;
    }

    public String getFather_name() {
        return father_name;
    }

    public void setFather_name(String father_name) {
        this.father_name = father_name;
    }

    public String getFather_phone() {
        return father_phone;
    }

    public void setFather_phone(String father_phone) {
        this.father_phone = father_phone;
    }

    public String getFather_idea() {
        return father_idea;
    }

    public void setFather_idea(String father_idea) {
        this.father_idea = father_idea;
    }

    public String getMother_phone() {
        return mother_phone;
    }

    public void setMother_phone(String mother_phone) {
        this.mother_phone = mother_phone;
    }

    public String getMother_name() {
        return mother_name;
    }

    public void setMother_name(String mother_name) {
        this.mother_name = mother_name;
    }

    public String getMother_idea() {
        return mother_idea;
    }

    public void setMother_idea(String mother_idea) {
        this.mother_idea = mother_idea;
    }

    public String getLead_idea() {
        return lead_idea;
    }

    public void setLead_idea(String lead_idea) {
        this.lead_idea = lead_idea;
    }
}
