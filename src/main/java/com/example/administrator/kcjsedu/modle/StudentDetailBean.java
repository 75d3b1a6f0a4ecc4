/*
 * Holds the detail of one student: twenty-three String values for personal data, class, room,
 * major, attendance and stay type, and contact names and phone numbers, plus one familyMapList
 * typed as Object. Each field has a getter and setter that store and return the reference as
 * passed, without copying, parsing or validation, so unset fields read null. No method derives one
 * value from another; class id and class name, and the several names and their phone numbers, are
 * all kept apart and can disagree if set inconsistently.
 */
package com.example.administrator.kcjsedu.modle;

public class StudentDetailBean {

    private String student_sex;
    /**
     * Birth date is text; nothing here parses it or computes an age from it.
     */
    private String birth_date;
    private String student_id;
    private String nation;
    private String politics_status;
    private String student_name;
    private String foster_name;
    private String residence_address;
    private String room_name;
    private String clazz_name;
    /**
     * Free text; the class places no limit on which values it holds.
     */
    private String student_state;
    private String major_name;
    /**
     * One of four separate phone strings alongside course_phone, head_phone and
     * patriarch_telephone; each keeps leading zeros and separators as supplied and none is
     * checked.
     */
    private String telephone;
    private String attend_way;
    private String course_name;
    private String course_phone;
    private String stay_type;
    /**
     * Held as a string and returned as stored; this class does not load or verify whatever it
     * refers to.
     */
    private String head_portrait;
    /**
     * clazz_id and clazz_name are independent fields; updating one does not change the other.
     */
    private String clazz_id;
    private String head_name;
    private String head_phone;
    private String contact_parents;
    private String patriarch_telephone;
    /**
     * Typed as Object, so the setter accepts any value and callers must test its runtime type with
     * instanceof before casting, or a ClassCastException follows.
     */
    private Object  familyMapList;


    public String getStay_type() {
        return stay_type;
    }

    public void setStay_type(String stay_type) {
        this.stay_type = stay_type;
    }

    public String getAttend_way() {
        return attend_way;
    }

    public void setAttend_way(String attend_way) {
        this.attend_way = attend_way;
    }

    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public String getCourse_phone() {
        return course_phone;
    }

    public void setCourse_phone(String course_phone) {
        this.course_phone = course_phone;
    }

    public String getHead_portrait() {
        return head_portrait;
    }

    public void setHead_portrait(String head_portrait) {
        this.head_portrait = head_portrait;
    }

    public String getClazz_id() {
        return clazz_id;
    }

    public void setClazz_id(String clazz_id) {
        this.clazz_id = clazz_id;
    }

    public String getHead_name() {
        return head_name;
    }

    public void setHead_name(String head_name) {
        this.head_name = head_name;
    }

    public String getHead_phone() {
        return head_phone;
    }

    public void setHead_phone(String head_phone) {
        this.head_phone = head_phone;
    }

    public String getContact_parents() {
        return contact_parents;
    }

    public void setContact_parents(String contact_parents) {
        this.contact_parents = contact_parents;
    }

    public String getPatriarch_telephone() {
        return patriarch_telephone;
    }

    public void setPatriarch_telephone(String patriarch_telephone) {
        this.patriarch_telephone = patriarch_telephone;
    }

    /**
     * Returns exactly the object last passed to setFamilyMapList, or null if none was set; no copy
     * is made.
     */
    public Object getFamilyMapList() {
        return familyMapList;
    }

    public void setFamilyMapList(Object familyMapList) {
        this.familyMapList = familyMapList;
    }

    public String getStudent_sex() {
        return student_sex;
    }

    public void setStudent_sex(String student_sex) {
        this.student_sex = student_sex;
    }

    public String getBirth_date() {
        return birth_date;
    }

    public void setBirth_date(String birth_date) {
        this.birth_date = birth_date;
    }

    public String getStudent_id() {
        return student_id;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getPolitics_status() {
        return politics_status;
    }

    public void setPolitics_status(String politics_status) {
        this.politics_status = politics_status;
    }

    public String getStudent_name() {
        return student_name;
    }

    public void setStudent_name(String student_name) {
        this.student_name = student_name;
    }

    public String getFoster_name() {
        return foster_name;
    }

    public void setFoster_name(String foster_name) {
        this.foster_name = foster_name;
    }

    public String getResidence_address() {
        return residence_address;
    }

    public void setResidence_address(String residence_address) {
        this.residence_address = residence_address;
    }

    public String getRoom_name() {
        return room_name;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

    public String getClazz_name() {
        return clazz_name;
    }

    public void setClazz_name(String clazz_name) {
        this.clazz_name = clazz_name;
    }

    public String getStudent_state() {
        return student_state;
    }

    public void setStudent_state(String student_state) {
        this.student_state = student_state;
    }

    public String getMajor_name() {
        return major_name;
    }

    public void setMajor_name(String major_name) {
        this.major_name = major_name;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
}
