/*
 * Carries text counts for one class: zdNumber, zxNumber, notNumber and allRoom, keyed by clazz_id
 * with clazz_name beside it. Each field is a String behind a plain getter and setter, and nothing
 * is derived.
 */
package com.example.administrator.kcjsedu.modle;

public class ClassRoomBean {
    private String zdNumber;
    private String zxNumber;
    private String notNumber;
    private String clazz_id;

    public String getNotNumber() {
        return notNumber;
    }

    public void setNotNumber(String notNumber) {
        this.notNumber = notNumber;
    }

    public String getZdNumber() {
        return zdNumber;
    }

    public void setZdNumber(String zdNumber) {
        this.zdNumber = zdNumber;
    }

    public String getZxNumber() {
        return zxNumber;
    }

    public void setZxNumber(String zxNumber) {
        this.zxNumber = zxNumber;
    }

    public String getClazz_id() {
        return clazz_id;
    }

    public void setClazz_id(String clazz_id) {
        this.clazz_id = clazz_id;
    }

    /**
     * allRoom is stored on its own. No method here sums or checks it against zdNumber, zxNumber or
     * notNumber, so any total must be set by the caller.
     */
    public String getAllRoom() {
        return allRoom;
    }

    public void setAllRoom(String allRoom) {
        this.allRoom = allRoom;
    }

    private String allRoom;
    private String clazz_name;

    public String getClazz_name() {
        return clazz_name;
    }

    public void setClazz_name(String clazz_name) {
        this.clazz_name = clazz_name;
    }
}
