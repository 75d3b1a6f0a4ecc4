/*
 * Holds nine text values, each with a getter and setter and no logic; unset values read as null.
 */
package com.example.administrator.kcjsedu.modle;

public class RoomCountBean {

    /**
     * allNumber and the on, not and attend counts are Strings that nothing here keeps consistent.
     * A check such as onBedNumber plus notBedNumber equalling allNumber must be done by the caller
     * after parsing, for example "20" and "5" become 20 and 5 for a total of 25.
     */
    private String allNumber;
    /**
     * clazz_id and clazz_name are stored independently, so changing one never updates the other.
     */
    private String clazz_id;
    private String notRoomNumber;
    private String notBedNumber;
    private String onBedNumber;
    private String attendRoomNumber;
    private String attendNumber;
    private String clazz_name;
    private String onRoomNumber;

    public String getAttendRoomNumber() {
        return attendRoomNumber;
    }

    public void setAttendRoomNumber(String attendRoomNumber) {
        this.attendRoomNumber = attendRoomNumber;
    }

    public String getAllNumber() {
        return allNumber;
    }

    public void setAllNumber(String allNumber) {
        this.allNumber = allNumber;
    }

    public String getAttendNumber() {
        return attendNumber;
    }

    public void setAttendNumber(String attendNumber) {
        this.attendNumber = attendNumber;
    }

    public String getClazz_id() {
        return clazz_id;
    }

    public void setClazz_id(String clazz_id) {
        this.clazz_id = clazz_id;
    }

    public String getOnRoomNumber() {
        return onRoomNumber;
    }

    public void setOnRoomNumber(String onRoomNumber) {
        this.onRoomNumber = onRoomNumber;
    }

    public String getNotRoomNumber() {
        return notRoomNumber;
    }

    public void setNotRoomNumber(String notRoomNumber) {
        this.notRoomNumber = notRoomNumber;
    }

    public String getNotBedNumber() {
        return notBedNumber;
    }

    public void setNotBedNumber(String notBedNumber) {
        this.notBedNumber = notBedNumber;
    }

    public String getOnBedNumber() {
        return onBedNumber;
    }

    public void setOnBedNumber(String onBedNumber) {
        this.onBedNumber = onBedNumber;
    }

    public String getClazz_name() {
        return clazz_name;
    }

    public void setClazz_name(String clazz_name) {
        this.clazz_name = clazz_name;
    }
}
