/*
 * Holds six text values with a getter and setter each and no validation; fields stay null until
 * they are set.
 */
package com.example.administrator.kcjsedu.modle;

public class SchoolBean {

    private String contacts_telephone;
    private String school_id;
    /**
     * school_img is only text, and nothing here loads, checks or resolves it, so whatever the
     * caller stores is returned unchanged.
     */
    private String school_img;
    private String contacts_name;
    private String school_name;
    /**
     * trackStatus is a free String rather than an enum, so callers must compare it with equals and
     * handle null and unknown values.
     */
    private String trackStatus;

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public String getTrackStatus() {
        return trackStatus;
    }

    public void setTrackStatus(String trackStatus) {
        this.trackStatus = trackStatus;
    }

    public String getContacts_telephone() {
        return contacts_telephone;
    }

    public void setContacts_telephone(String contacts_telephone) {
        this.contacts_telephone = contacts_telephone;
    }

    public String getSchool_id() {
        return school_id;
    }

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }

    public String getContacts_name() {
        return contacts_name;
    }

    public void setContacts_name(String contacts_name) {
        this.contacts_name = contacts_name;
    }

    public String getSchool_img() {
        return school_img;
    }

    public void setSchool_img(String school_img) {
        this.school_img = school_img;
    }
}
