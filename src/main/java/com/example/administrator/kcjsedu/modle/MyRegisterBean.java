/*
 * Gathers the string fields of one record, covering student, parent, school, major, cla and
 * referrer details plus several state and date fields, each behind a plain getter and setter. The
 * class implements Serializable, so an instance and all its String fields can be written and read
 * with Java object serialization. Nothing is validated or derived: phone numbers, id_card_no,
 * dates and the state fields are stored exactly as set. Every field starts out null.
 */
package com.example.administrator.kcjsedu.modle;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class shape. Adding,
 * removing or renaming a field or a non-private method changes that value, and data serialized
 * with the earlier shape then fails to read back with InvalidClassException.
 */
public class MyRegisterBean implements Serializable{
private String people_name;
 private String schoolName;

    /**
     * claTwo_name is a field separate from cla_name. Setting one leaves the other untouched.
     */
    public String getClaTwo_name() {
        return claTwo_name;
    }

    public void setClaTwo_name(String claTwo_name) {
        this.claTwo_name = claTwo_name;
    }

    private String claTwo_name;

    public String getLead_idea() {
        return lead_idea;
    }

    public void setLead_idea(String lead_idea) {
        this.lead_idea = lead_idea;
    }

    public String getJd_people() {
        return jd_people;
    }

    public void setJd_people(String jd_people) {
        this.jd_people = jd_people;
    }

    public String getJd_name() {
        return jd_name;
    }

    public void setJd_name(String jd_name) {
        this.jd_name = jd_name;
    }

    /**
     * Held as free text, and no set of allowed values is enforced here. Code that compares a state
     * must match the string exactly as it was stored; the same holds for apply_state and
     * register_state.
     */
    public String getJaj_state() {
        return jaj_state;
    }

    public void setJaj_state(String jaj_state) {
        this.jaj_state = jaj_state;
    }

    private String lead_idea;
   private String jd_people;
   private String jd_name;
    private String jaj_state;

    public String getNot_cause() {
        return not_cause;
    }

    public void setNot_cause(String not_cause) {
        this.not_cause = not_cause;
    }

    /**
     * None of these fields is transient, so every one, null or not, is included when the object is
     * serialized.
     */
    private String not_cause;
   private String apply_date;
    private String contact_parents;
    private String student_id;
   private String register_state;
    private String apply_state;
    private String student_name;
    private String clazz_name;
private String student_sex;
    private String graduate_school;
    private String follow_name;
   private String major_name;
    private String major_id;
    private String cla_name;
   private String cla_id;
    private String referrer_name;

    /**
     * Returns the stored text unchanged, with no masking or format check.
     */
    public String getId_card_no() {
        return id_card_no;
    }

    public void setId_card_no(String id_card_no) {
        this.id_card_no = id_card_no;
    }

    private String id_card_no;
    /**
     * Stored as a string, so leading zeros and separators are kept exactly as set. Nothing
     * compares or normalizes it against patriarch_telephone.
     */
    public String getStudent_telephone() {
        return student_telephone;
    }

    public void setStudent_telephone(String student_telephone) {
        this.student_telephone = student_telephone;
    }

    private String student_telephone;

    /**
     * semester_name and patriarch_telephone are declared here, but their accessors come further
     * down. The order of declaration has no effect.
     */
    private String semester_name;
    private String patriarch_telephone;

    public String getMajor_name() {
        return major_name;
    }

    public void setMajor_name(String major_name) {
        this.major_name = major_name;
    }

    /**
     * major_id and major_name are set independently, and the same is true of cla_id and cla_name.
     * Nothing keeps a name in step with its id, so updating one does not change the other.
     */
    public String getMajor_id() {
        return major_id;
    }

    public void setMajor_id(String major_id) {
        this.major_id = major_id;
    }

    public String getCla_name() {
        return cla_name;
    }

    public void setCla_name(String cla_name) {
        this.cla_name = cla_name;
    }

    public String getCla_id() {
        return cla_id;
    }

    public void setCla_id(String cla_id) {
        this.cla_id = cla_id;
    }

    public String getApply_date() {
        return apply_date;
    }

    public void setApply_date(String apply_date) {
        this.apply_date = apply_date;
    }

    public String getContact_parents() {
        return contact_parents;
    }

    public void setContact_parents(String contact_parents) {
        this.contact_parents = contact_parents;
    }

    public String getSemester_name() {
        return semester_name;
    }

    public void setSemester_name(String semester_name) {
        this.semester_name = semester_name;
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

    public String getReferrer_name() {
        return referrer_name;
    }

    public void setReferrer_name(String referrer_name) {
        this.referrer_name = referrer_name;
    }

    public String getGraduate_school() {
        return graduate_school;
    }

    public void setGraduate_school(String graduate_school) {
        this.graduate_school = graduate_school;
    }

    public String getStudent_name() {
        return student_name;
    }

    public void setStudent_name(String student_name) {
        this.student_name = student_name;
    }

    public String getApply_state() {
        return apply_state;
    }

    public void setApply_state(String apply_state) {
        this.apply_state = apply_state;
    }

    /**
     * register_state and apply_state are separate strings, and no link between their values is
     * enforced.
     */
    public String getRegister_state() {
        return register_state;
    }

    public void setRegister_state(String register_state) {
        this.register_state = register_state;
    }

    public String getStudent_id() {
        return student_id;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }

    public String getPeople_name() {
        return people_name;
    }

    public void setPeople_name(String people_name) {
        this.people_name = people_name;
    }

    /**
     * schoolName and graduate_school are distinct fields, and each getter returns only its own
     * value.
     */
    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getFollow_name() {
        return follow_name;
    }

    public void setFollow_name(String follow_name) {
        this.follow_name = follow_name;
    }

    public String getPatriarch_telephone() {
        return patriarch_telephone;
    }

    public void setPatriarch_telephone(String patriarch_telephone) {
        this.patriarch_telephone = patriarch_telephone;
    }
}
