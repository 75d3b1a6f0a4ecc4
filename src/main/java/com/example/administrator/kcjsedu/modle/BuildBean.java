/*
 * Holds ten String fields, building_id, building_name and eight counts such as allNumber,
 * fullNumber, notFullNumber, nullRoomNumber and nullBedNumber, each with a plain getter and setter
 * and no validation.
 */
package com.example.administrator.kcjsedu.modle;

/**
 * To use a count numerically, parse it first: Integer.parseInt on an unset field's null throws
 * NumberFormatException, so check for null before parsing.
 */
public class BuildBean {
    private String building_id;
    private String building_name;
    /**
     * The counts are independent text values; nothing here requires fullNumber, notFullNumber and
     * nullRoomNumber to add up to allNumber, so callers must not assume it.
     */
    private String allNumber;
    private String seNumber;
    private String notFullNumber;
    private String nullRoomNumber;
    private String nullBedNumber;
    private String fullNumber;
    /**
     * personNumber and atNumber are camelCase like the other counts, while only the id and name
     * use snake_case; accessor names follow that split (getAtNumber, getBuilding_id).
     */
    private String personNumber;
    private String atNumber;

    public String getAtNumber() {
        return atNumber;
    }

    public void setAtNumber(String atNumber) {
        this.atNumber = atNumber;
    }

    public String getPersonNumber() {
        return personNumber;
    }

    public void setPersonNumber(String personNumber) {
        this.personNumber = personNumber;
    }

    public String getAllNumber() {
        return allNumber;
    }

    public void setAllNumber(String allNumber) {
        this.allNumber = allNumber;
    }

    public String getSeNumber() {
        return seNumber;
    }

    public void setSeNumber(String seNumber) {
        this.seNumber = seNumber;
    }

    public String getNotFullNumber() {
        return notFullNumber;
    }

    public void setNotFullNumber(String notFullNumber) {
        this.notFullNumber = notFullNumber;
    }

    public String getNullRoomNumber() {
        return nullRoomNumber;
    }

    public void setNullRoomNumber(String nullRoomNumber) {
        this.nullRoomNumber = nullRoomNumber;
    }

    public String getNullBedNumber() {
        return nullBedNumber;
    }

    public void setNullBedNumber(String nullBedNumber) {
        this.nullBedNumber = nullBedNumber;
    }

    public String getFullNumber() {
        return fullNumber;
    }

    public void setFullNumber(String fullNumber) {
        this.fullNumber = fullNumber;
    }

    public String getBuilding_id() {
        return building_id;
    }

    public void setBuilding_id(String building_id) {
        this.building_id = building_id;
    }

    public String getBuilding_name() {
        return building_name;
    }

    public void setBuilding_name(String building_name) {
        this.building_name = building_name;
    }
}
