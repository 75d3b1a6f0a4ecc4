/*
 * Keeps eight text values with plain getter and setter pairs; nothing is checked or computed.
 */
package com.example.administrator.kcjsedu.modle;

public class RoonListBean {

    /**
     * room_sex is an unrestricted String that holds whatever callers store, so checks on it need
     * equals and a null guard.
     */
    private String room_sex;
    private String room_name;
    private String room_id;
    /**
     * reality_person and room_person are independent Strings, so any comparison between them,
     * numeric or otherwise, is left to the caller, which must also handle null.
     */
    private String reality_person;
    private String room_person;
    private String student_name;
    private String stuNumber;
    /**
     * allClazz is a single String, not a list, so if it carries several values, splitting them is
     * up to the caller.
     */
    private String allClazz;

    public String getAllClazz() {
        return allClazz;
    }

    public void setAllClazz(String allClazz) {
        this.allClazz = allClazz;
    }

    public String getStudent_name() {
        return student_name;
    }

    public void setStudent_name(String student_name) {
        this.student_name = student_name;
    }

    public String getStuNumber() {
        return stuNumber;
    }

    public void setStuNumber(String stuNumber) {
        this.stuNumber = stuNumber;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public String getRoom_name() {
        return room_name;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

    public String getRoom_person() {
        return room_person;
    }

    public void setRoom_person(String room_person) {
        this.room_person = room_person;
    }

    public String getRoom_sex() {
        return room_sex;
    }

    public void setRoom_sex(String room_sex) {
        this.room_sex = room_sex;
    }

    public String getReality_person() {
        return reality_person;
    }

    public void setReality_person(String reality_person) {
        this.reality_person = reality_person;
    }
}
